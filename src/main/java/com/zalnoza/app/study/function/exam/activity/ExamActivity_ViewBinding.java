/*
 * Wires an ExamActivity to its layout. The constructor finds each required view under the given
 * root, stores it in the activity's fields, and attaches debounced click listeners that all
 * forward to the activity's single onViewClicked handler. Each clickable view is also kept in a
 * field of this object so that unbind can detach its listener later. Binding needs the activity's
 * content to be in place already. Unbinding clears both the activity's view fields and those
 * listeners, and may be done once per binding.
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

public class ExamActivity_ViewBinding implements Unbinder {
    /**
     * The bound activity; it becomes null in unbind, and that is how a second unbind is detected.
     */
    private ExamActivity target;

    /**
     * The view7f… fields hold the clicked views only so unbind can remove their listeners; iv_back
     * has no activity field, so view7f090279 is the only reference to it.
     */
    private View view7f090316;

    private View view7f0907fa;

    private View view7f0906b7;

    private View view7f0907b1;

    private View view7f0906c2;

    private View view7f090844;

    private View view7f090721;

    private View view7f090279;

    public ExamActivity_ViewBinding(ExamActivity target) {
        // Searches from the window's decor view, so the activity's content view must already be
        // set or the required lookups below throw.
        this(target, target.getWindow().getDecorView());
    }

    public ExamActivity_ViewBinding(final ExamActivity target, View source) {
        this.target = target;

        View view;
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", RTextView.class);
        // Uses findRequiredView plus castView instead of findRequiredViewAsType because the plain
        // View is needed again for the listener; the description string goes into the error thrown
        // when the id is missing or has the wrong type.
        view = Utils.findRequiredView(source, R.id.iv_pause, "field 'ivPause' and method 'onViewClicked'");
        target.ivPause = Utils.castView(view, R.id.iv_pause, "field 'ivPause'", ImageView.class);
        view7f090316 = view;
        // A debouncing listener drops a click that arrives while an earlier debounced click is
        // still pending, so a fast double tap reaches onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.pbExam = Utils.findRequiredViewAsType(source, R.id.pb_exam, "field 'pbExam'", ProgressBar.class);
        target.vpExam = Utils.findRequiredViewAsType(source, R.id.vp_exam, "field 'vpExam'", ViewPager.class);
        view = Utils.findRequiredView(source, R.id.tv_prev, "field 'tvPrev' and method 'onViewClicked'");
        target.tvPrev = Utils.castView(view, R.id.tv_prev, "field 'tvPrev'", TextView.class);
        view7f0907fa = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_confirm, "field 'tvConfirm' and method 'onViewClicked'");
        target.tvConfirm = Utils.castView(view, R.id.tv_confirm, "field 'tvConfirm'", TextView.class);
        view7f0906b7 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_next, "field 'tvNext' and method 'onViewClicked'");
        target.tvNext = Utils.castView(view, R.id.tv_next, "field 'tvNext'", TextView.class);
        view7f0907b1 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.flBottom = Utils.findRequiredViewAsType(source, R.id.fl_bottom, "field 'flBottom'", FrameLayout.class);
        view = Utils.findRequiredView(source, R.id.tv_continue_exam, "field 'tvContinueExam' and method 'onViewClicked'");
        target.tvContinueExam = Utils.castView(view, R.id.tv_continue_exam, "field 'tvContinueExam'", TextView.class);
        view7f0906c2 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_restart_exam, "field 'tvRestartExam' and method 'onViewClicked'");
        target.tvRestartExam = Utils.castView(view, R.id.tv_restart_exam, "field 'tvRestartExam'", TextView.class);
        view7f090844 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_exit_exam, "field 'tvExitExam' and method 'onViewClicked'");
        target.tvExitExam = Utils.castView(view, R.id.tv_exit_exam, "field 'tvExitExam'", TextView.class);
        view7f090721 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.flPauseImage = Utils.findRequiredViewAsType(source, R.id.fl_pause_image, "field 'flPauseImage'", FrameLayout.class);
        target.flLottie = Utils.findRequiredViewAsType(source, R.id.fl_lottie, "field 'flLottie'", FrameLayout.class);
        target.flEmpty = Utils.findRequiredViewAsType(source, R.id.fl_empty, "field 'flEmpty'", FrameLayout.class);
        // iv_back is bound only for its click, with no matching field on the activity.
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
        view7f090279 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
    }

    @Override
    public void unbind() {
        ExamActivity target = this.target;
        // A repeat call throws instead of passing silently, because the first call left target
        // null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields below, so the check above catches any later call.
        this.target = null;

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
        target.flEmpty = null;

        // Removing the listeners drops the anonymous classes that capture the activity, so these
        // views no longer point back to it.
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
