/*
 * Pairs a brief and a description with a list of plan entries typed as HomeResponseEntity's nested
 * PlanListBean, so this response shares its plan item shape with that entity. The accessors only
 * store and return the references.
 */
package com.zalnoza.component.entity.response;

import java.util.List;

public class CourseSystemPlanResponseEntity {

    private String planBrief;
    private String description;
    private List<HomeResponseEntity.DataBean.PlanListBean> planList;

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getPlanBrief() {
        return planBrief;
    }

    public void setPlanBrief(String planBrief) {
        this.planBrief = planBrief;
    }

    public List<HomeResponseEntity.DataBean.PlanListBean> getPlanList() {
        return planList;
    }

    public void setPlanList(List<HomeResponseEntity.DataBean.PlanListBean> planList) {
        this.planList = planList;
    }


}
