/*
 * Request body for a paged course list in a major, with nullable Integer filters and an ordered
 * list of sort items.
 */
package com.zalnoza.component.entity.request;

import java.util.List;

public class CategoryCourseFragmentRequestEntity {
    public int majorId;
    public Integer courseSearchType;
    public Integer courseAttributeType;
    public int pageNum;
    public int pageSize;

    public List<SortItemListBean> sortItemList;

    public static class SortItemListBean{
        public String sortItem;
        public boolean sort;

    }
}
