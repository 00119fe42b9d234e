/*
 * Holds final references to the ten views of the item_home_live_list_new layout: a
 * ConstraintLayout item container, three images, a LinearLayout, four text views and an RTextView.
 * A subclass finds the views and passes them to the protected constructor. Callers obtain
 * instances only through the static inflate and bind methods, which give
 * R.layout.item_home_live_list_new to ViewDataBinding. Each overload without a component argument
 * passes DataBindingUtil.getDefaultComponent() to a deprecated overload that takes one.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ruffian.library.RTextView;
import com.zalnoza.app.study.R;

public abstract class ItemHomeLiveListNewBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clItem;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final ImageView ivLineUser;

  @NonNull
  public final ImageView ivLivingGif;

  @NonNull
  public final LinearLayout playing;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvLiveState;

  @NonNull
  public final TextView tvTeacher;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final RTextView tvWakeUp;

  /**
   * The parameters follow the field names alphabetically, so a subclass must cast its mapped slots
   * into this order, not the order in the layout.
   */
  protected ItemHomeLiveListNewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clItem, ImageView ivIcon, ImageView ivLineUser, ImageView ivLivingGif,
      LinearLayout playing, TextView tvDesc, TextView tvLiveState, TextView tvTeacher,
      TextView tvTitle, RTextView tvWakeUp) {
    // The superclass keeps the root and sizes its table of watched observable fields from
    // _localFieldCount.
    super(_bindingComponent, _root, _localFieldCount);
    this.clItem = clItem;
    this.ivIcon = ivIcon;
    this.ivLineUser = ivLineUser;
    this.ivLivingGif = ivLivingGif;
    this.playing = playing;
    this.tvDesc = tvDesc;
    this.tvLiveState = tvLiveState;
    this.tvTeacher = tvTeacher;
    this.tvTitle = tvTitle;
    this.tvWakeUp = tvWakeUp;
  }

  @NonNull
  public static ItemHomeLiveListNewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent) {
    // Delegates with the default component, so callers need no DataBindingComponent.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemHomeLiveListNewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent, @Nullable Object bindingComponent) {
    // The parent supplies layout params; with attachToParent false, the root is returned without
    // being added to parent.
    return ViewDataBinding.<ItemHomeLiveListNewBinding>inflateInternal(inflater, R.layout.item_home_live_list_new, parent, attachToParent, bindingComponent);
  }

  @NonNull
  public static ItemHomeLiveListNewBinding inflate(@NonNull LayoutInflater inflater) {
    // Used when there is no parent; it passes the default component on to the deprecated overload.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemHomeLiveListNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Because the parent is null, the root's layout_ attributes from the XML are not applied, and
    // the view stays detached.
    return ViewDataBinding.<ItemHomeLiveListNewBinding>inflateInternal(inflater, R.layout.item_home_live_list_new, null, false, bindingComponent);
  }

  public static ItemHomeLiveListNewBinding bind(@NonNull View view) {
    // Binds a tree inflated elsewhere, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemHomeLiveListNewBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // The layout ID selects the binding for the view; the cast holds only when the view came from
    // item_home_live_list_new.
    return (ItemHomeLiveListNewBinding)bind(bindingComponent, view, R.layout.item_home_live_list_new);
  }
}
