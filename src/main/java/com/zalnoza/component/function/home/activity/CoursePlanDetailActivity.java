/*
 * Shows one course plan: a collapsing header with a cover image and an optional audition video, a
 * two-page pager linked to tabs (description and list), and a bottom bar with contact, invite and
 * buy actions. initData reads the plan id from the launching intent and arms a refresh flag.
 * onResume sees the flag, shows a loading dialog and asks the presenter for the plan. setPlanData
 * stores the returned entity, updates the header, posts a user action event and hands the entity
 * to both pages. Actions that need a login set the same flag before opening the login screen, so
 * the plan reloads when the user comes back.
 */
package com.zalnoza.component.function.home.activity;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.BindView;
import butterknife.OnClick;

import com.aliyun.vodplayerview.widget.AliyunScreenMode;
import com.angcyo.tablayout.DslTabLayout;
import com.angcyo.tablayout.delegate2.ViewPager2Delegate;
import com.cicada.player.utils.Logger;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.gyf.immersionbar.ImmersionBar;
import com.hjq.permissions.Permission;
import com.ruffian.library.RTextView;
import com.zalnoza.app.study.R;
import com.zalnoza.app.study.base.MyActivity;
import com.zalnoza.app.study.common.Constants;
import com.zalnoza.app.study.common.UserInfoEnum;
import com.zalnoza.app.study.dialog.bottom_sheet.BaseBottomSheetDialog;
import com.zalnoza.app.study.entity.request.AliVideoPlayLogRequestEntity;
import com.zalnoza.app.study.entity.response.VideoPlayerInfoEntity;
import com.zalnoza.app.study.helper.AliVideoActionHelper;
import com.zalnoza.app.study.helper.ApiHelper;
import com.zalnoza.app.study.helper.NetUtil;
import com.zalnoza.app.study.helper.SPHelper;
import com.zalnoza.app.study.helper.SentryHelper;
import com.zalnoza.app.study.helper.glide.GlideHelper;
import com.zalnoza.app.study.listener.HasStoragePermissionListener;
import com.zalnoza.component.dialog.InviteDialogBuilder;
import com.zalnoza.component.dialog.ShareCoursePlanDialogBuilder;
import com.zalnoza.component.entity.request.UserActionRequestEntity;
import com.zalnoza.component.entity.response.CoursePlanResponseEntity;
import com.zalnoza.component.function.home.adapter.CoursePlanDetailPagerAdapter;
import com.zalnoza.component.function.home.fragment.CoursePlanDetailDescFragment;
import com.zalnoza.component.function.home.fragment.CoursePlanDetailListFragment;
import com.zalnoza.component.function.home.presenter.CoursePlanDetailPresenter;
import com.zalnoza.component.function.main.HtmlActivity;
import com.zalnoza.component.function.payment.activity.PaymentPlatformActivity;
import com.zalnoza.component.helper.FileLogHelper;
import com.zalnoza.component.helper.PermissionHelper;
import com.zalnoza.component.widget.video.AliVideoView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** 课程计划详情 */
public class CoursePlanDetailActivity extends MyActivity<CoursePlanDetailPresenter> {
    /**
     * Intent extra keys: toThis writes them, and initData and isFromHome read them.
     */
    private static final String EXTRA_COURSE_PLAN_ID = "course_plan_id";
    private static final String EXTRA_FROM_HOME = "from_home";
    /**
     * The toolbar id comes from a library's R class, and it must still resolve to a view in this
     * activity's layout.
     */
    @BindView(com.luck.picture.lib.R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.appBarLayout)
    AppBarLayout appBarLayout;
    @BindView(R.id.collapsing_toolbar)
    CollapsingToolbarLayout collapsing_toolbar;
    @BindView(R.id.iv_top_bg)
    ImageView ivTopBg;
    @BindView(R.id.fl_video)
    FrameLayout flVideo;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_share)
    ImageView ivShare;
    @BindView(R.id.rootView)
    RelativeLayout rootView;
    @BindView(R.id.video_view)
    AliVideoView videoView;
    @BindView(R.id.tv_start_audition)
    RTextView tvStartAudition;
    @BindView(R.id.tab_layout)
    DslTabLayout tabLayout;
    @BindView(R.id.vp2_content)
    ViewPager2 vp2Content;
    @BindView(R.id.view_bottom)
    View viewBottom;
    @BindView(R.id.tv_contact_service)
    TextView tvContactService;
    @BindView(R.id.tv_do_buy)
    TextView tvBuy;
    @BindView(R.id.tv_invite_friends)
    TextView tvInviteFriends;

    private CoursePlanDetailPagerAdapter pagerAdapter;
    /**
     * Holds the two page fragments in tab order; initVp2Content clears and refills it.
     */
    private List<Fragment> pageFragments = new ArrayList<>();
    /**
     * Zero means no plan, and initData finishes the activity when the extra is missing or zero.
     */
    private int coursePlanId;
    private CoursePlanResponseEntity coursePlanEntity;//课程计划详情
    /**
     * planName and coverKey are copied from the entity in setPlanDetailData and feed the invite
     * dialog and the collapsed title. They stay null until a plan has loaded.
     */
    private String planName;
    private String coverKey;
    /**
     * Set from the loaded plan. When it is null, saveVideoPlayLog sends nothing.
     */
    private CoursePlanResponseEntity.AuditionResourceBean auditionResource;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_course_plan_detail_scroll;
    }

    /**
     * Sets up the status bar, the collapsing header and the pager, then asks for the storage
     * permission group. None of the three permission callbacks reacts to the result.
     */
    @Override
    protected void initView() {
        initStatusBarConfig();
        initCollapsingTool();

        initVp2Content();
        PermissionHelper.checkMyPermission(this, new HasStoragePermissionListener() {
            @Override
            public void noPermission() {
            }

            @Override
            public void cancel() {

            }

            @Override
            public void hasPermission(boolean isNewGrant) {
            }
        }, Permission.Group.STORAGE);
    }

    /**
     * True means the next onResume loads the plan. onResume clears it, while initData and
     * setNeedRefresh set it.
     */
    private boolean IsRefreshData = true;

    @Override
    protected void initData() {
        if (getIntent() == null) return;
        // A missing extra yields 0, which closes the screen just below.
        coursePlanId = getIntent().getIntExtra(EXTRA_COURSE_PLAN_ID, 0);
        if (coursePlanId == 0) {
            finish();
            return;
        }

        IsRefreshData = true;
    }

    @Override
    protected void initStatusBarConfig() {
        ImmersionBar.with(this).fitsSystemWindows(true).statusBarColor(R.color.black).init();
    }

    @Override
    protected CoursePlanDetailPresenter bindPresenter() {
        return new CoursePlanDetailPresenter();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Clearing the flag first stops later resumes, e.g. returning from the share dialog, from
        // loading again. Only a set flag triggers a fetch.
        if (IsRefreshData) {
            IsRefreshData = false;
            showLoadingDialog();
            mPresenter.getCoursePlanDetail(coursePlanId);
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Requests are cancelled only when the activity is really finishing; a plain stop, such as
        // going to the background, only pauses the video.
        if (isFinishing()) {
            mPresenter.cancleRequest();
        }
        if (videoView != null)
            videoView.onPause();
    }

    @Override
    protected void onDestroy() {
        // The player is paused, stopped and destroyed in that order before the reference is
        // dropped. Then the log callback that initVp2Content set on the logger is removed.
        if (videoView != null) {
            videoView.onPause();
            videoView.onStop();
            videoView.onDestroy();
            videoView = null;
        }
        if (Constants.enableAliVideoLog) {
            Logger.getInstance(this).setLogCallback(null);
        }

        super.onDestroy();
    }

    /**
     * Builds the pager with the description page first and the list page second, links it to the
     * tab layout, and wires the bottom bar and the video view callbacks. setPlanData later finds
     * these pages by type through the adapter.
     */
    public void initVp2Content() {
        pagerAdapter = new CoursePlanDetailPagerAdapter(this);
        pageFragments.clear();
        pageFragments.add(new CoursePlanDetailDescFragment());
        pageFragments.add(new CoursePlanDetailListFragment());
        pagerAdapter.setFragments(pageFragments);
        vp2Content.setOrientation(ViewPager2.ORIENTATION_HORIZONTAL);
        vp2Content.setAdapter(pagerAdapter);
        // A limit of 3 exceeds the two pages, so both fragments are kept alive and can take plan
        // data even before they are shown.
        vp2Content.setOffscreenPageLimit(3);//缓存页面数量
        ViewPager2Delegate.Companion.install(vp2Content, tabLayout);
        tvContactService.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the customer service chat page in the in-app web screen.
                HtmlActivity.toThis(getActivity(), "https://webchat.7moor.com/wapchat.html?accessId=YOUR_ACCESS_ID&fromUrl=https://www.study.example&urlTitle=Example-Android", getString(R.string.contact_service));

            }
        });
        tvInviteFriends.setVisibility(View.VISIBLE);
        tvInviteFriends.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A stored user id of 0 means not logged in. The flag is set so that onResume
                // reloads the plan after the login screen closes.
                if (SPHelper.getInt(UserInfoEnum.USER_ID.name(), 0) == 0) {
                    setNeedRefresh();
                    toLogin();
                    return;
                }
                // The invite card page gets the plan id and the stored login token as query
                // parameters.
                HtmlActivity.toThis(getActivity(), "https://h5.study.example/pages-sub-course/course/invite-card?courseId=" + coursePlanId + "&token=" + SPHelper.getString(UserInfoEnum.TOKEN.name(), ""), "邀请卡");
            }
        });
        tvBuy.setText("立即购买");
        tvBuy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (SPHelper.getInt(UserInfoEnum.USER_ID.name(), 0) == 0) {
                    setNeedRefresh();
                    toLogin();
                    return;
                }
                // 5 is passed as the course type, the same value used in the user action map and
                // the share dialog.
                PaymentPlatformActivity.toThis(getActivity(), coursePlanId, 5);
            }
        });
        // Player controls reuse the header icons' click handling, so share and back behave the
        // same inside and outside the player. Playback errors are uploaded through
        // saveVideoPlayLog.
        videoView.setShareListener(new AliVideoView.ShareListener() {
            @Override
            public void share() {
                ivShare.performClick();
            }

            @Override
            public void onClickBack() {
                ivBack.performClick();
            }

            @Override
            public void onError(String log) {
                saveVideoPlayLog(log);
            }

            @Override
            public void onChangeMajor() {

            }
        });
        // With player logging on, error-level player log lines are appended to a file, each
        // written as the level name, two colons and the message.
        if (Constants.enableAliVideoLog) {
            Logger.getInstance(this).enableConsoleLog(Constants.enableAliVideoLog);
            Logger.getInstance(this).setLogLevel(Logger.LogLevel.AF_LOG_LEVEL_ERROR);
            Logger.getInstance(this).setLogCallback(new Logger.OnLogCallback() {
                @Override
                public void onLog(final Logger.LogLevel level, final String log) {
                    FileLogHelper.saveContentToFile("", level.name() + "::" + log + "\r\n");
                }
            });
        }
    }

    /**
     * 保存视频播放日志
     */
    public void saveVideoPlayLog(String log) {
        // Without an audition resource there is no course, resource or video id to attach, so
        // nothing is sent.
        if (auditionResource == null) return;
        AliVideoPlayLogRequestEntity requestEntity = new AliVideoPlayLogRequestEntity();
        requestEntity.setAppVersion(ApiHelper.getVersionName(getActivity()));
        // Device info joins brand and model with no separator, then adds the Android release.
        requestEntity.setDeviceInfo("手机: " + android.os.Build.BRAND + android.os.Build.MODEL + "  Android版本: " + Build.VERSION.RELEASE);
        requestEntity.setLog(log);
        requestEntity.setNetwork(NetUtil.getCurrentNetworkStatus(getActivity()));
        requestEntity.setPlayerVersion("5.4.6.0-full");
        // The ids come from the audition resource, the only video this screen plays.
        requestEntity.setCourseId(auditionResource.relationCourseId);
        requestEntity.setResourceId(auditionResource.relationResourceId);
        requestEntity.setVideoId(auditionResource.resourceVideoId);
        AliVideoActionHelper.saveVideoPlayLog(requestEntity);
    }

    //重新刷新数据
    public void setNeedRefresh() {
        IsRefreshData = true;
    }

    //邀请卡弹窗
    public void showInviteDialog(String codeUrl, String shareMoney) {
        // The first value is the course name stored in preferences for the selected major.
        // planName and coverKey are null if no plan has loaded yet.
        InviteDialogBuilder builder = new InviteDialogBuilder(this, new InviteDialogBuilder.Bean(SPHelper.getString("pref_selectmajor_coursename", ""), planName, coverKey, codeUrl, shareMoney));
        builder.build().show();
    }

    public void setPlanData(CoursePlanResponseEntity entity) {
        // A null entity is ignored, so any earlier plan stays on screen.
        if (entity == null) return;
        coursePlanEntity = entity;
        setPlanDetailData();
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("courseId", coursePlanId);
        map.put("courseType", 5);
        // The event label gets a prefix when the activity was opened with fromHome true. courseId
        // and courseType 5 go in the map.
        UserActionRequestEntity requestEntity = new UserActionRequestEntity(planName, (isFromHome() ? "首页" : "") + "课程类型课程计划", map);
        mPresenter.postUserAction(requestEntity);
        List<Fragment> fragments = pagerAdapter.getPageFragments();
        // Each page is matched by type, and a page of any other type is skipped.
        for (Fragment fragment : fragments) {
            if (fragment instanceof CoursePlanDetailDescFragment) {
                ((CoursePlanDetailDescFragment) fragment).setPlanDetailData(entity);
            } else if (fragment instanceof CoursePlanDetailListFragment) {
                ((CoursePlanDetailListFragment) fragment).setPlanDetailData(entity);
            }
        }
    }

    /**
     * 更新计划详情
     */
    public void setPlanDetailData() {
        // Needs coursePlanEntity to be set. The plan cover loads first and is then replaced by the
        // audition cover when an audition video id is present.
        planName = coursePlanEntity.getPlanName();
        coverKey = coursePlanEntity.getCoverKey();
        GlideHelper.loadInsideImage(this, ivTopBg, coursePlanEntity.getCoverKey());
        // The buy bar is hidden once the plan has been bought.
        if (coursePlanEntity.isBuyFlag()) {
            viewBottom.setVisibility(View.GONE);
        } else {
            viewBottom.setVisibility(View.VISIBLE);
        }
        auditionResource = coursePlanEntity.getAuditionResource();
        // An audition whose video id is empty counts as none, so the start button stays hidden.
        if (auditionResource != null && !TextUtils.isEmpty(auditionResource.resourceVideoId)) {//试听资源
            GlideHelper.loadInsideImage(this, ivTopBg, auditionResource.resourceVideoCover);
            tvStartAudition.setVisibility(View.VISIBLE);
        } else {
            tvStartAudition.setVisibility(View.GONE);
        }
    }

    @OnClick({R.id.iv_back, R.id.iv_share, R.id.tv_start_audition})
    void onClickEvent(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                // In landscape, back first returns the player to small mode instead of closing.
                // onBackPressed also routes here.
                if (this.getResources().getConfiguration().orientation != Configuration.ORIENTATION_PORTRAIT) {
                    videoView.changeScreenModeSmall();
                } else {
                    finish();
                }
                break;
            case R.id.iv_share:
                if (SPHelper.getInt(UserInfoEnum.USER_ID.name(), 0) == 0) {
                    setNeedRefresh();
                    toLogin();
                    return;
                }
                // The dialog's extra action triggers the invite button's handler, so it reuses
                // that handler's login check and invite page.
                BaseBottomSheetDialog dialog = new ShareCoursePlanDialogBuilder(this, 5, coursePlanId, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        tvInviteFriends.performClick();
                    }
                }).build();
                // The dialog is not shown if the activity is already finishing.
                if (!isFinishing())
                    dialog.show();
                break;
            case R.id.tv_start_audition:
                // Starting the audition shows the video frame, hides the header icons and pins the
                // header so it no longer collapses.
                flVideo.setVisibility(View.VISIBLE);
                tvStartAudition.setVisibility(View.GONE);
                ivBack.setVisibility(View.GONE);
                ivShare.setVisibility(View.GONE);
                setCollapsing(true);
                // Relies on auditionResource being set. The start button is visible only in that
                // case, as set in setPlanDetailData.
                mPresenter.requestPlayData(auditionResource.relationResourceId, true);
                break;
        }
    }

    /**
     * Configures the player and sets its source, and calls prepareAuth only when isStartPlay is
     * true. With false, the source is set but playback is not prepared.
     */
    public void setPlayerData(VideoPlayerInfoEntity playData, boolean isStartPlay) {
        videoView.initParam(this, false, 1, false);
        videoView.setPlaySource(this, playData);
        if (isStartPlay) videoView.prepareAuth();
    }

    @Override
    public void onBackPressed() {
        // The back key goes through the same handler as the back icon, so landscape leaves full
        // screen before the activity closes.
        ivBack.performClick();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        updatePlayerViewMode();
    }

    /**
     * Portrait restores the status bar and the small player, and shows the buy bar only for plans
     * not yet bought. Landscape resets the bar, makes the player full screen inside rootView and
     * hides the buy bar. Any exception, e.g. from coursePlanEntity still being null before the
     * plan loads, is reported to Sentry and swallowed.
     */
    private void updatePlayerViewMode() {
        try {
            if (this.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
                ImmersionBar.with(this).fitsSystemWindows(true).statusBarColor(R.color.black).init();
                videoView.changeScreen(this, null, AliyunScreenMode.Small);
                if (coursePlanEntity.isBuyFlag()) {//已购买不显示底部购买栏
                    viewBottom.setVisibility(View.GONE);
                } else {
                    viewBottom.setVisibility(View.VISIBLE);
                }
            } else {
                ImmersionBar.with(this).reset().init();
                videoView.changeScreen(this, rootView, AliyunScreenMode.Full);
                viewBottom.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            SentryHelper.sendSentryException(e);
            e.printStackTrace();
        }
    }

    /**
     * 收缩顶部bar
     */
    private void setCollapsing(boolean pinned) {
        // Pinned clears every scroll flag so the header stops scrolling, and hides the toolbar.
        // Unpinned restores scroll, exit-until-collapsed and snap. The params must be set back for
        // the change to take effect.
        AppBarLayout.LayoutParams layoutParams = (AppBarLayout.LayoutParams) collapsing_toolbar.getLayoutParams();
        if (pinned) {
            layoutParams.setScrollFlags(0);
            toolbar.setVisibility(View.GONE);
        } else {
            layoutParams.setScrollFlags(AppBarLayout.LayoutParams.SCROLL_FLAG_SCROLL | AppBarLayout.LayoutParams.SCROLL_FLAG_EXIT_UNTIL_COLLAPSED
                    | AppBarLayout.LayoutParams.SCROLL_FLAG_SNAP);
            toolbar.setVisibility(View.VISIBLE);
        }
        collapsing_toolbar.setLayoutParams(layoutParams);
    }

    /**
     * Collapsed uses plain dark icons and shows the plan name as the title. Expanded uses icons on
     * translucent round backgrounds over the cover and leaves the title alone; initCollapsingTool
     * hides the title at offset zero.
     */
    private void setCollapsingIcon(boolean collapsed) {
        if (collapsed) {
            ivBack.setImageDrawable(ContextCompat.getDrawable(getApplication(), R.drawable.ic_back_black));
            ivShare.setImageDrawable(ContextCompat.getDrawable(getApplication(), R.drawable.ic_share));
            ivBack.setBackground(null);
            ivShare.setBackground(null);
            tvTitle.setText(planName);
            tvTitle.setVisibility(View.VISIBLE);
        } else {
            ivBack.setImageDrawable(ContextCompat.getDrawable(getApplication(), R.drawable.ic_arrow_finish));
            ivShare.setImageDrawable(ContextCompat.getDrawable(getApplication(), R.drawable.ic_course_share));
            ivBack.setBackground(ContextCompat.getDrawable(getApplication(), R.drawable.shape_bg_oval_black_alpha_30));
            ivShare.setBackground(ContextCompat.getDrawable(getApplication(), R.drawable.shape_bg_oval_black_alpha_30));
        }
    }

    private void initCollapsingTool() {
        setSupportActionBar(toolbar);
        appBarLayout.addOnOffsetChangedListener((appBarLayout, verticalOffset) -> {
            // offset is the full collapse distance. Zero means the header cannot scroll, and
            // returning early avoids dividing by zero below.
            int offset = appBarLayout.getTotalScrollRange();
            int abs = Math.abs(verticalOffset);
            if (offset == 0) {
                return;
            }
            // Maps the scrolled fraction to 0..255, e.g. 100 of 300 gives 85.
            int alpha = abs * 0xFF / offset;

            if (abs == 0) {
                tvTitle.setVisibility(View.GONE);
                setCollapsingIcon(false);
            } else {
                // The header counts as collapsed from a third of the range onward, e.g. from 100
                // pixels scrolled when the range is 300.
                boolean collapsed = abs >= (offset / 3);
                setCollapsingIcon(collapsed);
            }
        });
    }

    /**
     * Without the fromHome extra, isFromHome returns false for this launch.
     */
    public static void toThis(Context context, int coursePlanId) {
        Intent intent = new Intent(context, CoursePlanDetailActivity.class);
        intent.putExtra(EXTRA_COURSE_PLAN_ID, coursePlanId);
        context.startActivity(intent);
    }

    public static void toThis(Context context, int coursePlanId, boolean fromHome) {
        Intent intent = new Intent(context, CoursePlanDetailActivity.class);
        intent.putExtra(EXTRA_COURSE_PLAN_ID, coursePlanId);
        intent.putExtra(EXTRA_FROM_HOME, fromHome);
        context.startActivity(intent);
    }

    public boolean isFromHome() {
        // False when there is no intent or the extra was never set.
        return getIntent() != null && getIntent().getBooleanExtra(EXTRA_FROM_HOME, false);
    }
}
