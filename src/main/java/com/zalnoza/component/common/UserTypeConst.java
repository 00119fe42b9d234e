/*
 * Integer codes for user kinds, 10 and 15, not consecutive.
 */
package com.zalnoza.component.common;

public class UserTypeConst {

    /**
     * 普通用户
     */
    public static final int USER = 10;

    /**
     * 校区员工
     */
    public static final int SCHOOL_EMPLOYEE = 15;
}
