/*
 * Binds the question views of the random-exam layout onto a RandomExamFragment's fields and sends
 * taps on the answer-card view to onViewClicked. The constructor fills ten fields by id and keeps
 * the answer-card view only for its listener, since the fragment has no field for it. unbind
 * clears those fields and the listener, and may run only once after construction.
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

public class RandomExamFragment_ViewBinding implements Unbinder {
  private RandomExamFragment target;

  private View tvAnswerCardView;

  @UiThread
  public RandomExamFragment_ViewBinding(final RandomExamFragment target, View source) {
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
    target.flAnswerContainer = Utils.findRequiredViewAsType(source, R.id.fl_answer_container, "field 'flAnswerContainer'", FrameLayout.class);
    // The answer card is looked up without a cast because only its click is bound. A missing id
    // throws IllegalStateException naming the method.
    View view = Utils.findRequiredView(source, R.id.tv_answer_card, "method 'onViewClicked'");
    tvAnswerCardView = view;
    // Debouncing drops repeat taps that arrive before the listener re-enables itself, so one quick
    // double tap posts a single AnswerCardEvent.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RandomExamFragment target = this.target;
    // target is set to null just below, so calling unbind twice throws here.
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
    target.flAnswerContainer = null;

    // Clearing the listener removes the anonymous class, which captured the fragment, from the
    // view.
    tvAnswerCardView.setOnClickListener(null);
    tvAnswerCardView = null;
  }
}
