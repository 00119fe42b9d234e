/*
 * Holds only a page number and page size, both 0 by default.
 */
package com.zalnoza.app.study.entity.request;

public class NotificationMessageRequestEntity {
    public int pageNum;
    public int pageSize;
}
