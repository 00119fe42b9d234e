/*
 * Butterknife binding for CourseLiveAnswerFragment. The constructor looks up the refresh layout,
 * the list and the loading overlay by id in the inflated view and assigns them to the fragment,
 * failing if a view is missing or of another type. unbind clears those fields and may run only
 * once.
 */
package com.zalnoza.component.function.live.fragment;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zalnoza.app.study.R;

public class CourseLiveAnswerFragment_ViewBinding implements Unbinder {
    private CourseLiveAnswerFragment target;

    @UiThread
    public CourseLiveAnswerFragment_ViewBinding(CourseLiveAnswerFragment target, View source) {
        this.target = target;

        target.srlContent = Utils.findRequiredViewAsType(source, R.id.srl_content, "field 'srlContent'", SmartRefreshLayout.class);
        target.rvContent = Utils.findRequiredViewAsType(source, R.id.rv_content, "field 'rvContent'", RecyclerView.class);
        target.flLottie = Utils.findRequiredViewAsType(source, R.id.fl_lottie, "field 'flLottie'", FrameLayout.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        CourseLiveAnswerFragment target = this.target;
        // target is nulled before the fields are cleared, so a second unbind call stops here with
        // an exception.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.srlContent = null;
        target.rvContent = null;
        target.flLottie = null;
    }
}
