package com.zalnoza.component.common;

/**
 *   @message：教学类型
 */
public class TeachingTypeConst {

    /**
     * 视频
     */
    public static final int VIDEO  = 1;

    /**
     * 直播
     */
    public static final int LIVE  = 2;

    /**
     * 录播
     */
    public static final int RECORDING  = 3;

    /**
     * 面授
     */
    public static final int OFFLINE_CLASS  = 4;
}
