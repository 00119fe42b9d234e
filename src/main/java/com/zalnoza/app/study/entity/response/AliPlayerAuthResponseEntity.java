/*
 * Public-field holder nested three levels deep: the envelope, a data object with a play-auth
 * string, and video metadata with cover, duration, status, title and id.
 */
package com.zalnoza.app.study.entity.response;

public class AliPlayerAuthResponseEntity {

    public int code;
    public DataBean data;
    public String msg;
    public boolean success;

    public static class DataBean {

        public String playAuth;
        public VideoMetaBean videoMeta;

        public static class VideoMetaBean {

            public String coverURL;
            public int duration;
            public String status;
            public String title;
            public String videoId;
        }
    }
}
