/*
 * Carries one int child course type, which is given at construction.
 */
package com.zalnoza.app.study.event;

public class CoursePlanEvent {

    public int childCourseType;

    public CoursePlanEvent(int childCourseType){
        this.childCourseType=childCourseType;
    }
}
