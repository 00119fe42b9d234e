/*
 * The constructor sets only the resource id. isClickTvLearn stays false unless the sender sets it
 * after construction.
 */
package com.zalnoza.component.event;

/**
 * 播放指定资源；isClickTvLearn 表示由“学习/继续学习”点击触发
 */
public class PlayNextResourceEvent {

    private int resourceId;
    public boolean isClickTvLearn;

    public PlayNextResourceEvent(int resourceId) {
        this.resourceId = resourceId;
    }

    public int getResourceId() {
        return resourceId;
    }
}
