/*
 * Hosts the app's five main pages in a view pager driven by a bottom navigation bar. While it is
 * open it also handles version checks, a floating live-stream entry, location updates,
 * notification jumps, a daily profile check and double-back-to-exit. initView builds the pages and
 * registers for EventBus events. initData and major-change events load the live entry, and
 * onResume sends the logged-in queries, sets the location listener again and uses up any
 * notification bundle once. Public methods such as showNotifyDialog and initMainFloat show a
 * dialog or the live entry when called from outside.
 */
package com.zalnoza.component.function.main;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Vibrator;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.hjq.toast.ToastUtils;
import com.umeng.analytics.MobclickAgent;
import com.zalnoza.app.study.R;
import com.zalnoza.app.study.base.BaseFragmentAdapter;
import com.zalnoza.app.study.base.MyActivity;
import com.zalnoza.app.study.common.Constants;
import com.zalnoza.app.study.common.Urls;
import com.zalnoza.app.study.common.UserInfoEnum;
import com.zalnoza.app.study.dialog.UserCenterDialog;
import com.zalnoza.app.study.dialog.base.BaseDialog;
import com.zalnoza.app.study.entity.response.QueryLiveRespEntity;
import com.zalnoza.app.study.event.LocationChangeEvent;
import com.zalnoza.app.study.event.MainScrollViewEvent;
import com.zalnoza.app.study.event.MainSwitchEvent;
import com.zalnoza.app.study.event.MajorChooseEvent;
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
import com.zalnoza.app.study.helper.SmartRefreshInit;
import com.zalnoza.app.study.http.RxHttpConfig;
import com.zalnoza.app.study.http.RxHttpListener;
import com.zalnoza.app.study.widget.NoScrollViewPager;
import com.zalnoza.component.dialog.CommonDialog;
import com.zalnoza.component.entity.response.CourseSimpleResponseEntity;
import com.zalnoza.component.entity.response.UserProfileResponseEntity;
import com.zalnoza.component.function.app.ZalnoZaApplication;
import com.zalnoza.component.function.festival.utils.NewYearUtils;
import com.zalnoza.component.function.home.HomeNewFragment;
import com.zalnoza.component.function.home.activity.CourseSystemNewActivity;
import com.zalnoza.component.function.main.presenter.MainPresenter;
import com.zalnoza.component.function.mine.fragment.MineFragment;
import com.zalnoza.component.function.question.fragment.QuestionFragment;
import com.zalnoza.component.function.study.StudyFragment;
import com.zalnoza.component.function.study.activity.VideoCourseInfoActivity;
import com.zalnoza.component.function.update.UpdatePresenter;
import com.zalnoza.component.helper.UserUtils;
import com.zalnoza.component.widget.MainFloatLayoutNew;
import com.zalnoza.component.widget.navigationbar.MainBottomNavigationBar;

import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 应用主页面
 */
public class MainActivity extends MyActivity<MainPresenter> {
    public static final String cancelTag = "MainActivity";

    @BindView(R.id.view_pager)
    NoScrollViewPager viewPager;
    @BindView(R.id.bottom_navigation)
    MainBottomNavigationBar bottomNavigation;
    @BindView(R.id.layout_float)
    MainFloatLayoutNew layoutFloat;

    /**
     * Selected major id read from preferences, 0 when none is stored; it is passed to the live
     * query.
     */
    int majorId = 0;//专业id
    UpdatePresenter updatePresenter;
    LocationUtil locationUtil;
    /**
     * Kept so onKeyDown can ask the circle page, at index 2, whether its web content can go back.
     */
    CircleFragment circleFragment;

    /**
     * 再按一次返回键退出程序的标识
     */
    private static boolean mBackKeyPressed;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    protected MainPresenter bindPresenter() {
        return new MainPresenter();
    }

    /**
     * Last page picked on the bottom bar; only bar clicks write it, not swipes or switch events.
     */
    int currentItem = 0;
    private Vibrator vibrator;

    @Override
    protected void initView() {
        SmartRefreshInit.init();
        RxHttpConfig.configPublicRequestHeader(this);
        // This pairs with unregister in onDestroy and lets the @Subscribe methods below receive
        // page-switch, major-change and scroll events.
        EventBus.getDefault().register(this);
        initFragment();
        // Clears the IS_FIRST flag each time this screen is set up.
        SPHelper.putBoolean(UserInfoEnum.IS_FIRST.name(), false);
        vibrator = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
    }

    private void initFragment() {
        BaseFragmentAdapter<Fragment> fragmentPagerAdapter = new
                BaseFragmentAdapter<>(getSupportFragmentManager());
        // The order fixes the indices used elsewhere: 0 home, 1 study, 2 circle, 3 questions, 4
        // mine; onKeyDown checks 2 and onActivityResult jumps to 1.
        fragmentPagerAdapter.addFragment(new HomeNewFragment());
        fragmentPagerAdapter.addFragment(new StudyFragment());
        fragmentPagerAdapter.addFragment(circleFragment = CircleFragment.getInstance(Urls.APP_MEDICAL_CIRCLE, "医学圈", true));
        fragmentPagerAdapter.addFragment(new QuestionFragment());
        fragmentPagerAdapter.addFragment(new MineFragment());
        viewPager.setAdapter(fragmentPagerAdapter);
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                bottomNavigation.setCurrentItem(position);
                // Coming back to page 0 while logged in runs the profile check, which itself
                // returns early if it succeeded within the last day.
                if (UserUtils.isLogin() && 0 == position)
                    userInfoNeedToBeComplete();
            }

        });
        // A limit of 4 with five pages keeps every page alive, so switching tabs never rebuilds a
        // fragment.
        viewPager.setOffscreenPageLimit(4);

        bottomNavigation.setCurrentItem(currentItem);
        bottomNavigation.setOnBottomNavigationClickListener(clickPosition -> {
            currentItem = clickPosition;
            // false switches pages without the sliding animation.
            viewPager.setCurrentItem(clickPosition, false);
            if (NewYearUtils.enableVibrator()) doVibrator();
        });
    }

    public void showNotifyDialog(CourseSimpleResponseEntity.DataBean dataBean) {
        // A null item shows nothing and sends no read report.
        if (dataBean == null) return;
        CommonDialog.Builder dialogBuilder = new CommonDialog.Builder(getActivity(), "温馨提示", "同学，收到一套阶段测评试卷快来练习吧~", 0);
        dialogBuilder.setCancelable(true);
        dialogBuilder.setCanceledOnTouchOutside(false);
        dialogBuilder.getCancelBtn().setText("取消");
        dialogBuilder.getConfirmBtn().setText("去练习");
        dialogBuilder.setOnBtnClickListener(new CommonDialog.OnBtnClickListener() {
            @Override
            public void onCancel() {
                dialogBuilder.dismiss();
            }

            @Override
            public void onConfirm() {
                dialogBuilder.dismiss();
                VideoCourseInfoActivity.toThis(MainActivity.this, dataBean.getCourseId(),dataBean.getCourseAttributeType());
            }
        });
        dialogBuilder.show();

        // The read report goes out as soon as the dialog shows, whatever the user then picks.
        mPresenter.stageTestPaperNotifyReadRequest();
    }

    @Override
    protected void initData() {
        majorId = SPHelper.getInt("pref_select_major_id", 0);
        // The floating live entry stays hidden until initMainFloat is called with live data.
        layoutFloat.setVisibility(View.GONE);
        mPresenter.getNowLive(majorId);

        //检查版本更新
        updatePresenter = UpdatePresenter.getInstance(this);
        updatePresenter.checkVersion(false);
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
            // Both setting queries and the stage-test query repeat on every resume, and only for
            // logged-in users.
            mPresenter.settingSearchRequest(1);
            mPresenter.settingSearchRequest(2);
            //阶段测评通知
            mPresenter.stageTestPaperNotifyQueryRequest();
        }

        //定位
        if (locationUtil == null) locationUtil = LocationUtil.getInstance(this);
        // onPause stops location updates, so the listener is set again on each resume.
        locationUtil.setChangeListener(location -> {
            LocationChangeEvent locationChangeEvent = new LocationChangeEvent(location);
            // The event is sticky so subscribers that register later still get the latest
            // location; it is posted even for a null location, in which case the global values
            // keep their old contents.
            EventBus.getDefault().postSticky(locationChangeEvent);

            //设置全局定位经纬度
            if (location != null) {
                Constants.LOCATION_LATITUDE = location.getLatitude();
                Constants.LOCATION_LONGITUDE = location.getLongitude();
                Constants.LOCATION_ADDRESS = location.getAddress();
            }
        });

        //点击通知栏进入
        Bundle bundle = getIntent().getBundleExtra("EXTRA_NOTIFICATION_BUNDLE");
        if (bundle != null) {
            //只处理一次，避免每次回到本页面都重复跳转
            getIntent().removeExtra("EXTRA_NOTIFICATION_BUNDLE");
            String param = bundle.getString("notificationParam");
            String type = bundle.getString("notificationType");
            jumpActivity(type, param);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // locationUtil is assigned in onResume, which always runs before onPause, so it is not
        // null here.
        locationUtil.removeLocationUpdatesListener();
    }

    @Override
    protected void onStop() {
        super.onStop();
        if (isFinishing()) {
            //这里才作为activity销毁的时候，取消请求
            mPresenter.cancelDisposable();
        }
    }

    /**
     * 切换主页面
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void switchViewPager(MainSwitchEvent event) {
        // A missing adapter or a position outside 0 to count-1 is ignored; with five pages, 5 or
        // -1 does nothing.
        if (event.position >= 0 && viewPager.getAdapter() != null && event.position < viewPager.getAdapter().getCount()) {
            viewPager.setCurrentItem(event.position);
        }
    }

    /**
     * 专业选择
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getMajorName(MajorChooseEvent event) {
        if (event != null) {
            // The major is read again from preferences, not from the event, and then the live
            // entry is hidden and reloaded the same way initData does.
            majorId = SPHelper.getInt("pref_select_major_id", 0);
            layoutFloat.setVisibility(View.GONE);
            mPresenter.getNowLive(majorId);
        }
    }

    public void setViewPagerCurrentItem(int current) {
        viewPager.setCurrentItem(current);
    }

    @Override
    public void onBackPressed() {
        // mBackKeyPressed is static and a Timer thread clears it 2000 ms after the first press; a
        // second press inside that window exits.
        if (!mBackKeyPressed) {
            ToastUtils.show("再按一次退出程序");
            mBackKeyPressed = true;
            new Timer().schedule(new TimerTask() {
                @Override
                public void run() {
                    mBackKeyPressed = false;
                }
            }, 2000);
        } else {//退出程序
            // The exit is reported to analytics before the process ends.
            MobclickAgent.onKillProcess(ZalnoZaApplication.getInstance());
            finish();
            System.exit(0);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // On the circle page, back moves through its web history while there is any; returning
        // true keeps the event from the default back handling, so the exit toast is not shown
        // then.
        if (keyCode == KeyEvent.KEYCODE_BACK && circleFragment != null && viewPager.getCurrentItem() == 2 && (!circleFragment.isHidden()) && circleFragment.canGoBack()) {
            circleFragment.onKeyDown(keyCode, event);
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // UpdatePresenter.requestCode with RESULT_OK goes on to install the update; result 15003
        // for request 15002 switches to the study page at index 1.
        if (requestCode == UpdatePresenter.requestCode && resultCode == RESULT_OK) {
            updatePresenter.installApp();
        } else if (resultCode == 15003 && requestCode == 15002) {
            viewPager.setCurrentItem(1);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MainScrollViewEvent event) {
        layoutFloat.controlAnimator(event);
    }

    /**
     * 进行直播相关的布局初始化
     *
     * @param liveData 直播数据
     */
    public void initMainFloat(QueryLiveRespEntity.DataEntity liveData) {
        layoutFloat.setVisibility(View.VISIBLE);
        layoutFloat.initFloatLayout();
        layoutFloat.setFloatAvatar(liveData);
    }

    /**
     * 跳转到其它页面
     */
    private void jumpActivity(String jumpType, String param) {
        // A null type or an unlisted code opens nothing. For codes 20 to 24, param must be a
        // decimal id because it goes through Integer.parseInt, and code 45 passes param to the
        // page with the title 活动.
        if (jumpType != null) {
            switch (jumpType) {
                case "10": //订单
                    startActivity(new Intent(this, CourseOrderActivity.class));
                    break;
                case "20": //单课点播
                    VideoInfoActivity.toThis(this, Integer.parseInt(param), 1,null);
                    break;
                case "21": //单课直播
                    LiveInfoActivity.toThis(this, Integer.parseInt(param), 2,null);
                    break;
                case "22": //专业课（点播）
                    CourseClassInfoActivity.toThis(this, Integer.parseInt(param), 3,null);
                    break;
                case "23": //熟记面经
                    HighFaceInfoActivity.toThis(this, Integer.parseInt(param));
                    break;
                case "24": //课程页面（在线课程）
                    CourseSystemNewActivity.toThis(this, Integer.parseInt(param));
                    break;
                case "30": //今日免费
                    startActivity(new Intent(this, FreeCourseListActivity.class));
                    break;
                case "45"://打开h5页面
                    HtmlActivity.toThis(this, param, "活动");
                    break;
            }
        }
    }

    public void userInfoNeedToBeComplete() {
        // Time of the last successful check in ms, or 0 if there was none, so the first call
        // always goes ahead.
        long lastTime = SPHelper.getLong(UserInfoEnum.USER_INFO_NEED_TO_BE_COMPLETE.name(), 0L);
        // 24*60*60*1000 is 86,400,000 ms, so a check saved 10 hours ago (36,000,000 ms) returns
        // here without a request.
        if (System.currentTimeMillis() - lastTime < 24 * 60 * 60 * 1000) return;//24小时内不做检测.
        RxHttpConfig.get("app/user/profile/perfect/new/", new RxHttpListener() {
            @Override
            public void onSuccess(String response) {
                if (TextUtils.isEmpty(response)) {
                    return;
                }
                UserProfileResponseEntity entity = GsonHelper.toBean(response, UserProfileResponseEntity.class);
                if (entity == null) return;

                if (entity.getCode() == 1) {
                    if (entity.getData() != null && !entity.getData().isBindSchoolFlag()) {
                        //没有学校的需要补全.
                        showGoToUserCenterDialog();
                    }
                    // The timestamp is saved only on code 1, so an expired login, other codes and
                    // the ignored network errors all let the next call try again.
                    SPHelper.putLong(UserInfoEnum.USER_INFO_NEED_TO_BE_COMPLETE.name(), System.currentTimeMillis());
                } else if (entity.getCode() == 14004) { //登录失效
                    goToLogin();
                } else {
                    toast(entity.getMsg());
                }
            }

            @Override
            public void onError(Throwable throwable) {

            }
        });
    }

    private void showGoToUserCenterDialog() {
        BaseDialog dialog = new UserCenterDialog.Builder(this)
                .setOnClickListener(dialog1 -> {
                    startActivity(UserCenterActivity.class);
                    dialog1.dismiss();
                }).create();
        // The response can arrive after the activity has started finishing, so the dialog is shown
        // only while it is still running.
        if (!isFinishing()) {
            dialog.show();
        }

    }

    /**
     * 震动
     */
    public void doVibrator() {
        if (vibrator != null) {
            // The pattern waits 80 ms, vibrates 70 ms and pauses 50 ms, and repeat index -1 plays
            // it only once.
            vibrator.vibrate(new long[]{80, 70, 50}, -1);
        }
    }

}
