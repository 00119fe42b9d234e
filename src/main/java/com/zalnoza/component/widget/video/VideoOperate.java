/*
 * Abstract callbacks a host page supplies by subclassing; all five methods are abstract, so each
 * subclass must implement every one.
 */
package com.zalnoza.component.widget.video;

/**
 * AliVideoView 与宿主页面之间的回调：开始播放、重新获取播放凭证、提交学习记录、播放下一节、打开目录
 */
public abstract class VideoOperate {

    public abstract void startPlay();

    public abstract void requestVideoPlayAuth();

    /**
     * @param position 当前播放位置（秒）
     */
    public abstract void submitStudyRecord(int position);

    public abstract void isPlayerNext(boolean isBack);

    public abstract void onCatalog();
}
