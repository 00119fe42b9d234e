/*
 * Response envelope whose single DataBean groups four separate lists: classes, offline courses,
 * plans and courses. Each list has its own element type. The class type and the offline type each
 * nest their own lecturer list type. All of these are plain public-field holders with no logic,
 * and nothing links the lists beyond sitting in the same DataBean.
 */
package com.zalnoza.app.study.entity.response;

import java.util.List;

public class TakeClassResponse {

    public int code;
    public DataBean data;
    public String msg;
    public boolean success;

    /**
     * Each of the four list fields starts as null until assigned, so callers must check each one
     * on its own.
     */
    public static class DataBean {
        public List<CourseClassVOListBean> courseClassVOList;
        public List<CourseOfflineVOListBean> courseOfflineVOList;
        public List<CoursePlanVOListBean> coursePlanVOList;
        public List<CourseVOListBean> courseVOList;

        /**
         * One course entry. Times are kept as strings and prices as ints, and this class neither
         * parses nor converts them.
         */
        public static class CourseVOListBean {
            public String beginTime;
            public int boughtNum;
            public int courseAttributeType;
            public int courseId;
            public String courseIntro;
            public String courseName;
            public int coursePrice;
            public int courseType;
            public int endCourseDay;
            public String lecturerName;
            public String lecturerPicKey;
            public int outlineYear;
            public boolean recommendFlag;
            public int resourceNum;


        }

        /**
         * One plan entry, with an id, an end-day count, a picture key and two text fields.
         */
        public static class CoursePlanVOListBean {
            public int coursePlanId;
            public int endCourseDay;
            public String pictureKey;
            public String planBrief;
            public String planName;
        }

        /**
         * Offline entry with its own nested lecturer type. That type is separate from the one in
         * CourseClassVOListBean, though both hold the same three fields.
         */
        public static class CourseOfflineVOListBean {
            public int classPrice;
            public int courseOfflineId;
            public int endCourseDay;
            public String offlineBrief;
            public int offlineDay;
            public String offlineName;
            public String offlineStartTime;
            public List<LecturerAppVOListBean> lecturerAppVOList;

            public static class LecturerAppVOListBean {
                public String fullName;
                public String headPicKey;
                public int lecturerId;
            }
        }

        /**
         * Class entry. courseTypes holds boxed Integers, so its elements may be null, and
         * lecturerVOList uses the nested LecturerVOListBean type.
         */
        public static class CourseClassVOListBean {

            public String beginTime;
            public int buyNum;
            public String classBrief;
            public String classIntro;
            public String className;
            public int classPrice;
            public int courseClassId;
            public int courseClassType;
            public int courseNum;
            public int courseResourceNum;
            public int endCourseDay;
            public List<Integer> courseTypes;
            public List<LecturerVOListBean> lecturerVOList;

            public static class LecturerVOListBean {
                public String fullName;
                public String headPicKey;
                public int lecturerId;
            }
        }
    }
}
