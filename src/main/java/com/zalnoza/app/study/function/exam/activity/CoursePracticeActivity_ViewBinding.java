/*
 * Connects CoursePracticeActivity to its layout. The constructor finds the pager, answer-card
 * frame, next button and placeholder frame in the source view and stores them in the activity's
 * fields. It also routes clicks on the answer card, next button and cancel icon to onViewClicked
 * through ButterKnife's DebouncingOnClickListener. unbind reverses all of this exactly once.
 */
package com.zalnoza.app.study.function.exam.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalnoza.app.study.R;

public class CoursePracticeActivity_ViewBinding implements Unbinder {
    private CoursePracticeActivity target;

    private View flAnswerCardView;
    private View tvNextView;
    private View ivCancelView;

    @UiThread
    public CoursePracticeActivity_ViewBinding(CoursePracticeActivity target) {
        // The layout is taken from the window's decor view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CoursePracticeActivity_ViewBinding(CoursePracticeActivity target, View source) {
        this.target = target;

        target.vpExam = Utils.findRequiredViewAsType(source, R.id.vp_exam, "field 'vpExam'", ViewPager.class);
        // The description strings name the field or method in the error raised when a required
        // view is absent.
        View view = Utils.findRequiredView(source, R.id.fl_answer_card, "field 'flAnswerCard' and method 'onViewClicked'");
        target.flAnswerCard = Utils.castView(view, R.id.fl_answer_card, "field 'flAnswerCard'", FrameLayout.class);
        flAnswerCardView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_next, "field 'tvNext' and method 'onViewClicked'");
        target.tvNext = Utils.castView(view, R.id.tv_next, "field 'tvNext'", TextView.class);
        tvNextView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.flLottie = Utils.findRequiredViewAsType(source, R.id.fl_lottie, "field 'flLottie'", FrameLayout.class);
        // The cancel icon gets only a click route and no field.
        view = Utils.findRequiredView(source, R.id.iv_cancel, "method 'onViewClicked'");
        ivCancelView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        CoursePracticeActivity target = this.target;
        // The target is cleared first, so a second unbind call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.vpExam = null;
        target.flAnswerCard = null;
        target.tvNext = null;
        target.flLottie = null;

        // The clicked views are held separately so their listeners can be removed here, releasing
        // the activity reference.
        flAnswerCardView.setOnClickListener(null);
        flAnswerCardView = null;
        tvNextView.setOnClickListener(null);
        tvNextView = null;
        ivCancelView.setOnClickListener(null);
        ivCancelView = null;
    }
}
