package com.zalnoza.app.study.entity.request;

import com.zalnoza.component.entity.request.CourseQuestionRequestEntity;

/**
 * 查询问答，字段同 CourseQuestionRequestEntity
 */
public class QueryAnswerReqEntity extends CourseQuestionRequestEntity {
}
