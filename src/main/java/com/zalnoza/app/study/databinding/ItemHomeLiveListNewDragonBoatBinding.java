/*
 * Gives typed access to the views of the item_home_live_list_new_dragon_boat layout. The static
 * inflate overloads build the view tree together with its binding, and bind wraps a tree that was
 * already inflated. The eight final fields hold the views that carry ids. A subclass constructor
 * passes these views in, so each field is set once and never changes.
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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ruffian.library.RTextView;
import com.zalnoza.app.study.R;

public abstract class ItemHomeLiveListNewDragonBoatBinding extends ViewDataBinding {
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
  public final TextView tvTeacher;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final RTextView tvWakeUp;

  /**
   * Called from a subclass constructor, which supplies views already found in the inflated tree.
   * The subclass must pass them in exactly this parameter order.
   */
  protected ItemHomeLiveListNewDragonBoatBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivIcon, ImageView ivLineUser, ImageView ivLivingGif, LinearLayout playing,
      TextView tvDesc, TextView tvTeacher, TextView tvTitle, RTextView tvWakeUp) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivIcon = ivIcon;
    this.ivLineUser = ivLineUser;
    this.ivLivingGif = ivLivingGif;
    this.playing = playing;
    this.tvDesc = tvDesc;
    this.tvTeacher = tvTeacher;
    this.tvTitle = tvTitle;
    this.tvWakeUp = tvWakeUp;
  }

  /**
   * Supplies the default binding component and delegates. When root is given it provides layout
   * parameters, and attachToRoot decides whether the new tree is also added to root.
   */
  @NonNull
  public static ItemHomeLiveListNewDragonBoatBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The base class inflates the layout resource and returns the binding created for it. component
   * may be null.
   */
  @NonNull
  @Deprecated
  public static ItemHomeLiveListNewDragonBoatBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemHomeLiveListNewDragonBoatBinding>inflateInternal(inflater, R.layout.item_home_live_list_new_dragon_boat, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the root view gets no layout parameters until it is added to a
   * container.
   */
  @NonNull
  public static ItemHomeLiveListNewDragonBoatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemHomeLiveListNewDragonBoatBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ItemHomeLiveListNewDragonBoatBinding>inflateInternal(inflater, R.layout.item_home_live_list_new_dragon_boat, null, false, component);
  }

  /**
   * Wraps a view tree that was already inflated from this layout, using the default component.
   */
  public static ItemHomeLiveListNewDragonBoatBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The base class looks up the binding for this layout id, and the result is cast to this type.
   */
  @Deprecated
  public static ItemHomeLiveListNewDragonBoatBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemHomeLiveListNewDragonBoatBinding)bind(component, view, R.layout.item_home_live_list_new_dragon_boat);
  }
}
