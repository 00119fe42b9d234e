/*
 * Response envelope with one DataBean of balance, income and expense amounts held as doubles, plus
 * an update time kept as a string.
 */
package com.zalnoza.app.study.entity.response;

public class UserBalanceResponseEntity {
    public int code;
    public DataBean data;
    public String msg;
    public boolean success;

    public static class DataBean {
        public double balanceAmount;
        public double totalExpendAmount;
        public double totalIncomeAmount;
        public String updateTime;
    }
}
