/*
 * Abstract binding for the dialog_share_copy layout that exposes typed, final references to 25
 * views, including a constraint Barrier, a nested ConstraintLayout container and a plain View. Its
 * inflate and bind factories pass the layout id to the data binding runtime. The runtime builds
 * the concrete subclass and feeds the located views to the protected constructor in parameter
 * order.
 */
package com.zalnoza.app.study.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalnoza.app.study.R;

public abstract class DialogShareCopyBinding extends ViewDataBinding {
  /**
   * A constraint helper rather than a drawn view; holding it lets code adjust the views it
   * references at run time.
   */
  @NonNull
  public final Barrier barrier;

  /**
   * A container inside the layout, separate from the binding's root view, which the subclass keeps
   * privately.
   */
  @NonNull
  public final ConstraintLayout clContainer;

  @NonNull
  public final FrameLayout flTeacher;

  @NonNull
  public final ImageView ivContentBg;

  @NonNull
  public final ImageView ivDownload;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final ImageView ivPyq;

  @NonNull
  public final ImageView ivQrCode;

  @NonNull
  public final ImageView ivTeacher;

  @NonNull
  public final ImageView ivTriangle;

  @NonNull
  public final ImageView ivWx;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvDay;

  @NonNull
  public final TextView tvDownload;

  @NonNull
  public final TextView tvProfession;

  @NonNull
  public final TextView tvPyq;

  @NonNull
  public final TextView tvTeacherName;

  @NonNull
  public final TextView tvText;

  @NonNull
  public final TextView tvText2;

  @NonNull
  public final TextView tvText3;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvWx;

  @NonNull
  public final TextView tvYear;

  /**
   * Typed as a plain View, so only View methods are available without a cast.
   */
  @NonNull
  public final View vShareBg;

  /**
   * Views arrive by position. Many parameters share the ImageView or TextView type, so a
   * reordering in the caller would still compile but bind the wrong views.
   */
  protected DialogShareCopyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Barrier barrier, ConstraintLayout clContainer, FrameLayout flTeacher, ImageView ivContentBg,
      ImageView ivDownload, ImageView ivLogo, ImageView ivPyq, ImageView ivQrCode, ImageView ivTeacher,
      ImageView ivTriangle, ImageView ivWx, TextView tvCancel, TextView tvDay, TextView tvDownload,
      TextView tvProfession, TextView tvPyq, TextView tvTeacherName, TextView tvText, TextView tvText2,
      TextView tvText3, TextView tvTime, TextView tvTitle, TextView tvWx, TextView tvYear, View vShareBg) {
    super(_bindingComponent, _root, _localFieldCount);
    this.barrier = barrier;
    this.clContainer = clContainer;
    this.flTeacher = flTeacher;
    this.ivContentBg = ivContentBg;
    this.ivDownload = ivDownload;
    this.ivLogo = ivLogo;
    this.ivPyq = ivPyq;
    this.ivQrCode = ivQrCode;
    this.ivTeacher = ivTeacher;
    this.ivTriangle = ivTriangle;
    this.ivWx = ivWx;
    this.tvCancel = tvCancel;
    this.tvDay = tvDay;
    this.tvDownload = tvDownload;
    this.tvProfession = tvProfession;
    this.tvPyq = tvPyq;
    this.tvTeacherName = tvTeacherName;
    this.tvText = tvText;
    this.tvText2 = tvText2;
    this.tvText3 = tvText3;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
    this.tvWx = tvWx;
    this.tvYear = tvYear;
    this.vShareBg = vShareBg;
  }

  @NonNull
  public static DialogShareCopyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the app-wide default component, which is null when none was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogShareCopyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters, and the inflated view is not
    // added to it.
    return ViewDataBinding.<DialogShareCopyBinding>inflateInternal(inflater, R.layout.dialog_share_copy, root, attachToRoot, component);
  }

  @NonNull
  public static DialogShareCopyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogShareCopyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the view is inflated detached and without container layout
    // parameters.
    return ViewDataBinding.<DialogShareCopyBinding>inflateInternal(inflater, R.layout.dialog_share_copy, null, false, component);
  }

  public static DialogShareCopyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogShareCopyBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from dialog_share_copy.
    return (DialogShareCopyBinding)bind(component, view, R.layout.dialog_share_copy);
  }
}
