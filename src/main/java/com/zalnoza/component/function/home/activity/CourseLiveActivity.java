/*
 * Shows live courses grouped by category, with one tab and one pager page per category and an
 * empty-state layout when there are none. initData asks CourseLivePresenter for the list, and the
 * result arrives in setLiveList, which adds the tab views and then builds the pager adapter and
 * links the tabs to the pages. Selecting a page sends an analytics event carrying that category's
 * name. When the screen is finishing, onStop cancels pending requests and removes the page
 * callback.
 */
package com.zalnoza.component.function.home.activity;

import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.BindView;
import butterknife.OnClick;

import com.angcyo.tablayout.DslTabLayout;
import com.angcyo.tablayout.delegate2.ViewPager2Delegate;
import com.zalnoza.app.study.R;
import com.zalnoza.app.study.base.MyActivity;
import com.zalnoza.component.entity.response.CourseLiveResponseEntity;
import com.zalnoza.component.function.home.adapter.CourseLivePagerAdapter;
import com.zalnoza.component.function.home.presenter.CourseLivePresenter;
import com.zalnoza.component.helper.UmengEventHelper;

import java.util.List;

public class CourseLiveActivity extends MyActivity<CourseLivePresenter> {

    @BindView(R.id.tab_layout)
    DslTabLayout tabLayout;
    @BindView(R.id.vp_content)
    ViewPager2 vpContent;
    @BindView(R.id.constraintLayout)
    ConstraintLayout constraintLayout;

    /**
     * Categories from the last non-empty response; the page callback indexes it by pager position,
     * so its order must match the adapter's pages.
     */
    private List<CourseLiveResponseEntity.DataBean> mList;

    @Override
    protected int getLayoutId() {
        return R.layout.layout_course_live;
    }

    @Override
    protected CourseLivePresenter bindPresenter() {
        return new CourseLivePresenter();
    }

    @Override
    protected void initView() {
        initStatusBarConfig();
    }

    @Override
    protected void initData() {
        mPresenter.getLiveList();
    }

    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        finish();
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Cleanup runs only when the activity is going away, so a screen merely sent to the
        // background keeps its request and callback.
        if (isFinishing()){
            mPresenter.cancelNetwork();
            vpContent.unregisterOnPageChangeCallback(onPageChangeCallback);
        }
    }

    private void initTabLayout(CourseLiveResponseEntity liveResponseEntity) {
        CourseLivePagerAdapter adapter = new CourseLivePagerAdapter(this, liveResponseEntity);
        vpContent.setOrientation(ViewPager2.ORIENTATION_HORIZONTAL);
        // Keeps up to three pages on each side of the current one alive.
        vpContent.setOffscreenPageLimit(3);
        vpContent.setAdapter(adapter);
        // Links the tabs and the pager after the adapter is set. setLiveList has already added one
        // tab per category, in list order.
        ViewPager2Delegate.Companion.install(vpContent, tabLayout);
        vpContent.registerOnPageChangeCallback(onPageChangeCallback);
    }

    /**
     * Builds one tab: centred text at wrap-content size, horizontal padding from dp_px_15, and a
     * pixel text size from sp_px_15, with font padding turned off.
     */
    private TextView getTabTextView(String tabTitle) {
        TextView textView = new TextView(this);
        textView.setPadding(getResources().getDimensionPixelOffset(R.dimen.dp_px_15), 0,
                getResources().getDimensionPixelOffset(R.dimen.dp_px_15), 0);
        DslTabLayout.LayoutParams params = new DslTabLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        textView.setLayoutParams(params);
        textView.setText(tabTitle);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.sp_px_15));
        textView.setGravity(Gravity.CENTER);
        textView.setIncludeFontPadding(false);
        return textView;
    }

    private ViewPager2.OnPageChangeCallback onPageChangeCallback = new ViewPager2.OnPageChangeCallback() {
        @Override
        public void onPageSelected(int position) {
            // Guards against a selection before any data has arrived.
            if (mList == null || mList.size() == 0) {
                return;
            }
            String titleName = mList.get(position).categoryName;
            UmengEventHelper.Builder(CourseLiveActivity.this,"HomePage_LiveList_TimeClick")
                    .flowPutData("time", titleName).sendEvent(true,false);
        }
    };

    public void setLiveList(CourseLiveResponseEntity liveResponseEntity) {
        // A null or empty data list shows the empty layout and builds neither tabs nor pager.
        if (liveResponseEntity.data == null || liveResponseEntity.data.size() == 0) {
            constraintLayout.setVisibility(View.VISIBLE);
        } else {
            constraintLayout.setVisibility(View.GONE);
            mList = liveResponseEntity.data;
            // Tabs are added in list order, so tab i lines up with page i and with mList.get(i).
            for(CourseLiveResponseEntity.DataBean entity : liveResponseEntity.data){
                tabLayout.addView(getTabTextView(entity.categoryName));
            }
            initTabLayout(liveResponseEntity);
        }
    }
}
