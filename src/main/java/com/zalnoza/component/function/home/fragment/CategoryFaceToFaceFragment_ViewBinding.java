/*
 * Wires the fragment's three filter tabs, list and refresh layout from the inflated view into its
 * fields, routes taps on the tabs to onViewClicked, and undoes all of it in unbind.
 */
package com.zalnoza.component.function.home.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zalnoza.app.study.R;
import com.zalnoza.app.study.widget.CheckableTextView;

public class CategoryFaceToFaceFragment_ViewBinding implements Unbinder {
    private CategoryFaceToFaceFragment target;

    /**
     * The tab views are kept here so unbind can detach their click listeners after the fragment's
     * fields are cleared.
     */
    private View tvAllView;
    private View tvHighLevelView;
    private View tvDoubleTeacherView;

    @UiThread
    public CategoryFaceToFaceFragment_ViewBinding(final CategoryFaceToFaceFragment target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws when the id is absent from the layout, and names the field and
        // method in its message.
        view = Utils.findRequiredView(source, R.id.tv_all, "field 'tvAll' and method 'onViewClicked'");
        target.tvAll = Utils.castView(view, R.id.tv_all, "field 'tvAll'", CheckableTextView.class);
        tvAllView = view;
        // The debouncing listener drops rapid repeat taps, so a burst of clicks reaches
        // onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_high_level, "field 'tvHighLevel' and method 'onViewClicked'");
        target.tvHighLevel = Utils.castView(view, R.id.tv_high_level, "field 'tvHighLevel'", CheckableTextView.class);
        tvHighLevelView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_double_teacher, "field 'tvDoubleTeacher' and method 'onViewClicked'");
        target.tvDoubleTeacher = Utils.castView(view, R.id.tv_double_teacher, "field 'tvDoubleTeacher'", CheckableTextView.class);
        tvDoubleTeacherView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
        target.smartRefresh = Utils.findRequiredViewAsType(source, R.id.smart_refresh, "field 'smartRefresh'", SmartRefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CategoryFaceToFaceFragment target = this.target;
        // A second unbind fails fast instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first makes any later unbind hit the check above.
        this.target = null;

        // After this the fragment's view fields are null, which is why finishRefresh checks
        // smartRefresh before using it.
        target.tvAll = null;
        target.tvHighLevel = null;
        target.tvDoubleTeacher = null;
        target.rvList = null;
        target.smartRefresh = null;

        // Removing the listeners drops the views' references to this binding and, through it, to
        // the fragment.
        tvAllView.setOnClickListener(null);
        tvAllView = null;
        tvHighLevelView.setOnClickListener(null);
        tvHighLevelView = null;
        tvDoubleTeacherView.setOnClickListener(null);
        tvDoubleTeacherView = null;
    }
}
