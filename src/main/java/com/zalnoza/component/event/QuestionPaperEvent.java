/*
 * Event object holding, in public fields, the paper id and whether it is completed. It also holds
 * the id and attribute type of the catalog resource the paper belongs to. One constructor sets all
 * four.
 */
package com.zalnoza.component.event;

/**
 * 课程目录中点击试卷
 */
public class QuestionPaperEvent {

    public int questionPaperId;
    public boolean completedFlag;
    public int resourceId;
    public int resourceAttributeType;

    public QuestionPaperEvent(int questionPaperId, boolean completedFlag, int resourceId, int resourceAttributeType) {
        this.questionPaperId = questionPaperId;
        this.completedFlag = completedFlag;
        this.resourceId = resourceId;
        this.resourceAttributeType = resourceAttributeType;
    }
}
