/*
 * Carries one int position, which is set at construction.
 */
package com.zalnoza.app.study.event;

public class MainHomeSwitchEvent {

    public int position;

    public MainHomeSwitchEvent(int position){
        this.position = position;
    }
}
