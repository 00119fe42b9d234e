/*
 * Lists sections, each with completed and total question counts and a finish flag, inside the
 * usual envelope. finishFlag is stored, not computed.
 */
package com.zalnoza.app.study.entity.response;

import java.util.List;

public class DoExercisesChildren1DetailResponseEntity {


    public int code;
    public List<DataBean> data;
    public String msg;
    public boolean success;


    public static class DataBean {
        public int completedNum;
        public boolean finishFlag;
        public int questionNum;
        public int sectionId;
        public String sectionName;
    }
}
