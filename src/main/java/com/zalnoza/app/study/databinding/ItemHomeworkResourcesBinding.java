/*
 * Holds typed references to the four views of the item_homework_resources layout and offers the
 * ways to obtain such an object. The inflate overloads create the views from that layout through
 * ViewDataBinding.inflateInternal, while the bind overloads wrap a view tree already inflated from
 * it. Every overload without a component argument fills in DataBindingUtil.getDefaultComponent().
 * A subclass finds the views and passes them to the protected constructor.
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

import com.zalnoza.app.study.R;

public abstract class ItemHomeworkResourcesBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvErrCount;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View vBottomLine;

  @NonNull
  public final View vTopLine;

  /**
   * Receives views the subclass has already located, which lets each field be final and non-null
   * for the binding's whole life.
   */
  protected ItemHomeworkResourcesBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvErrCount, TextView tvTitle, View vBottomLine, View vTopLine) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvErrCount = tvErrCount;
    this.tvTitle = tvTitle;
    this.vBottomLine = vBottomLine;
    this.vTopLine = vTopLine;
  }

  @NonNull
  public static ItemHomeworkResourcesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemHomeworkResourcesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemHomeworkResourcesBinding>inflateInternal(inflater, R.layout.item_homework_resources, root, attachToRoot, component);
  }

  @NonNull
  public static ItemHomeworkResourcesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemHomeworkResourcesBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With a null parent and attachToRoot false, the returned root is detached and the caller must
    // add it to a hierarchy.
    return ViewDataBinding.<ItemHomeworkResourcesBinding>inflateInternal(inflater, R.layout.item_homework_resources, null, false, component);
  }

  public static ItemHomeworkResourcesBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemHomeworkResourcesBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the base class which binding to build, so the view must come from
    // item_homework_resources.
    return (ItemHomeworkResourcesBinding)bind(component, view, R.layout.item_homework_resources);
  }
}
