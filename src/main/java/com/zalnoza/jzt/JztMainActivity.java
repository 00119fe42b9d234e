/*
 * Drives the main screen: a pager with a home course page and a mine page, a bottom bar that
 * follows it, and a floating live layout shown through initMainFloat. The pager is built only when
 * refreshCourseData runs, so jztHomeFragment stays null until then. EventBus is registered in
 * initView and unregistered in onDestroy; its events switch pages, reload live data when a major
 * is chosen, and drive the float's animation. On each resume, location updates are posted as
 * sticky events and copied to Constants, and a notification bundle on the intent opens the
 * matching detail screen. isShowLayoutFloat records whether the float must come back after a
 * return to portrait.
 */
package com.zalnoza.jzt;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.gyf.immersionbar.ImmersionBar;
import com.hjq.toast.ToastUtils;
import com.umeng.analytics.MobclickAgent;
import com.zalnoza.app.study.R;
import com.zalnoza.app.study.base.BaseFragmentAdapter;
import com.zalnoza.app.study.base.MyActivity;
import com.zalnoza.app.study.common.Constants;
import com.zalnoza.app.study.common.UserInfoEnum;
import com.zalnoza.app.study.dialog.UserCenterDialog;
import com.zalnoza.app.study.dialog.base.BaseDialog;
import com.zalnoza.app.study.entity.response.QueryLiveRespEntity;
import com.zalnoza.app.study.event.JztMajorChooseEvent;
import com.zalnoza.app.study.event.LocationChangeEvent;
import com.zalnoza.app.study.event.MainScrollViewEvent;
import com.zalnoza.app.study.event.MainSwitchEvent;
import com.zalnoza.app.study.function.clazz.activity.CourseClassInfoActivity;
import com.zalnoza.app.study.function.home.activity.FreeCourseListActivity;
import com.zalnoza.app.study.function.home.activity.HighFaceInfoActivity;
import com.zalnoza.app.study.function.live.LiveInfoActivity;
import com.zalnoza.app.study.function.mine.activity.CourseOrderActivity;
import com.zalnoza.app.study.function.mine.activity.UserCenterActivity;
import com.zalnoza.app.study.function.video.activity.VideoInfoActivity;
import com.zalnoza.app.study.helper.GsonHelper;
import com.zalnoza.app.study.helper.LocationUtil;
import com.zalnoza.app.study.helper.SPHelper;
import com.zalnoza.app.study.helper.SentryHelper;
import com.zalnoza.app.study.helper.SmartRefreshInit;
import com.zalnoza.app.study.http.RxHttpConfig;
import com.zalnoza.app.study.http.RxHttpListener;
import com.zalnoza.app.study.widget.NoScrollViewPager;
import com.zalnoza.component.entity.response.CategoryCourseClassResponseEntity;
import com.zalnoza.component.entity.response.UserProfileResponseEntity;
import com.zalnoza.component.function.app.ZalnoZaApplication;
import com.zalnoza.component.function.home.activity.CourseSystemNewActivity;
import com.zalnoza.component.function.main.HtmlActivity;
import com.zalnoza.component.function.mine.fragment.MineFragment;
import com.zalnoza.component.function.update.UpdatePresenter;
import com.zalnoza.component.helper.UserUtils;
import com.zalnoza.component.widget.MainFloatLayout;
import com.zalnoza.component.widget.navigationbar.JztMainBottomNavigationBar;
import com.zalnoza.jzt.common.JztMainTabCheckConst;
import com.zalnoza.jzt.course.JztHomeFragment;
import com.zalnoza.jzt.course.JztMainPresenter;

import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * @desc : 主界面
 */
public class JztMainActivity extends MyActivity<JztMainPresenter> {

    @BindView(R.id.view_pager)
    NoScrollViewPager viewPager;
    @BindView(R.id.bottom_navigation)
    JztMainBottomNavigationBar bottomNavigation;
    @BindView(R.id.layout_float)
    MainFloatLayout layoutFloat;
    /**
     * Created lazily in onResume; onPause calls it without a null check, so it depends on onResume
     * having run first.
     */
    LocationUtil locationUtil;
    public static final String cancelTag = "MainActivity";
    //标识悬浮球是否显示
    boolean isShowLayoutFloat = false;
    /**
     * Read from the "pref_select_major_id" preference, 0 when none is stored, and sent to
     * getNowLive.
     */
    int majorId = 0;
    UpdatePresenter updatePresenter;
    /**
     * Static, so it is shared by every instance; it is true for two seconds after a first back
     * press.
     */
    private static boolean mBackKeyPressed;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main_jzt;
    }

    @Override
    protected JztMainPresenter bindPresenter() {
        return new JztMainPresenter();
    }

    @Override
    protected void initView() {
        // The same chain runs again in onConfigurationChanged when the screen returns to portrait.
        ImmersionBar.with(this).fitsSystemWindows(true).statusBarColor(R.color.black).statusBarDarkFont(true).init();
        SmartRefreshInit.init();
        RxHttpConfig.configPublicRequestHeader(JztMainActivity.this);
        // Sticky subscribers such as getMajorName get the last posted sticky event as soon as this
        // call runs.
        EventBus.getDefault().register(this);
        SPHelper.putBoolean(UserInfoEnum.IS_FIRST.name(), false);
        SentryHelper.configSentryInfo(this);
    }

    @Override
    protected void initData() {
        majorId = SPHelper.getInt("pref_select_major_id", 0);
        // Stays hidden until initMainFloat shows it.
        layoutFloat.setVisibility(View.GONE);
        mPresenter.getNowLive(majorId);

        // The pages are not created here; initFragment runs only from refreshCourseData.
        mPresenter.getCourseData(1);

        // 检测版本更新
        updatePresenter = UpdatePresenter.getInstance(this);
        updatePresenter.checkVersion(false);

        //检查下载文件路径
        updatePresenter.checkPath();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (UserUtils.isLogin()) {
            mPresenter.settingSearchRequest(1);
            mPresenter.settingSearchRequest(2);
        }

        if (locationUtil == null) {
            locationUtil = LocationUtil.getInstance(JztMainActivity.this);
        }
        // A new listener is set on every resume and removed in onPause. The sticky event is posted
        // even for a null location, but Constants keep their old values in that case.
        locationUtil.setChangeListener(location -> {
            LocationChangeEvent locationChangeEvent = new LocationChangeEvent(location);
            EventBus.getDefault().postSticky(locationChangeEvent);
            if (location != null) {
                Constants.LOCATION_LATITUDE = location.getLatitude();
                Constants.LOCATION_LONGITUDE = location.getLongitude();
                Constants.LOCATION_ADDRESS = location.getAddress();
            }
        });

        /*
         * 点击通知栏进入时,根据通知类型跳转
         */
        Intent intent = getIntent();
        Bundle bundle = intent.getBundleExtra("EXTRA_NOTIFICATION_BUNDLE");
        if (bundle != null) {
            String notificationParam = bundle.getString("notificationParam");
            String notificationType = bundle.getString("notificationType");
            // getIntent returns the same intent on later resumes, so the extra is removed to stop
            // the same jump from repeating when the user comes back.
            intent.removeExtra("EXTRA_NOTIFICATION_BUNDLE");
            jumpActivity(notificationType, notificationParam);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        locationUtil.removeLocationUpdatesListener();
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Requests are cancelled only when the activity is really closing, so they keep running
        // while it is only in the background.
        if (isFinishing()) {
            mPresenter.cancelDisposable();
        }
    }

    @Override
    public boolean onNetChange(int netState) {
        // Null until initFragment has run.
        if (jztHomeFragment != null) {
            jztHomeFragment.onNetChange(netState, false, null);
        }
        return super.onNetChange(netState);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void switchViewPager(MainSwitchEvent event) {
        // Positions outside the adapter's range, or events that arrive before an adapter is set,
        // are ignored.
        if (event.position >= 0 && viewPager.getAdapter() != null && event.position < viewPager.getAdapter().getCount()) {
            viewPager.setCurrentItem(event.position);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void getMajorName(JztMajorChooseEvent jztMajorChooseEvent) {
        if (jztMajorChooseEvent != null) {
            majorId = SPHelper.getInt("pref_select_major_id", 0);
            isShowLayoutFloat = false;
            layoutFloat.setVisibility(View.GONE);
            mPresenter.getNowLive(majorId);
        }
    }

    @Override
    public void onBackPressed() {
        if (jztHomeFragment != null) {
            // A false result from the home fragment ends the handling here, and the exit prompt is
            // not shown.
            if (!jztHomeFragment.onBackPressed()) {
                return;
            }
        }
        // Exiting needs two presses within 2000 ms. A press at 0 s shows the toast, and a press at
        // 1.5 s exits. A press at 2.5 s finds the flag already cleared by the timer, so the toast
        // shows again.
        if (!mBackKeyPressed) {
            ToastUtils.show("再按一次退出程序");
            mBackKeyPressed = true;
            new Timer().schedule(new TimerTask() {

                @Override
                public void run() {
                    mBackKeyPressed = false;
                }
            }, 2000);
        } else {
            // Umeng is notified before the process is ended with System.exit.
            MobclickAgent.onKillProcess(ZalnoZaApplication.getInstance());
            finish();
            System.exit(0);
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        ImmersionBar.with(this).init();
        // The configuration is read back from resources. In portrait the bar comes back, and the
        // float comes back only if it was shown before. Landscape hides both.
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
            ImmersionBar.with(this).reset().fitsSystemWindows(true).statusBarColor(R.color.black).init();
            bottomNavigation.setVisibility(View.VISIBLE);
            if (isShowLayoutFloat) {
                layoutFloat.setVisibility(View.VISIBLE);
            }
        } else {
            ImmersionBar.with(this).reset().init();
            bottomNavigation.setVisibility(View.GONE);
            layoutFloat.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Installation runs only when the screen opened with UpdatePresenter.requestCode returns
        // RESULT_OK.
        if (requestCode == UpdatePresenter.requestCode && resultCode == RESULT_OK) {
            //安装APP
            updatePresenter.installApp();
        } else if (resultCode == 15003 && requestCode == 15002) {
            // A result of 15003 for request 15002 selects the mine tab.
            viewPager.setCurrentItem(JztMainTabCheckConst.COMMON_CONST_MINE);
        }
    }

    /**
     * 滚动控制悬浮球显示
     *
     * @param event
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MainScrollViewEvent event) {
        layoutFloat.controlAnimator(event);
    }

    /**
     * 初始化悬浮球的数据
     */
    public void initMainFloat(QueryLiveRespEntity.DataEntity object) {
        // Setting the flag lets onConfigurationChanged show the float again after a return to
        // portrait.
        isShowLayoutFloat = true;
        layoutFloat.setVisibility(View.VISIBLE);
        layoutFloat.initFloatLayout();
        layoutFloat.setFloatAvatar(object);
    }

    /**
     * Types 20 to 24 pass notificationParam through Integer.parseInt, so they expect a numeric
     * param. Type 45 passes it on unparsed, and unknown types do nothing.
     */
    private void jumpActivity(String notificationType, String notificationParam) {
        if (notificationType != null) {
            switch (notificationType) {
                //课程未支付通知
                case "10":
                    startActivity(new Intent(this, CourseOrderActivity.class));
                    break;
                //看播
                case "20":
                    VideoInfoActivity.toThis(this, Integer.parseInt(notificationParam), 1, null);
                    break;
                case "21":
                    LiveInfoActivity.toThis(this, Integer.parseInt(notificationParam), 2, null);
                    break;
                case "22":
                    CourseClassInfoActivity.toThis(this, Integer.parseInt(notificationParam), 3, null);
                    break;
                case "23":
                    HighFaceInfoActivity.toThis(this, Integer.parseInt(notificationParam));
                    break;
                case "24":
                    CourseSystemNewActivity.toThis(this, Integer.parseInt(notificationParam));
                    break;
                case "30":
                    startActivity(new Intent(this, FreeCourseListActivity.class));
                    break;
                case "45":
                    HtmlActivity.toThis(this, notificationParam, "活动");
                    break;
                default:
                    break;
            }
        }
    }
    /**
     * 检查用户资料是否完善，未绑定学校时提示去个人中心完善
     */
    public void userInfoNeedToBeComplete() {
        // The default of 0 means the first check is never held back by the one-day limit.
        long oldTimeStamp = SPHelper.getLong(UserInfoEnum.USER_INFO_NEED_TO_BE_COMPLETE.name(), 0);

        //距离上次提示时间超过1天 后再提示
        long differenceTime = 24 * 60 * 60 * 1000;
        // Example: if the last prompt was 10 hours ago, the difference is 36,000,000 ms, which is
        // below the limit, so nothing is requested.
        if ((System.currentTimeMillis() - oldTimeStamp) < differenceTime) {
            return;
        }

        RxHttpConfig.get("app/user/profile/perfect/new/", new RxHttpListener() {
            @Override
            public void onSuccess(String response) {
                if (TextUtils.isEmpty(response)) {
                    return;
                }

                UserProfileResponseEntity userProfileResponseEntity = GsonHelper.toBean(response, UserProfileResponseEntity.class);
                if (userProfileResponseEntity == null) {
                    return;
                }

                // The time is stored for code 1 whether or not the dialog is shown. Other codes
                // store nothing, so the check runs again on the next visit to the home page.
                if (userProfileResponseEntity.getCode() == 1) {
                    if (userProfileResponseEntity.getData() != null && !userProfileResponseEntity.getData().isBindSchoolFlag()) {
                        showGoToUserCenterDialog();
                    }

                    //记录
                    SPHelper.putLong(UserInfoEnum.USER_INFO_NEED_TO_BE_COMPLETE.name(), System.currentTimeMillis());

                } else if (userProfileResponseEntity.getCode() == 14004) {
                    //登录
                    goToLogin();
                } else {
                    toast(userProfileResponseEntity.getMsg());
                }
            }

            @Override
            public void onError(Throwable throwable) {

            }
        });
    }

    private void showGoToUserCenterDialog() {
        BaseDialog goToUserCenterDialog = new UserCenterDialog.Builder(JztMainActivity.this)
                .setOnClickListener(dialog -> {
                    startActivity(UserCenterActivity.class);
                    dialog.dismiss();
                }).create();

        // The response can arrive after the activity has started finishing, so the dialog is only
        // shown while it is still active.
        if (!isFinishing()) {
            goToUserCenterDialog.show();
        }
    }

    /**
     * Holds the tab last clicked on the bottom bar; initFragment uses it to select the bar's first
     * item.
     */
    int currentItem = 0;

    /**
     * Pages are added in order: home first at index 0, then mine at index 1. id and fragmentType
     * are passed straight to JztHomeFragment.getInstance.
     */
    private void initFragment(int id, int fragmentType) {
        BaseFragmentAdapter adapter = new BaseFragmentAdapter(getSupportFragmentManager());
        // 首页
        jztHomeFragment = JztHomeFragment.getInstance(id, fragmentType);
        adapter.addFragment(jztHomeFragment);

        /**
         * 我的
         */
        adapter.addFragment(new MineFragment());

        //使用适配器将ViewPager与Fragment绑定在一起
        viewPager.setAdapter(adapter);
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                bottomNavigation.setCurrentItem(position);
                // Video on the home page is paused whenever another page is selected.
                if (position != JztMainTabCheckConst.COMMON_CONST_HOME) {
                    if (jztHomeFragment != null) {
                        jztHomeFragment.pauseVideo();
                    }
                }
                // The profile check runs only for logged-in users who land on the home page.
                if (UserUtils.isLogin() && position == JztMainTabCheckConst.COMMON_CONST_HOME) {
                    userInfoNeedToBeComplete();
                }
            }
        });
        //limit设置的是页面的个数(加1,左右各一)
        viewPager.setOffscreenPageLimit(1);

        bottomNavigation.setCurrentItem(currentItem);
        // 为BottomNavigationBar设置Tab点击事件
        bottomNavigation.setOnBottomNavigationClickListener(position -> {
            currentItem = position;
            // false switches pages with no scroll animation.
            viewPager.setCurrentItem(position, false);
        });

    }

    /**
     * Used by onNetChange, onBackPressed and the page listener, and each of them checks it for
     * null.
     */
    JztHomeFragment jztHomeFragment;

    public void refreshCourseData(List<CategoryCourseClassResponseEntity.DataBean> courseDataList) {
        // Example: a null or empty list gives initFragment(0, 0). A list whose first item has
        // courseClassId 7 gives initFragment(7, 3).
        if (courseDataList == null || courseDataList.size() == 0) {
            //全部
            initFragment(0, 0);
            return;
        }
        //默认设置第一条课程
        initFragment(courseDataList.get(0).courseClassId, 3);
    }
}
