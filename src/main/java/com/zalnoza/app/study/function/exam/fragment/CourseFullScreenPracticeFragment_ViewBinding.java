/*
 * Connects the fragment's annotated view fields and its submit click when the constructor runs,
 * and clears them again in unbind. The constructor looks up each view by id under the source view
 * and stores it in the matching fragment field. The submit view is also kept here so that unbind
 * can remove its click listener; unbind may run only once per binding.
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

public class CourseFullScreenPracticeFragment_ViewBinding implements Unbinder {
    private CourseFullScreenPracticeFragment target;

    /**
     * Submit view kept after binding; unbind needs it to detach the click listener.
     */
    private View view2131298456;

    public CourseFullScreenPracticeFragment_ViewBinding(final CourseFullScreenPracticeFragment target, View source) {
        this.target = target;

        View view;
        target.tvCurrentNum = Utils.findRequiredViewAsType(source, R.id.tv_current_num, "field 'tvCurrentNum'", TextView.class);
        target.tvTotalNum = Utils.findRequiredViewAsType(source, R.id.tv_total_num, "field 'tvTotalNum'", TextView.class);
        target.tvQuestionType = Utils.findRequiredViewAsType(source, R.id.tv_question_type, "field 'tvQuestionType'", TextView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", HtmlTextView.class);
        target.flMedia = Utils.findRequiredViewAsType(source, R.id.fl_media, "field 'flMedia'", LinearLayout.class);
        target.tvChildPosition = Utils.findRequiredViewAsType(source, R.id.tv_child_position, "field 'tvChildPosition'", RTextView.class);
        target.tvChildTitle = Utils.findRequiredViewAsType(source, R.id.tv_child_title, "field 'tvChildTitle'", HtmlTextView.class);
        target.groupChild = Utils.findRequiredViewAsType(source, R.id.group_child, "field 'groupChild'", Group.class);
        target.rvOption = Utils.findRequiredViewAsType(source, R.id.rv_option, "field 'rvOption'", RecyclerView.class);
        // The submit view is both a field and a click target, so it is found once, then cast for
        // the field and given the listener.
        view = Utils.findRequiredView(source, R.id.tv_submit_option, "field 'tvSubmitOption' and method 'onViewClicked'");
        target.tvSubmitOption = Utils.castView(view, R.id.tv_submit_option, "field 'tvSubmitOption'", RTextView.class);
        view2131298456 = view;
        // ButterKnife's debouncing listener drops a repeated click that arrives before the
        // previous one has been handled, which limits double submissions from quick taps.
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
        CourseFullScreenPracticeFragment target = this.target;
        // A second unbind throws instead of silently doing nothing.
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

        // Detaching the listener stops a later click from calling onViewClicked on a fragment
        // whose views are already null.
        view2131298456.setOnClickListener(null);
        view2131298456 = null;
    }
}
