package com.zalnoza.app.study.entity.request;

public class CancelOrderRequestEntity {
    /**
     * orderId : string
     * remark : string
     */

    public String orderId;
    /**
     * Neither string has a default, so unset ones remain null.
     */
    public String remark;

}
