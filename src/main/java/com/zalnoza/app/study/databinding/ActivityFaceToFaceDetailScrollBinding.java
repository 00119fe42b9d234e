/*
 * Typed binding for activity_face_to_face_detail_scroll that exposes eleven views as final fields.
 * They are an AppBarLayout and Toolbar, three ImageViews, a DslTabLayout, a ViewPager2, three
 * TextViews and one LinearLayout. The public inflate and bind overloads add DataBindingUtil's
 * default component and forward to deprecated ones, which pass
 * R.layout.activity_face_to_face_detail_scroll to ViewDataBinding. A subclass locates every view
 * and hands them to the protected constructor.
 */
package com.zalnoza.app.study.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.angcyo.tablayout.DslTabLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.zalnoza.app.study.R;

public abstract class ActivityFaceToFaceDetailScrollBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final ImageView banner;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivShare;

  @NonNull
  public final ViewPager2 page;

  /**
   * Kept beside page, but this class does not connect tab selection to paging; the caller has to
   * wire that up.
   */
  @NonNull
  public final DslTabLayout tabLayout;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvContactService;

  @NonNull
  public final TextView tvDoBuy;

  @NonNull
  public final TextView tvTitle;

  /**
   * Held as a LinearLayout that is already in the tree when the binding is built.
   */
  @NonNull
  public final LinearLayout viewStubBottomBuy;

  /**
   * Parameters come in alphabetical field order, from appBarLayout to viewStubBottomBuy, not in
   * the layout's slot order, so a subclass must reorder its mapped views to match.
   */
  protected ActivityFaceToFaceDetailScrollBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBarLayout, ImageView banner, ImageView ivBack, ImageView ivShare,
      ViewPager2 page, DslTabLayout tabLayout, Toolbar toolbar, TextView tvContactService,
      TextView tvDoBuy, TextView tvTitle, LinearLayout viewStubBottomBuy) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBarLayout = appBarLayout;
    this.banner = banner;
    this.ivBack = ivBack;
    this.ivShare = ivShare;
    this.page = page;
    this.tabLayout = tabLayout;
    this.toolbar = toolbar;
    this.tvContactService = tvContactService;
    this.tvDoBuy = tvDoBuy;
    this.tvTitle = tvTitle;
    this.viewStubBottomBuy = viewStubBottomBuy;
  }

  @NonNull
  public static ActivityFaceToFaceDetailScrollBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityFaceToFaceDetailScrollBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root only shapes the inflated view's layout params.
    return ViewDataBinding.<ActivityFaceToFaceDetailScrollBinding>inflateInternal(inflater, R.layout.activity_face_to_face_detail_scroll, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityFaceToFaceDetailScrollBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityFaceToFaceDetailScrollBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ActivityFaceToFaceDetailScrollBinding>inflateInternal(inflater, R.layout.activity_face_to_face_detail_scroll, null, false, component);
  }

  public static ActivityFaceToFaceDetailScrollBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityFaceToFaceDetailScrollBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for the root of an inflated activity_face_to_face_detail_scroll layout.
    return (ActivityFaceToFaceDetailScrollBinding)bind(component, view, R.layout.activity_face_to_face_detail_scroll);
  }
}
