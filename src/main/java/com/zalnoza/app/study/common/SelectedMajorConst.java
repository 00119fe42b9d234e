/*
 * Codes 0 through 5, one for each entry point into major selection; the class has no logic, so
 * callers only compare against them.
 */
package com.zalnoza.app.study.common;

/**
 * 从哪个地方进入的选择专业界面
 */

public class SelectedMajorConst {

    public static final int FROM_WHERE_FIRST = 0;
    public static final int FROM_WHERE_HOME = 1;
    public static final int FROM_WHERE_EXERCISES = 2;
    public static final int FROM_WHERE_MAXSELECT= 3;
    public static final int FROM_WHERE_COUPON = 4;

    public static final int FROM_WHERE_JZT = 5;



}
