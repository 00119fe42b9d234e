/*
 * Carries a status code, a message and a flat list of recent study records. Each record has a
 * course id, attribute type, name and poster key. Unlike the date-grouped record response, these
 * entries carry no date, major name or latest resource.
 */
package com.zalnoza.component.entity.response;

import java.util.List;

/**
 * 我的页最近学习记录
 */
public class MineCourseRecordResponseEntity {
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
        private int courseId;
        private int courseAttributeType;
        private String courseName;
        private String posterKey;

        public int getCourseId() {
            return courseId;
        }

        public int getCourseAttributeType() {
            return courseAttributeType;
        }

        public String getCourseName() {
            return courseName;
        }

        public String getPosterKey() {
            return posterKey;
        }
    }
}
