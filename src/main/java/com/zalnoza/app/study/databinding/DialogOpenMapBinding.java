/*
 * Wraps the dialog_open_map layout and exposes three TextViews as baidu, mapGod and mapTencen.
 * Instances come either from inflating the layout with an inflate overload or from binding an
 * existing view with bind. Each short overload supplies DataBindingUtil's default component and
 * delegates to its deprecated counterpart. That counterpart passes R.layout.dialog_open_map to
 * ViewDataBinding, which creates the concrete binding.
 */
package com.zalnoza.app.study.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalnoza.app.study.R;

public abstract class DialogOpenMapBinding extends ViewDataBinding {
  @NonNull
  public final TextView baidu;

  @NonNull
  public final TextView mapGod;

  @NonNull
  public final TextView mapTencen;

  /**
   * The three TextViews come from the subclass in field-name order and are stored as final,
   * non-null references.
   */
  protected DialogOpenMapBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView baidu, TextView mapGod, TextView mapTencen) {
    super(_bindingComponent, _root, _localFieldCount);
    this.baidu = baidu;
    this.mapGod = mapGod;
    this.mapTencen = mapTencen;
  }

  @NonNull
  public static DialogOpenMapBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogOpenMapBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the inflated view is added to root; otherwise root only supplies
    // layout params.
    return ViewDataBinding.<DialogOpenMapBinding>inflateInternal(inflater, R.layout.dialog_open_map, root, attachToRoot, component);
  }

  @NonNull
  public static DialogOpenMapBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogOpenMapBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is given, so the root view comes back unattached.
    return ViewDataBinding.<DialogOpenMapBinding>inflateInternal(inflater, R.layout.dialog_open_map, null, false, component);
  }

  public static DialogOpenMapBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogOpenMapBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the ViewDataBinding that the base class creates for R.layout.dialog_open_map to this
    // type.
    return (DialogOpenMapBinding)bind(component, view, R.layout.dialog_open_map);
  }
}
