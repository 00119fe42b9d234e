/*
 * Holds the result of a request for a category's course classes. A code, a message and a success
 * flag wrap a list of classes, and each class has price, schedule and purchase fields plus its own
 * list of lecturers. All fields are public, there is no logic, and each field keeps its Java
 * default until something assigns it.
 */
package com.zalnoza.component.entity.response;

import java.util.List;

public class CategoryCourseClassResponseEntity {

    public int code;
    public String msg;
    public boolean success;
    public List<DataBean> data;

    public static class DataBean {

        /**
         * Marked deprecated, but it still holds a value like any other field.
         */
        @Deprecated
        public int classCourseType;
        public String teachingType;
        public double crossPrice;
        public int saleType;
        public double classPrice;
        public String beginTime;
        public int courseNum;
        public int courseClassId;
        public String className;
        public boolean auditionFlag;
        public int lessonNum;
        public boolean buyFlag;
        public int buyNum;
        public String posterKey;
        public List<String> teachingTypeList;
        public List<LecturerListBean> lecturerList;

        public static class LecturerListBean {

            public int lecturerId;
            public String lecturerHeadPic;
            public String lecturerDefaultPhoto;
            public String lecturerIntro;
            public String lecturerName;
        }
    }
}
