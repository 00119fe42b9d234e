/*
 * Public-field envelope whose data object describes a plan by name, brief, description and count.
 * It holds two separate lists, one of course classes and one of courses. The nested lecturer type
 * matches CourseDetailBannerEntity's field for field but is a distinct class, so values move
 * between them only by copying.
 */
package com.zalnoza.app.study.entity.response;

import java.util.List;

public class CourseDetailResponseEntity {

    public int code;
    public DataBean data;
    public String msg;
    public boolean success;

    public static class DataBean {

        /**
         * Stored as given, not derived from courseList's size.
         */
        public int courseCount;
        public int coursePlanId;
        public String description;
        public String planBrief;
        public String planName;
        public List<CourseClassListBean> courseClassList;
        public List<CourseListBean> courseList;

        public static class CourseClassListBean {

            public String beginTime;
            public int classCourseType;
            public String classIntro;
            public String className;
            public boolean completedFlag;
            public int courseClassId;
            public int courseHours;
            public List<LecturerListBean> lecturerList;

            public static class LecturerListBean {

                public String fullName;
                public String headPicUrl;
                public int lecturerId;
                public String stageName;
            }
        }

        public static class CourseListBean {

            public String beginTime;
            public boolean completedFlag;
            public int courseAttributeType;
            public int courseCount;
            public int courseId;
            public String courseIntro;
            public String courseName;
            public String headPicKey;
            public int lecturerId;
            public int outlineYear;
            public String stageName;
        }
    }
}
