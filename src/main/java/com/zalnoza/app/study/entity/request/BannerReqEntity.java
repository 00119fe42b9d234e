/*
 * Holds a location ID, major ID and platform type behind plain getters and setters with no
 * validation.
 */
package com.zalnoza.app.study.entity.request;

public class BannerReqEntity {
    //座位id
    private int locationId;
    //专业id
    private int majorId;
    //平台类型 1-app端
    private int platformType;

    public int getLocationId() {
        return locationId;
    }

    public void setLocationId(int locationId) {
        this.locationId = locationId;
    }

    public int getMajorId() {
        return majorId;
    }

    public void setMajorId(int majorId) {
        this.majorId = majorId;
    }

    public int getPlatformType() {
        return platformType;
    }

    /**
     * Stores any int; the value stays 0 until this is called.
     */
    public void setPlatformType(int platformType) {
        this.platformType = platformType;
    }
}
