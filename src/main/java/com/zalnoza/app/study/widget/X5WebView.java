/*
 * WebView from the Tencent X5 SDK with JavaScript, DOM storage and wide-viewport overview mode
 * turned on at construction. A plain WebViewClient keeps link navigation inside this view.
 * setOnScrollChangeListener maps scroll events of the SDK's inner view to one of three callbacks
 * by position.
 */
package com.zalnoza.app.study.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;

import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

/**
 * 腾讯 X5 内核的 WebView（无内核时 SDK 自动使用系统 WebView）：默认开启 JS 与本地存储，页面内链接在本控件中打开，
 * 并提供滚动到顶部 / 底部的回调
 */
public class X5WebView extends WebView {

    public interface OnScrollChangeListener {
        void onPageEnd(int l, int t, int oldl, int oldt);

        void onPageTop(int l, int t, int oldl, int oldt);

        void onScrollChanged(int l, int t, int oldl, int oldt);
    }

    public X5WebView(Context context) {
        super(context);
        init();
    }

    public X5WebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    @SuppressLint("SetJavaScriptEnabled")
    private void init() {
        WebSettings settings = getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        setWebViewClient(new WebViewClient());
    }

    public void setOnScrollChangeListener(OnScrollChangeListener listener) {
        View view = getView();
        // Does nothing when there is no inner view or below API 23, where
        // View.setOnScrollChangeListener does not exist.
        if (view == null || Build.VERSION.SDK_INT < Build.VERSION_CODES.M) return;
        // 页面在内部的 WebView 中滚动，监听它的滚动
        view.setOnScrollChangeListener((v, l, t, oldl, oldt) -> {
            if (listener == null) return;
            // The bottom test compares the scroll top plus the viewport height with the scaled
            // content height, allowing 1px for rounding. It runs first, so a page shorter than the
            // view reports onPageEnd even at t == 0.
            if (t + v.getHeight() >= (int) (getContentHeight() * getScale()) - 1) {
                listener.onPageEnd(l, t, oldl, oldt);
            } else if (t == 0) {
                listener.onPageTop(l, t, oldl, oldt);
            } else {
                listener.onScrollChanged(l, t, oldl, oldt);
            }
        });
    }
}
