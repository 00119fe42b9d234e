/*
 * Connects WrongFragment's annotated fields to the views in source by id and sends taps on the
 * submit button to onViewClicked. The constructor does all lookups at once, and unbind clears the
 * fields and the listener so the fragment no longer holds the views.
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

public class WrongFragment_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and cleared by unbind; null marks that unbind has already run.
     */
    private WrongFragment target;

    /**
     * Keeps the submit button view so unbind can detach its click listener.
     */
    private View view7f090898;

    public WrongFragment_ViewBinding(final WrongFragment target, View source) {
        this.target = target;

        // Each required lookup throws if the id is missing or the view has a different type, so a
        // layout change surfaces when binding.
        target.tvCurrentNum = Utils.findRequiredViewAsType(source, R.id.tv_current_num, "field 'tvCurrentNum'", TextView.class);
        target.tvTotalNum = Utils.findRequiredViewAsType(source, R.id.tv_total_num, "field 'tvTotalNum'", TextView.class);
        target.tvQuestionType = Utils.findRequiredViewAsType(source, R.id.tv_question_type, "field 'tvQuestionType'", TextView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", HtmlTextView.class);
        target.flMedia = Utils.findRequiredViewAsType(source, R.id.fl_media, "field 'flMedia'", LinearLayout.class);
        target.tvChildPosition = Utils.findRequiredViewAsType(source, R.id.tv_child_position, "field 'tvChildPosition'", RTextView.class);
        target.tvChildTitle = Utils.findRequiredViewAsType(source, R.id.tv_child_title, "field 'tvChildTitle'", HtmlTextView.class);
        target.groupChild = Utils.findRequiredViewAsType(source, R.id.group_child, "field 'groupChild'", Group.class);
        target.rvOption = Utils.findRequiredViewAsType(source, R.id.rv_option, "field 'rvOption'", RecyclerView.class);
        // One lookup serves both the field and the click binding, and its message names both.
        View view = Utils.findRequiredView(source, R.id.tv_submit_option, "field 'tvSubmitOption' and method 'onViewClicked'");
        target.tvSubmitOption = Utils.castView(view, R.id.tv_submit_option, "field 'tvSubmitOption'", RTextView.class);
        view7f090898 = view;
        // The debouncing listener drops repeated taps that arrive too close together before
        // calling onViewClicked.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
        target.flAnswerContainer = Utils.findRequiredViewAsType(source, R.id.fl_answer_container, "field 'flAnswerContainer'", FrameLayout.class);
    }

    @Override
    public void unbind() {
        WrongFragment target = this.target;
        // A second unbind throws instead of clearing fields that are already gone.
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

        // Removing the listener stops it from keeping a reference to the fragment after unbind.
        view7f090898.setOnClickListener(null);
        view7f090898 = null;
    }
}
