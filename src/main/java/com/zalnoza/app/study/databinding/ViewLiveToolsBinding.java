/*
 * Binding type for the view_live_tools layout, exposing nine views as public fields, among them a
 * constraint Group, a KsgLikeView and a ConstraintLayout stored as root. The constructor stores
 * the views in alphabetical field order after the base class is set up, so the caller must pass
 * them in exactly that order. The inflate overloads create the layout through
 * ViewDataBinding.inflateInternal, and the bind overloads wrap an existing view. The short forms
 * pass DataBindingUtil.getDefaultComponent().
 */
package com.zalnoza.app.study.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.kaisengao.likeview.like.KsgLikeView;
import com.zalnoza.app.study.R;

public abstract class ViewLiveToolsBinding extends ViewDataBinding {
  /**
   * A ConstraintLayout Group applies its visibility to all the views it references at once.
   */
  @NonNull
  public final Group group;

  @NonNull
  public final ImageView ivPraise;

  @NonNull
  public final KsgLikeView liveView;

  /**
   * Inside the static inflate methods, the name root refers to the parent ViewGroup parameter, not
   * to this field.
   */
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final TextView tvLikeCount;

  @NonNull
  public final FrameLayout vFold;

  @NonNull
  public final LinearLayout vPraise;

  @NonNull
  public final FrameLayout vShare;

  @NonNull
  public final FrameLayout vSign;

  /**
   * vFold, vShare and vSign are all FrameLayouts, so misordered arguments among them would compile
   * and bind the wrong views.
   */
  protected ViewLiveToolsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Group group, ImageView ivPraise, KsgLikeView liveView, ConstraintLayout root,
      TextView tvLikeCount, FrameLayout vFold, LinearLayout vPraise, FrameLayout vShare,
      FrameLayout vSign) {
    super(_bindingComponent, _root, _localFieldCount);
    this.group = group;
    this.ivPraise = ivPraise;
    this.liveView = liveView;
    this.root = root;
    this.tvLikeCount = tvLikeCount;
    this.vFold = vFold;
    this.vPraise = vPraise;
    this.vShare = vShare;
    this.vSign = vSign;
  }

  @NonNull
  public static ViewLiveToolsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Delegates with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewLiveToolsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false the parent only supplies layout params.
    return ViewDataBinding.<ViewLiveToolsBinding>inflateInternal(inflater, R.layout.view_live_tools, root, attachToRoot, component);
  }

  @NonNull
  public static ViewLiveToolsBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewLiveToolsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent returns the view unattached.
    return ViewDataBinding.<ViewLiveToolsBinding>inflateInternal(inflater, R.layout.view_live_tools, null, false, component);
  }

  public static ViewLiveToolsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewLiveToolsBinding bind(@NonNull View view, @Nullable Object component) {
    // The view should be a view_live_tools root, since the result is cast to this type.
    return (ViewLiveToolsBinding)bind(component, view, R.layout.view_live_tools);
  }
}
