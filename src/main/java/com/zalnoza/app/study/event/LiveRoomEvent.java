/*
 * Pairs the DataEntity of a live resource response with a resource id, both given to the
 * constructor.
 */
package com.zalnoza.app.study.event;

import com.zalnoza.app.study.entity.response.LiveResourceRespEntity;

public class LiveRoomEvent {
    /**
     * Package-private, so code outside this package reads or replaces it only through
     * getDataEntity and setDataEntity.
     */
    LiveResourceRespEntity.DataEntity dataEntity;
    public int resId;

    public LiveRoomEvent(LiveResourceRespEntity.DataEntity dataEntity,int resId) {
        this.dataEntity=dataEntity;
        this.resId=resId;
    }

    public LiveResourceRespEntity.DataEntity getDataEntity() {
        return dataEntity;
    }

    public void setDataEntity(LiveResourceRespEntity.DataEntity dataEntity) {
        this.dataEntity = dataEntity;
    }
}
