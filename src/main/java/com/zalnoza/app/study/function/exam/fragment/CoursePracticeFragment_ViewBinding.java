/*
 * Connects the fragment's view fields to the views found by id in its inflated layout and wires
 * the submit button to onViewClicked. The constructor does all the lookups. unbind later clears
 * every field and the click listener so the fragment no longer holds the views.
 */
package com.zalnoza.app.study.function.exam.fragment;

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
    private CoursePracticeFragment target;

    private View viewSubmitOption;

    /**
     * Each required lookup throws an exception naming the field when the id is missing or the view
     * has another type.
     */
    public CoursePracticeFragment_ViewBinding(final CoursePracticeFragment target, View source) {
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

        View view;
        view = Utils.findRequiredView(source, R.id.tv_submit_option, "field 'tvSubmitOption' and method 'onViewClicked'");
        target.tvSubmitOption = Utils.castView(view, R.id.tv_submit_option, "field 'tvSubmitOption'", RTextView.class);
        // Kept so unbind can detach the listener, because tvSubmitOption itself is nulled.
        viewSubmitOption = view;
        // ButterKnife's debouncing listener ignores rapid repeat clicks, which keeps one tap from
        // submitting twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked();
            }
        });

        target.flAnswerContainer = Utils.findRequiredViewAsType(source, R.id.fl_answer_container, "field 'flAnswerContainer'", FrameLayout.class);
    }

    @Override
    public void unbind() {
        CoursePracticeFragment target = this.target;
        // target is cleared first, so a second unbind call fails here instead of touching the
        // fields again.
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

        // Removing the listener drops its reference to the fragment held by the view.
        viewSubmitOption.setOnClickListener(null);
        viewSubmitOption = null;
    }
}
