/*
 * Wraps the DataEntity of a video info response, which is given at construction and can be
 * replaced later through setDataEntity.
 */
package com.zalnoza.app.study.event;

import com.zalnoza.app.study.entity.response.VideoInfoRespEntity;

public class VideoInfoEvent {
    /**
     * Package-private, so code in other packages reaches it only through the getter and setter
     * below.
     */
    VideoInfoRespEntity.DataEntity dataEntity;

    public VideoInfoEvent(VideoInfoRespEntity.DataEntity dataEntity){

        this.dataEntity=dataEntity;
    }

    public VideoInfoRespEntity.DataEntity getDataEntity() {
        return dataEntity;
    }

    public void setDataEntity(VideoInfoRespEntity.DataEntity dataEntity) {
        this.dataEntity = dataEntity;
    }
}
