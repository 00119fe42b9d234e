/*
 * Provides a pull-to-refresh header for the SmartRefreshLayout library: a centered row with a
 * small spinner and a status label, built in code rather than from XML. The refresh layout calls
 * onStateChanged on each state change. It shows the spinner only while refreshing and changes the
 * label text to match the state.
 */
package com.zalnoza.app.study.widget.refresh;

import android.content.Context;
import android.content.res.ColorStateList;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.zalnoza.app.study.R;

/**
 * 应用的下拉刷新头：刷新中显示转圈，文字随状态变化
 */
public class ZRRefreshHeadView extends LinearLayout implements RefreshHeader {

    private final ProgressBar mProgressBar;
    private final TextView mTitle;

    public ZRRefreshHeadView(Context context) {
        super(context);
        setGravity(Gravity.CENTER);
        // 16dp converted to pixels. On a density-2 screen this gives 32px above and below, and the
        // label gets half of that, 16px, as left padding to keep it apart from the spinner.
        int padding = (int) (16 * getResources().getDisplayMetrics().density);
        setPadding(0, padding, 0, padding);
        mProgressBar = new ProgressBar(context, null, android.R.attr.progressBarStyleSmall);
        mProgressBar.setIndeterminateTintList(ColorStateList.valueOf(ContextCompat.getColor(context, R.color.main_color)));
        mProgressBar.setVisibility(GONE);
        addView(mProgressBar);
        mTitle = new TextView(context);
        mTitle.setTextColor(0xFF666666);
        mTitle.setPadding(padding / 2, 0, 0, 0);
        mTitle.setText("下拉刷新");
        addView(mTitle);
    }

    @NonNull
    @Override
    public View getView() {
        // The header is its own view, so the refresh layout places this row directly.
        return this;
    }

    @Override
    public void onStateChanged(@NonNull RefreshLayout refreshLayout, @NonNull RefreshState oldState, @NonNull RefreshState newState) {
        // Set before the switch, so every state, including those that fall to default, shows or
        // hides the spinner the same way.
        mProgressBar.setVisibility(newState == RefreshState.Refreshing ? VISIBLE : GONE);
        switch (newState) {
            case ReleaseToRefresh:
                mTitle.setText("释放立即刷新");
                break;
            case Refreshing:
                mTitle.setText("正在刷新...");
                break;
            case RefreshFinish:
                mTitle.setText("刷新完成");
                break;
            default:
                mTitle.setText("下拉刷新");
                break;
        }
    }
}
