/*
 * Holds a like type code and the ID of the item it targets, with plain accessors and no checks.
 */
package com.zalnoza.app.study.entity.request;

public class GreatReqEntity {

    //评论类型，1-评论，2-咨询，3-反馈
    private int likeType;
    //评论id、回复id
    private int sourceId;

    public int getLikeType() {
        return likeType;
    }

    public void setLikeType(int likeType) {
        this.likeType = likeType;
    }

    public int getSourceId() {
        return sourceId;
    }

    public void setSourceId(int sourceId) {
        this.sourceId = sourceId;
    }
}
