// Stand-in for the Polyv live-class SDK (businesssdk.model.video.PolyvPlayBackVO): a replay of a live class (liveType 0: a recorded video).
package com.easefun.polyv.businesssdk.model.video;

import com.easefun.polyv.businesssdk.api.common.player.microplayer.PolyvCommonVideoView;

public class PolyvPlayBackVO implements PolyvCommonVideoView.ModleVO {
    private int liveType;
    private String channelSessionId;

    public PolyvPlayBackVO(int liveType) {
        this.liveType = liveType;
    }

    public int getLiveType() {
        return liveType;
    }

    @Override
    public String getChannelSessionId() {
        return channelSessionId;
    }
}
