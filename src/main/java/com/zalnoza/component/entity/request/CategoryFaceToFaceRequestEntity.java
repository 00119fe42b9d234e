/*
 * Request body for a paged face-to-face course list in a major, with a nullable offline-type
 * filter and sort items.
 */
package com.zalnoza.component.entity.request;

import java.util.List;

public class CategoryFaceToFaceRequestEntity {
    public int majorId;
    public Integer offlineType;
    public int pageNum;
    public int pageSize;

    public List<SortItemListBean> sortItemList;

    public static class SortItemListBean{
        public String sortItem;
        public boolean sort;

    }
}
