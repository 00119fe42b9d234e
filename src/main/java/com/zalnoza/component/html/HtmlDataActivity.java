/*
 * Shows an HTML fragment on its own page. toThis passes a title and the HTML as extras; initView
 * creates a WebView with pinch zoom and adds it to a container; initData wraps the fragment in a
 * page whose CSS draws table cell borders. The WebView is created in code and is removed and
 * destroyed in onDestroy.
 */
package com.zalnoza.component.html;

import android.content.Context;
import android.content.Intent;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.zalnoza.app.study.R;
import com.zalnoza.app.study.base.MyActivity;
import com.zalnoza.app.study.base.presenter.BasePresenter;

import butterknife.BindView;

/**
 * 显示一段 HTML（如题目中的表格）的页面，内容放在 WebView 中可缩放、横向滚动
 */
public class HtmlDataActivity extends MyActivity<BasePresenter> {

    /**
     * Extra keys, private so only toThis builds intents this page can read.
     */
    private static final String TITLE = "title";
    private static final String HTML_DATA = "html_data";

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.fl_web_container)
    FrameLayout flWebContainer;

    private WebView mWebView;

    public static void toThis(Context context, String title, String htmlData) {
        Intent intent = new Intent(context, HtmlDataActivity.class);
        intent.putExtra(TITLE, title);
        intent.putExtra(HTML_DATA, htmlData);
        // A non-activity context such as the application context needs NEW_TASK; a MyActivity
        // starts the page in its own task.
        if (!(context instanceof MyActivity)) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_html_data;
    }

    @Override
    protected void initView() {
        tvTitle.setText(getIntent().getStringExtra(TITLE));
        mWebView = new WebView(this);
        // Built-in zoom is on with the on-screen buttons hidden, leaving pinch gestures.
        mWebView.getSettings().setBuiltInZoomControls(true);
        mWebView.getSettings().setDisplayZoomControls(false);
        flWebContainer.addView(mWebView, new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
    }

    @Override
    protected void initData() {
        String html = getIntent().getStringExtra(HTML_DATA);
        // width=device-width lays the page out at screen width so wide tables scroll sideways;
        // border-collapse merges neighbouring cell borders into single 1px lines.
        String page = "<html><head><meta name=\"viewport\" content=\"width=device-width\"><style>"
                + "table{border-collapse:collapse}td,th{border:1px solid #999;padding:4px}</style></head><body>"
                + (html == null ? "" : html) + "</body></html>";
        // With a null base URL, relative links and images in the fragment have no base to resolve
        // against.
        mWebView.loadDataWithBaseURL(null, page, "text/html", "utf-8", null);
    }

    @Override
    protected BasePresenter bindPresenter() {
        return new BasePresenter();
    }

    public void onViewClicked() {
        // Closes the page, as the back arrow would.
        finish();
    }

    @Override
    protected void onDestroy() {
        // The WebView is detached from the container before destroy, and nulling the field makes a
        // second pass skip this block.
        if (mWebView != null) {
            flWebContainer.removeView(mWebView);
            mWebView.destroy();
            mWebView = null;
        }
        super.onDestroy();
    }
}
