/*
 * Exposes the views of the dialog_pay_select_coupon layout: a close TextView, a DslTabLayout, two
 * TextViews named tvCanUse and tvBanUse, a RecyclerView named rvCoupon and a submit TextView.
 * Callers obtain a binding either by inflating the layout or by binding an existing view. Each
 * non-deprecated inflate and bind overload fills in DataBindingUtil's default component. It then
 * forwards to the deprecated overload, which gives the layout id to ViewDataBinding to build the
 * concrete binding.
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
import androidx.recyclerview.widget.RecyclerView;

import com.angcyo.tablayout.DslTabLayout;
import com.zalnoza.app.study.R;

public abstract class DialogPaySelectCouponBinding extends ViewDataBinding {
  @NonNull
  public final TextView ivClose;

  @NonNull
  public final RecyclerView rvCoupon;

  /**
   * Typed as the third-party DslTabLayout, so callers use that library's API for tab selection.
   */
  @NonNull
  public final DslTabLayout tabLayout;

  @NonNull
  public final TextView tvBanUse;

  @NonNull
  public final TextView tvCanUse;

  @NonNull
  public final TextView tvSubmit;

  /**
   * Parameters arrive in field-name order, not the order the views appear in the layout; the
   * subclass is responsible for matching each one to the right view.
   */
  protected DialogPaySelectCouponBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView ivClose, RecyclerView rvCoupon, DslTabLayout tabLayout, TextView tvBanUse,
      TextView tvCanUse, TextView tvSubmit) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivClose = ivClose;
    this.rvCoupon = rvCoupon;
    this.tabLayout = tabLayout;
    this.tvBanUse = tvBanUse;
    this.tvCanUse = tvCanUse;
    this.tvSubmit = tvSubmit;
  }

  @NonNull
  public static DialogPaySelectCouponBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogPaySelectCouponBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Inflating against root without attaching uses root only for layout params.
    return ViewDataBinding.<DialogPaySelectCouponBinding>inflateInternal(inflater, R.layout.dialog_pay_select_coupon, root, attachToRoot, component);
  }

  @NonNull
  public static DialogPaySelectCouponBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogPaySelectCouponBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Produces a root view with no parent; the caller must attach it itself.
    return ViewDataBinding.<DialogPaySelectCouponBinding>inflateInternal(inflater, R.layout.dialog_pay_select_coupon, null, false, component);
  }

  public static DialogPaySelectCouponBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogPaySelectCouponBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast narrows the ViewDataBinding that the base class builds for this layout id.
    return (DialogPaySelectCouponBinding)bind(component, view, R.layout.dialog_pay_select_coupon);
  }
}
