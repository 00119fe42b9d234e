/*
 * Request body for a paged, filterable list of course notes with sort items.
 */
package com.zalnoza.component.entity.request;

import java.util.List;

public class CourseNotesRequestEntity {
    public int courseAttributeType;
    public int courseId;
    public int pageNum;
    public int pageSize;
    public String content;

    /**
     * Boxed, so it can stay null, unlike the primitive fields.
     */
    public Integer sourceId;
    public boolean myOwn;
    public boolean shareFlag;

    public List<SortItemListBean> sortItemList;


    public static class SortItemListBean{
        public String sortItem;
        public boolean sort;

    }

}
