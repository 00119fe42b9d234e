/*
 * Connects a CategoryCoursePlanNewFragment to its layout. The constructor stores the refresh
 * layout, the plan list and the compare button in the fragment's fields, and routes button clicks
 * to toShowPlanDesc.
 */
package com.zalnoza.component.function.home.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zalnoza.app.study.R;
import com.zalnoza.app.study.widget.AttachButton;

public class CategoryCoursePlanNewFragment_ViewBinding implements Unbinder {
    private CategoryCoursePlanNewFragment target;
    /**
     * Held only so unbind can clear the compare button's listener.
     */
    private View attachbtnCompareView;

    public CategoryCoursePlanNewFragment_ViewBinding(final CategoryCoursePlanNewFragment target, View source) {
        this.target = target;

        View view;
        target.srlContent = Utils.findRequiredViewAsType(source, R.id.srl_content, "field 'srlContent'", SmartRefreshLayout.class);
        target.rvCoursePlan = Utils.findRequiredViewAsType(source, R.id.rv_course_plan, "field 'rvCoursePlan'", RecyclerView.class);
        // A missing id makes findRequiredView throw, with the description naming the field and
        // method.
        view = Utils.findRequiredView(source, R.id.attachbtn_compare, "field 'attachbtnCompare' and method 'toShowPlanDesc'");
        target.attachbtnCompare = Utils.castView(view, R.id.attachbtn_compare, "field 'attachbtnCompare'", AttachButton.class);
        attachbtnCompareView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.toShowPlanDesc(p0);
            }
        });
    }

    @Override
    public void unbind() {
        CategoryCoursePlanNewFragment target = this.target;
        // A second unbind throws, because target was nulled by the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.srlContent = null;
        target.rvCoursePlan = null;
        target.attachbtnCompare = null;

        // Clearing the listener removes the button's last path back to the fragment captured by
        // the listener.
        attachbtnCompareView.setOnClickListener(null);
        attachbtnCompareView = null;
    }
}
