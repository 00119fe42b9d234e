/*
 * Typed binding for activity_homework that exposes a single FrameLayout field named fragment. Each
 * public inflate or bind overload adds DataBindingUtil's default component and forwards to its
 * deprecated counterpart, which passes R.layout.activity_homework to ViewDataBinding. A subclass
 * finds the FrameLayout in the inflated tree and passes it to the protected constructor.
 */
package com.zalnoza.app.study.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalnoza.app.study.R;

public abstract class ActivityHomeworkBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout fragment;

  /**
   * fragment is assigned once here and is final afterwards.
   */
  protected ActivityHomeworkBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout fragment) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fragment = fragment;
  }

  @NonNull
  public static ActivityHomeworkBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityHomeworkBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout params to the inflated view.
    return ViewDataBinding.<ActivityHomeworkBinding>inflateInternal(inflater, R.layout.activity_homework, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityHomeworkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityHomeworkBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ActivityHomeworkBinding>inflateInternal(inflater, R.layout.activity_homework, null, false, component);
  }

  public static ActivityHomeworkBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityHomeworkBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view is the root of an inflated activity_homework layout.
    return (ActivityHomeworkBinding)bind(component, view, R.layout.activity_homework);
  }
}
