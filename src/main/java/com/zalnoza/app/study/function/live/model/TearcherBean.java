/*
 * Read-only lecturer name and head picture address, filled only by deserialization because there
 * are no setters.
 */
package com.zalnoza.app.study.function.live.model;

/**
 * 推送商品的讲师
 */
public class TearcherBean {
    private String lecturerName;
    private String lecturerHeadPic;

    public String getLecturerName() {
        return lecturerName;
    }

    public String getLecturerHeadPic() {
        return lecturerHeadPic;
    }
}
