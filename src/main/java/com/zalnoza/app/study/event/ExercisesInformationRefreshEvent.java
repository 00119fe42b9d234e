/*
 * Carries one int position, which is supplied when the event is built.
 */
package com.zalnoza.app.study.event;

public class ExercisesInformationRefreshEvent {

    public int position;

    public ExercisesInformationRefreshEvent(int position){
        this.position=position;
    }

}
