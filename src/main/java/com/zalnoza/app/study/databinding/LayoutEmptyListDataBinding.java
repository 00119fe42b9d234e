/*
 * Declares the binding type for layout_empty_list_data, exposing an ImageView, ivCover, and a
 * TextView, tvText, as final fields set once in the constructor. Static entry points inflate that
 * layout or bind a view already inflated from it. The overloads without a component argument
 * forward DataBindingUtil.getDefaultComponent() to the deprecated ones. Those call
 * ViewDataBinding.inflateInternal or bind with R.layout.layout_empty_list_data.
 */
package com.zalnoza.app.study.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalnoza.app.study.R;

public abstract class LayoutEmptyListDataBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivCover;

  @NonNull
  public final TextView tvText;

  protected LayoutEmptyListDataBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivCover, TextView tvText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivCover = ivCover;
    this.tvText = tvText;
  }

  @NonNull
  public static LayoutEmptyListDataBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // When attachToRoot is true the inflated view is added to root; when false, root only supplies
    // layout params, and a null root supplies none.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutEmptyListDataBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutEmptyListDataBinding>inflateInternal(inflater, R.layout.layout_empty_list_data, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutEmptyListDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutEmptyListDataBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<LayoutEmptyListDataBinding>inflateInternal(inflater, R.layout.layout_empty_list_data, null, false, component);
  }

  public static LayoutEmptyListDataBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutEmptyListDataBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the base bind which binding to create for this view; the cast narrows it
    // to this type.
    return (LayoutEmptyListDataBinding)bind(component, view, R.layout.layout_empty_list_data);
  }
}
