/*
 * Declares the binding type for layout_course_info_server, exposing a single FlowLayout,
 * serverValue, from the app's widget package. Static factories either inflate the layout or bind a
 * view already inflated from it. The overloads without a component argument forward
 * DataBindingUtil.getDefaultComponent() to the deprecated overloads. Those reach
 * ViewDataBinding.inflateInternal or bind with R.layout.layout_course_info_server.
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
import com.zalnoza.app.study.widget.FlowLayout;

public abstract class LayoutCourseInfoServerBinding extends ViewDataBinding {
  @NonNull
  public final FlowLayout serverValue;

  protected LayoutCourseInfoServerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FlowLayout serverValue) {
    super(_bindingComponent, _root, _localFieldCount);
    // Assigned once here; the final field keeps the same FlowLayout for the binding's life, so
    // callers may hold on to it.
    this.serverValue = serverValue;
  }

  @NonNull
  public static LayoutCourseInfoServerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutCourseInfoServerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutCourseInfoServerBinding>inflateInternal(inflater, R.layout.layout_course_info_server, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutCourseInfoServerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutCourseInfoServerBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, leaving the caller to attach the returned
    // root.
    return ViewDataBinding.<LayoutCourseInfoServerBinding>inflateInternal(inflater, R.layout.layout_course_info_server, null, false, component);
  }

  public static LayoutCourseInfoServerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutCourseInfoServerBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the base bind which binding to produce; the result is cast to this type.
    return (LayoutCourseInfoServerBinding)bind(component, view, R.layout.layout_course_info_server);
  }
}
