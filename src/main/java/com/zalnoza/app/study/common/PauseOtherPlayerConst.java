package com.zalnoza.app.study.common;

/**
 * 停止其他视频播放的common对象
 */

public class PauseOtherPlayerConst {

    //题目的视频
    public static final int QUESTION_VIDEO = 1;
    //题目的音频
    public static final int QUESTION_VOICE = 2;
    //问答题等的回答解析视频
    public static final int ANSWER_VIDEO = 3;
    //问答题等的回答解析的音频
    public static final int ANSWER_VOICE = 4;
    //共用题干的子视频
    public static final int CHILD_QUESTION_VIDEO = 5;
    //共用题干的子音频
    public static final int CHILD_QUESTION_AUDIO = 6;





}
