// Stand-in for the Polyv live-class SDK (cloudclass.video.PolyvCloudClassVideoView): the live video area (nothing is played without the service).
package com.easefun.polyv.cloudclass.video;

import android.content.Context;
import android.util.AttributeSet;

import com.easefun.polyv.businesssdk.api.common.player.microplayer.PolyvCommonVideoView;

public class PolyvCloudClassVideoView extends PolyvCommonVideoView {
    public PolyvCloudClassVideoView(Context context) {
        super(context);
    }

    public PolyvCloudClassVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PolyvCloudClassVideoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
