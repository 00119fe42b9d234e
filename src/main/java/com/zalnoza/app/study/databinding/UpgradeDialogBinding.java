/*
 * Binding type for the upgrade_dialog layout, exposing a RecyclerView and three TextViews as
 * public fields. The constructor stores the views the subclass passes, in alphabetical field
 * order, after the base class is set up. The inflate overloads create the layout through
 * ViewDataBinding.inflateInternal, and the bind overloads wrap an existing view. In each pair the
 * short form supplies DataBindingUtil.getDefaultComponent().
 */
package com.zalnoza.app.study.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.zalnoza.app.study.R;

public abstract class UpgradeDialogBinding extends ViewDataBinding {
  /**
   * All four view fields are final and non-null by annotation, and each is set once in the
   * constructor.
   */
  @NonNull
  public final RecyclerView rvUpdateContent;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView tvClose;

  @NonNull
  public final TextView tvUpdate;

  /**
   * tvClose and tvUpdate share a type, so passing them in swapped order would compile and silently
   * exchange the two views.
   */
  protected UpgradeDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView rvUpdateContent, TextView title, TextView tvClose, TextView tvUpdate) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvUpdateContent = rvUpdateContent;
    this.title = title;
    this.tvClose = tvClose;
    this.tvUpdate = tvUpdate;
  }

  @NonNull
  public static UpgradeDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Delegates with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static UpgradeDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false the parent only supplies layout params.
    return ViewDataBinding.<UpgradeDialogBinding>inflateInternal(inflater, R.layout.upgrade_dialog, root, attachToRoot, component);
  }

  @NonNull
  public static UpgradeDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static UpgradeDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent returns the view unattached.
    return ViewDataBinding.<UpgradeDialogBinding>inflateInternal(inflater, R.layout.upgrade_dialog, null, false, component);
  }

  public static UpgradeDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static UpgradeDialogBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the looked-up binding; the view should be an upgrade_dialog root.
    return (UpgradeDialogBinding)bind(component, view, R.layout.upgrade_dialog);
  }
}
