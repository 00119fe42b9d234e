package com.zalnoza.app.study.entity.request;

public class RandomExamRequestEntity {

    /**
     * examinationType : 0
     * examinationType 为卷子类型
     * [0：模拟题，1：历年真题，2：章节练习]
     * subjectId : 0
     * subjectId 为科目 id
     */

    public int examinationType;
    /**
     * Both ints default to 0, which selects mock papers when examinationType is unset.
     */
    public int subjectId;
}
