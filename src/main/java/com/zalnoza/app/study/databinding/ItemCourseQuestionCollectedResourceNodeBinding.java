/*
 * Exposes the collected resource-node row as a title TextView and two plain line Views, all public
 * final fields. Static factories inflate or bind the item_course_question_collected_resource_node
 * layout. Overloads without a component pull DataBindingUtil's default component and forward to
 * the variant that takes one. Every path ends in ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind. A subclass passes the views once through the protected constructor, in the
 * order tvTitle, vBottomLine, vTopLine.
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

public abstract class ItemCourseQuestionCollectedResourceNodeBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvTitle;

  /**
   * Declared as View, not TextView; callers can only use View behaviour on it.
   */
  @NonNull
  public final View vBottomLine;

  @NonNull
  public final View vTopLine;

  /**
   * _localFieldCount goes straight to ViewDataBinding; the subclass here passes 0.
   */
  protected ItemCourseQuestionCollectedResourceNodeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvTitle, View vBottomLine, View vTopLine) {
    super(_bindingComponent, _root, _localFieldCount);
    // The final fields are set only here, so every accessor sees the same views for the life of
    // the binding.
    this.tvTitle = tvTitle;
    this.vBottomLine = vBottomLine;
    this.vTopLine = vTopLine;
  }

  @NonNull
  public static ItemCourseQuestionCollectedResourceNodeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // With attachToRoot false, root still supplies layout parameters but the row is not added to
    // it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCourseQuestionCollectedResourceNodeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The layout id chosen here is what makes the returned binding this type.
    return ViewDataBinding.<ItemCourseQuestionCollectedResourceNodeBinding>inflateInternal(inflater, R.layout.item_course_question_collected_resource_node, root, attachToRoot, component);
  }

  @NonNull
  public static ItemCourseQuestionCollectedResourceNodeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, using the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCourseQuestionCollectedResourceNodeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Fixing a null parent means the root view's XML layout parameters are not applied against any
    // container.
    return ViewDataBinding.<ItemCourseQuestionCollectedResourceNodeBinding>inflateInternal(inflater, R.layout.item_course_question_collected_resource_node, null, false, component);
  }

  public static ItemCourseQuestionCollectedResourceNodeBinding bind(@NonNull View view) {
    // For an existing root view of this layout, e.g. one inflated by other means.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemCourseQuestionCollectedResourceNodeBinding bind(@NonNull View view, @Nullable Object component) {
    // bind picks the binding by the layout id passed, which the cast relies on.
    return (ItemCourseQuestionCollectedResourceNodeBinding)bind(component, view, R.layout.item_course_question_collected_resource_node);
  }
}
