/*
 * Returns a status code, a message and the short link itself as a plain string in data.
 */
package com.zalnoza.component.entity.response;

/**
 * 短链接
 */
public class ShortUrlResponseEntity {
    private int code;
    private String msg;
    private String data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public String getData() {
        return data;
    }
}
