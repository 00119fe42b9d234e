/*
 * Mutable holder with public fields for a result code, a message, a success flag and a nested
 * record id and result string.
 */
package com.zalnoza.app.study.entity.response;

public class AliPayResponseEntity {

    public int code;
    public DataBean data;
    public String msg;
    public boolean success;

    public static class DataBean {

        public int recordId;
        public String result;
    }
}
