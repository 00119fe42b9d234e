/*
 * Shows a fixed notice that no course is available for download and applies the shared status-bar
 * setup. It loads no data and closes when the back icon is tapped.
 */
package com.zalnoza.component.function.study.activity;

import android.widget.TextView;

import com.zalnoza.app.study.R;
import com.zalnoza.app.study.base.MyActivity;

public class EmptyActivity extends MyActivity {

    @Override
    protected void initView() {
        initStatusBarConfig();
        TextView tv_text = findViewById(R.id.tv_text);
        tv_text.setText(" 暂无可下载的课程");
        findViewById(R.id.iv_back).setOnClickListener((view) -> finish());
    }

    @Override
    protected void initData() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_empty_tips;
    }
}
