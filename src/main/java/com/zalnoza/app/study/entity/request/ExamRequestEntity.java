package com.zalnoza.app.study.entity.request;

public class ExamRequestEntity {

    /**
     * belongType : 0
     * belongType  所属类型[1.录播课 2.直播课 3 题单 ]
     * dataId : 0
     * dataId 所属类型对应的id [课程id，题单id,] 对应获取试卷数据的时候传过来的值
     */

    public int belongType;
    /**
     * dataId must be the id matching belongType, for example a course id for type 1.
     */
    public int dataId;
}
