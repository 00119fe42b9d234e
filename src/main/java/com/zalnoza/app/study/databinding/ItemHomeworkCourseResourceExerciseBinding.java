/*
 * Creates or wraps the binding for the item_homework_course_resource_exercise layout. The static
 * inflate overloads inflate the layout and return its binding, and bind wraps a tree that already
 * exists. No view has an id, so the binding exposes no view fields.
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

public abstract class ItemHomeworkCourseResourceExerciseBinding extends ViewDataBinding {
  /**
   * Called from a subclass constructor. It passes no views because none are referenced.
   */
  protected ItemHomeworkCourseResourceExerciseBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * Supplies the default binding component and delegates. When root is given it provides layout
   * parameters, and attachToRoot decides whether the tree joins root.
   */
  @NonNull
  public static ItemHomeworkCourseResourceExerciseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The base class inflates the layout resource and returns its binding. component may be null.
   */
  @NonNull
  @Deprecated
  public static ItemHomeworkCourseResourceExerciseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemHomeworkCourseResourceExerciseBinding>inflateInternal(inflater, R.layout.item_homework_course_resource_exercise, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent, so the root view gets no layout parameters until a container adds
   * it.
   */
  @NonNull
  public static ItemHomeworkCourseResourceExerciseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemHomeworkCourseResourceExerciseBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ItemHomeworkCourseResourceExerciseBinding>inflateInternal(inflater, R.layout.item_homework_course_resource_exercise, null, false, component);
  }

  /**
   * Wraps a tree already inflated from this layout, using the default component.
   */
  public static ItemHomeworkCourseResourceExerciseBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The base class looks up the binding for this layout id, and the result is cast to this type.
   */
  @Deprecated
  public static ItemHomeworkCourseResourceExerciseBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemHomeworkCourseResourceExerciseBinding)bind(component, view, R.layout.item_homework_course_resource_exercise);
  }
}
