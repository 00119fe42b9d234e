/*
 * Paged request for branch schools with an optional location; pageNum, latitude and longitude can
 * be read back, while pageSize is write-only.
 */
package com.zalnoza.app.study.entity.request;

/**
 * 查询分校，经纬度为 null 时不发送
 */
public class QueryBranchReqEntity {
    private int pageNum;
    private int pageSize;
    /**
     * Boxed Double, so an unknown position stays null rather than 0.0, which is a real coordinate.
     */
    private Double latitude;
    private Double longitude;

    public int getPageNum() {
        return pageNum;
    }

    public void setPageNum(int pageNum) {
        this.pageNum = pageNum;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public Double getLatitude() {
        return latitude;
    }

    public void setLatitude(Double latitude) {
        this.latitude = latitude;
    }

    public Double getLongitude() {
        return longitude;
    }

    public void setLongitude(Double longitude) {
        this.longitude = longitude;
    }
}
