/*
 * Six course attribute codes, numbered 1 to 6, and a lookup from a code to its display name.
 */
package com.zalnoza.component.common;

/**
 * 课程属性类型
 */

public class CourseAttributeTypeConst {

    /**
     * 视频
     */
    public static final int VIDEO = 1;

    /**
     * 直播
     */
    public static final int LIVE = 2;

    /**
     * 课程班
     */
    public static final int CLAZZ = 3;

    /**
     * 面授
     */
    public static final int FACE = 4;

    /**
     * 课程计划
     */
    public static final int PLAN = 5;

    /**
     *专项课
     */
    public static final int COURSE = 6;

    /**
     * @Describe 通过type获取课程属性类型名称
     * @Param [type]
     * @return java.lang.String
     */
    public static String getType(int type) {
        // A code outside 1 to 6 returns an empty string, so a caller that shows the result gets a
        // blank label instead of an error.
        switch (type) {
            case CourseAttributeTypeConst.VIDEO:
                return "视频";
            case CourseAttributeTypeConst.LIVE:
                return "直播";
            case CourseAttributeTypeConst.CLAZZ:
                return "课程班";
            case CourseAttributeTypeConst.FACE:
                return "面授班";
            case CourseAttributeTypeConst.PLAN:
                return "课程计划";
            case CourseAttributeTypeConst.COURSE:
                return "专项课";
            default:
                return "";
        }
    }

}
