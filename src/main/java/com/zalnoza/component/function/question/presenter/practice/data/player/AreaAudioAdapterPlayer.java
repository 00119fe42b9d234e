/*
 * Wraps an AreaAudioAdapter as a BasePlayerBean; instead of one view, stop and destroy act on
 * whichever player the adapter reports as current.
 */
package com.zalnoza.component.function.question.presenter.practice.data.player;

import com.zalnoza.app.study.function.exam.adapter.AreaAudioAdapter;

/**
 * 范围内的音频播放
 */
public class AreaAudioAdapterPlayer extends BasePlayerBean<AreaAudioAdapter> {


    public AreaAudioAdapterPlayer(AreaAudioAdapter t) {
        super(t);
    }

    @Override
    public void play() {
    }

    @Override
    public void stop() {
        // Does nothing when no adapter was given or the adapter has no current player, so stop can
        // be called at any time.
        if (player != null && player.getCurrentPlayer() != null)
            player.getCurrentPlayer().pause();
    }

    @Override
    public void destroy() {
        // The same guard applies: with no current player there is nothing to release.
        if (player != null && player.getCurrentPlayer() != null)
            player.getCurrentPlayer().release();
    }
}
