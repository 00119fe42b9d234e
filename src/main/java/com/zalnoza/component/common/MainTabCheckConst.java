package com.zalnoza.component.common;

/**
 *   @message：首页类型
 */
public class MainTabCheckConst {
    /**
     * 课程
     */
    public static final int COMMON_CONST_COURSE = 1;

    /**
     * 圈子
     */
    public static final int COMMON_CONST_CIRCLE = 2;

    /**
     * 题库
     */
    public static final int COMMON_CONST_QUESTION = 3;

    /**
     * 我的
     */
    public static final int COMMON_CONST_MINE = 4;

    /**
     * 首页
     */
    public static final int COMMON_CONST_HOME = 0;
}
