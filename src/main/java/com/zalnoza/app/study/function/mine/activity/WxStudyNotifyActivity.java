/*
 * Shows a study-reminder page whose copy button puts the official account name on the clipboard
 * and tells the user to search for that name in WeChat.
 */
package com.zalnoza.app.study.function.mine.activity;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

import com.zalnoza.app.study.R;
import com.zalnoza.app.study.base.MyActivity;
import com.zalnoza.component.widget.TitleViewCommon;

/**
 * 学习提醒：关注微信公众号接收上课提醒
 */
public class WxStudyNotifyActivity extends MyActivity {

    private static final String WX_OFFICIAL_ACCOUNT = "示例课堂";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_wx_study_notify;
    }

    @Override
    protected void initView() {
        initStatusBarConfig();
        TitleViewCommon titleView = findViewById(R.id.title_view);
        titleView.setTitleText("学习提醒");
        titleView.setOnBackListener(v -> finish());
        findViewById(R.id.tv_copy).setOnClickListener(v -> {
            ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
            // The clip label is only a description; the copied text is the account name constant.
            clipboard.setPrimaryClip(ClipData.newPlainText("wx", WX_OFFICIAL_ACCOUNT));
            toast("已复制公众号名称，请在微信中搜索关注");
        });
    }

    @Override
    protected void initData() {
    }
}
