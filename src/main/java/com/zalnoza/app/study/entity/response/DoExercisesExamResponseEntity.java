/*
 * Lists examinations with each one's id, name, the user's completed count and rank number, inside
 * the code, msg and success envelope.
 */
package com.zalnoza.app.study.entity.response;

import java.util.List;

public class DoExercisesExamResponseEntity {


    public int code;
    public List<DataBean> data;
    public String msg;
    public boolean success;


    public static class DataBean {
        public int completedNum;
        public int examinationId;
        public String examinationName;
        public int userRankNum;
    }
}
