/*
 * Declares the binding type for layout_course_info_address, exposing its root LinearLayout and
 * three TextViews as final fields set once in the constructor. Static entry points inflate that
 * layout or bind to a view already inflated from it. Each overload without a component argument
 * forwards to its deprecated twin with DataBindingUtil.getDefaultComponent(). The root view itself
 * is public here as addressRoot, filled from slot 0 by the implementing class.
 */
package com.zalnoza.app.study.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalnoza.app.study.R;

public abstract class LayoutCourseInfoAddressBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout addressRoot;

  @NonNull
  public final TextView ivToMap;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvAddressValue;

  /**
   * Parameter order is addressRoot, ivToMap, tvAddress, tvAddressValue. The three TextViews share
   * a type, so a swapped argument would compile yet attach the wrong view.
   */
  protected LayoutCourseInfoAddressBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout addressRoot, TextView ivToMap, TextView tvAddress, TextView tvAddressValue) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addressRoot = addressRoot;
    this.ivToMap = ivToMap;
    this.tvAddress = tvAddress;
    this.tvAddressValue = tvAddressValue;
  }

  @NonNull
  public static LayoutCourseInfoAddressBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutCourseInfoAddressBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutCourseInfoAddressBinding>inflateInternal(inflater, R.layout.layout_course_info_address, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutCourseInfoAddressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutCourseInfoAddressBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is given and attachToRoot is false, so the returned root is detached and gets no
    // parent layout params.
    return ViewDataBinding.<LayoutCourseInfoAddressBinding>inflateInternal(inflater, R.layout.layout_course_info_address, null, false, component);
  }

  public static LayoutCourseInfoAddressBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutCourseInfoAddressBinding bind(@NonNull View view, @Nullable Object component) {
    return (LayoutCourseInfoAddressBinding)bind(component, view, R.layout.layout_course_info_address);
  }
}
