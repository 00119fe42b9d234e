/*
 * Abstract binding for the dialog_select_pay_type layout that exposes typed, final references to
 * thirteen views. Its static inflate and bind methods hand the layout id to the data binding
 * runtime, which builds the concrete subclass and passes the located views into the constructor in
 * parameter order.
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

public abstract class DialogSelectPayTypeBinding extends ViewDataBinding {
  /**
   * Every view field is final and set once in the constructor, so callers can read them as soon as
   * inflate or bind returns.
   */
  @NonNull
  public final ImageView cbAli;

  @NonNull
  public final ImageView cbBalance;

  @NonNull
  public final ImageView cbWx;

  @NonNull
  public final ImageView ivAli;

  @NonNull
  public final ImageView ivBalance;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivWx;

  @NonNull
  public final TextView tvAli;

  @NonNull
  public final TextView tvBalance;

  @NonNull
  public final TextView tvBalanceValue;

  @NonNull
  public final TextView tvPay;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvWx;

  /**
   * Parameters are positional; the subclass must pass views in this exact sequence, or fields of
   * the same type get swapped without any compile error.
   */
  protected DialogSelectPayTypeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView cbAli, ImageView cbBalance, ImageView cbWx, ImageView ivAli, ImageView ivBalance,
      ImageView ivClose, ImageView ivWx, TextView tvAli, TextView tvBalance, TextView tvBalanceValue,
      TextView tvPay, TextView tvTitle, TextView tvWx) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cbAli = cbAli;
    this.cbBalance = cbBalance;
    this.cbWx = cbWx;
    this.ivAli = ivAli;
    this.ivBalance = ivBalance;
    this.ivClose = ivClose;
    this.ivWx = ivWx;
    this.tvAli = tvAli;
    this.tvBalance = tvBalance;
    this.tvBalanceValue = tvBalanceValue;
    this.tvPay = tvPay;
    this.tvTitle = tvTitle;
    this.tvWx = tvWx;
  }

  @NonNull
  public static DialogSelectPayTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default component, which is null when none was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogSelectPayTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root only supplies layout parameters, and the inflated view is
    // not added to it.
    return ViewDataBinding.<DialogSelectPayTypeBinding>inflateInternal(inflater, R.layout.dialog_select_pay_type, root, attachToRoot, component);
  }

  @NonNull
  public static DialogSelectPayTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogSelectPayTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the inflated view gets no layout parameters from a container and
    // stays detached.
    return ViewDataBinding.<DialogSelectPayTypeBinding>inflateInternal(inflater, R.layout.dialog_select_pay_type, null, false, component);
  }

  public static DialogSelectPayTypeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogSelectPayTypeBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from dialog_select_pay_type.
    return (DialogSelectPayTypeBinding)bind(component, view, R.layout.dialog_select_pay_type);
  }
}
