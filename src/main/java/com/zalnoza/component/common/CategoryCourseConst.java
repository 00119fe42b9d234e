/*
 * Groups course filter codes into three nested classes. In FaceToFace and Course, ALL is a null
 * Integer rather than a number. CourseClass uses 1 for ALL and numbers the rest differently, so
 * LIVE is 2 in both Course and CourseClass, but VIDEO is 1 in Course and 3 in CourseClass.
 */
package com.zalnoza.component.common;

public class CategoryCourseConst {
    //课程类型综合
    public static class FaceToFace {
        /**
         * 综合
         */
        public static final Integer ALL = null;

        /**
         * 高端班
         */
        public static final int HIGH_LEVEL = 1;

        /**
         * 双师班
         */
        public static final int DOUBLE_TEACHER = 2;

        /**
         * Any value other than 1 or 2, such as 0 or 3, maps to the ordinary face-to-face label.
         * Passing FaceToFace.ALL unboxes null and throws NullPointerException.
         */
        public static String getTypeText(int type) {
            if (type == HIGH_LEVEL) {
                return "高端班";
            } else if (type == DOUBLE_TEACHER) {
                return "双师班";
            } else {
                return "普通面授";
            }
        }
    }

    //课程分类
    public static class Course {
        /**
         * 综合
         */
        public static final Integer ALL = null;

        /**
         * 视频课
         */
        public static final int VIDEO = 1;

        /**
         * 直播课
         */
        public static final int LIVE = 2;

        /**
         * 有声读物
         */
        public static final int HAS_VOICE = 3;

        /**
         * 免费课程
         */
        public static final int FREE = 4;
    }

    //课程班分类
    public static class CourseClass {
        /**
         * 全面班型
         */
        public static final int ALL = 1;

        /**
         * 直播课
         */
        public static final int LIVE = 2;

        /**
         * 录播课
         */
        public static final int VIDEO = 3;

        /**
         * 有声课
         */
        public static final int HAS_VOICE = 4;

        /**
         * 免费课
         */
        public static final int FREE = 5;
    }
}
