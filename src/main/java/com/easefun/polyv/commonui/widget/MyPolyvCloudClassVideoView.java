/*
 * Extends the cloud-class video view so that network-recovery handling reaches the superclass only
 * while the host has marked the view as resumed through onResume, and onPause blocks it again.
 */
package com.easefun.polyv.commonui.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.easefun.polyv.cloudclass.video.PolyvCloudClassVideoView;

public class MyPolyvCloudClassVideoView extends PolyvCloudClassVideoView {

    /**
     * Starts as null, so until onResume is first called, recovery events are ignored just as they
     * are while paused.
     */
    State state;

    public MyPolyvCloudClassVideoView(Context context) {
        super(context);
    }

    public MyPolyvCloudClassVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyPolyvCloudClassVideoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onNetWorkRecover() {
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
