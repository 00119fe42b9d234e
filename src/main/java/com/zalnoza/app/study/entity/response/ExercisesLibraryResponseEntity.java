/*
 * Carries status fields and one DataBean describing a single question library: name, major,
 * description, unit count, purchase flag and two prices.
 */
package com.zalnoza.app.study.entity.response;

public class ExercisesLibraryResponseEntity {


    public int code;
    public DataBean data;
    public String msg;
    public boolean success;

    public static class DataBean {

        public boolean boughtFlag;
        public double crossPrice;
        public String description;
        public int libraryId;
        public String libraryName;
        public String majorName;
        public double sellPrice;
        public int unitNum;
    }

}
