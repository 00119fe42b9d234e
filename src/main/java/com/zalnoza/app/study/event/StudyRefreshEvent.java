/*
 * Carries one int position, which is passed in at construction.
 */
package com.zalnoza.app.study.event;

public class StudyRefreshEvent {

    public int position;

    public StudyRefreshEvent(int position){
        this.position = position;
    }
}
