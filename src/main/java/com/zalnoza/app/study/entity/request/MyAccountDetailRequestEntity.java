/*
 * Holds a change type filter plus page number and page size, all 0 by default.
 */
package com.zalnoza.app.study.entity.request;

public class MyAccountDetailRequestEntity {

    /**
     * changeType : 0
     * pageNum : 1
     * pageSize : 10
     */

    public int changeType;
    public int pageNum;
    public int pageSize;
}
