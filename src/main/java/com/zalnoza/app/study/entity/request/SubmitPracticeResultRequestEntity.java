/*
 * Carries a practice submission: per-question answers with a correctness flag and time spent, plus
 * the exam position and the course and resource it belongs to.
 */
package com.zalnoza.app.study.entity.request;

import java.util.List;

public class SubmitPracticeResultRequestEntity {
    /**
     * recordSubAddDTOList : [{"questionId":0,"answerFlag":true,"answerCostTime":0,"userAnswer":"string"}]
     * userExamPosition : 0
     * belongType : 0
     * dataId : 0
     * resourceAttributeType : 0
     * courseId : 0
     * courseAttributeType : 0
     * resourceId : 0
     */

    public int userExamPosition;
    public int belongType;
    /**
     * These four are boxed Integers, so each can be left null, unlike belongType and dataId, which
     * default to 0.
     */
    public Integer resourceAttributeType;
    public Integer courseId;
    public Integer courseAttributeType;
    public Integer resourceId;
    public int dataId;
    public List<RecordSubAddDTOListBean> recordSubAddDTOList;

    public static class RecordSubAddDTOListBean {
        /**
         * questionId : 0
         * answerFlag : true
         * answerCostTime : 0
         * userAnswer : string
         */

        public int questionId;
        public boolean answerFlag;
        public int answerCostTime;
        public String userAnswer;
    }
}
