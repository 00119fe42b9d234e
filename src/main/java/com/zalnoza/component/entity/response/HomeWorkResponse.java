/*
 * Wraps a code, a message and a list of homework papers. Each paper takes its fields from
 * CourseLiveQuestionResponseEntity.QuestionPaperBean and adds only public getters.
 */
package com.zalnoza.component.entity.response;

import java.util.List;

/**
 * 课后作业试卷
 */
public class HomeWorkResponse {
    private int code;
    private String msg;
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public List<DataBean> getData() {
        return data;
    }

    /**
     * 试卷，字段同 CourseLiveQuestionResponseEntity.QuestionPaperBean
     */
    public static class DataBean extends CourseLiveQuestionResponseEntity.QuestionPaperBean {
        public int getQuestionPaperId() {
            return questionPaperId;
        }

        public String getQuestionPaperName() {
            return questionPaperName;
        }

        public int getQuestionNum() {
            return questionNum;
        }

        /**
         * Returned as stored, with no range check.
         */
        public int getUserPosition() {
            return userPosition;
        }

        public int getResourceId() {
            return resourceId;
        }

        public int getResourceAttributeType() {
            return resourceAttributeType;
        }

        /**
         * Read directly from the inherited field; nothing here works it out.
         */
        public boolean isCompletedFlag() {
            return completedFlag;
        }
    }
}
