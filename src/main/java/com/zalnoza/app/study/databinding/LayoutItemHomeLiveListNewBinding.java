/*
 * Binding type for the new live-list item layout, which exposes no child views, so callers reach
 * only the root through the base class. The inflate overloads create the layout through
 * ViewDataBinding.inflateInternal, and the bind overloads wrap an existing view. In each pair the
 * short form supplies DataBindingUtil.getDefaultComponent() and delegates to the long form.
 */
package com.zalnoza.app.study.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalnoza.app.study.R;

public abstract class LayoutItemHomeLiveListNewBinding extends ViewDataBinding {
  /**
   * Takes no view arguments because the layout maps no ids.
   */
  protected LayoutItemHomeLiveListNewBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static LayoutItemHomeLiveListNewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Delegates with the default component, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutItemHomeLiveListNewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false the parent only supplies layout params.
    return ViewDataBinding.<LayoutItemHomeLiveListNewBinding>inflateInternal(inflater, R.layout.layout_item_home_live_list_new, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutItemHomeLiveListNewBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutItemHomeLiveListNewBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With a null parent the view is returned unattached.
    return ViewDataBinding.<LayoutItemHomeLiveListNewBinding>inflateInternal(inflater, R.layout.layout_item_home_live_list_new, null, false, component);
  }

  public static LayoutItemHomeLiveListNewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutItemHomeLiveListNewBinding bind(@NonNull View view, @Nullable Object component) {
    // The view should be a root inflated from layout_item_home_live_list_new, since the result is
    // cast to this type.
    return (LayoutItemHomeLiveListNewBinding)bind(component, view, R.layout.layout_item_home_live_list_new);
  }
}
