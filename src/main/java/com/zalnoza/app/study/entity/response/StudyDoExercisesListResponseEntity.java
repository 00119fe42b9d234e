/*
 * Response envelope whose data is a list of per-unit entries, each with completed and question
 * counts and a finish flag.
 */
package com.zalnoza.app.study.entity.response;

import java.util.List;

public class StudyDoExercisesListResponseEntity {

    public int code;
    public String msg;
    public boolean success;
    public List<DataBean> data;

    public static class DataBean {
        public int completedNum;
        public boolean finishFlag;
        public int questionNum;
        public int unitId;
        public String unitName;
        public int userRankNum;
    }
}
