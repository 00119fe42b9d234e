/*
 * Wraps the playback video view so that its network-recovery handling is passed on only after
 * onResume has been called and before the next onPause.
 */
package com.easefun.polyv.commonui.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.easefun.polyv.cloudclass.playback.video.PolyvPlaybackVideoView;

public class MyPolyvPlaybackVideoView extends PolyvPlaybackVideoView {

    State state;

    public MyPolyvPlaybackVideoView(Context context) {
        super(context);
    }

    public MyPolyvPlaybackVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyPolyvPlaybackVideoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onNetWorkRecover() {
        // state is null until the first onResume, so a recovery arriving before then is dropped,
        // the same as while paused.
        if (state == State.OnResume) {
            super.onNetWorkRecover();
        }
    }

    public void onResume() {
        this.state = State.OnResume;
    }

    public void onPause() {
        this.state = State.OnPause;
    }

    enum State {
        OnResume,
        OnPause
    }
}
