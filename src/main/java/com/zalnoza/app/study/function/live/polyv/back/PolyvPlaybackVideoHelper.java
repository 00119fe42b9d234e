/*
 * Playback version of the shared video helper. It passes the item's player view and loading image
 * to the base class and keeps the item so it can reach the item's start listener. startPlay sets
 * the viewer nickname, starts the player and then, through a post on the item, tells that listener
 * playback has begun. The other methods report the play position or put video back in the main
 * container.
 */
package com.zalnoza.app.study.function.live.polyv.back;

import com.zalnoza.app.study.function.live.polyv.common.PolyvCommonVideoHelper;
import com.zalnoza.app.study.function.live.polyv.ppt.PolyvPPTItem;

/**
 * 回放播放：播放位置、开始播放后通知页面
 */
public class PolyvPlaybackVideoHelper extends PolyvCommonVideoHelper {

    /**
     * Kept with its concrete type so the package-visible liveVideoStartListener can be read.
     */
    private final PolyvPlaybackVideoItem item;

    public PolyvPlaybackVideoHelper(PolyvPlaybackVideoItem videoItem, PolyvPPTItem<?> pptItem) {
        // loadingImage is read directly from the item, which works because both classes live in
        // the same package.
        super(videoItem, videoItem.getVideoView(), videoItem.loadingImage, pptItem);
        this.item = videoItem;
    }

    /**
     * 当前播放位置（毫秒）
     */
    public int getCurrentPositionByMs() {
        return videoView.getCurrentPosition();
    }

    /**
     * 当前播放位置（秒）
     */
    public int getCurrentPosition() {
        // Integer division truncates, so 65432 ms gives 65 s.
        return getCurrentPositionByMs() / 1000;
    }

    /**
     * 回到视频为主画面
     */
    public void resetView(boolean normal) {
        // Passes false, so video returns to the main container and the PPT, when there is one,
        // returns to the small container.
        changeView(false);
    }

    public void startPlay(String channelId, String userId, String viewerId, String viewerName, String videoId, int videoListType) {
        setNickName(viewerName);
        // The player is started before the listener is notified.
        videoView.start();
        // 开始播放后通知页面，页面据此显示控制栏并恢复观看位置
        item.post(() -> {
            // The listener is read when the posted task runs, not when startPlay is called, so a
            // listener set in between is still notified. A null listener is skipped.
            if (item.liveVideoStartListener != null) {
                item.liveVideoStartListener.isLiveStart(true);
            }
        });
    }
}
