/*
 * Response wrapper whose data is a flat list of in-person course entries, each giving the course
 * name, time, lecturer name and lecturer head picture as strings.
 */
package com.zalnoza.app.study.entity.response;

import java.util.List;

/**
 * 面授课程表
 */
public class FaceCourseListRespEntity {
    private int code;
    private String msg;
    private List<DataEntity> data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public List<DataEntity> getData() {
        return data;
    }

    public static class DataEntity {
        private String courseName;
        /**
         * courseTime is a String, so this class does no date parsing and keeps the format as
         * received.
         */
        private String courseTime;
        private String lecturerName;
        private String lecturerHeadPic;

        public String getCourseName() {
            return courseName;
        }

        public String getCourseTime() {
            return courseTime;
        }

        public String getLecturerName() {
            return lecturerName;
        }

        public String getLecturerHeadPic() {
            return lecturerHeadPic;
        }
    }
}
