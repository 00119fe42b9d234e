/*
 * Abstract binding for the dialog_share_invite layout that exposes typed, final references to 21
 * views, one of them an RTextView from an imported library. Static inflate and bind methods hand
 * the layout id to the data binding runtime. The runtime builds the concrete subclass and passes
 * the located views to the constructor in parameter order.
 */
package com.zalnoza.app.study.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ruffian.library.RTextView;
import com.zalnoza.app.study.R;

public abstract class DialogShareInviteBinding extends ViewDataBinding {
  /**
   * Every view field is final and assigned once in the constructor, so it can be read as soon as
   * inflate or bind returns.
   */
  @NonNull
  public final ConstraintLayout clContainer;

  @NonNull
  public final ImageView image;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final ImageView ivCode;

  @NonNull
  public final ImageView ivContentBg;

  @NonNull
  public final ImageView ivDownload;

  @NonNull
  public final ImageView ivEarnDesc;

  @NonNull
  public final ImageView ivPyq;

  @NonNull
  public final ImageView ivWx;

  @NonNull
  public final ImageView logo;

  @NonNull
  public final TextView major;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView tv;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvDownload;

  /**
   * Declared as RTextView rather than TextView, so its own API is reachable without a cast; the
   * subclass must cast its slot to the same type.
   */
  @NonNull
  public final RTextView tvEarnAmount;

  @NonNull
  public final TextView tvPyq;

  @NonNull
  public final TextView tvScan;

  @NonNull
  public final TextView tvUserName;

  @NonNull
  public final TextView tvWx;

  /**
   * Typed as a plain View, so only View methods are available without a cast.
   */
  @NonNull
  public final View vShareBg;

  /**
   * Views arrive by position. Most parameters are ImageView or TextView, so swapped arguments
   * would compile and silently bind the wrong views.
   */
  protected DialogShareInviteBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clContainer, ImageView image, ImageView ivAvatar, ImageView ivCode,
      ImageView ivContentBg, ImageView ivDownload, ImageView ivEarnDesc, ImageView ivPyq,
      ImageView ivWx, ImageView logo, TextView major, TextView title, TextView tv, TextView tvCancel,
      TextView tvDownload, RTextView tvEarnAmount, TextView tvPyq, TextView tvScan, TextView tvUserName,
      TextView tvWx, View vShareBg) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clContainer = clContainer;
    this.image = image;
    this.ivAvatar = ivAvatar;
    this.ivCode = ivCode;
    this.ivContentBg = ivContentBg;
    this.ivDownload = ivDownload;
    this.ivEarnDesc = ivEarnDesc;
    this.ivPyq = ivPyq;
    this.ivWx = ivWx;
    this.logo = logo;
    this.major = major;
    this.title = title;
    this.tv = tv;
    this.tvCancel = tvCancel;
    this.tvDownload = tvDownload;
    this.tvEarnAmount = tvEarnAmount;
    this.tvPyq = tvPyq;
    this.tvScan = tvScan;
    this.tvUserName = tvUserName;
    this.tvWx = tvWx;
    this.vShareBg = vShareBg;
  }

  @NonNull
  public static DialogShareInviteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the app-wide default component, which is null when none was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogShareInviteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters, and the inflated view is not
    // added to it.
    return ViewDataBinding.<DialogShareInviteBinding>inflateInternal(inflater, R.layout.dialog_share_invite, root, attachToRoot, component);
  }

  @NonNull
  public static DialogShareInviteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogShareInviteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is passed, so the inflated view stays detached and has no container layout
    // parameters.
    return ViewDataBinding.<DialogShareInviteBinding>inflateInternal(inflater, R.layout.dialog_share_invite, null, false, component);
  }

  public static DialogShareInviteBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogShareInviteBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from dialog_share_invite.
    return (DialogShareInviteBinding)bind(component, view, R.layout.dialog_share_invite);
  }
}
