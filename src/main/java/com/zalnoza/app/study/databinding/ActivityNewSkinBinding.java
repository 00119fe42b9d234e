/*
 * Gives typed access to five views of the activity_new_skin layout: four ImageViews and a plain
 * View. It also provides static factories that either inflate that layout or wrap a view tree
 * already inflated from it. Each factory path ends in a ViewDataBinding helper called with
 * R.layout.activity_new_skin. The view fields are final and set once, by a constructor that a
 * concrete subclass calls after it has found the views.
 */
package com.zalnoza.app.study.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalnoza.app.study.R;

public abstract class ActivityNewSkinBinding extends ViewDataBinding {
  @NonNull
  public final ImageView bg;

  @NonNull
  public final ImageView bg2;

  @NonNull
  public final ImageView bgDialog;

  @NonNull
  public final ImageView icFirecracker;

  /**
   * Declared as a plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View stateBar;

  /**
   * The order of the five view parameters must match the subclass's call, because the fields are
   * assigned once and are final.
   */
  protected ActivityNewSkinBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView bg, ImageView bg2, ImageView bgDialog, ImageView icFirecracker, View stateBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bg = bg;
    this.bg2 = bg2;
    this.bgDialog = bgDialog;
    this.icFirecracker = icFirecracker;
    this.stateBar = stateBar;
  }

  /**
   * Uses the default component. With attachToParent false the root is returned unattached, but it
   * is sized using parent's layout parameters.
   */
  @NonNull
  public static ActivityNewSkinBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityNewSkinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<ActivityNewSkinBinding>inflateInternal(inflater, R.layout.activity_new_skin, parent, attachToParent, component);
  }

  /**
   * Inflates without a parent, so the caller must place the returned root, for example as the
   * activity's content view.
   */
  @NonNull
  public static ActivityNewSkinBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityNewSkinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityNewSkinBinding>inflateInternal(inflater, R.layout.activity_new_skin, null, false, component);
  }

  /**
   * Wraps an existing view tree from activity_new_skin instead of inflating a new one.
   */
  public static ActivityNewSkinBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityNewSkinBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityNewSkinBinding)bind(component, view, R.layout.activity_new_skin);
  }
}
