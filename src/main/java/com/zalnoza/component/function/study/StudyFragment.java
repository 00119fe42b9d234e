/*
 * Study tab of the main activity: a two-page pager holding the user's courses and a study
 * calendar, linked to a DslTabLayout. Each page switch is reported through the presenter, each
 * resume asks the presenter for today's calendar data, and configTabLayout draws a count badge on
 * the second tab. Status-bar handling goes through SimpleImmersionProxy, which is given the
 * fragment's visibility, creation, hidden, configuration and destroy callbacks. Network work is
 * cancelled on stop only when the activity is finishing.
 */
package com.zalnoza.component.function.study;

import android.content.res.Configuration;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.angcyo.tablayout.DslTabBadge;
import com.angcyo.tablayout.DslTabLayout;
import com.angcyo.tablayout.TabBadgeConfig;
import com.angcyo.tablayout.delegate.ViewPager1Delegate;
import com.gyf.immersionbar.ImmersionBar;
import com.gyf.immersionbar.components.SimpleImmersionOwner;
import com.gyf.immersionbar.components.SimpleImmersionProxy;
import com.zalnoza.app.study.R;
import com.zalnoza.app.study.base.BaseFragmentAdapter;
import com.zalnoza.app.study.base.MyLazyFragment;
import com.zalnoza.app.study.helper.DateUtil;
import com.zalnoza.component.function.main.MainActivity;
import com.zalnoza.component.function.study.fragment.StudyCalendarFragment;
import com.zalnoza.component.function.study.fragment.StudyMineCourseFragment;
import com.zalnoza.component.function.study.presenter.StudyPresenter;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.greenrobot.eventbus.EventBus;

public class StudyFragment extends MyLazyFragment<MainActivity, StudyPresenter> implements SimpleImmersionOwner {

    @BindView(R.id.tv_tab1)
    TextView tvTab1;
    @BindView(R.id.tv_tab2)
    TextView tvTab2;
    @BindView(R.id.tab_layout)
    DslTabLayout tabLayout;
    @BindView(R.id.vp_content)
    ViewPager vpContent;

    /**
     * The proxy applies initImmersionBar only when it is given the lifecycle and visibility
     * callbacks forwarded below.
     */
    private SimpleImmersionProxy mSimpleImmersionProxy = new SimpleImmersionProxy(this);

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_study;
    }

    @Override
    protected StudyPresenter bindPresenter() {
        return new StudyPresenter();
    }

    @Override
    protected void initView() {

        // The order pages are added in fixes their indexes: 0 is the course list and 1 is the
        // calendar, which onPageSelected and the badge on tab 1 both depend on.
        BaseFragmentAdapter adapter = new BaseFragmentAdapter<>(this);

        adapter.addFragment(new StudyMineCourseFragment());
        adapter.addFragment(StudyCalendarFragment.getInstance());

        vpContent.setAdapter(adapter);
        // Links the pager and the tab layout, so a swipe selects the tab and a tab tap moves the
        // pager.
        ViewPager1Delegate.Companion.install(vpContent, tabLayout);

        vpContent.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override public void onPageSelected(int i) {
                // Index 0 reports the course page; every other index, which with two pages is only
                // 1, reports the calendar page.
                if (i == 0) {
                    mPresenter.umengEventMyCourse();
                } else {
                    mPresenter.umengEventMyCalendar();
                }
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
    }

    @Override
    protected void initData() {

    }

    @Override
    public void onResume() {
        super.onResume();
        // Start and end are the same value, so the request covers only the current day; it is
        // repeated on every resume, including returns from other screens.
        mPresenter.getCalendarData(DateUtil.getCurrentTimeWithoutHour(), DateUtil.getCurrentTimeWithoutHour());

    }

    @Override
    public void onStop() {
        super.onStop();
        // Stopping only to show another screen leaves requests running; they are cancelled only
        // when the activity itself is finishing.
        if (getAttachActivity().isFinishing()) {
            mPresenter.cancelNetwork();
        }
    }

    public void configTabLayout(int liveCount) {
        // A zero or negative count leaves the tabs unchanged, and a badge drawn by an earlier call
        // is not removed.
        if (liveCount <= 0) {
            return;
        }
        tabLayout.setDrawBadge(true);
        DslTabBadge badge = new DslTabBadge();
        badge.setGradientType(0);
        badge.setGradientColors(new int[]{Color.parseColor("#FF572A"), Color.parseColor("#FC853C")});
        tabLayout.setTabBadge(badge);
        // The badge goes on tab index 1, the calendar page.
        tabLayout.updateTabBadge(1, new Function1<TabBadgeConfig, Unit>() {
            @Override
            public Unit invoke(TabBadgeConfig tabBadgeConfig) {
                // Counts above 99 are capped in the text: 150 shows as 99+, while 42 shows as 42.
                tabBadgeConfig.setBadgeText(liveCount > 99 ? "99+" : String.valueOf(liveCount));
                tabBadgeConfig.setBadgeGravity(Gravity.END | Gravity.TOP);
                tabBadgeConfig.setBadgeTextSize(getResources().getDimension(R.dimen.dp_px_11));
                tabBadgeConfig.setBadgeTextColor(Color.WHITE);
                // The negative X offset moves the badge left from the end edge.
                tabBadgeConfig.setBadgeOffsetX(-getResources().getDimensionPixelOffset(R.dimen.dp_9));
                tabBadgeConfig.setBadgeOffsetY(getResources().getDimensionPixelOffset(com.lihang.R.dimen.dp_15));
                // The Kotlin Function1 expects a Unit result, and returning null from Java is
                // accepted.
                return null;
            }
        });
    }

    @Override
    public boolean immersionBarEnabled() {
        return true;
    }

    @Override
    public void initImmersionBar() {
        ImmersionBar.with(this)
                .fitsSystemWindows(true)
                .statusBarColor(R.color.white)
                .statusBarDarkFont(true)
                .init();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // The proxy needs visibility, hidden and configuration changes so it can reapply the
        // status bar when this tab becomes visible.
        mSimpleImmersionProxy.setUserVisibleHint(isVisibleToUser);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        mSimpleImmersionProxy.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        mSimpleImmersionProxy.onDestroy();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        mSimpleImmersionProxy.onHiddenChanged(hidden);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        mSimpleImmersionProxy.onConfigurationChanged(newConfig);
    }
}
