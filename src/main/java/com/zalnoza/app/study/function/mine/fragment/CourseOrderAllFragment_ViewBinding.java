/*
 * Binds the fragment's list and refresh layout fields to their views in the inflated layout and
 * clears them again. The constructor looks up each view as a required view of the field's type,
 * and unbind nulls both fields and the target. A second unbind throws IllegalStateException.
 */
package com.zalnoza.app.study.function.mine.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zalnoza.app.study.R;

public class CourseOrderAllFragment_ViewBinding implements Unbinder {
    private CourseOrderAllFragment target;

    public CourseOrderAllFragment_ViewBinding(CourseOrderAllFragment target, View source) {
        this.target = target;

        target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
        target.smartRefresh = Utils.findRequiredViewAsType(source, R.id.smartRefresh, "field 'smartRefresh'", SmartRefreshLayout.class);
    }

    @Override
    public void unbind() {
        CourseOrderAllFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing the target first makes any repeat unbind fail at the check above.
        this.target = null;

        target.rvList = null;
        target.smartRefresh = null;
    }
}
