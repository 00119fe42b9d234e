/*
 * Expandable plan node whose children are the course rows passed in; PlanNodeProvider reads its
 * plan entity and expanded state when binding.
 */
package com.zalnoza.component.function.study.adapter.node.course;

import com.chad.library.adapter.base.entity.node.BaseExpandNode;
import com.chad.library.adapter.base.entity.node.BaseNode;
import com.zalnoza.component.entity.response.StudyMineCourseResponseEntity;

import java.util.List;

public class PlanExpendNode extends BaseExpandNode {


    private int planSortNum;
    /**
     * Returned as the child list, so these are the nodes the adapter shows under the plan when it
     * is expanded.
     */
    List<BaseNode> baseNodes;

    /**
     * Set after construction; PlanNodeProvider reads its plan and major names from it, so it must
     * be set before the row is bound.
     */
    private StudyMineCourseResponseEntity.DataEntity.PlanListEntity planEntity;

    public PlanExpendNode(List<BaseNode> baseNodes, int planSortNum) {
        this.baseNodes = baseNodes;
        this.planSortNum = planSortNum;
        // 初始只让第1个展开, 其余初始为收起
        if (planSortNum == 0) {
            setExpanded(true);
        } else {
            setExpanded(false);
        }

    }

    @Override
    public List<BaseNode> getChildNode() {
        return baseNodes;
    }



    public int getPlanSortNum() {
        return planSortNum;
    }

    public void setPlanSortNum(int planSortNum) {
        this.planSortNum = planSortNum;
    }

    public StudyMineCourseResponseEntity.DataEntity.PlanListEntity getPlanEntity() {
        return planEntity;
    }

    public void setPlanEntity(StudyMineCourseResponseEntity.DataEntity.PlanListEntity planEntity) {
        this.planEntity = planEntity;
    }
}
