/*
 * String key constants whose values mostly equal their own names, except FULL_SCREEN and BEAN,
 * which use lowercase values. The first five match ExercisesToThisConst exactly.
 */
package com.zalnoza.component.common;

public class CoursePracticeToThisConst {
    public static final String COURSE_ATTRIBUTE_TYPE = "COURSE_ATTRIBUTE_TYPE"; //课程类型
    public static final String DATA_ID = "DATA_ID";//传入的章节id
    public static final String COURSE_ID = "COURSE_ID"; //课程id
    public static final String RESOURCE_ID = "RESOURCE_ID"; //资源id
    public static final String BELONG_TYPE = "BELONG_TYPE"; //所属类型
    public static final String POSITION = "POSITION"; //内容项
    public static final String QUESTION_RESULT_FLAG = "QUESTION_RESULT_FLAG";
    public static final String CALL_BACK = "CALL_BACK";
    public static final String FULL_SCREEN = "fullScreen";
    public static final String BEAN = "bean";
}
