/*
 * Gives typed access to the single title text view of the
 * item_course_question_collected_course_node layout. inflate creates the view tree from the layout
 * resource and bind wraps an existing one. Each overload without a component fetches
 * DataBindingUtil's default component and forwards to the overload that takes one, which calls the
 * ViewDataBinding helpers with this layout's resource id.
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

public abstract class ItemCourseQuestionCollectedCourseNodeBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvTitle;

  /**
   * Stores the one text view in a final field that never changes after construction.
   */
  protected ItemCourseQuestionCollectedCourseNodeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static ItemCourseQuestionCollectedCourseNodeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCourseQuestionCollectedCourseNodeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the tree is added under root; otherwise root only provides layout
    // parameters.
    return ViewDataBinding.<ItemCourseQuestionCollectedCourseNodeBinding>inflateInternal(inflater, R.layout.item_course_question_collected_course_node, root, attachToRoot, component);
  }

  @NonNull
  public static ItemCourseQuestionCollectedCourseNodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCourseQuestionCollectedCourseNodeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Builds the tree with no parent, so the caller must attach the returned root view.
    return ViewDataBinding.<ItemCourseQuestionCollectedCourseNodeBinding>inflateInternal(inflater, R.layout.item_course_question_collected_course_node, null, false, component);
  }

  public static ItemCourseQuestionCollectedCourseNodeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemCourseQuestionCollectedCourseNodeBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps an already inflated tree rather than creating one; the cast narrows the library's
    // general binding result to this type.
    return (ItemCourseQuestionCollectedCourseNodeBinding)bind(component, view, R.layout.item_course_question_collected_course_node);
  }
}
