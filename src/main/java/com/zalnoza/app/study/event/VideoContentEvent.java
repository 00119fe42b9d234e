/*
 * Bundles video player info with a resource id, sale type, source id, source type and an
 * isOldVideo flag. Two constructors fill the same fields, and the shorter one fixes isOldVideo at
 * false.
 */
package com.zalnoza.app.study.event;

import com.zalnoza.app.study.entity.response.VideoPlayerInfoEntity;

public class VideoContentEvent {

    /**
     * Package-private, so code outside this package must use getDataEntity or setDataEntity to
     * reach it.
     */
    VideoPlayerInfoEntity dataEntity;
    public int resId;
    public int saleType;
    public int sourceId;
    public int sourceType;
    public boolean isOldVideo;


    /**
     * Same as the six-argument constructor called with false, so new VideoContentEvent(info, 5, 1,
     * 2, 3) leaves isOldVideo false.
     */
    public VideoContentEvent(VideoPlayerInfoEntity dataEntity,int resId,int saleType,int sourceId,int sourceType){
        this.dataEntity=dataEntity;
        this.resId=resId;
        this.saleType=saleType;
        this.sourceId=sourceId;
        this.sourceType=sourceType;
        this.isOldVideo=false;
    }

    /**
     * Lets the caller set isOldVideo explicitly; every other field is assigned exactly as in the
     * shorter constructor.
     */
    public VideoContentEvent(VideoPlayerInfoEntity dataEntity,int resId,int saleType,int sourceId,int sourceType,boolean isOldVideo){
        this.dataEntity=dataEntity;
        this.resId=resId;
        this.saleType=saleType;
        this.sourceId=sourceId;
        this.sourceType=sourceType;
        this.isOldVideo=isOldVideo;
    }

    public VideoPlayerInfoEntity getDataEntity() {
        return dataEntity;
    }

    public void setDataEntity(VideoPlayerInfoEntity dataEntity) {
        this.dataEntity = dataEntity;
    }
}
