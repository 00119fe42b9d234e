/*
 * Holds an exchange result: status fields plus a DataBean naming the product, its type and an
 * expiry date string.
 */
package com.zalnoza.app.study.entity.response;

public class ExchangeResponseEntity {


    public int code;
    public DataBean data;
    public String msg;
    public boolean success;

    public static class DataBean {

        public String expireDate;
        public int productId;
        public String productName;
        public int productType;
    }
}
