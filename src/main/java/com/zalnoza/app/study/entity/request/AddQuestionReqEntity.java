/*
 * Each setter writes straight to a field inherited from the parent, with no check, so the parent's
 * fields must be visible to this package or subclass.
 */
package com.zalnoza.app.study.entity.request;

/**
 * 添加提问；字段沿用 AddQuestionRequestEntity，这里补上调用方用的 setter
 */
public class AddQuestionReqEntity extends AddQuestionRequestEntity {
    public void setContent(String content) {
        this.content = content;
    }

    public void setCourseId(int courseId) {
        this.courseId = courseId;
    }

    public void setPlayedPosition(int playedPosition) {
        this.playedPosition = playedPosition;
    }

    public void setSourceId(int sourceId) {
        this.sourceId = sourceId;
    }

    public void setUserQuestionType(int userQuestionType) {
        this.userQuestionType = userQuestionType;
    }
}
