/*
 * Describes the exchange-record payload: a code, message, success flag and a DataBean holding four
 * separate lists, one each for courses, course classes, examinations and libraries. The classes
 * carry only public fields with no logic, so whatever fills them sets every field directly, and
 * readers take the list items straight from DataBean.
 */
package com.zalnoza.app.study.entity.response;

import java.util.List;

public class ExchangeRecordResponseEntity {


    public int code;
    public DataBean data;
    public String msg;
    /**
     * Primitive fields default to 0 and false when no value is set, so a missing code reads as 0.
     */
    public boolean success;

    public static class DataBean {

        /**
         * Each list is null until set, and no default empty list is created, so readers should
         * check before iterating.
         */
        public List<CourseAppVOListBean> courseAppVOList;
        public List<CourseClassAppVOListBean> courseClassAppVOList;
        public List<ExaminationAppVOListBean> examinationAppVOList;
        public List<LibraryAppVOListBean> libraryAppVOList;

        public static class CourseAppVOListBean {
            public String beginTime;
            public int boughtNum;
            public int courseAttributeType;
            public int courseId;
            public String courseIntro;
            public String courseName;
            public int courseType;
            public int coursePrice;
            public String createTime;
            public String lecturerName;
            public String lecturerPicKey;
            public int outlineYear;
            public boolean recommendFlag;
            public int resourceNum;
        }

        public static class CourseClassAppVOListBean {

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
            public String createTime;
            /**
             * Boxed Integer elements, so an entry may be null, unlike the primitive int fields
             * around it.
             */
            public List<Integer> courseTypes;
            /**
             * Lecturers nest one level deeper, inside each class entry, each with its own id and
             * picture key.
             */
            public List<LecturerVOListBean> lecturerVOList;

            public static class LecturerVOListBean {

                public String fullName;
                public String headPicKey;
                public int lecturerId;
            }
        }

        public static class ExaminationAppVOListBean {

            public boolean buyFlag;
            public String createTime;
            public int examinationId;
            public String examinationName;
            public int examinationType;
            public String subjectName;
        }

        public static class LibraryAppVOListBean {

            public boolean buyFlag;
            public String createTime;
            public int libraryId;
            public String libraryName;
            public int questionNum;
            public int unitNum;
        }


    }

}
