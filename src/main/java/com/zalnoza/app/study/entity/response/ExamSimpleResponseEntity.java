/*
 * Holds a short exam status: data id, question counts, submit flag and the user's position,
 * without the question list that ExamResponseEntity carries.
 */
package com.zalnoza.app.study.entity.response;

public class ExamSimpleResponseEntity {


    /**
     * code : 0
     * data : {"dataId":0,"mainQuestionNum":0,"questionNum":0,"submitFlag":true,"userExamPosition":0}
     * msg : string
     * success : true
     */

    public int code;
    public DataBean data;
    public String msg;
    public boolean success;

    public static class DataBean {
        /**
         * dataId : 0
         * mainQuestionNum : 0
         * questionNum : 0
         * submitFlag : true
         * userExamPosition : 0
         */

        public int dataId;
        public int mainQuestionNum;
        public int questionNum;
        /**
         * Defaults to false when never set.
         */
        public boolean submitFlag;
        public int userExamPosition;


    }
}
