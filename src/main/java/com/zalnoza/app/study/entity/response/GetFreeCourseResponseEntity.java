/*
 * Carries a response whose data is one DataBean holding a product id, a product name and a
 * saleWeChat string, all as public fields.
 */
package com.zalnoza.app.study.entity.response;

public class GetFreeCourseResponseEntity {

    public int code;
    public DataBean data;
    public String msg;
    public boolean success;


    public static class DataBean {

        public int productId;
        public String productName;
        public String saleWeChat;
    }
}
