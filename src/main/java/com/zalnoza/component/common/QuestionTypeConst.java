/*
 * Question source codes: SECTION is 0, while LIBRARY, EXAMINATION and COURSE_PRACTICE are 1 to 3.
 */
package com.zalnoza.component.common;

public class QuestionTypeConst {

    /**
     * 题库
     */
    public static final int LIBRARY = 1;

    /**
     * 考试
     */
    public static final int EXAMINATION = 2;

    public static final int COURSE_PRACTICE = 3;

    /**
     * 章节
     */
    public static final int SECTION = 0;
}
