/*
 * Response wrapper for the free course list: the data object holds one list, and each entry
 * describes a course by id, kind, name, intro, type name, lesson count, stage, lecturer picture,
 * enrollment, start time, outline year, sale type and two display flags. All fields are private
 * and read only through getters, so nothing in the class changes them.
 */
package com.zalnoza.app.study.entity.response;

import java.util.List;

public class FreeCourseListRespEntity {
    private int code;
    private String msg;
    private DataEntity data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public DataEntity getData() {
        return data;
    }

    public static class DataEntity {
        private List<ListEntity> list;

        public List<ListEntity> getList() {
            return list;
        }

        public static class ListEntity {
            /**
             * Primitive fields read 0 or false when never filled, and 0 is neither a listed course
             * kind nor a listed sale type, so a check against 1, 2 or 3 falls through.
             */
            private int courseId;
            //1 视频 2 直播
            private int courseAttributeType;
            private String courseName;
            private String courseIntro;
            private String courseTypeName;
            private int courseCount;
            private String stageName;
            private String lecturerHeadPic;
            private int enrollment;
            /**
             * beginTime is text, kept apart from the int outlineYear, and the class parses
             * neither.
             */
            private String beginTime;
            private int outlineYear;
            //1 免费 3 免费领取
            private int saleType;
            /**
             * The two flags are independent booleans and both default to false.
             */
            private boolean displaySignUpFlag;
            private boolean recommendFlag;

            public int getCourseId() {
                return courseId;
            }

            public int getCourseAttributeType() {
                return courseAttributeType;
            }

            public String getCourseName() {
                return courseName;
            }

            public String getCourseIntro() {
                return courseIntro;
            }

            public String getCourseTypeName() {
                return courseTypeName;
            }

            public int getCourseCount() {
                return courseCount;
            }

            public String getStageName() {
                return stageName;
            }

            public String getLecturerHeadPic() {
                return lecturerHeadPic;
            }

            public int getEnrollment() {
                return enrollment;
            }

            public String getBeginTime() {
                return beginTime;
            }

            public int getOutlineYear() {
                return outlineYear;
            }

            public int getSaleType() {
                return saleType;
            }

            public boolean isDisplaySignUpFlag() {
                return displaySignUpFlag;
            }

            public boolean isRecommendFlag() {
                return recommendFlag;
            }
        }
    }
}
