/*
 * Holds one majorName string, which stays null until it is assigned.
 */
package com.zalnoza.app.study.event;

public class SelectMajorEvent {

    public String majorName;
}
