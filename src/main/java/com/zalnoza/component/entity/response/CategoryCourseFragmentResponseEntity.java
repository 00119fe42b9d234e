/*
 * Holds one page of a category's courses: code, message and success flag wrap a data object whose
 * paging counters sit beside the course list. Each course carries a single lecturer object rather
 * than a list. All fields are public and there is no logic.
 */
package com.zalnoza.component.entity.response;

import java.util.List;

public class CategoryCourseFragmentResponseEntity {

    public int code;
    public String msg;
    public boolean success;
    public DataBean data;

    public static class DataBean {

        /**
         * total, pages, pageNum, pageSize and emptyFlag are set independently, and nothing here
         * checks them against each other or against the size of list.
         */
        public int total;
        public int pages;
        public int pageNum;
        public int pageSize;
        public boolean emptyFlag;
        public List<ListBean> list;

        public static class ListBean {

            public int courseAttributeType;
            public int saleType;
            public double coursePrice;
            public double crossPrice;
            public int courseId;
            public String beginTime;
            public LecturerBean lecturer;
            public boolean buyFlag;
            public int buyNum;
            public boolean auditionFlag;
            public int lessonNum;
            public int outlineYear;
            public String courseName;

            public static class LecturerBean {

                public String lecturerName;
                public String lecturerHeadPic;
                public String lecturerDefaultPhoto;
                public String lecturerIntro;
                public int lecturerId;
            }
        }
    }
}
