/*
 * Declares the handles for R.layout.item_add_err_image, an ImageView and a TextView. Static
 * inflate and bind overloads resolve through ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind to the concrete subclass for that layout.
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

public abstract class ItemAddErrImageBinding extends ViewDataBinding {
  @NonNull
  public final ImageView iv;

  /**
   * Typed as a TextView despite the iv prefix, so ImageView methods are not available on it.
   */
  @NonNull
  public final TextView ivClose;

  /**
   * Stores the two views the subclass found. _localFieldCount, 0 in the subclass shown, goes to
   * the base class.
   */
  protected ItemAddErrImageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView iv, TextView ivClose) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iv = iv;
    this.ivClose = ivClose;
  }

  @NonNull
  public static ItemAddErrImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the default component. Pass the parent with attachToRoot false to get its layout params
    // while leaving attachment to the caller.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemAddErrImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemAddErrImageBinding>inflateInternal(inflater, R.layout.item_add_err_image, root, attachToRoot, component);
  }

  @NonNull
  public static ItemAddErrImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemAddErrImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent, so the root gets no parent layout params.
    return ViewDataBinding.<ItemAddErrImageBinding>inflateInternal(inflater, R.layout.item_add_err_image, null, false, component);
  }

  public static ItemAddErrImageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemAddErrImageBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be an inflated item_add_err_image root. The result is cast down from the layout's
    // subclass.
    return (ItemAddErrImageBinding)bind(component, view, R.layout.item_add_err_image);
  }
}
