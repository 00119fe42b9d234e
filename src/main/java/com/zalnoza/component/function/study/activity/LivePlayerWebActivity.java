/*
 * Plays a live page from a title and URL passed in the intent inside a web view. initView reads
 * the extras and configures the web view, then initData sets the title and starts loading. A
 * chrome client opens a loading dialog early in progress, and the inner WebViewClient closes it
 * after the page finishes. When the page's video enters or leaves fullscreen, the screen turns
 * landscape or portrait and the bars are rebuilt. isLandscape is shared by the back icon, the back
 * key and the bar setup, so a back press leaves landscape before doing anything else.
 */
package com.zalnoza.component.function.study.activity;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.easefun.polyv.webview.core.AdvancedWebView;
import com.easefun.polyv.webview.core.VideoEnabledWebChromeClient;
import com.gyf.immersionbar.BarHide;
import com.gyf.immersionbar.ImmersionBar;
import com.hjq.toast.ToastUtils;
import com.zalnoza.app.study.R;
import com.zalnoza.app.study.base.MyActivity;

/**
 * Plays a live page in an AdvancedWebView, switching to landscape when the page's video goes fullscreen.
 */
public class LivePlayerWebActivity extends MyActivity implements AdvancedWebView.Listener {

    private static final String TAG = "LivePlayerWebActivity";
    /**
     * These are the extra keys written by toThis and read in initView, so both sides must use the
     * same strings.
     */
    private static final String EXTRA_TITLE = "title";
    private static final String EXTRA_URL = "url";

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_refresh)
    ImageView ivRefresh;
    @BindView(R.id.web_player)
    AdvancedWebView webPlayer;
    @BindView(R.id.fl_non_video)
    FrameLayout flNonVideo;
    @BindView(R.id.fl_video)
    FrameLayout flVideo;
    private VideoEnabledWebChromeClient mWebChromeClient;

    private boolean isMixedContentAllowed = true;
    /**
     * 播放地址
     */
    private String mUrl = "";
    private String mTitle = "";
    private boolean isLandscape = false;
    /**
     * Keeps the loading dialog from opening more than once per load. It is set when the dialog
     * opens and cleared 500 ms after the page finishes.
     */
    private boolean isShowLoading = false;

    @Override
    protected void initView() {
        // Without an intent there is no URL, so setup stops before the web view is configured.
        if (getIntent() == null) {
            return;
        }

        mTitle = getIntent().getStringExtra(EXTRA_TITLE);
        mUrl = getIntent().getStringExtra(EXTRA_URL);
        // Bars are set before the web view; isLandscape is still false here, so the portrait
        // layout is applied.
        initStatusBarConfig();
        initWebView();
    }

    @Override
    protected void initData() {
        tvTitle.setText(mTitle);
        webPlayer.addHttpHeader("X-Requested-With", "");
        webPlayer.loadUrl(mUrl);
    }

    /**
     * 初始化WebView
     */
    public void initWebView() {
        webPlayer.setListener(this, this);
        webPlayer.setGeolocationEnabled(false);
        webPlayer.setMixedContentAllowed(isMixedContentAllowed);
        webPlayer.setCookiesEnabled(true);
        webPlayer.setThirdPartyCookiesEnabled(true);
        webPlayer.setWebViewClient(new InsideWebViewClient());
        (mWebChromeClient = new VideoEnabledWebChromeClient(flNonVideo, flVideo, null, webPlayer) {
            // Progress below 50 opens the loading dialog. Because of isShowLoading, updates such
            // as 10 then 30 open it only once, and values of 50 or more do nothing here.
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                if (newProgress < 50) {
                    if (isShowLoading) {
                        return;
                    }
                    isShowLoading = true;
                    showLoadingDialog();
                }
            }
        }).setOnToggledFullscreen(new VideoEnabledWebChromeClient.ToggledFullscreenCallback() {
            @Override
            public void toggledFullscreen(boolean fullscreen) {
                // Entering fullscreen video turns the screen landscape and hides the bars; leaving
                // it restores portrait.
                changeSceenOrientation(fullscreen);
            }
        });
        webPlayer.setWebChromeClient(mWebChromeClient);
        // From API 17 on, media in the page may start playing without a tap.
        if (Build.VERSION.SDK_INT >= 17) {
            webPlayer.getSettings().setMediaPlaybackRequiresUserGesture(false);
        }
    }

    @OnClick({R.id.iv_back, R.id.iv_refresh})
    void onBackClick(View view) {
        if (view.getId() == R.id.iv_back) {
            if (isLandscape) {
                changeSceenOrientation(false);
                return;
            }

            // The activity finishes only when webPlayer.onBackPressed() returns true; a false
            // result leaves it open.
            if (!webPlayer.onBackPressed()) {
                return;
            }
            finish();
        } else if (view.getId() == R.id.iv_refresh) {
            webPlayer.reload();
        }
    }

    /**
     * The new state is stored before the bars are reapplied, because initStatusBarConfig reads
     * isLandscape to choose hidden or visible bars.
     */
    private void changeSceenOrientation(boolean fullscreen) {
        isLandscape = fullscreen;
        if (fullscreen) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        } else {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        initStatusBarConfig();
    }

    @Override
    protected void initStatusBarConfig() {
        if (isLandscape) {// 横屏
            ImmersionBar.with(this)
                    .reset()
                    .keyboardEnable(true)
                    .hideBar(BarHide.FLAG_HIDE_BAR)
                    .statusBarDarkFont(true)
                    .init();
        } else {
            ImmersionBar.with(this)
                    .reset()
                    .keyboardEnable(true)
                    .hideBar(BarHide.FLAG_SHOW_BAR)
                    .navigationBarEnable(true)
                    .fitsSystemWindows(true)
                    .statusBarColor(R.color.white)
                    .statusBarDarkFont(true)
                    .init();
            webPlayer.clearFocus();
        }
    }

    @Override
    protected void onResume() {
        // Resumes the page and the WebView JavaScript timers, which pauseTimers stops for every
        // WebView in the process.
        webPlayer.onResume();
        webPlayer.resumeTimers();
        super.onResume();
    }

    @Override
    protected void onPause() {
        webPlayer.onPause();
        webPlayer.pauseTimers();
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        // The null check and the reset to null stop a repeat call, and the Listener callbacks
        // below, from using a destroyed view.
        if (webPlayer != null) {
            // Loading empty content first stops the playing page; the view is then detached from
            // its parent and destroyed.
            webPlayer.loadDataWithBaseURL(null, "", "text/html", "utf-8", null);
            webPlayer.clearHistory();
            ((ViewGroup) webPlayer.getParent()).removeView(webPlayer);
            webPlayer.destroy();
            webPlayer = null;
        }
        super.onDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        webPlayer.onActivityResult(requestCode, resultCode, intent);
    }

    @Override
    public void onBackPressed() {
        if (isLandscape) {
            changeSceenOrientation(false);
            return;
        }

        if (!webPlayer.onBackPressed()) {
            return;
        }
        super.onBackPressed();
    }

    private class InsideWebViewClient extends WebViewClient {
        @Override
        public void onPageFinished(WebView view, String url) {
            // The 500 ms delay keeps the dialog up briefly after finish. Resetting isShowLoading
            // lets the next load show it again.
            webPlayer.postDelayed(new Runnable() {
                @Override
                public void run() {
                    dismissLoadingDialog();
                    isShowLoading = false;
                }
            }, 500);
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            if (url == null) {
                return false;
            }
            // This one exact URL is blocked: returning true without loading keeps the view on its
            // current page.
            if ("http://www.polyv.net/".equals(url)) {
                return true;
            }
            try {
                // Any non-web scheme, such as a tel: link, is handed to another app through
                // ACTION_VIEW. If starting it throws, the exception is swallowed and the link
                // still counts as handled.
                if (!url.startsWith("http://") && !url.startsWith("https://")) {
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                    startActivity(intent);
                    return true;
                }
            } catch (Exception e) {
                return true;
            }
            // http and https links load in this same view rather than outside the app.
            view.loadUrl(url);
            return true;
        }

        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            // Any certificate error cancels the load.
            handler.cancel();
        }
    }

    /**
     * The view stays hidden while a page loads and is shown again when the Listener reports the
     * page finished.
     */
    @Override
    public void onPageStarted(String url, Bitmap favicon) {
        if (webPlayer != null) {
            webPlayer.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void onPageFinished(String url) {
        if (webPlayer != null) {
            webPlayer.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onPageError(int errorCode, String description, String failingUrl) {
        // The message names the error code, description and failing URL; it is shown as a toast
        // and logged at error level.
        String msg = "onPageError(errorCode = " +
                errorCode +
                ",  description = " +
                description +
                ",  failingUrl = " +
                failingUrl +
                ")";
        ToastUtils.show(msg);
        Log.e(TAG, msg);
    }

    @Override
    public void onDownloadRequested(String url, String suggestedFilename, String mimeType, long contentLength, String contentDisposition, String userAgent) {
        // No download is performed; the request details are only shown and logged.
        String msg = "onDownloadRequested(url = " +
                url +
                ",  suggestedFilename = " +
                suggestedFilename +
                ",  mimeType = " +
                mimeType +
                ",  contentLength = " +
                contentLength +
                ",  contentDisposition = " +
                contentDisposition +
                ",  userAgent = " +
                userAgent +
                ")";
        ToastUtils.show(msg);
        Log.i(TAG, msg);
    }

    @Override
    public void onExternalPageRequest(String url) {
        String msg = "onExternalPageRequest(url = " + url + ")";
        ToastUtils.show(msg);
        Log.i(TAG, msg);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_live_player_web;
    }

    /**
     * Starts the screen with the title and URL stored under the keys initView reads back.
     */
    public static void toThis(Context context, String title, String url) {
        Intent intent = new Intent(context, LivePlayerWebActivity.class);
        intent.putExtra(EXTRA_TITLE, title);
        intent.putExtra(EXTRA_URL, url);
        context.startActivity(intent);
    }
}
