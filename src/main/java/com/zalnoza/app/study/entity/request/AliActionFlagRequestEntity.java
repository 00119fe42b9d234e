package com.zalnoza.app.study.entity.request;

/**
 * Both fields are int, so an unset type or platform is sent as 0 (video).
 */
public class AliActionFlagRequestEntity {

    public int type;

    /**
     platform : 0
     服务类型
     0 ：视频
     1 ：直播
     2：音频
     3：rtc
     */

    public int platform;


}
