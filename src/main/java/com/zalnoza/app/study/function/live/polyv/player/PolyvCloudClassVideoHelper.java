/*
 * Keeps the viewer-side state of one live broadcast around a player item: whether the viewer takes
 * part in link-mic, whether a link request is pending, and a mute flag that is saved before going
 * to background and restored on resume. The item supplies both the video view and the loading
 * image to the parent helper. Danmu text goes to the item, and main-screen switch messages are
 * posted on the shared Rx bus.
 */
package com.zalnoza.app.study.function.live.polyv.player;

import android.content.Context;

import com.easefun.polyv.cloudclass.chat.PolyvChatManager;
import com.easefun.polyv.cloudclass.model.PolyvSocketMessageVO;
import com.easefun.polyv.foundationsdk.rx.PolyvRxBus;
import com.zalnoza.app.study.function.live.polyv.common.PolyvCommonVideoHelper;
import com.zalnoza.app.study.function.live.polyv.ppt.PolyvPPTItem;

/**
 * 直播播放：播放、弹幕、连麦状态
 */
public class PolyvCloudClassVideoHelper extends PolyvCommonVideoHelper {

    private final PolyvCloudClassVideoItem item;
    /**
     * 是否参与连麦
     */
    private boolean joinLinkMick;
    /**
     * 是否已申请连麦、等待老师同意
     */
    private boolean waitLink;
    private boolean mute;
    private boolean savedMute;

    public PolyvCloudClassVideoHelper(Context context, PolyvCloudClassVideoItem videoItem, PolyvPPTItem<?> pptItem, PolyvChatManager chatManager) {
        // The parent helper gets the video view and loading image from the same item that later
        // shows danmu, so all three belong to one player layout.
        super(videoItem, videoItem.getVideoView(), videoItem.loadingImage, pptItem);
        this.item = videoItem;
    }

    public void startPlay(String channelId, String userId, String viewerId, String viewerName) {
        setNickName(viewerName);
        videoView.start();
    }

    public void restart() {
        videoView.start();
    }

    public void joinLink(boolean participant) {
        joinLinkMick = participant;
    }

    public boolean isJoinLinkMick() {
        return joinLinkMick;
    }

    public void applyJoinLink() {
        waitLink = true;
    }

    public void cancelWaitLink() {
        waitLink = false;
    }

    /**
     * 连麦时主屏内容的切换消息，同普通消息一样交给消息总线
     */
    public void updateMainScreenStatus(String message, String event) {
        // Wrapped in the same message type used for socket messages, so every bus subscriber to
        // that type receives it with the given event name.
        PolyvRxBus.get().post(new PolyvSocketMessageVO(message, event));
    }

    public void sendDanmuMessage(CharSequence message) {
        item.showDanmu(message);
    }

    public void muteVideoView() {
        mute = true;
    }

    /**
     * 进入后台前记下静音状态，回到前台时恢复
     */
    public void saveMuteVideoView() {
        // Must run before going to background: resume() copies mute back from this saved value, so
        // without it resume restores the last saved value, which is false if nothing was ever
        // saved.
        savedMute = mute;
    }

    @Override
    public void resume() {
        mute = savedMute;
        super.resume();
    }
}
