/*
 * Carries one plan summary as a plan id, a poster key and a purchase count, exposed through plain
 * getters and setters with no validation; unset fields stay at 0 or null.
 */
package com.zalnoza.component.entity.response;

public class CourseSystemPlanEntity {

    /*
     * 方案id
     * */
    private int coursePlanId;
    /*
     * 方案海报
     * */
    private String pictureKey;
    /**
     * 购买人数
     */
    private int buyNum;

    public int getBuyNum() {
        return buyNum;
    }

    public void setBuyNum(int buyNum) {
        this.buyNum = buyNum;
    }

    public int getCoursePlanId() {
        return coursePlanId;
    }

    public void setCoursePlanId(int coursePlanId) {
        this.coursePlanId = coursePlanId;
    }

    public String getPictureKey() {
        return pictureKey;
    }

    public void setPictureKey(String pictureKey) {
        this.pictureKey = pictureKey;
    }
}
