// Stand-in for the Polyv live-class SDK (businesssdk.api.common.player.microplayer.PolyvCommonVideoView): the video area of a live class or replay.
// The Polyv video service is not here, so no video is loaded or played: the view stays empty and has no model.
package com.easefun.polyv.businesssdk.api.common.player.microplayer;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class PolyvCommonVideoView extends FrameLayout {
    public PolyvCommonVideoView(Context context) {
        super(context);
    }

    public PolyvCommonVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PolyvCommonVideoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** The data of the loaded video; null, as none is loaded. */
    public ModleVO getModleVO() {
        return null;
    }

    public void start() {
    }

    public void pause() {
    }

    public void seekTo(int position) {
    }

    public void setSpeed(float speed) {
    }

    /** ms */
    public int getCurrentPosition() {
        return 0;
    }

    public boolean isPlaying() {
        return false;
    }

    /** Called when the network comes back. */
    protected void onNetWorkRecover() {
    }

    public interface ModleVO {
        String getChannelSessionId();
    }
}
