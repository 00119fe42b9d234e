/*
 * Holds an exam paper session: paper name, pass score, question counts, total and used time, the
 * user's saved position and the question list, whose entries are ExercisesResponseEntity. Unlike
 * CoursePracticeResponseEntity, it does not implement Parcelable.
 */
package com.zalnoza.app.study.entity.response;

import java.util.List;

public class ExamResponseEntity {


    /**
     * code : 0
     * data : {"dataId":0,"mainQuestionNum":0,"passStandardScore":0,"questionNum":0,"questionPaperName":"string","questionVOList":[],"recordId":0,"totalTime":0,"userExamPosition":0,"examUseTime":0}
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
         * passStandardScore : 0
         * questionNum : 0
         * questionPaperName : string
         * questionVOList : []
         * recordId : 0
         * totalTime : 0
         * userExamPosition : 0
         * examUseTime : 0
         */

        public int dataId;
        public int mainQuestionNum;
        public int passStandardScore;
        public int questionNum;
        public String questionPaperName;
        public int recordId;
        public int totalTime;
        /**
         * Defaults to 0 and is not checked against questionNum or the list size.
         */
        public int userExamPosition;
        public int examUseTime;
        /**
         * Null until assigned.
         */
        public List<ExercisesResponseEntity> questionVOList;

    }
}
