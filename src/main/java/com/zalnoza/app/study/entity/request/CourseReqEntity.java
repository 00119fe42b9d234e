/*
 * Identifies a course and the course the user came from, keeping a zero previous-course ID as null
 * internally.
 */
package com.zalnoza.app.study.entity.request;

public class CourseReqEntity {
    //课程类别，1-录播课程，2-面授班，3-直播课，4-题单
    private int sourceCourseAttributeType;
    //课程 id
    private int courseId;
    //上堂课程 id 首次进入课程值为 0
    private Integer sourceCourseId;

    public CourseReqEntity(int courseId,  int sourceCourseAttributeType, int sourceCourseId) {
        this.sourceCourseAttributeType = sourceCourseAttributeType;
        this.courseId = courseId;
        // Zero marks first entry, so new CourseReqEntity(5, 1, 0) stores null, while a
        // sourceCourseId of 7 stores 7.
        if(sourceCourseId ==0){
            this.sourceCourseId = null;
        }else{
            this.sourceCourseId = sourceCourseId;
        }
    }


    public int getCourseId() {
        return courseId;
    }

    public void setCourseId(int courseId) {
        this.courseId = courseId;
    }


    public int getSourceCourseAttributeType() {
        return sourceCourseAttributeType;
    }

    public void setSourceCourseAttributeType(int sourceCourseAttributeType) {
        this.sourceCourseAttributeType = sourceCourseAttributeType;
    }

    /**
     * Turns a stored null back into 0.
     */
    public int getSourceCourseId() {
        return sourceCourseId == null ? 0 : sourceCourseId;
    }

    /**
     * Stores 0 as 0 here, not as null the way the constructor does.
     */
    public void setSourceCourseId(int sourceCourseId) {
        this.sourceCourseId = sourceCourseId;
    }
}
