/*
 * Wraps the profile response around a data object that exposes just one boolean, read through
 * isBindSchoolFlag. Being a primitive, it is false whenever no value was set.
 */
package com.zalnoza.component.entity.response;

/**
 * 用户资料，bindSchoolFlag 表示已绑定分校
 */
public class UserProfileResponseEntity {
    private int code;
    private String msg;
    private DataEntity data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public DataEntity getData() {
        return data;
    }

    public static class DataEntity {
        private boolean bindSchoolFlag;

        public boolean isBindSchoolFlag() {
            return bindSchoolFlag;
        }
    }
}
