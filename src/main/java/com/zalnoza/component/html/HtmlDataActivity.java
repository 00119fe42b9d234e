package com.zalnoza.component.html;

import android.content.Context;
import android.content.Intent;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zalnoza.app.study.R;
import com.zalnoza.app.study.base.MyActivity;

/**
 * 展示一段富文本（html 内容）的页面
 */
public class HtmlDataActivity extends MyActivity {

    private static final String TITLE = "title";
    private static final String HTML_DATA = "html_data";

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.fl_web_container)
    FrameLayout flWebContainer;

    private WebView webView;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_html_data;
    }

    @Override
    protected void initView() {
        initStatusBarConfig();
        tvTitle.setText(getIntent().getStringExtra(TITLE));
        // WebView 动态加入容器，页面销毁时先移除再释放
        webView = new WebView(this);
        flWebContainer.addView(webView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
    }

    @Override
    protected void initData() {
        webView.loadDataWithBaseURL(null, getHtmlData(getIntent().getStringExtra(HTML_DATA)), "text/html", "utf-8", null);
    }

    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        finish();
    }

    @Override
    protected void onDestroy() {
        flWebContainer.removeView(webView);
        webView.destroy();
        super.onDestroy();
    }

    public static void toThis(Context context, String title, String htmlData) {
        Intent intent = new Intent(context, HtmlDataActivity.class);
        intent.putExtra(TITLE, title);
        intent.putExtra(HTML_DATA, htmlData);
        context.startActivity(intent);
    }
}
