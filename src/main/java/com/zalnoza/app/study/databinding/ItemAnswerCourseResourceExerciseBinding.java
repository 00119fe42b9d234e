/*
 * Gives typed access to the five child views of the item_answer_course_resource_exercise layout:
 * four text views and one plain view. Instances come from the static methods. inflate builds a new
 * view tree from the layout resource, and bind attaches to a tree that already exists. The
 * overloads without a component argument fetch the default binding component from DataBindingUtil
 * and defer to the overloads that take one, which call the ViewDataBinding helpers with this
 * layout's resource id.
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

public abstract class ItemAnswerCourseResourceExerciseBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvBegin;

  @NonNull
  public final TextView tvOverTag;

  @NonNull
  public final TextView tvQuestionNum;

  @NonNull
  public final TextView tvSeeResult;

  @NonNull
  public final View vLineResource;

  /**
   * Each field is final and set just once here. Callers pass the views by position, so the
   * argument order must match this parameter list.
   */
  protected ItemAnswerCourseResourceExerciseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvBegin, TextView tvOverTag, TextView tvQuestionNum, TextView tvSeeResult,
      View vLineResource) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvBegin = tvBegin;
    this.tvOverTag = tvOverTag;
    this.tvQuestionNum = tvQuestionNum;
    this.tvSeeResult = tvSeeResult;
    this.vLineResource = vLineResource;
  }

  @NonNull
  public static ItemAnswerCourseResourceExerciseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemAnswerCourseResourceExerciseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the new tree is added to root. With false, root only supplies layout
    // parameters and the tree stays detached.
    return ViewDataBinding.<ItemAnswerCourseResourceExerciseBinding>inflateInternal(inflater, R.layout.item_answer_course_resource_exercise, root, attachToRoot, component);
  }

  @NonNull
  public static ItemAnswerCourseResourceExerciseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemAnswerCourseResourceExerciseBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is given, so the tree is built detached and without parent layout parameters.
    return ViewDataBinding.<ItemAnswerCourseResourceExerciseBinding>inflateInternal(inflater, R.layout.item_answer_course_resource_exercise, null, false, component);
  }

  public static ItemAnswerCourseResourceExerciseBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemAnswerCourseResourceExerciseBinding bind(@NonNull View view, @Nullable Object component) {
    // Reuses a view tree that was already inflated instead of building one; the cast narrows the
    // library's general binding result to this type.
    return (ItemAnswerCourseResourceExerciseBinding)bind(component, view, R.layout.item_answer_course_resource_exercise);
  }
}
