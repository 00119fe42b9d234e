/*
 * Binding type for the live-list item layout, exposing eleven child views as public fields: one
 * card, one frame, two images, five text views and two plain views. The constructor stores exactly
 * what the subclass passes after the base class is set up, so the argument order is the contract
 * between the two classes. The inflate overloads create the layout through
 * ViewDataBinding.inflateInternal, and the bind overloads wrap a view that already exists. The
 * short forms of each pair supply DataBindingUtil.getDefaultComponent().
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
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalnoza.app.study.R;

public abstract class LayoutItemHomeLiveListBinding extends ViewDataBinding {
  /**
   * Each view field is final and set once in the constructor; the root is not among them and stays
   * reachable through the base class.
   */
  @NonNull
  public final CardView cvTeacher;

  @NonNull
  public final FrameLayout flTeacher;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final ImageView ivLivingGif;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvLiveDay;

  @NonNull
  public final TextView tvLiveTime;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View vDivider;

  @NonNull
  public final View vTeacherBg;

  /**
   * Parameters follow the alphabetical order of the fields. Swapping two same-typed neighbours,
   * such as tvLiveDay and tvLiveTime, would compile and silently mix up the views.
   */
  protected LayoutItemHomeLiveListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView cvTeacher, FrameLayout flTeacher, ImageView ivIcon, ImageView ivLivingGif,
      TextView tvDesc, TextView tvLiveDay, TextView tvLiveTime, TextView tvStatus, TextView tvTitle,
      View vDivider, View vTeacherBg) {
    // The base class is initialised before any field is assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.cvTeacher = cvTeacher;
    this.flTeacher = flTeacher;
    this.ivIcon = ivIcon;
    this.ivLivingGif = ivLivingGif;
    this.tvDesc = tvDesc;
    this.tvLiveDay = tvLiveDay;
    this.tvLiveTime = tvLiveTime;
    this.tvStatus = tvStatus;
    this.tvTitle = tvTitle;
    this.vDivider = vDivider;
    this.vTeacherBg = vTeacherBg;
  }

  @NonNull
  public static LayoutItemHomeLiveListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Delegates with the default component, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutItemHomeLiveListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.layout_item_home_live_list; with attachToRoot false the parent only
    // supplies layout params.
    return ViewDataBinding.<LayoutItemHomeLiveListBinding>inflateInternal(inflater, R.layout.layout_item_home_live_list, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutItemHomeLiveListBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with the default component and no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutItemHomeLiveListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent means the view comes back unattached and without XML layout params applied.
    return ViewDataBinding.<LayoutItemHomeLiveListBinding>inflateInternal(inflater, R.layout.layout_item_home_live_list, null, false, component);
  }

  public static LayoutItemHomeLiveListBinding bind(@NonNull View view) {
    // Wraps an existing view using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutItemHomeLiveListBinding bind(@NonNull View view, @Nullable Object component) {
    // The view should be the root of this layout, since the result is cast to this binding type.
    return (LayoutItemHomeLiveListBinding)bind(component, view, R.layout.layout_item_home_live_list);
  }
}
