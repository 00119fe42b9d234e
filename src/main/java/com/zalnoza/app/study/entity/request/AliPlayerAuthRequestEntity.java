/*
 * Holds a single public video ID string, null until assigned.
 */
package com.zalnoza.app.study.entity.request;

public class AliPlayerAuthRequestEntity {
    public String videoId; //视频ID(必选参数)：视频ID。点播上传/转码合成完成后生成的唯一标识，获取流地址时使用
}
