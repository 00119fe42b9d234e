/*
 * Response whose data is a single VideoPlayerInfoEntity, not a list, alongside the usual code and
 * msg.
 */
package com.zalnoza.app.study.entity.response;

public class VideoResourceInfoRespEntity {
    private int code;
    private String msg;
    private VideoPlayerInfoEntity data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public VideoPlayerInfoEntity getData() {
        return data;
    }
}
