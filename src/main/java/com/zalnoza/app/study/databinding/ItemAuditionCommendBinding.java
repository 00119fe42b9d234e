/*
 * Gives typed access to nine child views of the item_audition_commend layout: the image view icon,
 * seven text views and the divider viewCenterDivider. inflate creates these views from the layout
 * resource and bind wraps an existing tree. Each shorter overload supplies DataBindingUtil's
 * default component and forwards to the version that takes one, which calls the ViewDataBinding
 * helpers with this layout's id.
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

public abstract class ItemAuditionCommendBinding extends ViewDataBinding {
  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView tvCourseTitle;

  @NonNull
  public final TextView tvCourseType;

  @NonNull
  public final TextView tvDuration;

  @NonNull
  public final TextView tvMoney;

  @NonNull
  public final TextView tvMoneyUnit;

  @NonNull
  public final TextView tvNum;

  @NonNull
  public final TextView tvStartTime;

  @NonNull
  public final View viewCenterDivider;

  /**
   * The nine views are taken by position and kept in final fields. Seven share the TextView type,
   * so the order here is what ties each text field to its view.
   */
  protected ItemAuditionCommendBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView icon, TextView tvCourseTitle, TextView tvCourseType, TextView tvDuration,
      TextView tvMoney, TextView tvMoneyUnit, TextView tvNum, TextView tvStartTime,
      View viewCenterDivider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.icon = icon;
    this.tvCourseTitle = tvCourseTitle;
    this.tvCourseType = tvCourseType;
    this.tvDuration = tvDuration;
    this.tvMoney = tvMoney;
    this.tvMoneyUnit = tvMoneyUnit;
    this.tvNum = tvNum;
    this.tvStartTime = tvStartTime;
    this.viewCenterDivider = viewCenterDivider;
  }

  @NonNull
  public static ItemAuditionCommendBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemAuditionCommendBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the inflated tree is added under root. When false, root only
    // lends its layout parameters.
    return ViewDataBinding.<ItemAuditionCommendBinding>inflateInternal(inflater, R.layout.item_audition_commend, root, attachToRoot, component);
  }

  @NonNull
  public static ItemAuditionCommendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemAuditionCommendBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is given, so the returned root view is left detached.
    return ViewDataBinding.<ItemAuditionCommendBinding>inflateInternal(inflater, R.layout.item_audition_commend, null, false, component);
  }

  public static ItemAuditionCommendBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemAuditionCommendBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps an already inflated view tree; the cast narrows the library's general binding result
    // to this type.
    return (ItemAuditionCommendBinding)bind(component, view, R.layout.item_audition_commend);
  }
}
