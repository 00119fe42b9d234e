/*
 * Carries one int position, which is set by the constructor.
 */
package com.zalnoza.app.study.event;

public class CoursePracticePositionEvent {

    public int position;

    public CoursePracticePositionEvent(int position){
        this.position = position;
    }
}
