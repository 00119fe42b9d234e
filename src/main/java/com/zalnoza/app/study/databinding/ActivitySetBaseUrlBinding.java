/*
 * Gives typed access to the activity_set_base_url layout, whose only exposed view is the
 * RecyclerView held in list. Callers get an instance by inflating the layout through an inflate
 * overload or by wrapping an already inflated view through bind. The non-deprecated overloads pass
 * DataBindingUtil's default component to the deprecated ones, which hand the layout id to
 * ViewDataBinding to build the concrete binding.
 */
package com.zalnoza.app.study.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.zalnoza.app.study.R;

public abstract class ActivitySetBaseUrlBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView list;

  /**
   * Subclasses pass in the RecyclerView they found in the view tree, and it is stored once and
   * never reassigned.
   */
  protected ActivitySetBaseUrlBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView list) {
    super(_bindingComponent, _root, _localFieldCount);
    this.list = list;
  }

  @NonNull
  public static ActivitySetBaseUrlBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySetBaseUrlBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Passing root with attachToRoot false lets the parent supply layout params without the new
    // view being added to it.
    return ViewDataBinding.<ActivitySetBaseUrlBinding>inflateInternal(inflater, R.layout.activity_set_base_url, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySetBaseUrlBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySetBaseUrlBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With a null parent and attachToRoot false, the returned binding's root view is detached and
    // the caller must add it to a hierarchy.
    return ViewDataBinding.<ActivitySetBaseUrlBinding>inflateInternal(inflater, R.layout.activity_set_base_url, null, false, component);
  }

  public static ActivitySetBaseUrlBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySetBaseUrlBinding bind(@NonNull View view, @Nullable Object component) {
    // The base-class bind works from the layout id and returns a ViewDataBinding, so the cast
    // narrows it to this layout's type.
    return (ActivitySetBaseUrlBinding)bind(component, view, R.layout.activity_set_base_url);
  }
}
