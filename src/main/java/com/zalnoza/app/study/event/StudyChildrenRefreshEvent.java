/*
 * Carries one int position, which is set by the constructor.
 */
package com.zalnoza.app.study.event;

public class StudyChildrenRefreshEvent {
    public int position;

    public StudyChildrenRefreshEvent(int position){
        this.position=position;
    }
}
