package com.zalnoza.app.study.entity.request;

/**
 * Same fields as RandomExamRequestEntity; examinationType is 0, 1 or 2 as listed.
 */
public class ExamRandomRequestEntity {

    /**
     * examinationType : 0
     * examinationType 为卷子类型 
     * [0：模拟题，1：历年真题，2：章节练习]
     * subjectId : 0
     * subjectId 为科目 id
     */

    public int examinationType;
    public int subjectId;
}
