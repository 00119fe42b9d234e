/*
 * Holds typed references to the fourteen views of the item_my_coupon layout and the ways to get
 * one. The inflate overloads build the views from that layout through
 * ViewDataBinding.inflateInternal, and the bind overloads wrap a tree already inflated from it.
 * Overloads without a component use DataBindingUtil.getDefaultComponent(). A subclass looks the
 * views up and passes them in the constructor's parameter order, which is alphabetical by field
 * name.
 */
package com.zalnoza.app.study.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalnoza.app.study.R;

public abstract class ItemMyCouponBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout expandView;

  /**
   * A ConstraintLayout Group: setting its visibility applies the same visibility to each view it
   * references.
   */
  @NonNull
  public final Group gpRemark;

  @NonNull
  public final TextView ivArrow;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final ImageView ivState;

  @NonNull
  public final TextView tvCondition;

  @NonNull
  public final TextView tvCouponName;

  @NonNull
  public final TextView tvCouponTime;

  @NonNull
  public final TextView tvDiscount;

  @NonNull
  public final TextView tvRemark;

  @NonNull
  public final TextView tvRmb;

  @NonNull
  public final TextView tvShowDetail;

  @NonNull
  public final TextView tvUse;

  @NonNull
  public final TextView tvValue;

  /**
   * Every argument must be the view with the matching id; a swapped pair of same-typed views, such
   * as tvRemark and tvRmb, compiles but binds the wrong view.
   */
  protected ItemMyCouponBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout expandView, Group gpRemark, TextView ivArrow, ImageView ivBg, ImageView ivState,
      TextView tvCondition, TextView tvCouponName, TextView tvCouponTime, TextView tvDiscount,
      TextView tvRemark, TextView tvRmb, TextView tvShowDetail, TextView tvUse, TextView tvValue) {
    super(_bindingComponent, _root, _localFieldCount);
    this.expandView = expandView;
    this.gpRemark = gpRemark;
    this.ivArrow = ivArrow;
    this.ivBg = ivBg;
    this.ivState = ivState;
    this.tvCondition = tvCondition;
    this.tvCouponName = tvCouponName;
    this.tvCouponTime = tvCouponTime;
    this.tvDiscount = tvDiscount;
    this.tvRemark = tvRemark;
    this.tvRmb = tvRmb;
    this.tvShowDetail = tvShowDetail;
    this.tvUse = tvUse;
    this.tvValue = tvValue;
  }

  @NonNull
  public static ItemMyCouponBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemMyCouponBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemMyCouponBinding>inflateInternal(inflater, R.layout.item_my_coupon, root, attachToRoot, component);
  }

  @NonNull
  public static ItemMyCouponBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemMyCouponBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With no parent, LayoutInflater cannot build the root's layout params from its XML
    // attributes, and the root stays detached until the caller adds it.
    return ViewDataBinding.<ItemMyCouponBinding>inflateInternal(inflater, R.layout.item_my_coupon, null, false, component);
  }

  public static ItemMyCouponBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemMyCouponBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects the binding built by the base class, so the view must have been
    // inflated from item_my_coupon.
    return (ItemMyCouponBinding)bind(component, view, R.layout.item_my_coupon);
  }
}
