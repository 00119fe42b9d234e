/*
 * Binds the views of a practice-question layout onto a PracticeFragment's fields and wires the
 * submit view to that fragment's onViewClicked. The constructor looks up each view by id, casting
 * it to the field's type, and keeps the submit view so unbind can later detach its listener.
 * unbind then clears every field the constructor set, so the two calls run in that order, once
 * each.
 */
package com.zalnoza.app.study.function.exam.fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ruffian.library.RTextView;
import com.zalnoza.app.study.R;
import com.zalnoza.component.widget.html.text.HtmlTextView;

public class PracticeFragment_ViewBinding implements Unbinder {
  private PracticeFragment target;

  private View tvSubmitOptionView;

  @UiThread
  public PracticeFragment_ViewBinding(final PracticeFragment target, View source) {
    this.target = target;

    target.tvCurrentNum = Utils.findRequiredViewAsType(source, R.id.tv_current_num, "field 'tvCurrentNum'", TextView.class);
    target.tvTotalNum = Utils.findRequiredViewAsType(source, R.id.tv_total_num, "field 'tvTotalNum'", TextView.class);
    target.tvQuestionType = Utils.findRequiredViewAsType(source, R.id.tv_question_type, "field 'tvQuestionType'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", HtmlTextView.class);
    target.flMedia = Utils.findRequiredViewAsType(source, R.id.fl_media, "field 'flMedia'", LinearLayout.class);
    target.tvChildPosition = Utils.findRequiredViewAsType(source, R.id.tv_child_position, "field 'tvChildPosition'", RTextView.class);
    target.tvChildTitle = Utils.findRequiredViewAsType(source, R.id.tv_child_title, "field 'tvChildTitle'", HtmlTextView.class);
    target.groupChild = Utils.findRequiredViewAsType(source, R.id.group_child, "field 'groupChild'", Group.class);
    target.rvOption = Utils.findRequiredViewAsType(source, R.id.rv_option, "field 'rvOption'", RecyclerView.class);
    // The submit view is fetched once and used twice: it is cast into tvSubmitOption and kept in
    // tvSubmitOptionView so its listener can be removed later.
    View view = Utils.findRequiredView(source, R.id.tv_submit_option, "field 'tvSubmitOption' and method 'onViewClicked'");
    target.tvSubmitOption = Utils.castView(view, R.id.tv_submit_option, "field 'tvSubmitOption'", RTextView.class);
    tvSubmitOptionView = view;
    // The debouncing listener drops repeat clicks that arrive before it re-enables itself, so a
    // fast double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.flAnswerContainer = Utils.findRequiredViewAsType(source, R.id.fl_answer_container, "field 'flAnswerContainer'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PracticeFragment target = this.target;
    // target is set to null just below, so a second call to unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCurrentNum = null;
    target.tvTotalNum = null;
    target.tvQuestionType = null;
    target.tvTitle = null;
    target.flMedia = null;
    target.tvChildPosition = null;
    target.tvChildTitle = null;
    target.groupChild = null;
    target.rvOption = null;
    target.tvSubmitOption = null;
    target.flAnswerContainer = null;

    // Clearing the listener drops the anonymous class, which captured target, from the view.
    tvSubmitOptionView.setOnClickListener(null);
    tvSubmitOptionView = null;
  }
}
