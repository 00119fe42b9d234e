/*
 * Response envelope with one DataBean of balance, profit and withdrawal amounts held as doubles,
 * plus the user id and an int user type.
 */
package com.zalnoza.app.study.entity.response;

public class UserProfitResponseEntity {
    public int code;
    public DataBean data;
    public String msg;
    public boolean success;

    public static class DataBean {
        public double balance;
        public double predictProfitAmount;
        public double totalProfitAmount;
        public double totalWithDrawAmount;
        public int userId;
        public int userType;
    }
}
