/*
 * Holds a teacher name and an integer duration as private fields.
 */
package com.zalnoza.app.study.event.download;

public class ResListEntity {

    private String teacherName;
    private int duration;
}
