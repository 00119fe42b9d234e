/*
 * Gives typed access to the three views of the activity_my_discount_coupon layout (a
 * SmartRefreshLayout, a RecyclerView and a TextView) through static factories that either inflate
 * that layout or wrap a view tree already inflated from it. Every factory ends in a
 * ViewDataBinding helper called with R.layout.activity_my_discount_coupon, so callers never need
 * findViewById. The view fields are final and set once, by a constructor that a concrete subclass
 * calls after it has located the views.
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

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zalnoza.app.study.R;

public abstract class ActivityMyDiscountCouponBinding extends ViewDataBinding {
  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rvCouponList;

  @NonNull
  public final TextView tvCouponHistory;

  /**
   * Subclasses pass in views already found in the inflated tree. _localFieldCount goes to
   * ViewDataBinding, which sizes its tracking of observed fields by it.
   */
  protected ActivityMyDiscountCouponBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SmartRefreshLayout refreshLayout, RecyclerView rvCouponList, TextView tvCouponHistory) {
    super(_bindingComponent, _root, _localFieldCount);
    this.refreshLayout = refreshLayout;
    this.rvCouponList = rvCouponList;
    this.tvCouponHistory = tvCouponHistory;
  }

  /**
   * Uses the default DataBindingComponent. When attachToParent is true the new root is added to
   * parent; otherwise parent only supplies layout parameters.
   */
  @NonNull
  public static ActivityMyDiscountCouponBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMyDiscountCouponBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<ActivityMyDiscountCouponBinding>inflateInternal(inflater, R.layout.activity_my_discount_coupon, parent, attachToParent, component);
  }

  /**
   * Inflates with no parent and no attachment, so the caller must attach the returned root itself,
   * for example with setContentView(binding.getRoot()).
   */
  @NonNull
  public static ActivityMyDiscountCouponBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMyDiscountCouponBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityMyDiscountCouponBinding>inflateInternal(inflater, R.layout.activity_my_discount_coupon, null, false, component);
  }

  /**
   * Wraps a view already inflated from this layout. The layout id passed down tells the library
   * which binding to build over that tree.
   */
  public static ActivityMyDiscountCouponBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMyDiscountCouponBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityMyDiscountCouponBinding)bind(component, view, R.layout.activity_my_discount_coupon);
  }
}
