/*
 * Wraps a code, a message, and one course's id and attribute type in the usual envelope shape.
 */
package com.zalnoza.component.entity.response;

/**
 * 阶段测试提醒的课程
 */
public class CourseSimpleResponseEntity {
    private int code;
    private String msg;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private int courseId;
        /**
         * Kept as a raw int, with no enum for its values defined here.
         */
        private int courseAttributeType;

        public int getCourseId() {
            return courseId;
        }

        public int getCourseAttributeType() {
            return courseAttributeType;
        }
    }
}
