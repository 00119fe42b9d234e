/*
 * Carries one course class id, set by the constructor.
 */
package com.zalnoza.app.study.event;

public class CourseClassEvent {

    public int courseClassId;

    public CourseClassEvent(int courseClassId){
        this.courseClassId=courseClassId;
    }
}
