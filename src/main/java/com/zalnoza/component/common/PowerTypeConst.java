package com.zalnoza.component.common;

/**
 * @message：考卷等表权限类型
 */
public class PowerTypeConst {

    /**
     * 公开
     */
    public static final int PUBLIC_TYPE = 1;

    /**
     * 用户公开
     */
    public static final int USER_TYPE = 2;

}
