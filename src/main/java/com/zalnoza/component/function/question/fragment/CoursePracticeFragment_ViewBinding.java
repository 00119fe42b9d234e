/*
 * Connects a CoursePracticeFragment to its layout by finding each view by id in the source view
 * and storing it in the target's fields. The submit button gets a debounced listener that calls
 * target.onViewClicked. unbind later clears the fields and that listener. The ids and types match
 * the analysis fragment's binder one for one.
 */
package com.zalnoza.component.function.question.fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ruffian.library.RTextView;
import com.zalnoza.app.study.R;
import com.zalnoza.component.widget.html.text.HtmlTextView;

public class CoursePracticeFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a repeated unbind call is detected and rejected.
   */
  private CoursePracticeFragment target;

  /**
   * Kept only so unbind can detach the submit view's click listener.
   */
  private View view7f090898;

  public CoursePracticeFragment_ViewBinding(final CoursePracticeFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup throws, naming the field, if its id is missing from the source view or the
    // view's type differs, so every listed id must exist in the layout.
    target.tvQuestionType = Utils.findRequiredViewAsType(source, R.id.tv_question_type, "field 'tvQuestionType'", RTextView.class);
    target.tvQuestionPosition = Utils.findRequiredViewAsType(source, R.id.tv_question_position, "field 'tvQuestionPosition'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", HtmlTextView.class);
    target.flMedia = Utils.findRequiredViewAsType(source, R.id.fl_media, "field 'flMedia'", LinearLayout.class);
    target.tvChildPosition = Utils.findRequiredViewAsType(source, R.id.tv_child_position, "field 'tvChildPosition'", TextView.class);
    target.tvChildTitle = Utils.findRequiredViewAsType(source, R.id.tv_child_title, "field 'tvChildTitle'", HtmlTextView.class);
    target.flChildMedia = Utils.findRequiredViewAsType(source, R.id.fl_child_media, "field 'flChildMedia'", LinearLayout.class);
    target.groupChild = Utils.findRequiredViewAsType(source, R.id.group_child, "field 'groupChild'", Group.class);
    target.rvOption = Utils.findRequiredViewAsType(source, R.id.rv_option, "field 'rvOption'", RecyclerView.class);
    // The submit view is fetched once, cast into tvSubmitOption, and the same reference gets the
    // click listener.
    view = Utils.findRequiredView(source, R.id.tv_submit_option, "field 'tvSubmitOption' and method 'onViewClicked'");
    target.tvSubmitOption = Utils.castView(view, R.id.tv_submit_option, "field 'tvSubmitOption'", RTextView.class);
    view7f090898 = view;
    // Rapid repeated taps are collapsed by the debouncing listener, so onViewClicked runs once per
    // burst.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.flAnswerContainer = Utils.findRequiredViewAsType(source, R.id.fl_answer_container, "field 'flAnswerContainer'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    CoursePracticeFragment target = this.target;
    // A second unbind fails fast instead of touching a fragment whose bindings are already gone.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvQuestionType = null;
    target.tvQuestionPosition = null;
    target.tvTitle = null;
    target.flMedia = null;
    target.tvChildPosition = null;
    target.tvChildTitle = null;
    target.flChildMedia = null;
    target.groupChild = null;
    target.rvOption = null;
    target.tvSubmitOption = null;
    target.flAnswerContainer = null;

    // Clearing the listener stops the submit view from holding the target through the anonymous
    // listener class.
    view7f090898.setOnClickListener(null);
    view7f090898 = null;
  }
}
