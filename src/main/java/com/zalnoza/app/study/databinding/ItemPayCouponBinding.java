/*
 * Declares the binding type for item_pay_coupon, exposing its two ImageViews and seven TextViews
 * as public final fields filled once by the constructor. Static factories either inflate
 * item_pay_coupon or bind a view already inflated from it. The overloads without a component
 * argument delegate to the deprecated ones with DataBindingUtil.getDefaultComponent(). A subclass
 * must pass the nine views in the constructor's parameter order, which is alphabetical by field
 * name.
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

public abstract class ItemPayCouponBinding extends ViewDataBinding {
  @NonNull
  public final ImageView cbSelect;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final TextView tvCondition;

  @NonNull
  public final TextView tvCouponName;

  @NonNull
  public final TextView tvCouponTime;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvDiscount;

  @NonNull
  public final TextView tvRmb;

  @NonNull
  public final TextView tvValue;

  /**
   * Parameters arrive in the same order as the fields are assigned below; swapping two views of
   * the same type would compile yet wire the wrong view to a field.
   */
  protected ItemPayCouponBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView cbSelect, ImageView ivBg, TextView tvCondition, TextView tvCouponName,
      TextView tvCouponTime, TextView tvDesc, TextView tvDiscount, TextView tvRmb, TextView tvValue) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cbSelect = cbSelect;
    this.ivBg = ivBg;
    this.tvCondition = tvCondition;
    this.tvCouponName = tvCouponName;
    this.tvCouponTime = tvCouponTime;
    this.tvDesc = tvDesc;
    this.tvDiscount = tvDiscount;
    this.tvRmb = tvRmb;
    this.tvValue = tvValue;
  }

  @NonNull
  public static ItemPayCouponBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemPayCouponBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemPayCouponBinding>inflateInternal(inflater, R.layout.item_pay_coupon, root, attachToRoot, component);
  }

  @NonNull
  public static ItemPayCouponBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemPayCouponBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With a null parent and attachToRoot false, the inflated root gets no layout params from a
    // parent and is not added to any view.
    return ViewDataBinding.<ItemPayCouponBinding>inflateInternal(inflater, R.layout.item_pay_coupon, null, false, component);
  }

  public static ItemPayCouponBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemPayCouponBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemPayCouponBinding)bind(component, view, R.layout.item_pay_coupon);
  }
}
