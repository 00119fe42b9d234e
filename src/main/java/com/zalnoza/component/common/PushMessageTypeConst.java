/*
 * Four push message kind codes, numbered 1 to 4.
 */
package com.zalnoza.component.common;

public class PushMessageTypeConst {

    public static final int PUSH_COURSE = 1;

    public static final int PUSH_COURSE_CLASS = 2;

    public static final int PUSH_EXAMINATION = 3;

    /**
     * 精品题库
     */
    public static final int PUSH_LIBRARY = 4;
}
