package com.zalnoza.app.study.entity.request;

public class RandomExamResultRequestEntity {

    /**
     * belongType : 0
     * belongType  所属类型[1.录播课 2.直播课 3 题单 ]
     * recordId : 0
     */

    public int belongType;
    /**
     * An unset belongType goes out as 0, which is outside the listed codes 1 to 3.
     */
    public int recordId;
}
