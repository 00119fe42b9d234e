/*
 * Connects ErrorProneActivity to its layout. It finds the list, refresh layout and group by id and
 * stores them in the activity, and it sends clicks on the back and share buttons to onViewClicked.
 * unbind reverses this and throws if called twice.
 */
package com.zalnoza.app.study.function.exercises.activity;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zalnoza.app.study.R;

public class ErrorProneActivity_ViewBinding implements Unbinder {
    private ErrorProneActivity target;

    /**
     * Kept only so that unbind can remove their listeners.
     */
    private View view7f090279;
    private View view7f090346;

    @UiThread
    public ErrorProneActivity_ViewBinding(ErrorProneActivity target) {
        // The decor view is the root for every lookup below.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ErrorProneActivity_ViewBinding(final ErrorProneActivity target, View source) {
        this.target = target;

        View view;
        // Each lookup throws if the id is missing or the view type does not match.
        target.rvRecord = Utils.findRequiredViewAsType(source, R.id.rv_record, "field 'rvRecord'", RecyclerView.class);
        target.smartRefresh = Utils.findRequiredViewAsType(source, R.id.smartRefresh, "field 'smartRefresh'", SmartRefreshLayout.class);
        target.group = Utils.findRequiredViewAsType(source, R.id.group, "field 'group'", Group.class);
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
        view7f090279 = view;
        // Repeat clicks in quick succession are filtered out before onViewClicked runs.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_share, "method 'onViewClicked'");
        view7f090346 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        ErrorProneActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // These fields being set to null is why onEnd in ErrorProneActivity checks smartRefresh
        // for null.
        target.rvRecord = null;
        target.smartRefresh = null;
        target.group = null;

        view7f090279.setOnClickListener(null);
        view7f090279 = null;
        view7f090346.setOnClickListener(null);
        view7f090346 = null;
    }
}
