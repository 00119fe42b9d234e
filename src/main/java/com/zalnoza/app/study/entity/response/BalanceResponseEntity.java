/*
 * Public-field holder whose data object carries contract, goods, price and expiry values. Every
 * field starts at Java's default of 0, false or null until it is assigned.
 */
package com.zalnoza.app.study.entity.response;

import java.util.List;

public class BalanceResponseEntity {

    public int code;
    public DataBean data;
    public String msg;
    public boolean success;

    public static class DataBean {

        public String contractHtml;
        public int contractId;
        public int courseType;
        public int examinationType;
        public String expireTime;
        public int goodsId;
        public String goodsName;
        public String posterKey;
        public double productPrice;
        public String subjectName;
        public int unitNum;
        /**
         * Holds Integer objects, so an element can be null, and unboxing such an element to int
         * throws NullPointerException.
         */
        public List<Integer> courseTypes;
    }
}
