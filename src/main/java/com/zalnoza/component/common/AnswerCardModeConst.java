package com.zalnoza.component.common;

/**
 * @message：答题卡模式
 */
public class AnswerCardModeConst {

    /**
     * 普通模式
     */
    public static final int NORMAL_MODE = 1;

    /**
     * 模拟模式
     */
    public static final int PRACTICE_MODE = 2;


    //考试模式
    public static final int EXAM_MODE = 3;

}
