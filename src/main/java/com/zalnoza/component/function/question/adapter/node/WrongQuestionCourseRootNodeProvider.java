/*
 * Binds a plan header row: the plan name, the major name, and an arrow at 0 degrees when expanded
 * and -90 when collapsed. The major name is hidden for two specific plan names. A tap animates the
 * arrow over 200 ms to the other state's angle, then asks the adapter to toggle the plan at that
 * position.
 */
package com.zalnoza.component.function.question.adapter.node;

import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.entity.node.BaseNode;
import com.chad.library.adapter.base.provider.BaseNodeProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zalnoza.app.study.R;
import com.zalnoza.component.entity.response.WrongQuestionCourseResponseEntity;

/**
 * 描述：错题中心-课后练习-root
 */
public class WrongQuestionCourseRootNodeProvider extends BaseNodeProvider {

    /**
     * Must match ITEM_TYPE_ROOT in WrongQuestionCourseAdapter.
     */
    private static final int ITEM_TYPE_ROOT = 1;

    @Override
    public int getItemViewType() {
        return ITEM_TYPE_ROOT;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_wrong_question_course_root_node_provider;
    }

    @Override
    public void convert(BaseViewHolder helper, BaseNode data) {
        WrongQuestionCourseResponseEntity.DataBean.PlanListBean dataBean = (WrongQuestionCourseResponseEntity.DataBean.PlanListBean) data;
        ImageView imageView = helper.getView(R.id.iv_arrow);
        // The rotation is set on every bind so that a recycled header never keeps another plan's
        // angle.
        if (dataBean.isExpanded()) {
            imageView.setRotation(0);
        } else {
            imageView.setRotation(-90);
        }
        // tv_major_name gets its text first and is then hidden when planName equals "精品班" or
        // "专项课"; for every other plan it stays visible.
        helper.setText(R.id.tv_major_name, dataBean.majorName)
                .setGone(R.id.tv_major_name, dataBean.planName.equals("精品班") || dataBean.planName.equals("专项课"))
                .setText(R.id.tv_name, dataBean.planName);
    }

    @Override
    public void onClick(BaseViewHolder helper, View view, BaseNode data, int position) {
        // With no attached adapter there is nothing to toggle, so the tap is ignored.
        if (getAdapter() == null) {
            return;
        }
        WrongQuestionCourseResponseEntity.DataBean.PlanListBean dataBean = (WrongQuestionCourseResponseEntity.DataBean.PlanListBean) data;
        // 开关箭头旋转
        ImageView imageView = helper.getView(R.id.iv_arrow);
        // This check reads isExpanded before expandOrCollapse below changes it, so the arrow turns
        // to the angle of the other state.
        if (dataBean.isExpanded()) {
            imageView.animate().rotation(-90).setDuration(200).start();
        } else {
            imageView.animate().rotation(0).setDuration(200).start();
        }
        // This toggles the node's expanded flag, which convert reads when the row is next bound.
        getAdapter().expandOrCollapse(position);
    }
}
