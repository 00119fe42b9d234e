/*
 * Carries status fields and a list of question-library entries with a purchase flag, unit and
 * record counts and a price.
 */
package com.zalnoza.app.study.entity.response;

import java.util.List;

public class ExercisesInformationLibraryResponseEntity {


    public int code;
    public String msg;
    public boolean success;
    /**
     * Data is a list here rather than a single DataBean.
     */
    public List<DataBean> data;

    public static class DataBean {

        public boolean buyFlag;
        public int libraryId;
        public String libraryName;
        public int recordNumber;
        public double sellPrice;
        public int sellType;
        public int unitNum;
    }
}
