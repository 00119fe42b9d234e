/*
 * Binds each course-system entry as a row holding a fixed title and a horizontal nested list of
 * its plans. The nested adapter's item clicks and child-view clicks are passed on to a single
 * outer listener, whose two callbacks keep the two kinds of click apart. The outer listener is
 * read when a click happens, not when the row is bound, so it may be set before or after data
 * loads.
 */
package com.zalnoza.component.function.home.adapter;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zalnoza.app.study.R;
import com.zalnoza.component.entity.response.CourseSystemPlanResponseEntity;
import com.zalnoza.component.widget.RecyclerViewInViewPager2;

public class CourseSystemAdapter extends BaseQuickAdapter<CourseSystemPlanResponseEntity, BaseViewHolder> {
    private OnItemChildNewClickListener onItemChildClickListener;

    public CourseSystemAdapter() {
        super(R.layout.layout_course_system_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, CourseSystemPlanResponseEntity item) {
        // The row title is a fixed label and does not depend on the item.
        helper.setText(R.id.tv_text, "旗舰班列表");
        RecyclerViewInViewPager2 rvList = helper.getView(R.id.rv_list);
        // A new layout manager and nested adapter are created on every bind, so a recycled row
        // never keeps the previous entry's adapter or listeners.
        rvList.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false));
        HomeCourseSystemListAdapter homeCourseSystemListAdapter = new HomeCourseSystemListAdapter(R.layout.item_home_course_system_list);
        rvList.setAdapter(homeCourseSystemListAdapter);
        homeCourseSystemListAdapter.setOnItemClickListener((adapter, view, position) -> {
            if (onItemChildClickListener != null) {
                // The cast holds because this listener is only attached to a
                // HomeCourseSystemListAdapter, and the position is within the nested list, not the
                // outer one.
                onItemChildClickListener.onChildItemClickListener((HomeCourseSystemListAdapter) adapter, view, position);
            }
        });
        homeCourseSystemListAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (onItemChildClickListener != null) {
                    onItemChildClickListener.onChildItemViewClickListener((HomeCourseSystemListAdapter) adapter, view, position);
                }
            }
        });
        // Setting the data last means both listeners are in place before the nested rows are
        // bound.
        homeCourseSystemListAdapter.setNewInstance(item.getPlanList());
    }

    public void setOnItemChildNewClickListener(OnItemChildNewClickListener onItemChildClickListener) {
        this.onItemChildClickListener = onItemChildClickListener;
    }

    /**
     * The first callback receives whole-item clicks on a nested plan, and the second receives
     * clicks on child views that the nested adapter registers.
     */
    public interface OnItemChildNewClickListener {
        void onChildItemClickListener(HomeCourseSystemListAdapter adapter, View view, int position);

        void onChildItemViewClickListener(HomeCourseSystemListAdapter adapter, View view, int position);
    }
}
