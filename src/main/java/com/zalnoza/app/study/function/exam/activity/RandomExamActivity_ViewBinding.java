/*
 * Binds the views of a RandomExamActivity layout to that activity's fields and wires click
 * handling. The constructor looks up each required view under a root view, stores it in the
 * matching target field, and attaches a debouncing listener to the clickable ones. Every listener
 * forwards to target.onViewClicked, so that one method tells the buttons apart by view id. The
 * clickable views are also kept in this object so unbind can clear the target's fields and detach
 * each listener. unbind can run only once.
 */
package com.zalnoza.app.study.function.exam.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ruffian.library.RTextView;
import com.zalnoza.app.study.R;

/**
 * Holds the bound activity plus the views that carry listeners, so unbind can undo exactly what
 * the constructor set up.
 */
public class RandomExamActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which is how a second unbind call is detected.
     */
    private RandomExamActivity target;

    /**
     * Each of these view fields keeps a clickable view so unbind can remove its listener later;
     * they are never read for anything else.
     */
    private View view7f090316;
    private View view7f0907fa;
    private View view7f0906b7;
    private View view7f0907b1;
    private View view7f0906c2;
    private View view7f090844;
    private View view7f090721;
    private View view7f090279;

    public RandomExamActivity_ViewBinding(RandomExamActivity target) {
        // Uses the window's decor view as the search root, so the activity's content must already
        // be set when this runs, or the lookups below will not find their views.
        this(target, target.getWindow().getDecorView());
    }

    public RandomExamActivity_ViewBinding(RandomExamActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws if the id is missing from the layout or the view has a
        // different type; the quoted text names the field in that error message.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", RTextView.class);
        // Looked up as a plain View first because the same object is needed both as the typed
        // field and as the click source kept for unbind.
        view = Utils.findRequiredView(source, R.id.iv_pause, "field 'ivPause' and method 'onViewClicked'");
        target.ivPause = Utils.castView(view, R.id.iv_pause, "field 'ivPause'", ImageView.class);
        view7f090316 = view;
        // DebouncingOnClickListener drops clicks that arrive in rapid succession, so a double tap
        // reaches onViewClicked only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.pbExam = Utils.findRequiredViewAsType(source, R.id.pb_exam, "field 'pbExam'", ProgressBar.class);
        target.vpExam = Utils.findRequiredViewAsType(source, R.id.vp_exam, "field 'vpExam'", ViewPager.class);
        view = Utils.findRequiredView(source, R.id.tv_prev, "field 'tvPrev' and method 'onViewClicked'");
        target.tvPrev = Utils.castView(view, R.id.tv_prev, "field 'tvPrev'", TextView.class);
        view7f0907fa = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_confirm, "field 'tvConfirm' and method 'onViewClicked'");
        target.tvConfirm = Utils.castView(view, R.id.tv_confirm, "field 'tvConfirm'", TextView.class);
        view7f0906b7 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_next, "field 'tvNext' and method 'onViewClicked'");
        target.tvNext = Utils.castView(view, R.id.tv_next, "field 'tvNext'", TextView.class);
        view7f0907b1 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.flBottom = Utils.findRequiredViewAsType(source, R.id.fl_bottom, "field 'flBottom'", FrameLayout.class);
        view = Utils.findRequiredView(source, R.id.tv_continue_exam, "field 'tvContinueExam' and method 'onViewClicked'");
        target.tvContinueExam = Utils.castView(view, R.id.tv_continue_exam, "field 'tvContinueExam'", TextView.class);
        view7f0906c2 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_restart_exam, "field 'tvRestartExam' and method 'onViewClicked'");
        target.tvRestartExam = Utils.castView(view, R.id.tv_restart_exam, "field 'tvRestartExam'", TextView.class);
        view7f090844 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_exit_exam, "field 'tvExitExam' and method 'onViewClicked'");
        target.tvExitExam = Utils.castView(view, R.id.tv_exit_exam, "field 'tvExitExam'", TextView.class);
        view7f090721 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.flPauseImage = Utils.findRequiredViewAsType(source, R.id.fl_pause_image, "field 'flPauseImage'", FrameLayout.class);
        target.flLottie = Utils.findRequiredViewAsType(source, R.id.fl_lottie, "field 'flLottie'", FrameLayout.class);
        // The back button gets a click handler but no field on the target, so it is only tracked
        // here for unbinding.
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
        view7f090279 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        RandomExamActivity target = this.target;
        // A second unbind fails fast here instead of dereferencing the already-cleared view fields
        // below.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing the fields drops the activity's references to the view hierarchy.
        target.tvTitle = null;
        target.ivPause = null;
        target.pbExam = null;
        target.vpExam = null;
        target.tvPrev = null;
        target.tvConfirm = null;
        target.tvNext = null;
        target.flBottom = null;
        target.tvContinueExam = null;
        target.tvRestartExam = null;
        target.tvExitExam = null;
        target.flPauseImage = null;
        target.flLottie = null;

        // Removing the listeners breaks the link from each view back to the anonymous listener,
        // which holds the target activity.
        view7f090316.setOnClickListener(null);
        view7f090316 = null;
        view7f0907fa.setOnClickListener(null);
        view7f0907fa = null;
        view7f0906b7.setOnClickListener(null);
        view7f0906b7 = null;
        view7f0907b1.setOnClickListener(null);
        view7f0907b1 = null;
        view7f0906c2.setOnClickListener(null);
        view7f0906c2 = null;
        view7f090844.setOnClickListener(null);
        view7f090844 = null;
        view7f090721.setOnClickListener(null);
        view7f090721 = null;
        view7f090279.setOnClickListener(null);
        view7f090279 = null;
    }
}
