/*
 * Request body scoping the question-practice record to one major.
 */
package com.zalnoza.component.entity.request;

/**
 * 刷题记录
 */
public class QuestionRecordRequestEntity {
    public int majorId;
}
