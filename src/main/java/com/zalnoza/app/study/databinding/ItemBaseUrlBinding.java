/*
 * Gives typed access to two child views of the item_base_url layout: the text view name and the
 * radio button rb. inflate builds the view tree from the layout resource and bind wraps an
 * existing one. The overloads without a component use DataBindingUtil's default component and
 * forward to those that take one, which call the ViewDataBinding helpers with this layout's id.
 */
package com.zalnoza.app.study.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalnoza.app.study.R;

public abstract class ItemBaseUrlBinding extends ViewDataBinding {
  @NonNull
  public final TextView name;

  @NonNull
  public final RadioButton rb;

  /**
   * Takes the text view before the radio button and stores each once in a final field.
   */
  protected ItemBaseUrlBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView name, RadioButton rb) {
    super(_bindingComponent, _root, _localFieldCount);
    this.name = name;
    this.rb = rb;
  }

  @NonNull
  public static ItemBaseUrlBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemBaseUrlBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true puts the new tree under root; false uses root only for layout parameters.
    return ViewDataBinding.<ItemBaseUrlBinding>inflateInternal(inflater, R.layout.item_base_url, root, attachToRoot, component);
  }

  @NonNull
  public static ItemBaseUrlBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemBaseUrlBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent, leaving the returned root view detached.
    return ViewDataBinding.<ItemBaseUrlBinding>inflateInternal(inflater, R.layout.item_base_url, null, false, component);
  }

  public static ItemBaseUrlBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemBaseUrlBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemBaseUrlBinding)bind(component, view, R.layout.item_base_url);
  }
}
