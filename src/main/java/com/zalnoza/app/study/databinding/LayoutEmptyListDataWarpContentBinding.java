/*
 * Binding type for the layout_empty_list_data_warp_content layout, giving callers its root
 * LinearLayout as constraintLayout. The inflate overloads create the layout through
 * ViewDataBinding.inflateInternal, and the bind overloads wrap a view that was already inflated.
 * In each pair the short form supplies DataBindingUtil.getDefaultComponent() and delegates to the
 * long form.
 */
package com.zalnoza.app.study.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalnoza.app.study.R;

public abstract class LayoutEmptyListDataWarpContentBinding extends ViewDataBinding {
  /**
   * Filled by the subclass from slot 0 of the mapped bindings array, so it holds the layout's root
   * view.
   */
  @NonNull
  public final LinearLayout constraintLayout;

  protected LayoutEmptyListDataWarpContentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout constraintLayout) {
    // The base class is initialised before the view field is stored; _localFieldCount is the
    // number of observable fields tracked, and the subclass passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.constraintLayout = constraintLayout;
  }

  @NonNull
  public static LayoutEmptyListDataWarpContentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the default component, which may be null, and leaves the attach choice to the caller.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutEmptyListDataWarpContentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, LayoutInflater still uses root for layout params but does not add
    // the view to it.
    return ViewDataBinding.<LayoutEmptyListDataWarpContentBinding>inflateInternal(inflater, R.layout.layout_empty_list_data_warp_content, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutEmptyListDataWarpContentBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with the default component and no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutEmptyListDataWarpContentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent means the root's XML layout params are not applied at this point and the view
    // comes back unattached.
    return ViewDataBinding.<LayoutEmptyListDataWarpContentBinding>inflateInternal(inflater, R.layout.layout_empty_list_data_warp_content, null, false, component);
  }

  public static LayoutEmptyListDataWarpContentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutEmptyListDataWarpContentBinding bind(@NonNull View view, @Nullable Object component) {
    // The view is expected to be a root inflated from this same layout id, since the result is
    // cast to this type.
    return (LayoutEmptyListDataWarpContentBinding)bind(component, view, R.layout.layout_empty_list_data_warp_content);
  }
}
