/*
 * Holds paging values, a major ID and an examination type, all 0 until set.
 */
package com.zalnoza.app.study.entity.request;

public class MockExamRequestEntity {

    /**
     * pageNum : 1
     * pageSize : 10
     * majorId : 1
     * examinationType : 0
     */

    public int pageNum;
    public int pageSize;
    public int majorId;
    public int examinationType;
}
