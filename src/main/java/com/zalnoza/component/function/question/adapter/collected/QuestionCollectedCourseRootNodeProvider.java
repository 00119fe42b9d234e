/*
 * Renders and toggles study-plan header rows of the course collected-questions list. convert sets
 * the arrow and the bottom divider from the expanded state and the bean's isEnd flag. It shows the
 * plan name, and shows the major name except for two specific plan names. A click animates the
 * arrow over 200 ms toward the other state, then expands or collapses the row through the adapter.
 */
package com.zalnoza.component.function.question.adapter.collected;

import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.entity.node.BaseNode;
import com.chad.library.adapter.base.provider.BaseNodeProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zalnoza.app.study.R;
import com.zalnoza.component.entity.response.QuestionCollectedCourseResponseEntity;

public class QuestionCollectedCourseRootNodeProvider extends BaseNodeProvider {


    /**
     * Must equal QuestionCollectedCourseAdapter's ITEM_TYPE_ROOT.
     */
    private static final int ITEM_TYPE_ROOT = 1;


    @Override
    public void convert(BaseViewHolder holder, BaseNode data) {
        QuestionCollectedCourseResponseEntity.DataBean.PlanListBean bean = (QuestionCollectedCourseResponseEntity.DataBean.PlanListBean) data;

        ImageView arrow = (ImageView) holder.getView(R.id.iv_arrow);

        if (bean.isExpanded()) {
            arrow.setRotation(0);
            // When expanded, the courses follow directly, so the header divider is always hidden.
            // When collapsed, the divider is hidden only for the final plan.
            holder.setGone(R.id.view_bottom_line, true);
        } else {
            arrow.setRotation(-90);
            holder.setGone(R.id.view_bottom_line, bean.isEnd);
        }

        // The major name is hidden when planName equals "精品班" or "专项课". planName must be non-null,
        // or the equals call throws NullPointerException.
        holder.setText(R.id.tv_major_name, bean.majorName)
                .setGone(R.id.tv_major_name, bean.planName.equals("精品班") || bean.planName.equals("专项课"))
                .setText(R.id.tv_name, bean.planName);
    }

    @Override
    public void onClick(BaseViewHolder helper, View view, BaseNode data, int position) {


        // Without an attached adapter, the click is a no-op.
        if (getAdapter() == null) {
            return;
        }

        QuestionCollectedCourseResponseEntity.DataBean.PlanListBean bean = (QuestionCollectedCourseResponseEntity.DataBean.PlanListBean) data;

        ImageView arrow = (ImageView) helper.getView(R.id.iv_arrow);

        // The rotation target is read from the state before expandOrCollapse below toggles it, so
        // the arrow turns to the angle of the other state.
        if (bean.isExpanded()) {
            arrow.animate().rotation(-90).setDuration(200).start();
        } else {
            arrow.animate().rotation(0).setDuration(200).start();
        }

        getAdapter().expandOrCollapse(position);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_question_collected_course_root_node_provider;
    }

    @Override
    public int getItemViewType() {
        return ITEM_TYPE_ROOT;
    }
}
