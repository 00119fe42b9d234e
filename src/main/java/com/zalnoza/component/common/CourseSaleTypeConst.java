/*
 * Three sale type codes and a lookup from code to display name.
 */
package com.zalnoza.component.common;

/**
 * 课程销售类型
 */

public class CourseSaleTypeConst {
    /**
     * 免费
     */
    public static final int COURSE_FRANCO = 1;

    /**
     * 收费课程
     */
    public static final int COURSE_CHARGE = 2;

    /**
     * 免费领取
     */
    public static final int COURSE_RECEIVE = 3;

    /**
     * @Describe 通过type获取课程销售类型名称
     * @Param [type]
     * @return java.lang.String
     */
    public static String getType(int type) {
        // An unknown code such as 0 falls back to the free label, the same text COURSE_FRANCO
        // gets.
        switch (type) {
            case CourseSaleTypeConst.COURSE_FRANCO:
                return "免费";
            case CourseSaleTypeConst.COURSE_CHARGE:
                return "收费课程";
            case CourseSaleTypeConst.COURSE_RECEIVE:
                return "免费领取";
            default:
                return "免费";
        }
    }

}
