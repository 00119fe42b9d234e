/*
 * Response wrapper whose data carries a play auth string, a play domain, an HLS URI token and
 * video metadata holding the video id; every field is read only through getters.
 */
package com.zalnoza.app.study.entity.response;

/**
 * 阿里云 VOD 播放凭证
 */
public class AliPlayAuthRespEntity {
    private int code;
    private String msg;
    private DataEntity data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public DataEntity getData() {
        return data;
    }

    public static class DataEntity {
        private String playAuth;
        private String playDomain;
        private String mtsHlsUriToken;
        private VideoMetaEntity videoMeta;

        public String getPlayAuth() {
            return playAuth;
        }

        public String getPlayDomain() {
            return playDomain;
        }

        public String getMtsHlsUriToken() {
            return mtsHlsUriToken;
        }

        public VideoMetaEntity getVideoMeta() {
            return videoMeta;
        }
    }

    /**
     * Declared beside DataEntity rather than inside it, so it is referenced as
     * AliPlayAuthRespEntity.VideoMetaEntity.
     */
    public static class VideoMetaEntity {
        private String videoId;

        public String getVideoId() {
            return videoId;
        }
    }
}
