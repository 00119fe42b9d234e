/*
 * Carries a response whose data is a list of DataBean entries, each holding one subject's exam
 * settings as public int fields plus a name. Int fields that are never set read 0.
 */
package com.zalnoza.app.study.entity.response;

import java.util.List;

public class GetExamSubjectResponseEntity {

    public int code;
    public String msg;
    public boolean success;
    public List<DataBean> data;


    public static class DataBean {

        public int examNum;
        public int examScore;
        public int examTime;
        public int majorId;
        public int multipleRate;
        public int passStandardScore;
        public int shareOptionRate;
        public int shareQuestionRate;
        public int singleRate;
        public int subjectId;
        public String subjectName;

    }
}
