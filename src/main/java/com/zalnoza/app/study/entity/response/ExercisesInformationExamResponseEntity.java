/*
 * Carries status fields and a list of examination entries, each with purchase, rank, record and
 * price data.
 */
package com.zalnoza.app.study.entity.response;

import java.util.List;

public class ExercisesInformationExamResponseEntity {


    public int code;
    public String msg;
    public boolean success;
    public List<DataBean> data;

    public static class DataBean {

        public boolean buyFlag;
        public int examinationId;
        public String examinationName;
        public int rankNumber;
        public int recordNumber;
        /**
         * Price is a double here, unlike the int prices in the exchange-record entries.
         */
        public double sellPrice;
        public int sellType;
        public boolean showSignedNumFlag;
    }
}
