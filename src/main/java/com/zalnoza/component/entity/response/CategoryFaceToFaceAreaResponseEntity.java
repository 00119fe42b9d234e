/*
 * Read-only pair of area code and area name; Serializable, so it can be passed in an Intent or
 * Bundle.
 */
package com.zalnoza.component.entity.response;

import java.io.Serializable;

/**
 * 面授课地区
 */
public class CategoryFaceToFaceAreaResponseEntity implements Serializable {
    private int areaCode;
    private String areaName;

    public int getAreaCode() {
        return areaCode;
    }

    public String getAreaName() {
        return areaName;
    }
}
