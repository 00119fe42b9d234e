/*
 * Wraps the dialog_pay_success layout and exposes two views: ivCancel, a TextView, and ivContent,
 * an ImageView. A binding comes from inflating the layout with an inflate overload or from binding
 * a view that already exists. The short overloads add DataBindingUtil's default component and call
 * the deprecated ones. Those pass R.layout.dialog_pay_success to ViewDataBinding to create the
 * concrete binding.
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

public abstract class DialogPaySuccessBinding extends ViewDataBinding {
  @NonNull
  public final TextView ivCancel;

  @NonNull
  public final ImageView ivContent;

  /**
   * The subclass supplies both views in field-name order and they are kept as final references.
   */
  protected DialogPaySuccessBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView ivCancel, ImageView ivContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivCancel = ivCancel;
    this.ivContent = ivContent;
  }

  @NonNull
  public static DialogPaySuccessBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogPaySuccessBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Root gives layout params; the view joins it only when attachToRoot is true.
    return ViewDataBinding.<DialogPaySuccessBinding>inflateInternal(inflater, R.layout.dialog_pay_success, root, attachToRoot, component);
  }

  @NonNull
  public static DialogPaySuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogPaySuccessBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Null parent and false attach mean the returned view hierarchy is detached.
    return ViewDataBinding.<DialogPaySuccessBinding>inflateInternal(inflater, R.layout.dialog_pay_success, null, false, component);
  }

  public static DialogPaySuccessBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogPaySuccessBinding bind(@NonNull View view, @Nullable Object component) {
    // Narrows the base-class result for this layout id to this binding type.
    return (DialogPaySuccessBinding)bind(component, view, R.layout.dialog_pay_success);
  }
}
