/*
 * Pairs a group position with a class position, both set by the constructor and left public.
 */
package com.zalnoza.app.study.event;

public class ChooseCourseEvent {

    public int groupPosition;
    public int classPosition;

    public ChooseCourseEvent(int groupPosition,int classPosition){
        this.groupPosition=groupPosition;
        this.classPosition = classPosition;
    }
}
