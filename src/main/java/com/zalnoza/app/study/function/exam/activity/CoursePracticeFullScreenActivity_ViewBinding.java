/*
 * Binds the views and click handlers of CoursePracticeFullScreenActivity with ButterKnife, routing
 * the back icon, the answer card and the next button to onViewClicked through debouncing
 * listeners, and detaching them again in unbind.
 */
package com.zalnoza.app.study.function.exam.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalnoza.app.study.R;

/**
 * Finds each required view in the source view and throws when one is missing or has the wrong
 * type.
 */
public class CoursePracticeFullScreenActivity_ViewBinding implements Unbinder {
    private CoursePracticeFullScreenActivity target;

    /**
     * References to the three clickable views, kept only so that unbind can remove their
     * listeners.
     */
    private View view7f0901b1;
    private View view7f0907b1;
    private View view7f090279;

    public CoursePracticeFullScreenActivity_ViewBinding(CoursePracticeFullScreenActivity target) {
        // Uses the activity's decor view as the root to search for the bound views.
        this(target, target.getWindow().getDecorView());
    }

    public CoursePracticeFullScreenActivity_ViewBinding(CoursePracticeFullScreenActivity target, View source) {
        this.target = target;

        View view;
        target.vpExam = Utils.findRequiredViewAsType(source, R.id.vp_exam, "field 'vpExam'", ViewPager.class);
        view = Utils.findRequiredView(source, R.id.fl_answer_card, "field 'flAnswerCard' and method 'onViewClicked'");
        target.flAnswerCard = Utils.castView(view, R.id.fl_answer_card, "field 'flAnswerCard'", FrameLayout.class);
        view7f0901b1 = view;
        // Each click first passes through the debouncing listener and is then handed to the single
        // onViewClicked dispatcher.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_next, "field 'tvNext' and method 'onViewClicked'");
        target.tvNext = Utils.castView(view, R.id.tv_next, "field 'tvNext'", TextView.class);
        view7f0907b1 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.flLottie = Utils.findRequiredViewAsType(source, R.id.fl_lottie, "field 'flLottie'", FrameLayout.class);
        // The back icon is bound for clicks only and has no matching field in the activity.
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
        view7f090279 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        CoursePracticeFullScreenActivity target = this.target;
        // A second call to unbind throws, because target has already been set to null by the first
        // call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.vpExam = null;
        target.flAnswerCard = null;
        target.tvNext = null;
        target.flLottie = null;

        // Removing the listeners breaks the link from each view back to the activity before the
        // references are dropped.
        view7f0901b1.setOnClickListener(null);
        view7f0901b1 = null;
        view7f0907b1.setOnClickListener(null);
        view7f0907b1 = null;
        view7f090279.setOnClickListener(null);
        view7f090279 = null;
    }
}
