/*
 * Gives typed access to the image and text views of the white-background empty-list layout, built
 * either by inflating R.layout.layout_empty_list_data_white_bg or by binding a view already
 * inflated from it. Each overload ends in the data binding runtime with that layout id, and the
 * runtime picks the concrete subclass that fills the two view fields.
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

public abstract class LayoutEmptyListDataWhiteBgBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivCover;

  @NonNull
  public final TextView tvText;

  /**
   * The subclass passes a local field count of zero, so the runtime watches no observable fields;
   * the view references are final and set only here.
   */
  protected LayoutEmptyListDataWhiteBgBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivCover, TextView tvText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivCover = ivCover;
    this.tvText = tvText;
  }

  @NonNull
  public static LayoutEmptyListDataWhiteBgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the app-wide default component, which stays null unless one was registered
    // through DataBindingUtil.setDefaultComponent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutEmptyListDataWhiteBgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutEmptyListDataWhiteBgBinding>inflateInternal(inflater, R.layout.layout_empty_list_data_white_bg, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutEmptyListDataWhiteBgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutEmptyListDataWhiteBgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment, so no parent layout params apply and the caller
    // must add the returned root to a parent itself.
    return ViewDataBinding.<LayoutEmptyListDataWhiteBgBinding>inflateInternal(inflater, R.layout.layout_empty_list_data_white_bg, null, false, component);
  }

  public static LayoutEmptyListDataWhiteBgBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutEmptyListDataWhiteBgBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must be a root inflated from this layout, because the runtime chooses the binding
    // class by the layout id given here.
    return (LayoutEmptyListDataWhiteBgBinding)bind(component, view, R.layout.layout_empty_list_data_white_bg);
  }
}
