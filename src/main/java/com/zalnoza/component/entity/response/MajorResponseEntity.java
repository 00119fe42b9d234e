/*
 * Wraps a response status code and message around a list of major items, all read through getters
 * only.
 */
package com.zalnoza.component.entity.response;

import java.util.List;

public class MajorResponseEntity {
    private int code;
    private String msg;
    private List<MajorItemEntity> data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public List<MajorItemEntity> getData() {
        return data;
    }
}
