package com.zalnoza.app.study.event;

import com.zalnoza.app.study.entity.response.LiveInfoRespEntity;

/**
 * Bundles the DataEntity of a live info response with an isBuy flag. Both values are passed to the
 * constructor and are public fields.
 */
public class LiveInfoEvent {

    public LiveInfoRespEntity.DataEntity dataEntity;
    public boolean isBuy;

    public LiveInfoEvent(LiveInfoRespEntity.DataEntity dataEntity,boolean isBuy){
        this.dataEntity = dataEntity;
        this.isBuy = isBuy;
    }
}
