/*
 * Wraps an AreaVideoAdapter as a BasePlayerBean; stop and destroy act only on the adapter's
 * current player, not on all of its items.
 */
package com.zalnoza.component.function.question.presenter.practice.data.player;

import com.zalnoza.app.study.function.exam.adapter.AreaVideoAdapter;

/**
 * 范围内的视频播放
 */
public class AreaVideoAdapterPlayer extends BasePlayerBean<AreaVideoAdapter> {

    public AreaVideoAdapterPlayer(AreaVideoAdapter t) {
        super(t);
    }

    @Override
    public void play() {

    }

    @Override
    public void stop() {
        // Does nothing when no adapter was given or the adapter has no current player yet, so stop
        // can be called at any time.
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
