/*
 * Connects DoExercisesChildren2DetailActivity to its layout. The constructor looks up the list and
 * refresh views into the activity's fields and wires the back button to onViewClicked through a
 * debouncing click listener. unbind reverses this by nulling the fields and the back button's
 * listener, and it may run only once.
 */
package com.zalnoza.app.study.function.study.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zalnoza.app.study.R;

public class DoExercisesChildren2DetailActivity_ViewBinding implements Unbinder {
    private DoExercisesChildren2DetailActivity target;

    /**
     * Kept so unbind can remove the click listener set on it.
     */
    private View view7f090279;

    @UiThread
    public DoExercisesChildren2DetailActivity_ViewBinding(DoExercisesChildren2DetailActivity target) {
        // Searches from the window's decor view, so the activity's content must already be set
        // when this runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public DoExercisesChildren2DetailActivity_ViewBinding(final DoExercisesChildren2DetailActivity target, View source) {
        this.target = target;

        View view;
        target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
        target.smartRefresh = Utils.findRequiredViewAsType(source, R.id.smartRefresh, "field 'smartRefresh'", SmartRefreshLayout.class);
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
    @CallSuper
    public void unbind() {
        DoExercisesChildren2DetailActivity target = this.target;
        // A second unbind throws because target was cleared by the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rvList = null;
        target.smartRefresh = null;

        view7f090279.setOnClickListener(null);
        view7f090279 = null;
    }
}
