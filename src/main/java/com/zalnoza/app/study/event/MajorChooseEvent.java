/*
 * Has no constructor, so majorId and fromWhere start at 0 and courseName at null.
 */
package com.zalnoza.app.study.event;

public class MajorChooseEvent {
    public int majorId;
    public String courseName;
    public int fromWhere;
}
