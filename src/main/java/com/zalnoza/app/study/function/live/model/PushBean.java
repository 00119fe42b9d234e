/*
 * Read-only message pairing a type code with one pushed course/class item, filled only by
 * deserialization.
 */
package com.zalnoza.app.study.function.live.model;

/**
 * 直播间老师推送的消息：msgType 为推送的商品类型（见 PushType），data 为推送的商品
 */
public class PushBean {
    private int msgType;
    private PushCourseClassBean data;

    public int getMsgType() {
        return msgType;
    }

    public PushCourseClassBean getData() {
        return data;
    }
}
