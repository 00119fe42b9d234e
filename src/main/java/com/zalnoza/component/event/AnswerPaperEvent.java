/*
 * Event object that carries one question paper bean to whoever handles the click. The bean is set
 * in the constructor and only read afterwards.
 */
package com.zalnoza.component.event;

import com.zalnoza.component.entity.response.CourseQuestionResponseEntity;

/**
 * 课程答疑中点击试卷
 */
public class AnswerPaperEvent {

    private CourseQuestionResponseEntity.QuestionPaperBean data;

    public AnswerPaperEvent(CourseQuestionResponseEntity.QuestionPaperBean data) {
        this.data = data;
    }

    public CourseQuestionResponseEntity.QuestionPaperBean getData() {
        return data;
    }
}
