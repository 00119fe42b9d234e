/*
 * Shows a web page inside a main-page tab, with an optional title above it. The URL, title and
 * title flag travel as fragment arguments set by getInstance. initView configures the web view and
 * initData loads the URL. The host must forward back-key presses to onKeyDown so page history is
 * stepped back before the tab handles back itself.
 */
package com.zalnoza.component.function.main;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import com.tencent.smtt.sdk.WebSettings;
import com.zalnoza.app.study.R;
import com.zalnoza.app.study.base.MyActivity;
import com.zalnoza.app.study.base.MyLazyFragment;
import com.zalnoza.app.study.base.presenter.BasePresenter;
import com.zalnoza.app.study.widget.X5WebView;

/**
 * 医学圈：主页中的网页 Tab，返回键先回退网页历史
 */
public class CircleFragment extends MyLazyFragment<MyActivity, BasePresenter> {

    private static final String URL = "url";
    private static final String TITLE = "title";
    private static final String SHOW_TITLE = "show_title";

    private X5WebView webView;

    /**
     * Only instances made here carry the arguments that initView and initData read without null
     * checks.
     */
    public static CircleFragment getInstance(String url, String title, boolean showTitle) {
        CircleFragment fragment = new CircleFragment();
        Bundle bundle = new Bundle();
        bundle.putString(URL, url);
        bundle.putString(TITLE, title);
        bundle.putBoolean(SHOW_TITLE, showTitle);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_circle;
    }

    @Override
    protected void initView() {
        TextView tvTitle = findViewById(R.id.tv_title);
        tvTitle.setText(getArguments().getString(TITLE));
        tvTitle.setVisibility(getArguments().getBoolean(SHOW_TITLE) ? View.VISIBLE : View.GONE);
        webView = findViewById(R.id.web_view);
        WebSettings webSetting = webView.getSettings();
        webSetting.setJavaScriptEnabled(true);
        webSetting.setUseWideViewPort(true);
        webSetting.setLoadWithOverviewMode(true);
        // Replaces the whole user-agent with a fixed value, so loaded pages see this string
        // instead of the default.
        webSetting.setUserAgentString("zalnoza_android_useragent");
    }

    @Override
    protected void initData() {
        webView.loadUrl(getArguments().getString(URL));
    }

    public boolean canGoBack() {
        // Safe to call before initView; it returns false while no web view is bound.
        return webView != null && webView.canGoBack();
    }

    /**
     * Not a framework callback, so the host must call it. Returns true only when the back press
     * was used to go back one page.
     */
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && canGoBack()) {
            webView.goBack();
            return true;
        }
        return false;
    }

    @Override
    public void onDestroy() {
        // Skipped if initView never ran. Otherwise the web view is destroyed before the fragment's
        // own teardown.
        if (webView != null) {
            webView.destroy();
        }
        super.onDestroy();
    }
}
