/*
 * Holds typed references to the twenty-five views of the activity_balance_new layout and supplies
 * static factories that inflate or bind that layout. The protected constructor only stores the
 * views it is given, and nothing in the class observes or updates them;
 * ActivityBalanceNewBindingImpl extends it and chooses which mapped view fills each field. Every
 * inflate overload reaches inflateInternal with R.layout.activity_balance_new, and bind casts the
 * base result to this type.
 */
package com.zalnoza.app.study.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ruffian.library.RTextView;
import com.zalnoza.app.study.R;

public abstract class ActivityBalanceNewBinding extends ViewDataBinding {
  /**
   * Non-null holds only while the layout keeps a view with this id, because the subclass fills
   * each field from the slot mapped for that id.
   */
  @NonNull
  public final CheckBox cbAgree;

  /**
   * Typed as plain View, like the vDivider fields, so only View methods are available without a
   * cast.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView tvAllPrice;

  @NonNull
  public final TextView tvAllPriceValue;

  @NonNull
  public final TextView tvCoupon;

  @NonNull
  public final TextView tvCouponValue;

  @NonNull
  public final TextView tvFinalPayPrice;

  @NonNull
  public final TextView tvPayRmb;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvProductPrice;

  @NonNull
  public final TextView tvRead;

  @NonNull
  public final TextView tvRead2;

  @NonNull
  public final TextView tvRmb;

  /**
   * The only field typed RTextView; the subclass casts slot 13 to that type, so the view in the
   * layout must be one.
   */
  @NonNull
  public final RTextView tvSelectCouponNum;

  @NonNull
  public final TextView tvSubmitOrder;

  @NonNull
  public final TextView tvText;

  @NonNull
  public final TextView tvText2;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final View vDivider2;

  @NonNull
  public final View vDivider3;

  @NonNull
  public final View vDivider4;

  @NonNull
  public final View vDivider5;

  protected ActivityBalanceNewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CheckBox cbAgree, View divider, ImageView ivArrow, ImageView ivIcon, TextView title,
      TextView tvAllPrice, TextView tvAllPriceValue, TextView tvCoupon, TextView tvCouponValue,
      TextView tvFinalPayPrice, TextView tvPayRmb, TextView tvPrice, TextView tvProductPrice,
      TextView tvRead, TextView tvRead2, TextView tvRmb, RTextView tvSelectCouponNum,
      TextView tvSubmitOrder, TextView tvText, TextView tvText2, TextView tvTime, View vDivider2,
      View vDivider3, View vDivider4, View vDivider5) {
    // The subclass passes 0 here, as this layout has no observed fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.cbAgree = cbAgree;
    this.divider = divider;
    this.ivArrow = ivArrow;
    this.ivIcon = ivIcon;
    this.title = title;
    this.tvAllPrice = tvAllPrice;
    this.tvAllPriceValue = tvAllPriceValue;
    this.tvCoupon = tvCoupon;
    this.tvCouponValue = tvCouponValue;
    this.tvFinalPayPrice = tvFinalPayPrice;
    this.tvPayRmb = tvPayRmb;
    this.tvPrice = tvPrice;
    this.tvProductPrice = tvProductPrice;
    this.tvRead = tvRead;
    this.tvRead2 = tvRead2;
    this.tvRmb = tvRmb;
    this.tvSelectCouponNum = tvSelectCouponNum;
    this.tvSubmitOrder = tvSubmitOrder;
    this.tvText = tvText;
    this.tvText2 = tvText2;
    this.tvTime = tvTime;
    this.vDivider2 = vDivider2;
    this.vDivider3 = vDivider3;
    this.vDivider4 = vDivider4;
    this.vDivider5 = vDivider5;
  }

  @NonNull
  public static ActivityBalanceNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default binding component so callers need not supply one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityBalanceNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates under root, attaching only when attachToRoot is true; root may be null.
    return ViewDataBinding.<ActivityBalanceNewBinding>inflateInternal(inflater, R.layout.activity_balance_new, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityBalanceNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityBalanceNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Uses no parent, so the returned root view is not attached and layout params from a parent
    // are not applied.
    return ViewDataBinding.<ActivityBalanceNewBinding>inflateInternal(inflater, R.layout.activity_balance_new, null, false, component);
  }

  public static ActivityBalanceNewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityBalanceNewBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an activity_balance_new layout; the base result is cast to this
    // type.
    return (ActivityBalanceNewBinding)bind(component, view, R.layout.activity_balance_new);
  }
}
