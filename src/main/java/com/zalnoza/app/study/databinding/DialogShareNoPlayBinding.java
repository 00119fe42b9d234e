/*
 * Gives typed access to the dialog_share_no_play layout, exposing four ImageViews (ivCopy,
 * ivImage, ivPyq, ivWx) and six TextViews, among them tvCancel and tvPoster. Callers obtain a
 * binding from an inflate overload or by binding an existing view. The overloads without a
 * component argument pass DataBindingUtil's default component to the deprecated overloads. Those
 * hand R.layout.dialog_share_no_play to ViewDataBinding, which creates the concrete binding.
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

public abstract class DialogShareNoPlayBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivCopy;

  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final ImageView ivPyq;

  @NonNull
  public final ImageView ivWx;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvCopy;

  @NonNull
  public final TextView tvImage;

  /**
   * tvPoster has no matching ImageView field, unlike tvCopy, tvImage, tvPyq and tvWx, which pair
   * with ivCopy, ivImage, ivPyq and ivWx.
   */
  @NonNull
  public final TextView tvPoster;

  @NonNull
  public final TextView tvPyq;

  @NonNull
  public final TextView tvWx;

  /**
   * The subclass passes all ten views in field-name order, ImageViews first and then TextViews,
   * and each is stored once as a final reference.
   */
  protected DialogShareNoPlayBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivCopy, ImageView ivImage, ImageView ivPyq, ImageView ivWx, TextView tvCancel,
      TextView tvCopy, TextView tvImage, TextView tvPoster, TextView tvPyq, TextView tvWx) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivCopy = ivCopy;
    this.ivImage = ivImage;
    this.ivPyq = ivPyq;
    this.ivWx = ivWx;
    this.tvCancel = tvCancel;
    this.tvCopy = tvCopy;
    this.tvImage = tvImage;
    this.tvPoster = tvPoster;
    this.tvPyq = tvPyq;
    this.tvWx = tvWx;
  }

  @NonNull
  public static DialogShareNoPlayBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogShareNoPlayBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Root supplies layout params; the view is added to it only when attachToRoot is true.
    return ViewDataBinding.<DialogShareNoPlayBinding>inflateInternal(inflater, R.layout.dialog_share_no_play, root, attachToRoot, component);
  }

  @NonNull
  public static DialogShareNoPlayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogShareNoPlayBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is used, so the returned root view is detached until the caller adds it.
    return ViewDataBinding.<DialogShareNoPlayBinding>inflateInternal(inflater, R.layout.dialog_share_no_play, null, false, component);
  }

  public static DialogShareNoPlayBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogShareNoPlayBinding bind(@NonNull View view, @Nullable Object component) {
    // Narrows the ViewDataBinding that the base class builds for this layout id to this binding
    // type.
    return (DialogShareNoPlayBinding)bind(component, view, R.layout.dialog_share_no_play);
  }
}
