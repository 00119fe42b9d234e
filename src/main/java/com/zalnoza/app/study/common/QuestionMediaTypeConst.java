package com.zalnoza.app.study.common;

/**
 * 题目多媒体的类型
 */

public class QuestionMediaTypeConst {
    //普通
    public static final int COMMON = 1;
    //音频
    public static final int AUDIO = 2;
    //视频
    public static final int VIDEO = 3;
    //图文
    public static final int AUDIO_IMAGE = 4;


}
