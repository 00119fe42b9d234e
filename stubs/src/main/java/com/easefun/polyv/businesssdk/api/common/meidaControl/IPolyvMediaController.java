// Stand-in for the Polyv live-class SDK (businesssdk.api.common.meidaControl.IPolyvMediaController): the controls over a Polyv video view.
package com.easefun.polyv.businesssdk.api.common.meidaControl;

import android.view.View;
import android.view.ViewGroup;
import android.widget.MediaController;

import com.easefun.polyv.businesssdk.api.common.player.microplayer.PolyvCommonVideoView;
import com.easefun.polyv.businesssdk.model.video.PolyvBitrateVO;
import com.easefun.polyv.businesssdk.model.video.PolyvLiveLinesVO;

import java.util.List;

/**
 * Callbacks and controls of a controller bound to a video view of type T, given through
 * setMediaPlayer and onPrepared.
 */
public interface IPolyvMediaController<T extends PolyvCommonVideoView> {
    void initialLines(List<PolyvLiveLinesVO> lines);

    void initialBitrate(PolyvBitrateVO bitrate);

    void initialConfig(ViewGroup skinLayout);

    void updateControllerWithCloseSubView();

    void setViewBitRate(String bitrateType, int bitrateNumber);

    void changeToPortrait();

    void changeToLandscape();

    boolean isShowing();

    void setAnchorView(View view);

    void release();

    void destroy();

    void onLongBuffering(String scopeName);

    void onPrepared(T videoView);

    void show();

    void show(int timeout);

    void showOnce(View view);

    void hide();

    void setEnabled(boolean enabled);

    void setMediaPlayer(T player);

    void setMediaPlayer(MediaController.MediaPlayerControl player);

    T getMediaPlayer();
}
