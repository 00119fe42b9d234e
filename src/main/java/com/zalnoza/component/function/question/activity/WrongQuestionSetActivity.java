/*
 * Shows the wrong-question collection as horizontally swiped pages under a tab strip. initView
 * sets up the status bar, then puts a WrongQuestionSetPageAdapter into the pager and links the tab
 * layout to it.
 */
package com.zalnoza.component.function.question.activity;

import androidx.viewpager2.widget.ViewPager2;

import butterknife.BindView;
import butterknife.OnClick;

import com.angcyo.tablayout.DslTabLayout;
import com.angcyo.tablayout.delegate2.ViewPager2Delegate;
import com.zalnoza.app.study.R;
import com.zalnoza.app.study.base.MyActivity;
import com.zalnoza.component.function.question.adapter.WrongQuestionSetPageAdapter;

public class WrongQuestionSetActivity extends MyActivity {


    @BindView(R.id.tab_layout)
    DslTabLayout tabLayout;
    @BindView(R.id.vp_content)
    androidx.viewpager2.widget.ViewPager2 vpContent;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_wrong_question_set;
    }

    @Override
    protected void initView() {
        initStatusBarConfig();
        initViewPager2();
    }

    @Override
    protected void initData() {

    }

    /**
     * Bound to the back icon; it closes the screen.
     */
    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        finish();
    }

    private void initViewPager2() {
        final WrongQuestionSetPageAdapter adapter = new WrongQuestionSetPageAdapter(this);
        vpContent.setOrientation(ViewPager2.ORIENTATION_HORIZONTAL);
        vpContent.setAdapter(adapter);
        // The delegate keeps the selected tab and the current page in step, whichever of the two
        // the user changes.
        ViewPager2Delegate.Companion.install(vpContent, tabLayout);
    }
}
