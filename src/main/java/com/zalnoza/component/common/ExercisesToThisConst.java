/*
 * String key constants, each value equal to its constant's name.
 */
package com.zalnoza.component.common;

public class ExercisesToThisConst {
    /**
     * These carry the same strings as the matching keys in CoursePracticeToThisConst, so a value
     * stored under one class's key is found under the other's. The camelCase keys in
     * PracticeQuestionsConst are different strings.
     */
    public static final String COURSE_ATTRIBUTE_TYPE = "COURSE_ATTRIBUTE_TYPE";
    public static final String DATA_ID = "DATA_ID";
    public static final String COURSE_ID = "COURSE_ID";
    public static final String RESOURCE_ID = "RESOURCE_ID";
    public static final String BELONG_TYPE = "BELONG_TYPE";
    public static final String QUESTION_RESULT_FLAG = "QUESTION_RESULT_FLAG";
    public static final String TOTAL_EXAM_TIME = "TOTAL_EXAM_TIME";
    public static final String EXAM_TIME = "EXAM_TIME";
    public static final String WRONG_QUESTION_FROM_TYPE = "WRONG_QUESTION_FROM_TYPE";

    /**
     * 改造需要的resource
     */
    public static final String REFORM_NEED_RESOURCE_ID = "REFORM_NEED_RESOURCE_ID";

    public static final String TITLE = "TITLE";

    /**
     * 资源类型（用于标记章节与考卷）
     */
    public static final String RESOURCE_ATTRIBUTE_TYPE = "RESOURCE_ATTRIBUTE_TYPE";
}
