/*
 * Fills WrongQuestionSetActivity's tab layout and pager fields from the window's view tree and
 * sends back-icon clicks to its no-argument onViewClicked. unbind may be called once; it nulls
 * both fields and detaches the back listener.
 */
package com.zalnoza.component.function.question.activity;

import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.angcyo.tablayout.DslTabLayout;
import com.zalnoza.app.study.R;

public class WrongQuestionSetActivity_ViewBinding implements Unbinder {
    private WrongQuestionSetActivity target;

    private View ivBackView;

    public WrongQuestionSetActivity_ViewBinding(WrongQuestionSetActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public WrongQuestionSetActivity_ViewBinding(final WrongQuestionSetActivity target, View source) {
        this.target = target;

        View view;
        target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", DslTabLayout.class);
        target.vpContent = Utils.findRequiredViewAsType(source, R.id.vp_content, "field 'vpContent'", ViewPager2.class);
        // The back icon has no field on the activity, so only this binding keeps its view, and
        // only so that unbind can detach the listener.
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
        ivBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
    }

    @Override
    public void unbind() {
        WrongQuestionSetActivity target = this.target;
        // Throws on a repeated unbind, because target is already null by then.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tabLayout = null;
        target.vpContent = null;

        ivBackView.setOnClickListener(null);
        ivBackView = null;
    }
}
