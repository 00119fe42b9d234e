/*
 * Holds a course ID and a course attribute type code through getters and setters; both default to
 * 0 and no range is enforced.
 */
package com.zalnoza.app.study.entity.request;

public class CourseInfoRequestEntity {
    //课程类别，1-录播课程，2-面授班，3-直播课，4-题单(app端)
    private int courseAttributeType;

    private int courseId;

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
