/*
 * Has no constructor, so majorId and fromWhere start at 0 and courseName at null until they are
 * assigned.
 */
package com.zalnoza.app.study.event;

public class JztMajorChooseEvent {

    public int majorId;
    public String courseName;
    public int fromWhere;
}
