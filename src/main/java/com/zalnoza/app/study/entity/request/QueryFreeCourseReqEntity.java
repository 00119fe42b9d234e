/*
 * Paged request for free courses of one major, set through setters; every field is an int and
 * reads 0 if never set.
 */
package com.zalnoza.app.study.entity.request;

public class QueryFreeCourseReqEntity {
    private int majorId;
    private int pageNum;
    private int pageSize;

    public void setMajorId(int majorId) {
        this.majorId = majorId;
    }

    public void setPageNum(int pageNum) {
        this.pageNum = pageNum;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }
}
