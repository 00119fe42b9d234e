package com.zalnoza.app.study.entity.request;

/**
 * sceneType must be one of the listed codes, for example APP for in-app payment.
 */
public class AliPayRequestEntity {
    /**
     * sceneType : APP
     * orderId : string
     */

    /**
     * APP：应用支付
     * H5：移动网页支付
     * WEB：网页支付
     * QRCODE：扫码支付
     * JSAPI：JS-SDK（小程序）
     */
    public String sceneType;
    public String orderId;//订单编号 string
}
