/*
 * Gives typed access to the views of the activity_my_history_discount_coupon layout: a ViewPager,
 * a DslTabLayout and two TextViews. Its static factories either inflate that layout or wrap an
 * existing view tree, and every one of them reaches a ViewDataBinding helper with
 * R.layout.activity_my_history_discount_coupon. The four final view fields are assigned once, by a
 * constructor that a concrete subclass calls with views it has already located.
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
import androidx.viewpager.widget.ViewPager;

import com.angcyo.tablayout.DslTabLayout;
import com.zalnoza.app.study.R;

public abstract class ActivityMyHistoryDiscountCouponBinding extends ViewDataBinding {
  @NonNull
  public final ViewPager page;

  @NonNull
  public final DslTabLayout tabLayout;

  @NonNull
  public final TextView tvBanUse;

  @NonNull
  public final TextView tvCanUse;

  /**
   * Parameters come in field-name order, not in the order of the views in the layout. A subclass
   * must pass each view to the parameter of matching type and role, because the fields cannot be
   * reassigned later.
   */
  protected ActivityMyHistoryDiscountCouponBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ViewPager page, DslTabLayout tabLayout, TextView tvBanUse,
      TextView tvCanUse) {
    super(_bindingComponent, _root, _localFieldCount);
    this.page = page;
    this.tabLayout = tabLayout;
    this.tvBanUse = tvBanUse;
    this.tvCanUse = tvCanUse;
  }

  /**
   * Delegates with the default DataBindingComponent. attachToParent decides whether the inflated
   * root is added to parent or only takes layout parameters from it.
   */
  @NonNull
  public static ActivityMyHistoryDiscountCouponBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMyHistoryDiscountCouponBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<ActivityMyHistoryDiscountCouponBinding>inflateInternal(inflater, R.layout.activity_my_history_discount_coupon, parent, attachToParent, component);
  }

  /**
   * No parent is given, so the returned root is detached and the caller must add it to a container
   * or window.
   */
  @NonNull
  public static ActivityMyHistoryDiscountCouponBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMyHistoryDiscountCouponBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityMyHistoryDiscountCouponBinding>inflateInternal(inflater, R.layout.activity_my_history_discount_coupon, null, false, component);
  }

  /**
   * Builds the binding over a view that was already inflated from this layout, using the default
   * component.
   */
  public static ActivityMyHistoryDiscountCouponBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMyHistoryDiscountCouponBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only when the view was inflated from activity_my_history_discount_coupon,
    // since that layout id selects the binding the library creates.
    return (ActivityMyHistoryDiscountCouponBinding)bind(component, view, R.layout.activity_my_history_discount_coupon);
  }
}
