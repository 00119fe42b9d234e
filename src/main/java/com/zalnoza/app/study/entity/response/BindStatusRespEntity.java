/*
 * Response wrapper listing bound third-party types as integers, read through getters, with data
 * null unless filled.
 */
package com.zalnoza.app.study.entity.response;

import java.util.List;

/**
 * data 为已绑定的第三方类型，1-QQ 2-微信
 */
public class BindStatusRespEntity {
    private int code;
    private String msg;
    private List<Integer> data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public List<Integer> getData() {
        return data;
    }
}
