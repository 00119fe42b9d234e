/*
 * Response wrapper holding a list of banners, each with an image, a title, a numeric type and a
 * data string.
 */
package com.zalnoza.app.study.entity.response;

import java.util.List;

/**
 * type 7：data 为网页链接；5：data 为课程体系 id；6：不跳转；11：切换 tab；其余 data 为课程 id，type 为课程类型
 */
public class BannerRespEntity {
    private int code;
    private String msg;
    private List<DataEntity> data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public List<DataEntity> getData() {
        return data;
    }

    public static class DataEntity {
        private String img;
        private String title;
        private int type;
        /**
         * One String field serves every type, so its meaning depends on type and must be read only
         * after checking type.
         */
        private String data;

        public String getImg() {
            return img;
        }

        public String getTitle() {
            return title;
        }

        public int getType() {
            return type;
        }

        public String getData() {
            return data;
        }
    }
}
