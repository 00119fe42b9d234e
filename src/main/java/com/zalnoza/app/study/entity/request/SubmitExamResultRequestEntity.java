package com.zalnoza.app.study.entity.request;

public class SubmitExamResultRequestEntity {

    /**
     * belongType  所属类型[1.录播课 2.直播课 3 题单 ]
     * dataId : 0
     * dataId 所属类型对应的id [课程id，题单id,]
     * userScore 用户答题成绩
     * examUseTime 试卷用时
     */

    public int belongType;
    public int dataId;
    public int userScore;
    /**
     * Score and time are whole ints, so fractional values must be rounded before setting.
     */
    public int examUseTime;
}
