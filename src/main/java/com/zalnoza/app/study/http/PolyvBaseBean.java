/*
 * Reuses the code, msg and data wrapper, but counts code 200 rather than 1 as success. LikeBean
 * carries a like count.
 */
package com.zalnoza.app.study.http;

/**
 * 保利威接口返回的包裹 {code, data}，code 为 200 表示成功
 */
public class PolyvBaseBean<T> extends BaseResultData<T> {

    @Override
    public boolean isSuccess() {
        return getCode() == 200;
    }

    /**
     * 直播间点赞数
     */
    public static class LikeBean {
        private int likes;

        public int getLikes() {
            return likes;
        }
    }
}
