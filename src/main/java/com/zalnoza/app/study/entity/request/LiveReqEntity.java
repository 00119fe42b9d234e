/*
 * Identifies a live course and one of its resources; the constructor takes the attribute type
 * first, then the course ID, then the resource ID.
 */
package com.zalnoza.app.study.entity.request;

public class LiveReqEntity {
    //题目列表传空，获取问题选项传0
    private int resourceId;
    //直播id
    private int sourceCourseId;
    //课程类别，介绍传空，直播传3
    private int sourceCourseAttributeType;


    /**
     * Argument order differs from field declaration order and all three are ints, so nothing
     * catches swapped arguments; for example (3, 42, 0) means type 3, course 42, resource 0.
     */
    public LiveReqEntity ( int sourceCourseAttributeType, int sourceCourseId, int resourceId) {
        this.sourceCourseAttributeType = sourceCourseAttributeType;
        this.sourceCourseId = sourceCourseId;
        this.resourceId = resourceId;
    }

    public int getResourceId() {
        return resourceId;
    }

    public void setResourceId(int resourceId) {
        this.resourceId = resourceId;
    }

    public int getSourceCourseId() {
        return sourceCourseId;
    }

    public void setSourceCourseId(int sourceCourseId) {
        this.sourceCourseId = sourceCourseId;
    }

    public int getSourceCourseAttributeType() {
        return sourceCourseAttributeType;
    }

    public void setSourceCourseAttributeType(int sourceCourseAttributeType) {
        this.sourceCourseAttributeType = sourceCourseAttributeType;
    }
}
