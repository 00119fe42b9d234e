/*
 * Connects a CategoryCoursePlanFragment to its layout. The refresh layout, the plan RecyclerView
 * and the compare AttachButton are looked up and stored in the fragment's fields, and clicks on
 * the button call toShowPlanDesc.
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

public class CategoryCoursePlanFragment_ViewBinding implements Unbinder {
    private CategoryCoursePlanFragment target;
    /**
     * Kept only so unbind can still reach the button and clear its click listener.
     */
    private View attachbtnCompareView;

    public CategoryCoursePlanFragment_ViewBinding(final CategoryCoursePlanFragment target, View source) {
        this.target = target;

        View view;
        target.srlContent = Utils.findRequiredViewAsType(source, R.id.srl_content, "field 'srlContent'", SmartRefreshLayout.class);
        target.rvCoursePlan = Utils.findRequiredViewAsType(source, R.id.rv_course_plan, "field 'rvCoursePlan'", RecyclerView.class);
        // findRequiredView throws for a missing id. The description string names the field and
        // method involved.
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
        CategoryCoursePlanFragment target = this.target;
        // Calling unbind a second time throws, because target is already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.srlContent = null;
        target.rvCoursePlan = null;
        target.attachbtnCompare = null;

        // Removing the listener drops the button's hold on the fragment, which the anonymous
        // listener captured.
        attachbtnCompareView.setOnClickListener(null);
        attachbtnCompareView = null;
    }
}
