/*
 * Holds one page of a category's face-to-face offerings. Code, message and success flag wrap
 * paging counters and a list of offline sessions, each with a start time, day count, prices and
 * purchase state. All fields are public, and nothing here computes or validates them.
 */
package com.zalnoza.component.entity.response;

import java.util.List;

public class CategoryFaceToFaceResponseEntity {

    public int code;
    public String msg;
    public boolean success;
    public DataBean data;

    public static class DataBean {

        public int total;
        public int pages;
        public int pageNum;
        public int pageSize;
        public boolean emptyFlag;
        public List<ListBean> list;

        public static class ListBean {

            public int classCourseType;
            public int saleType;
            public double classPrice;
            public double crossPrice;
            public String offlineStartTime;
            public int courseOfflineId;
            public String offlineName;
            public String posterKey;
            public boolean auditionFlag;
            public boolean buyFlag;
            public int buyNum;
            public int offlineDay;
            public int offlineType;
        }
    }
}
