/*
 * Frame layout that builds its own playback player filling the frame and a hidden loading image
 * centred on top of it. The playback helper in this package reads the image and start listener
 * fields directly.
 */
package com.zalnoza.app.study.function.live.polyv.back;

import android.content.Context;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.easefun.polyv.commonui.widget.MyPolyvPlaybackVideoView;
import com.zalnoza.app.study.function.live.LiveVideoStartListener;

/**
 * 回放播放器子 View：播放器和加载图
 */
public class PolyvPlaybackVideoItem extends FrameLayout {

    /**
     * Created once in the constructor; getVideoView returns this same instance.
     */
    private final MyPolyvPlaybackVideoView videoView;
    final ImageView loadingImage;
    /**
     * May stay null. The playback helper checks it before calling it.
     */
    LiveVideoStartListener liveVideoStartListener;

    public PolyvPlaybackVideoItem(Context context) {
        super(context);
        videoView = new MyPolyvPlaybackVideoView(context);
        // The player is added first, so the loading image added after it draws on top.
        addView(videoView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        loadingImage = new ImageView(context);
        // Stays hidden until the shared helper's getShowLoadingImage makes it visible.
        loadingImage.setVisibility(GONE);
        addView(loadingImage, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
    }

    public MyPolyvPlaybackVideoView getVideoView() {
        return videoView;
    }

    public void setLiveVideoStartListener(LiveVideoStartListener liveVideoStartListener) {
        this.liveVideoStartListener = liveVideoStartListener;
    }
}
