/*
 * Holds three int identifiers, courseId, courseAttributeType and resourceId, behind plain getters
 * and setters. Because they are primitives they read 0 until set, so a resourceId of 0 cannot be
 * told apart from one that was never given.
 */
package com.zalnoza.app.study.entity.response;

public class H5CourseRouteEntity {

    private int courseId;
    private int courseAttributeType;
    private int resourceId;

    public int getCourseId() {
        return courseId;
    }

    public void setCourseId(int courseId) {
        this.courseId = courseId;
    }

    public int getCourseAttributeType() {
        return courseAttributeType;
    }

    public void setCourseAttributeType(int courseAttributeType) {
        this.courseAttributeType = courseAttributeType;
    }

    public int getResourceId() {
        return resourceId;
    }

    public void setResourceId(int resourceId) {
        this.resourceId = resourceId;
    }
}
