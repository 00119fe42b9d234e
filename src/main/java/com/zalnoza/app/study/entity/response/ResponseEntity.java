/*
 * Generic envelope where the caller picks the data type through T; success is a flag kept
 * separately from the numeric code.
 */
package com.zalnoza.app.study.entity.response;

/**
 * 通用返回 {code,msg,success,data}
 */
public class ResponseEntity<T> {
    private int code;
    private String msg;
    private boolean success;
    private T data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public boolean isSuccess() {
        return success;
    }

    public T getData() {
        return data;
    }
}
