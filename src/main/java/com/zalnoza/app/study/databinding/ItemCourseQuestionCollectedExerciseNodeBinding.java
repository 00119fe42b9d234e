/*
 * Holds the views of the collected exercise-node row as public final fields and offers static
 * factories that inflate or bind that layout. Each overload without a component fetches
 * DataBindingUtil's default component and forwards to the overload that takes one. Every path
 * therefore ends in ViewDataBinding.inflateInternal or ViewDataBinding.bind with the
 * item_course_question_collected_exercise_node layout id. A subclass supplies the views once
 * through the protected constructor.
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

public abstract class ItemCourseQuestionCollectedExerciseNodeBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvErrCount;

  /**
   * Typed as a plain View, so no TextView methods are available on it.
   */
  @NonNull
  public final View vLineResource;

  /**
   * _localFieldCount is forwarded unchanged; the subclass in this package passes 0 because it
   * observes no fields.
   */
  protected ItemCourseQuestionCollectedExerciseNodeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvErrCount, View vLineResource) {
    super(_bindingComponent, _root, _localFieldCount);
    // Both fields are final, so the views are fixed for the life of the binding.
    this.tvErrCount = tvErrCount;
    this.vLineResource = vLineResource;
  }

  @NonNull
  public static ItemCourseQuestionCollectedExerciseNodeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // root supplies layout parameters; when attachToRoot is true, the inflated row is also added
    // to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCourseQuestionCollectedExerciseNodeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The layout id fixed here decides which layout is inflated, so the result can be returned as
    // this type.
    return ViewDataBinding.<ItemCourseQuestionCollectedExerciseNodeBinding>inflateInternal(inflater, R.layout.item_course_question_collected_exercise_node, root, attachToRoot, component);
  }

  @NonNull
  public static ItemCourseQuestionCollectedExerciseNodeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent. The root view's layout parameters from the XML are then not
    // resolved against any container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCourseQuestionCollectedExerciseNodeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // The parent is fixed as null and attachToRoot as false, which matches the one-argument
    // inflate.
    return ViewDataBinding.<ItemCourseQuestionCollectedExerciseNodeBinding>inflateInternal(inflater, R.layout.item_course_question_collected_exercise_node, null, false, component);
  }

  public static ItemCourseQuestionCollectedExerciseNodeBinding bind(@NonNull View view) {
    // Meant for a view that is already the root of this layout; the layout id passed below selects
    // the binding that is created.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemCourseQuestionCollectedExerciseNodeBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on bind producing a binding for the same layout id it was given.
    return (ItemCourseQuestionCollectedExerciseNodeBinding)bind(component, view, R.layout.item_course_question_collected_exercise_node);
  }
}
