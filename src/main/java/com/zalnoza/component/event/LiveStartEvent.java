/*
 * Event with one public flag telling the live screen whether to resume playing.
 */
package com.zalnoza.component.event;

/**
 * 从做题页返回后通知直播继续播放
 */
public class LiveStartEvent {

    public boolean isStart;

    public LiveStartEvent(boolean isStart) {
        this.isStart = isStart;
    }
}
