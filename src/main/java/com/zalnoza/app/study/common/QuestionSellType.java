package com.zalnoza.app.study.common;

/**
 * 题目的类型-sellType
 */

public class QuestionSellType {
    //免费
    public static final int FREE = 1;
    //收费
    public static final int CHARGE = 2;
    //领取
    public static final int FETCH = 3;

}
