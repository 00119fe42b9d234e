/*
 * Implements ButterKnife's Unbinder for CollectionFragment. The constructor finds each view by id
 * in source, casts it to the field's type and assigns it straight to the fragment's
 * package-private fields. unbind clears those fields so the fragment no longer holds the views.
 */
package com.zalnoza.app.study.function.exam.fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ruffian.library.RTextView;
import com.zalnoza.app.study.R;
import com.zalnoza.component.widget.html.text.HtmlTextView;

public class CollectionFragment_ViewBinding implements Unbinder {
  private CollectionFragment target;

  public CollectionFragment_ViewBinding(CollectionFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has the wrong type; the
    // quoted field name is used in that error message.
    target.tvCurrentNum = Utils.findRequiredViewAsType(source, R.id.tv_current_num, "field 'tvCurrentNum'", TextView.class);
    target.tvTotalNum = Utils.findRequiredViewAsType(source, R.id.tv_total_num, "field 'tvTotalNum'", TextView.class);
    target.tvQuestionType = Utils.findRequiredViewAsType(source, R.id.tv_question_type, "field 'tvQuestionType'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", HtmlTextView.class);
    target.flMedia = Utils.findRequiredViewAsType(source, R.id.fl_media, "field 'flMedia'", LinearLayout.class);
    target.tvChildPosition = Utils.findRequiredViewAsType(source, R.id.tv_child_position, "field 'tvChildPosition'", RTextView.class);
    target.tvChildTitle = Utils.findRequiredViewAsType(source, R.id.tv_child_title, "field 'tvChildTitle'", HtmlTextView.class);
    target.groupChild = Utils.findRequiredViewAsType(source, R.id.group_child, "field 'groupChild'", Group.class);
    target.rvOption = Utils.findRequiredViewAsType(source, R.id.rv_option, "field 'rvOption'", RecyclerView.class);
    target.tvSubmitOption = Utils.findRequiredViewAsType(source, R.id.tv_submit_option, "field 'tvSubmitOption'", RTextView.class);
    target.flAnswerContainer = Utils.findRequiredViewAsType(source, R.id.fl_answer_container, "field 'flAnswerContainer'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    CollectionFragment target = this.target;
    // A second unbind call throws, because target was set to null by the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first means that once the check above passes, the fields are cleared only
    // once.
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
  }
}
