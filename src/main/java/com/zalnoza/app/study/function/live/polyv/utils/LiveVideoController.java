/*
 * Implements the Polyv media controller contract with no behaviour: every callback for lines,
 * bitrate, orientation, visibility and lifecycle returns at once, and the class keeps no state. An
 * instance can be passed wherever an IPolyvMediaController is required without any controls
 * appearing or reacting.
 */
package com.zalnoza.app.study.function.live.polyv.utils;

import android.view.View;
import android.view.ViewGroup;
import android.widget.MediaController;

import com.easefun.polyv.businesssdk.api.common.meidaControl.IPolyvMediaController;
import com.easefun.polyv.businesssdk.api.common.player.microplayer.PolyvCommonVideoView;
import com.easefun.polyv.businesssdk.model.video.PolyvBitrateVO;
import com.easefun.polyv.businesssdk.model.video.PolyvLiveLinesVO;

import java.util.List;

public class LiveVideoController<T extends PolyvCommonVideoView> implements IPolyvMediaController<T> {
    @Override
    public void initialLines(List<PolyvLiveLinesVO> linesVOList) {

    }

    @Override
    public void initialBitrate(PolyvBitrateVO bitrateVO) {

    }

    @Override
    public void initialConfig(ViewGroup skinLayout) {

    }

    @Override
    public void updateControllerWithCloseSubView() {

    }

    @Override
    public void setViewBitRate(String bitrateType, int bitrateNumber) {

    }

    @Override
    public void changeToPortrait() {

    }

    @Override
    public void changeToLandscape() {

    }

    @Override
    public boolean isShowing() {
        // Reports hidden in every case, because neither show overload records visibility.
        return false;
    }

    @Override
    public void setAnchorView(View view) {

    }

    @Override
    public void release() {

    }

    @Override
    public void destroy() {

    }

    @Override
    public void onLongBuffering(String scopeName) {

    }

    @Override
    public void onPrepared(T mVideoView) {

    }

    @Override
    public void show() {

    }

    @Override
    public void setMediaPlayer(T player) {

    }

    @Override
    public void hide() {

    }

    @Override
    public void show(int timeout) {

    }

    @Override
    public void setEnabled(boolean enabled) {

    }

    @Override
    public void showOnce(View view) {

    }

    @Override
    public T getMediaPlayer() {
        // Returns null even after either setMediaPlayer overload, since neither stores the player,
        // so callers must not dereference the result.
        return null;
    }

    /**
     * This overload takes Android's MediaController.MediaPlayerControl and is ignored like the
     * typed one above.
     */
    @Override
    public void setMediaPlayer(MediaController.MediaPlayerControl player) {

    }
}
