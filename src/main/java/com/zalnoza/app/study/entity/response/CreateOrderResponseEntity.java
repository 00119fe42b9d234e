/*
 * Carries the result of creating an order: the new order's id, stage and status inside the code,
 * msg and success envelope.
 */
package com.zalnoza.app.study.entity.response;

public class CreateOrderResponseEntity {

    public int code;
    public DataBean data;
    public String msg;
    public boolean success;


    public static class DataBean {
        public String orderId;
        public int orderStage;
        public int orderStatus;
    }
}
