/*
 * Binds an expandable plan row and toggles it on tap. The arrow icon sits at rotation 0 when
 * expanded and -90 when collapsed. convert sets it instantly on each bind, while onClick animates
 * it after toggling and logs an analytics event only when the plan opens.
 */
package com.zalnoza.component.function.study.adapter.node.course;

import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.entity.node.BaseNode;
import com.chad.library.adapter.base.provider.BaseNodeProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zalnoza.app.study.R;
import com.zalnoza.component.entity.response.StudyMineCourseResponseEntity;
import com.zalnoza.component.helper.UmengEventHelper;
import com.zalnoza.component.function.study.adapter.StudyMineCourseAdapter;

public class PlanNodeProvider extends BaseNodeProvider {
    @Override
    public int getItemViewType() {
        return StudyMineCourseAdapter.TYPE_LEVEL_PLAN_EXPEND;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_my_course_tree_plan;
    }

    @Override
    public void convert(BaseViewHolder helper, BaseNode item) {
        PlanExpendNode planExpendNode = (PlanExpendNode) item;

        StudyMineCourseResponseEntity.DataEntity.PlanListEntity entity = planExpendNode.getPlanEntity();

        ImageView ivClose = helper.getView(R.id.iv_close);

        // Set directly, without animation, because a rebind must match the current state at once.
        if (planExpendNode.isExpanded()) {
            ivClose.setRotation(0);
        } else {
            ivClose.setRotation(-90);
        }

        helper.setText(R.id.tv_plan_name, entity.getPlanName())
                .setText(R.id.tv_major_name, entity.getMajorName());

    }

    @Override
    public void onClick(BaseViewHolder helper, View view, BaseNode data, int position) {
        // Without an attached adapter there is nothing to toggle.
        if (getAdapter() == null) {
            return;
        }

        // The toggle runs first, so the isExpanded check below sees the new state: a collapsed
        // plan becomes expanded and animates to 0.
        getAdapter().expandOrCollapse(position);

        PlanExpendNode planExpendNode = (PlanExpendNode) data;

        // 点击后 设置角度
        ImageView ivClose = helper.getView(R.id.iv_close);
        if (planExpendNode.isExpanded()){
            //添加埋点
            UmengEventHelper.Builder(getContext(),"Learn_MyCourse_SwitchEffect")
                    .flowPutData("classifyType","旗舰班")
                    .sendEvent(false,false);
            // A 200 ms rotation to 0 ends at the same angle convert sets for an expanded row.
            ivClose.animate().rotation(0.0f).setDuration(200).start();
        }else {
            ivClose.animate().rotation(-90.0f).setDuration(200).start();
        }

    }

}
