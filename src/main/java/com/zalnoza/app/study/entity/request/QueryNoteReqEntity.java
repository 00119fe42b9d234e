/*
 * Adds a nullable majorId to the inherited course question query; it stays null unless setMajorId
 * is called.
 */
package com.zalnoza.app.study.entity.request;

import com.zalnoza.component.entity.request.CourseQuestionRequestEntity;

/**
 * 查询笔记，字段同 CourseQuestionRequestEntity，另加 majorId
 */
public class QueryNoteReqEntity extends CourseQuestionRequestEntity {
    private Integer majorId;

    public void setMajorId(Integer majorId) {
        this.majorId = majorId;
    }
}
