/*
 * Holds the raw data list with untyped elements, so only its size is usable.
 */
package com.zalnoza.component.entity.response;

import java.util.List;

/**
 * 考点速记，调用方只看列表是否为空
 */
public class ExamRememberResponseEntity {
    private List<Object> data;

    public List<Object> getData() {
        return data;
    }
}
