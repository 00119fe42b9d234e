/*
 * Identifies a course by attribute type and ID, both set by the constructor and changeable through
 * setters.
 */
package com.zalnoza.app.study.entity.request;

public class VideoDownReqEntity {

    //课程类别，1-录播课，2-面授班，3-直播课
    private int courseAttributeType;

    //课程id
    private int courseId;

    /**
     * The type comes first, so new VideoDownReqEntity(1, 42) means course 42 of type 1.
     */
    public VideoDownReqEntity(int courseAttributeType, int courseId) {
        this.courseAttributeType = courseAttributeType;
        this.courseId = courseId;
    }

    public int getCourseAttributeType() {
        return courseAttributeType;
    }

    public void setCourseAttributeType(int courseAttributeType) {
        this.courseAttributeType = courseAttributeType;
    }

    public int getCourseId() {
        return courseId;
    }

    public void setCourseId(int courseId) {
        this.courseId = courseId;
    }
}
