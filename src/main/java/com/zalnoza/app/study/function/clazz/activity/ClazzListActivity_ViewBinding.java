/*
 * Connects ClazzListActivity's tab layout and pager fields to views by id and routes clicks on the
 * close button to onViewClicked. The close view is kept in a field so unbind can detach its
 * listener. Unbind clears all of this and may run once only, since a second call throws
 * IllegalStateException.
 */
package com.zalnoza.app.study.function.clazz.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalnoza.app.study.R;
import com.zalnoza.app.study.widget.NoScrollViewPager;
import com.zalnoza.app.study.widget.tablayout.TabLayout;

public class ClazzListActivity_ViewBinding implements Unbinder {
    private ClazzListActivity target;

    /**
     * Held so unbind can remove the click listener set in the constructor.
     */
    private View view7f090288;

    public ClazzListActivity_ViewBinding(ClazzListActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public ClazzListActivity_ViewBinding(final ClazzListActivity target, View source) {
        this.target = target;

        View view;
        target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
        target.vpContent = Utils.findRequiredViewAsType(source, R.id.vp_content, "field 'vpContent'", NoScrollViewPager.class);
        // Throws if the layout has no close view, because the click binding is required.
        view = Utils.findRequiredView(source, R.id.iv_btn_close, "method 'onViewClicked'");
        view7f090288 = view;
        // ButterKnife's DebouncingOnClickListener ignores clicks that arrive in quick succession,
        // so a fast double tap reaches onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
    }

    @Override
    public void unbind() {
        ClazzListActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Target is nulled first, so a repeated unbind fails at the check above.
        this.target = null;

        target.tabLayout = null;
        target.vpContent = null;

        // Detaching the listener removes the listener's reference to target, which clearing the
        // fields alone would leave in place.
        view7f090288.setOnClickListener(null);
        view7f090288 = null;
    }
}
