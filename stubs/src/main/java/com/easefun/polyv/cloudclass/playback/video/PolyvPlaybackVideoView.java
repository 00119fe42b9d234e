// Stand-in for the Polyv live-class SDK (cloudclass.playback.video.PolyvPlaybackVideoView): the replay video area (nothing is played without the
// service).
package com.easefun.polyv.cloudclass.playback.video;

import android.content.Context;
import android.util.AttributeSet;

import com.easefun.polyv.businesssdk.api.common.player.microplayer.PolyvCommonVideoView;

public class PolyvPlaybackVideoView extends PolyvCommonVideoView {
    public PolyvPlaybackVideoView(Context context) {
        super(context);
    }

    public PolyvPlaybackVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PolyvPlaybackVideoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
