/*
 * Connects ExamFragment's annotated fields and its answer-card click to the views of the inflated
 * layout, and undoes that on unbind. The constructor looks up each required view by id, assigns it
 * straight to the fragment's fields, then wires tv_answer_card to onViewClicked. unbind clears the
 * same fields and the listener, and it can run only once.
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

/**
 * "试卷题目查看Fragment"视图绑定类
 */

public class ExamFragment_ViewBinding implements Unbinder {

    /**
     * Nulled by unbind, so a second unbind finds null and throws.
     */
    private ExamFragment target;

    /**
     * Kept so that unbind can remove the click listener it set.
     */
    private View view7f090668;

    /**
     * findRequiredViewAsType throws when an id is missing or its view has another type, so a
     * layout lacking any of these views fails here instead of later in the fragment.
     */
    public ExamFragment_ViewBinding(final ExamFragment target, View source) {
        this.target = target;

        // 找到控件，字段赋值
        target.tvCurrentNum = Utils.findRequiredViewAsType(source, R.id.tv_current_num, "field 'tvCurrentNum'",
                TextView.class);

        target.tvTotalNum = Utils.findRequiredViewAsType(source, R.id.tv_total_num, "field 'tvTotalNum'",
                TextView.class);

        target.tvQuestionType = Utils.findRequiredViewAsType(source, R.id.tv_question_type, "field 'tvQuestionType'",
                TextView.class);

        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'",
                HtmlTextView.class);

        target.flMedia = Utils.findRequiredViewAsType(source, R.id.fl_media, "field 'flMedia'",
                LinearLayout.class);

        target.tvChildPosition = Utils.findRequiredViewAsType(source, R.id.tv_child_position, "field 'tvChildPosition'",
                RTextView.class);

        target.tvChildTitle = Utils.findRequiredViewAsType(source, R.id.tv_child_title, "field 'tvChildTitle'",
                HtmlTextView.class);

        target.groupChild = Utils.findRequiredViewAsType(source, R.id.group_child, "field 'groupChild'",
                Group.class);

        target.rvOption = Utils.findRequiredViewAsType(source, R.id.rv_option, "field 'rvOption'",
                RecyclerView.class);

        target.flAnswerContainer = Utils.findRequiredViewAsType(source, R.id.fl_answer_container, "field 'flAnswerContainer'",
                FrameLayout.class);

        // view绑定
        view7f090668 = Utils.findRequiredView(source, R.id.tv_answer_card, "method 'onViewClicked'");
        // DebouncingOnClickListener ignores further clicks until the main thread has run again, so
        // a fast double tap posts one AnswerCardEvent.
        view7f090668.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });

    }

    @Override
    public void unbind() {

        ExamFragment t = target;

        if (t == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        // target is cleared before the fields, so a repeated unbind hits the check above.
        target = null;

        t.tvCurrentNum = null;
        t.tvTotalNum = null;
        t.tvQuestionType = null;
        t.tvTitle = null;
        t.flMedia = null;
        t.tvChildPosition = null;
        t.tvChildTitle = null;
        t.groupChild = null;
        t.rvOption = null;
        t.flAnswerContainer = null;

        // Removing the listener drops the view's reference back to the fragment through the
        // anonymous class.
        view7f090668.setOnClickListener(null);
        view7f090668 = null;


    }
}
