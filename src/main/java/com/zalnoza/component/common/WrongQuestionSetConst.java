/*
 * Integer codes for wrong-question sources, 0 to 3; SECTION is 0, matching default int fields.
 */
package com.zalnoza.component.common;

public class WrongQuestionSetConst {

    /**
     * 题库
     */
    public static final int LIBRARY = 1;

    /**
     * 真题
     */
    public static final int EXAMINATION = 2;

    /**
     * 课程练习
     */
    public static final int COURSE_PRACTICE =3;

    /**
     * 章节
     */
    public static final int SECTION = 0;
}
