/*
 * Typed binding for activity_exercises_result, holding one RecyclerView and three TextViews as
 * final fields. Every public inflate or bind overload adds DataBindingUtil's default component and
 * forwards to its deprecated counterpart, which passes R.layout.activity_exercises_result to
 * ViewDataBinding. Construction is left to a subclass that has already located the four views in
 * the inflated tree.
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

public abstract class ActivityExercisesResultBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rvExercisesResult;

  @NonNull
  public final TextView tvAll;

  @NonNull
  public final TextView tvErr;

  @NonNull
  public final TextView tvRefresh;

  /**
   * The four views are stored once and never reassigned, and a subclass must pass them in exactly
   * this parameter order.
   */
  protected ActivityExercisesResultBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView rvExercisesResult, TextView tvAll, TextView tvErr, TextView tvRefresh) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvExercisesResult = rvExercisesResult;
    this.tvAll = tvAll;
    this.tvErr = tvErr;
    this.tvRefresh = tvRefresh;
  }

  @NonNull
  public static ActivityExercisesResultBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityExercisesResultBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the inflated view is added to root; otherwise root only shapes its
    // layout params.
    return ViewDataBinding.<ActivityExercisesResultBinding>inflateInternal(inflater, R.layout.activity_exercises_result, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityExercisesResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityExercisesResultBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ActivityExercisesResultBinding>inflateInternal(inflater, R.layout.activity_exercises_result, null, false, component);
  }

  public static ActivityExercisesResultBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityExercisesResultBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of an inflated activity_exercises_result layout for this cast to hold.
    return (ActivityExercisesResultBinding)bind(component, view, R.layout.activity_exercises_result);
  }
}
