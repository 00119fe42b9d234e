/*
 * Pairs a goods ID with a goods type code, both 0 by default.
 */
package com.zalnoza.app.study.entity.request;

public class BalanceRequestEntity {
    public int goodsId;

    /**
     * 题单 3  班级 2  课程 1
     */
    public int goodsType;
}
