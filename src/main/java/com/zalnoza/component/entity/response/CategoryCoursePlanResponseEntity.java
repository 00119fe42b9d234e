/*
 * Describes a category's course plans as a description, a brief text and a list of plans, where
 * each plan holds pricing, counts, promise groups and lecturers. The outer class keeps its three
 * fields private behind plain getters and setters. The nested types expose public fields directly.
 */
package com.zalnoza.component.entity.response;

import java.util.List;

public class CategoryCoursePlanResponseEntity {

    private String description;
    private String planBrief;
    private List<CoursePlanBean> planList;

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

    /**
     * Returns the stored list reference itself, so a caller that changes it changes this object's
     * list; it is null until setPlanList is called.
     */
    public List<CoursePlanBean> getPlanList() {
        return planList;
    }

    public void setPlanList(List<CoursePlanBean> planList) {
        this.planList = planList;
    }

    /**
     * Groups a list of promise strings under one numeric promiseType and its text description.
     */
    public static class PromiseList {

        public int promiseType;
        public String promiseTypeDesc;
        public List<String> promise;
    }

    public static class CoursePlanBean {

        public int coursePlanId;
        public String planName;
        public int serviceType;
        public int enrollment;
        public double crossPrice;
        public String pictureKey;
        public List<String> planPromiseTypeList;
        public int classCourseType;
        public int saleType;
        public int courseNum;
        public int classNum;
        public String coverKey;
        public int outlineYear;
        public double passingRate;
        public double coursePrice;
        public boolean buyFlag;
        public boolean auditionFlag;
        public int buyNum;
        public List<String> teachingTypeList;
        public List<PromiseList> promiseList;
        public List<CoursePlanLecturerBean> lecturerList;
        public int courseIconType;
    }

    /**
     * id, lecturerId and courseId are three separate fields, and nothing here derives one from
     * another.
     */
    public static class CoursePlanLecturerBean {

        public int id;
        public String stageName;
        public int lecturerId;
        public int courseId;
        public String headPicKey;
    }
}
