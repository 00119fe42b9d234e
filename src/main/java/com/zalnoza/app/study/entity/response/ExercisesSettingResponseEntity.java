/*
 * Carries status fields and a DataBean with a switch flag, an int type and that type's text
 * description.
 */
package com.zalnoza.app.study.entity.response;

public class ExercisesSettingResponseEntity {


    public int code;
    public DataBean data;
    public String msg;
    public boolean success;

    public static class DataBean {

        public boolean switchFlag;
        public int type;
        public String typeDesc;
    }
}
