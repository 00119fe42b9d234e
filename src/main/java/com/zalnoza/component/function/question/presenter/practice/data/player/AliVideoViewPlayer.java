/*
 * Wraps an AliVideoView as a BasePlayerBean: stop pauses the view's playback and destroy releases
 * it, so a presenter can manage it alongside other players.
 */
package com.zalnoza.component.function.question.presenter.practice.data.player;

import com.zalnoza.app.study.widget.AliVideoView;

/**
 * 题干音频/视频播放
 */
public class AliVideoViewPlayer extends BasePlayerBean<AliVideoView> {

    public AliVideoViewPlayer(AliVideoView t) {
        super(t);
    }

    @Override
    public void play() {

    }

    @Override
    public void stop() {
        player.pause();
    }

    @Override
    public void destroy() {
        player.release();
    }
}
