/*
 * Shows collected questions as horizontal ViewPager2 pages supplied by
 * QuestionCollectedPageAdapter, with a DslTabLayout kept in step with the pager. Back closes the
 * screen, and the activity itself loads no data.
 */
package com.zalnoza.component.function.question.activity;

import androidx.viewpager2.widget.ViewPager2;

import butterknife.BindView;
import butterknife.OnClick;

import com.angcyo.tablayout.DslTabLayout;
import com.angcyo.tablayout.delegate2.ViewPager2Delegate;
import com.zalnoza.app.study.R;
import com.zalnoza.app.study.base.MyActivity;
import com.zalnoza.component.function.question.adapter.QuestionCollectedPageAdapter;

public class QuestionCollectedActivity extends MyActivity {

    @BindView(R.id.tab_layout)
    DslTabLayout tabLayout;
    @BindView(R.id.vp_content)
    ViewPager2 vpContent;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_question_collected;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        initStatusBarConfig();
        initViewPager2();
    }

    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        finish();
    }

    private void initViewPager2() {
        QuestionCollectedPageAdapter pageAdapter = new QuestionCollectedPageAdapter(this);
        vpContent.setOrientation(ViewPager2.ORIENTATION_HORIZONTAL);
        vpContent.setAdapter(pageAdapter);
        // The delegate is installed after the adapter is set, so tab taps and page swipes stay in
        // step.
        ViewPager2Delegate.Companion.install(vpContent, tabLayout);
    }
}
