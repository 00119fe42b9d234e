/*
 * Holds the int indexes for the home (0) and mine (1) tabs.
 */
package com.zalnoza.jzt.common;

public class JztMainTabCheckConst {

    /**
     * 0：首页
     */
    public static final int COMMON_CONST_HOME = 0;

    /**
     * 1：我的
     */
    public static final int COMMON_CONST_MINE = 1;
}
