/*
 * Holds the values an H5 page hands over for a stage test or a purchase. They are read only
 * through getters, and no setter or constructor is present, so the fields keep whatever the object
 * was filled with.
 */
package com.zalnoza.app.study.entity;

import java.math.BigDecimal;

/**
 * H5 阶段测试 / 购买传来的参数
 */
public class StageExamQuestionEntity {
    private int dataId;
    private int courseId;
    private int resourceId;
    private int resourceAttributeType;
    private int goodsId;
    private int goodsType;
    /**
     * Boxed, so it can be null where the int ids would read 0.
     */
    private Integer activityId;
    private BigDecimal activityPrice;

    public int getDataId() {
        return dataId;
    }

    public int getCourseId() {
        return courseId;
    }

    public int getResourceId() {
        return resourceId;
    }

    public int getResourceAttributeType() {
        return resourceAttributeType;
    }

    public int getGoodsId() {
        return goodsId;
    }

    public int getGoodsType() {
        return goodsType;
    }

    public Integer getActivityId() {
        return activityId;
    }

    public BigDecimal getActivityPrice() {
        return activityPrice;
    }
}
