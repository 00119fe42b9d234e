/*
 * Connects CategoryPlanFragment's annotated fields and click handler to views in its inflated
 * layout, and undoes this in unbind. The constructor fills srlContent and rvCourseSystem and
 * attaches a debounced listener that forwards clicks to toServiceOnline. unbind nulls the fields
 * and detaches that listener.
 */
package com.zalnoza.component.function.home.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zalnoza.app.study.R;

public class CategoryPlanFragment_ViewBinding implements Unbinder {
    private CategoryPlanFragment target;

    private View ivOnlineServiceView;

    public CategoryPlanFragment_ViewBinding(final CategoryPlanFragment target, View source) {
        this.target = target;

        // Throws with a message naming the field if the id is absent from the layout or the view
        // has another type.
        target.srlContent = Utils.findRequiredViewAsType(source, R.id.srl_content, "field 'srlContent'", SmartRefreshLayout.class);
        target.rvCourseSystem = Utils.findRequiredViewAsType(source, R.id.rv_course_system, "field 'rvCourseSystem'", RecyclerView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.iv_online_service, "method 'toServiceOnline'");
        ivOnlineServiceView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.toServiceOnline(clickedView);
            }
        });
    }

    @Override
    public void unbind() {
        CategoryPlanFragment target = this.target;
        // Unbinding is allowed once; a second call finds target null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.srlContent = null;
        target.rvCourseSystem = null;

        ivOnlineServiceView.setOnClickListener(null);
        ivOnlineServiceView = null;
    }
}
