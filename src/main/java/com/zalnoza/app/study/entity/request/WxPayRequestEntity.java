/*
 * Pairs an order ID with a terminal type code, which defaults to 0.
 */
package com.zalnoza.app.study.entity.request;

public class WxPayRequestEntity {
    /**
     * terminalType : 1
     */

    /**
     * 终端类型: 0-pc，1-android，2-ios，3-小程序
     */
    public int terminalType;

    /**
     * orderId : string
     */

    public String orderId;
}
