/*
 * Exposes the collected paper-node row as four public final views: two TextViews and two plain
 * Views. Static factories inflate or bind the item_course_question_collected_paper_node layout.
 * Each overload without a component argument fetches DataBindingUtil's default component and
 * forwards to the overload that takes one. Inflation goes through ViewDataBinding.inflateInternal
 * and binding goes through ViewDataBinding.bind. The protected constructor receives the views from
 * a subclass and fixes them for the life of the binding.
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

public abstract class ItemCourseQuestionCollectedPaperNodeBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvErrCount;

  @NonNull
  public final TextView tvTitle;

  /**
   * A plain View with no text; only View methods such as visibility apply to it.
   */
  @NonNull
  public final View vBottomLine;

  @NonNull
  public final View vTopLine;

  /**
   * The parameter order here (tvErrCount, tvTitle, vBottomLine, vTopLine) is what subclasses must
   * follow when handing over views.
   */
  protected ItemCourseQuestionCollectedPaperNodeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvErrCount, TextView tvTitle, View vBottomLine, View vTopLine) {
    super(_bindingComponent, _root, _localFieldCount);
    // Assigned once; the final modifier prevents any later swap of the views.
    this.tvErrCount = tvErrCount;
    this.tvTitle = tvTitle;
    this.vBottomLine = vBottomLine;
    this.vTopLine = vTopLine;
  }

  @NonNull
  public static ItemCourseQuestionCollectedPaperNodeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // With attachToRoot true the row is added to root at once; with false, root only supplies
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCourseQuestionCollectedPaperNodeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The layout id given here selects the inflated layout, which lets the result be returned as
    // this type.
    return ViewDataBinding.<ItemCourseQuestionCollectedPaperNodeBinding>inflateInternal(inflater, R.layout.item_course_question_collected_paper_node, root, attachToRoot, component);
  }

  @NonNull
  public static ItemCourseQuestionCollectedPaperNodeBinding inflate(@NonNull LayoutInflater inflater) {
    // One-argument form: no parent and no attachment, using the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCourseQuestionCollectedPaperNodeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // null and false are fixed here, so the root view's XML layout parameters are not resolved
    // against a parent.
    return ViewDataBinding.<ItemCourseQuestionCollectedPaperNodeBinding>inflateInternal(inflater, R.layout.item_course_question_collected_paper_node, null, false, component);
  }

  public static ItemCourseQuestionCollectedPaperNodeBinding bind(@NonNull View view) {
    // For a view that is already the root of this layout, e.g. one inflated by other means.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemCourseQuestionCollectedPaperNodeBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds because bind is given this layout's id to choose the binding.
    return (ItemCourseQuestionCollectedPaperNodeBinding)bind(component, view, R.layout.item_course_question_collected_paper_node);
  }
}
