/*
 * Hosts the chapter, library and exam lists in a ViewPager tied to a DslTabLayout, and turns
 * app-wide refresh events into per-tab StudyChildrenRefreshEvent posts. A StudyRefreshEvent with
 * position 1 refreshes only the visible tab, and position 4 refreshes all three. A major change
 * refreshes the visible tab only when a user id is stored. The two header buttons open
 * ExercisesInformationActivity or show a toast.
 */
package com.zalnoza.app.study.function.study.fragment;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.angcyo.tablayout.DslTabLayout;
import com.angcyo.tablayout.delegate.ViewPager1Delegate;
import com.zalnoza.app.study.R;
import com.zalnoza.app.study.base.BaseFragmentAdapter;
import com.zalnoza.app.study.base.MyLazyFragment;
import com.zalnoza.app.study.base.presenter.BasePresenter;
import com.zalnoza.app.study.common.UserInfoEnum;
import com.zalnoza.app.study.event.MajorChooseRefreshStudyEvent;
import com.zalnoza.app.study.event.StudyChildrenRefreshEvent;
import com.zalnoza.app.study.event.StudyRefreshEvent;
import com.zalnoza.app.study.function.exercises.ExercisesInformationActivity;
import com.zalnoza.app.study.helper.SPHelper;
import com.zalnoza.component.function.main.MainActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class DoExercisesFragment extends MyLazyFragment<MainActivity, BasePresenter> {
    @BindView(R.id.tab_layout)
    DslTabLayout tabLayout;
    @BindView(R.id.viewPager)
    ViewPager viewPager;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_do_exercises;
    }

    @Override
    protected void initView() {
        initViewPager();
        EventBus.getDefault().register(this);
    }

    @Override
    protected void initData() {

    }

    public static DoExercisesFragment getInstance() {
        return new DoExercisesFragment();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @OnClick({R.id.tv_exercises, R.id.tv_test})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_exercises:
                startActivity(ExercisesInformationActivity.class);
                break;
            case R.id.tv_test:
                toast("敬请期待!");
                break;
        }
    }

    private void initViewPager() {
        // The order of addFragment calls fixes pager indices 0, 1 and 2, which the child fragments
        // compare against event positions; reordering these calls changes which list reloads.
        MyViewPagerAdapter adapter = new MyViewPagerAdapter(this);
        adapter.addFragment(DoExercisesChildren1Fragment.getInstance());
        adapter.addFragment(DoExercisesChildren2Fragment.getInstance());
        adapter.addFragment(DoExercisesChildren3Fragment.getInstance());
        viewPager.setAdapter(adapter);
        // Links the tab layout and the pager so that tab taps and swipes stay in step.
        ViewPager1Delegate.Companion.install(viewPager, tabLayout);
    }

    private class MyViewPagerAdapter extends BaseFragmentAdapter<MyLazyFragment> {
        public MyViewPagerAdapter(Fragment fragmentActivity) {
            super(fragmentActivity);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshData(StudyRefreshEvent event) {
        // Any StudyRefreshEvent position other than 1 or 4 is ignored.
        if (event.position == 1) {
            // For example, with the library tab showing, getCurrentItem returns 1, so only
            // DoExercisesChildren2Fragment reloads.
            EventBus.getDefault().post(new StudyChildrenRefreshEvent(viewPager.getCurrentItem()));
        } else if (event.position == 4) {
            // 4 matches none of the pager indices, but each child list also reloads on 4, so all
            // three refetch.
            EventBus.getDefault().post(new StudyChildrenRefreshEvent(4));
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getMajorName(MajorChooseRefreshStudyEvent event) {
        if (event != null) {
            // Any stored user id above 0 counts as logged in; the default of 0 means no refresh is
            // posted.
            boolean isLogin = SPHelper.getInt(UserInfoEnum.USER_ID.name(), 0) > 0;
            if (isLogin) {
                EventBus.getDefault().post(new StudyChildrenRefreshEvent(viewPager.getCurrentItem()));
            }
        }
    }
}
