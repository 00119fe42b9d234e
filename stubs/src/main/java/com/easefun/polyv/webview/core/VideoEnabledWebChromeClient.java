// Stand-in for the Polyv live-class SDK (webview.core.VideoEnabledWebChromeClient): shows a page's full-screen video in the video container in
// place of the normal content, and tells when full screen starts and ends.
package com.easefun.polyv.webview.core;

import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

public class VideoEnabledWebChromeClient extends WebChromeClient {
    private final View mNonVideoView;
    private final ViewGroup mVideoView;
    private View mCustomView;
    private CustomViewCallback mCallback;
    private ToggledFullscreenCallback mToggledFullscreen;

    /**
     * The loadingView and webView arguments are ignored here, unlike the library, which shows
     * loadingView while a video loads.
     */
    public VideoEnabledWebChromeClient(View activityNonVideoView, ViewGroup activityVideoView, View loadingView, WebView webView) {
        mNonVideoView = activityNonVideoView;
        mVideoView = activityVideoView;
    }

    public void setOnToggledFullscreen(ToggledFullscreenCallback callback) {
        mToggledFullscreen = callback;
    }

    @Override
    public void onShowCustomView(View view, CustomViewCallback callback) {
        mCustomView = view;
        mCallback = callback;
        mNonVideoView.setVisibility(View.INVISIBLE);
        mVideoView.addView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        mVideoView.setVisibility(View.VISIBLE);
        if (mToggledFullscreen != null) mToggledFullscreen.toggledFullscreen(true);
    }

    @Override
    public void onHideCustomView() {
        if (mCustomView == null) return;
        mVideoView.removeView(mCustomView);
        mVideoView.setVisibility(View.INVISIBLE);
        mNonVideoView.setVisibility(View.VISIBLE);
        mCustomView = null;
        if (mCallback != null) mCallback.onCustomViewHidden();
        mCallback = null;
        if (mToggledFullscreen != null) mToggledFullscreen.toggledFullscreen(false);
    }

    public interface ToggledFullscreenCallback {
        void toggledFullscreen(boolean fullscreen);
    }
}
