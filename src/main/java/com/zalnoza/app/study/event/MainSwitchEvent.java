/*
 * Carries one int position, which is passed to the constructor.
 */
package com.zalnoza.app.study.event;

public class MainSwitchEvent {

    public int position;

    public MainSwitchEvent(int position){
        this.position=position;
    }
}
