/*
 * Shows one course's details and plays its lessons. The presenter's course info is applied by
 * refreshUI, which builds the tab pages, the bottom bar and the learn button according to whether
 * the course is bought. A lesson chosen through the learn button or a CourseChooseEvent goes
 * through resourceClick. That either requests play authorization for the embedded AliVideoView,
 * whose play info is applied in parserVideoData, or hands the lesson to PolyvLoginUtil. Fields
 * such as resourceId, resourceType and isOldVideo hold the current lesson; refreshUI and
 * chooseResourceEvent write them, and the play, share, note, question and study-record code reads
 * them. While the screen is resumed, a Handler re-submits study records every
 * Constants.submitStudyRecordPeriod and a Timer polls watch status; onStop stops both.
 */
package com.zalnoza.component.function.study.activity;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.aliyun.vodplayerview.widget.AliyunScreenMode;
import com.angcyo.tablayout.DslTabLayout;
import com.angcyo.tablayout.delegate.ViewPager1Delegate;
import com.cicada.player.utils.Logger;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.gyf.immersionbar.ImmersionBar;
import com.hjq.permissions.Permission;
import com.hjq.toast.ToastUtils;
import com.ruffian.library.RTextView;
import com.zalnoza.app.study.R;
import com.zalnoza.app.study.base.BaseActivity;
import com.zalnoza.app.study.base.BaseFragmentAdapter;
import com.zalnoza.app.study.base.MyActivity;
import com.zalnoza.app.study.common.Constants;
import com.zalnoza.app.study.common.UserInfoEnum;
import com.zalnoza.app.study.dialog.LoginReplaceMessageDialog;
import com.zalnoza.app.study.dialog.base.BaseDialog;
import com.zalnoza.app.study.dialog.bottom_sheet.BaseBottomSheetDialog;
import com.zalnoza.app.study.download.DownloadUtil;
import com.zalnoza.app.study.download.db.ResourceBean;
import com.zalnoza.app.study.entity.request.AliVideoPlayLogRequestEntity;
import com.zalnoza.app.study.entity.request.StudySecondsReqEntity;
import com.zalnoza.app.study.entity.response.FaceCourseListRespEntity;
import com.zalnoza.app.study.entity.response.VideoPlayerInfoEntity;
import com.zalnoza.app.study.event.CourseClassEvent;
import com.zalnoza.app.study.event.LoginSuccessEvent;
import com.zalnoza.app.study.function.home.activity.GetFreeCourseActivity;
import com.zalnoza.app.study.function.live.PolyvLoginUtil;
import com.zalnoza.app.study.helper.ActivityStackManager;
import com.zalnoza.app.study.helper.AliVideoActionHelper;
import com.zalnoza.app.study.helper.ApiHelper;
import com.zalnoza.app.study.helper.DoubleClickHelper;
import com.zalnoza.app.study.helper.NetUtil;
import com.zalnoza.app.study.helper.SPHelper;
import com.zalnoza.app.study.helper.SentryHelper;
import com.zalnoza.app.study.helper.TextViewHelper;
import com.zalnoza.app.study.helper.glide.GlideHelper;
import com.zalnoza.app.study.listener.HasStoragePermissionListener;
import com.zalnoza.component.common.CourseAttributeTypeConst;
import com.zalnoza.component.dialog.CommonDialog;
import com.zalnoza.component.dialog.CourseNoteDialog;
import com.zalnoza.component.dialog.CourseQuestionDialog;
import com.zalnoza.component.dialog.FaceToFaceDialog;
import com.zalnoza.component.dialog.ShareClassNoPlayerDialogBuilder;
import com.zalnoza.component.entity.UnitySkillPracticeEntity;
import com.zalnoza.component.entity.request.UserActionRequestEntity;
import com.zalnoza.component.entity.response.CourseInfoResponseEntity;
import com.zalnoza.component.event.CourseChooseEvent;
import com.zalnoza.component.event.PlayNextResourceEvent;
import com.zalnoza.component.function.download.CourseDownloadActivity;
import com.zalnoza.component.function.home.activity.FaceToFaceDetailActivity;
import com.zalnoza.component.function.main.HtmlActivity;
import com.zalnoza.component.function.payment.activity.PaymentPlatformActivity;
import com.zalnoza.component.function.study.fragment.CourseAnswerFragment;
import com.zalnoza.component.function.study.fragment.CourseInfoFragment;
import com.zalnoza.component.function.study.fragment.CourseNotesFragment;
import com.zalnoza.component.function.study.fragment.CourseQuestionFragment;
import com.zalnoza.component.function.study.fragment.VideoCatalogFragment;
import com.zalnoza.component.function.study.presenter.VideoCourseInfoPresenter;
import com.zalnoza.component.helper.FileLogHelper;
import com.zalnoza.component.helper.NetDialogHelper;
import com.zalnoza.component.helper.PermissionHelper;
import com.zalnoza.component.helper.UmengEventHelper;
import com.zalnoza.component.helper.UserUtils;
import com.zalnoza.component.widget.video.AliVideoView;
import com.zalnoza.component.widget.video.VideoOperate;

import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Public methods such as refreshUI, parserVideoData, parseData, showFaceToFaceDialog and
 * publishQuestion take data and requests from outside; nothing in this class calls them.
 */
public class VideoCourseInfoActivity extends MyActivity<VideoCourseInfoPresenter> {

    private static final String EXTRA_FROM_HOME = "from_home";
    /**
     * Only isLivingAudition reads this extra, comparing it with 1, and only the int fromWhere
     * overload of toThis writes it.
     */
    private static final String EXTRA_FROM_WHERE = "from_where";   // 0 所有地方， 1 直播试听页面
    private static final String COURSE_ID_CONST = "course_id";
    private static final String COURSE_ATTRIBUTE_TYPE = "course_attribute_type";

    /**
     * Page positions that refreshUI selects after course info arrives; of the four, only the
     * description and catalog values are read in this class.
     */
    private final int COURSE_MENU_DESCRIPTION = 0;
    private final int COURSE_MENU_CATALOG = 1;
    private final int COURSE_MENU_QUESTION = 2;
    private final int COURSE_MENU_NOTES = 3;

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.iv_share)
    ImageView ivShare;
    @BindView(com.luck.picture.lib.R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tab_layout)
    DslTabLayout tabLayout;
    @BindView(R.id.vp_content)
    ViewPager vpContent;
    @BindView(R.id.collapsing_toolbar)
    CollapsingToolbarLayout collapsing_toolbar;
    @BindView(R.id.iv_course_cover)
    ImageView ivCourseCover;
    @BindView(R.id.tv_learn)
    RTextView tvLearn;
    @BindView(R.id.tv_study_record)
    TextView tvStudyRecord;
    @BindView(R.id.tab_answer)
    View tabAnswer;
    @BindView(R.id.video_view)
    AliVideoView videoView;
    @BindView(R.id.fl_course_video)
    FrameLayout flCourseVideo;
    @BindView(R.id.fl_video)
    FrameLayout flVideo;
    @BindView(R.id.fl_top_bar)
    RelativeLayout flTopBar;
    @BindView(R.id.full_screen)
    RelativeLayout fullScreen;
    @BindView(R.id.rl_bottom)
    RelativeLayout rlBottom;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.appBarLayout)
    AppBarLayout appBarLayout;
    @BindView(R.id.view_stub_bottom_menu)
    ViewStub viewStubBottomMenu;
    @BindView(R.id.view_stub_bottom_buy)
    ViewStub viewStubBottomBuy;
    @BindView(R.id.ll_start_study)
    LinearLayout llStartStudy;

    /**
     * The current lesson fields start out as the course info's current resource and are
     * overwritten whenever a lesson is chosen or auto-advanced.
     */
    public int courseId;
    public int courseType;
    public int resourceId;
    /**
     * Course id of the chosen resource, passed to the lesson share dialog; it can differ from
     * courseId.
     */
    public int resourceCourseId;
    public int resourceType;
    public String resourceName = "";
    /**
     * True only when resourceType is 2 and the playback type is 2; it routes type-2 resources to
     * playByAli instead of playByPolyv and makes study records report resource type 2.
     */
    public boolean isOldVideo;
    /**
     * Set by playerNextResource so that the next parserVideoData skips the play-event report once
     * and then clears it.
     */
    private boolean isNext;
    /**
     * Bottom bars inflated from their ViewStubs on first need; they stay null until then and are
     * afterwards only shown or hidden, since a stub can be inflated once.
     */
    View bottomBuy;
    View bottomMenu;
    //region 初始化变量

    private static boolean isResourceAutoPlay;//是否自动播放
    /**
     * Set by toThis, passed to the catalog page, and reset to 0 in onStop so a later launch
     * without it does not reuse it.
     */
    private static int calendarResourceId;//指定id播放，用于从我的日历进入时
    private String courseTitle;
    /**
     * Timer polling watch status; non-null only between startSyncStudyStatus and
     * stopSyncStudyStatus.
     */
    private Timer syncTimer;
    private TimerTask syncTimerTask;
    private int saleType;
    /**
     * Becomes true once resourceClick runs; note and question actions refuse to open until then.
     */
    public boolean isChooseResource;
    //endregion
    List<UnitySkillPracticeEntity> skillPracticeEntities;
    UnitySkillPracticeEntity unitySkillPracticeEntity;
    //记录播放记录
    long comeInTime;
    /**
     * Time of the last accepted submit, used to drop submits less than 1000 ms apart.
     */
    long submitTime;
    /**
     * Login-replaced dialog; a non-null showing dialog stops checkLoginReplace from opening a
     * second one.
     */
    private BaseDialog messageDialog;
    //视频播放下一课
    private int nextResId;
    /**
     * Mirrors the course info's buyFlag and decides tab pages, bottom bar, learn button and
     * auto-next behaviour.
     */
    boolean isBuyFlag = false;
    boolean isStudyRecordFlag = false;
    /**
     * Notified after the claim screen returns, once course info has been requested again.
     */
    private GetFreeCoursesListener mGetFreeCoursesListener;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_video_course_info_scroll;
    }

    @Override
    protected VideoCourseInfoPresenter bindPresenter() {
        return new VideoCourseInfoPresenter();
    }

    @Override
    protected void initView() {
        //设置头部
        ImmersionBar.with(this)
                .fitsSystemWindows(true)
                .statusBarColor(R.color.black)
                .init();
        // Registration is undone in onDestroy; the two @Subscribe methods run on the main thread.
        EventBus.getDefault().register(this);
        // Missing extras read as 0, which initData and getFreeCourses treat as "nothing to load".
        courseId = getIntent().getIntExtra(COURSE_ID_CONST, 0);
        courseType = getIntent().getIntExtra(COURSE_ATTRIBUTE_TYPE, 0);
        // Sets the toolbar as action bar and hooks the collapse listener before any data arrives.
        initCollapsingTool();
        //播放器监听
        initListener();
        // The player's own share and back controls use the same paths as the page buttons, so they
        // work the same in full screen.
        videoView.setShareListener(new AliVideoView.ShareListener() {
            @Override
            public void share() {
                onViewClicked(ivShare);
            }

            @Override
            public void onClickBack() {
                onBack();
            }

            @Override
            public void onChangeMajor() {

            }

            // Player error text goes to saveVideoPlayLog, which drops it until play info has been
            // received.
            @Override
            public void onError(String log) {
                saveVideoPlayLog(log);
            }
        });
        //日志
        if (Constants.enableAliVideoLog) {
            Logger.getInstance(this).enableConsoleLog(Constants.enableAliVideoLog);
            Logger.getInstance(this).setLogLevel(Logger.LogLevel.AF_LOG_LEVEL_ERROR);
            Logger.getInstance(this).setLogCallback(new Logger.OnLogCallback() {
                @Override
                public void onLog(Logger.LogLevel logLevel, String s) {
                    FileLogHelper.saveContentToFile("", logLevel.name() + "::" + s + "\r\n");
                }
            });
        }
        // onResume finishes the screen when this global flag is set and the user is logged out;
        // clearing it here keeps a value left set earlier from closing the new screen.
        Constants.checkLoginStatus = false;
    }

    public void saveVideoPlayLog(String log) {
        // dataEntity comes from parserVideoData; before the first play info there is nothing to
        // tie the log to, so it is dropped.
        if (dataEntity == null) return;
        AliVideoPlayLogRequestEntity logRequestEntity = new AliVideoPlayLogRequestEntity();
        logRequestEntity.setAppVersion(ApiHelper.getVersionName(getActivity()));
        logRequestEntity.setDeviceInfo("手机: " + Build.BRAND + Build.MODEL + "  Android版本: " + Build.VERSION.RELEASE);
        logRequestEntity.setLog(log);
        logRequestEntity.setNetwork(NetUtil.getCurrentNetworkStatus(getActivity()));
        // The player version is a fixed string, not read from the player.
        logRequestEntity.setPlayerVersion("5.4.6.0-full");
        logRequestEntity.setCourseId(dataEntity.getCourseId());
        logRequestEntity.setResourceId(dataEntity.getResourceId());
        logRequestEntity.setVideoId(dataEntity.getVideoId());
        AliVideoActionHelper.saveVideoPlayLog(logRequestEntity);
    }

    @Override
    protected void initData() {
        // Without both a course id and a type, no course info is requested and no user action is
        // recorded.
        if (courseId == 0 || courseType == 0) {
            return;
        }
        mPresenter.queryCourseInfo(courseId, courseType);
        HashMap extData = new HashMap<>();
        extData.put("courseId", courseId);
        extData.put("courseType", courseType);
        // The action label gets an extra prefix when the screen was opened with the from-home
        // extra.
        UserActionRequestEntity userActionRequestEntity = new UserActionRequestEntity("课程详情",
                (isFromHome() ? "首页" : "") + "课程类型" + CourseAttributeTypeConst.getType(courseType), extData);
        mPresenter.postUserAction(userActionRequestEntity);
        // The notice shows as soon as data loading starts, without waiting for the course info.
        if (isLivingAudition()) showDialogFromLiving();
    }

    private void showDialogFromLiving() {
        // One-button notice: the cancel button is hidden, so both callbacks only dismiss.
        CommonDialog.Builder builder = new CommonDialog.Builder(getActivity(), "温馨提示", "试听结束，如想继续观看请购买课程", 0);
        builder.setCancelable(true);
        builder.setCanceledOnTouchOutside(false);
        builder.getCancelBtn().setVisibility(View.GONE);
        builder.getConfirmBtn().setText("确定");
        builder.setOnBtnClickListener(new CommonDialog.OnBtnClickListener() {
            @Override
            public void onCancel() {
                // A dismiss failure is caught and printed so the click does not crash the screen.
                try {
                    builder.dismiss();
                } catch (Exception exception) {
                    exception.printStackTrace();
                }
            }

            @Override
            public void onConfirm() {
                try {
                    builder.dismiss();
                } catch (Exception exception) {
                    exception.printStackTrace();
                }
            }
        });
        builder.show().addOnDismissListener(new BaseDialog.OnDismissListener() {
            @Override
            public void onDismiss(BaseDialog dialog) {

            }
        });
    }

    public void getU3d() {
        // Both steps run only after the storage group is granted; the boolean argument is ignored,
        // and denial or cancel does nothing.
        PermissionHelper.checkMyPermission(this, new HasStoragePermissionListener() {

            @Override
            public void hasPermission(boolean hasPermission) {
                mPresenter.getU3dCourseJson();
                mPresenter.copyEncryptedFile();
            }

            @Override
            public void noPermission() {

            }

            @Override
            public void cancel() {

            }
        }, Permission.Group.STORAGE);
    }

    /**
     * 初始化课程详情fragment
     */
    private void initFragment() {
        // Lets the answer page pause playback through this activity.
        CourseAnswerFragment.CourseAnswerFragmentListener listener = () -> {
            pauseVideo();
        };
        CourseAnswerFragment courseAnswerFragment = CourseAnswerFragment.getInstance(courseId, courseType, CourseAnswerFragment.FragmentType.ALL);
        courseAnswerFragment.setListener(listener);
        // On later course info calls, for example after a claim or a re-login, this adds the
        // answer page at position 2, between catalog and question, once the course counts as
        // bought and the tab is still hidden.
        if (vpContent.getAdapter() != null && isBuyFlag && tabAnswer.getVisibility() == View.GONE) {
            tabAnswer.setVisibility(View.VISIBLE);
            ((BaseFragmentAdapter) vpContent.getAdapter()).addFragment(courseAnswerFragment, 2);
            return;
        }
        // On the first call the whole adapter is built; any later call that does not take the
        // branch above leaves the pages as they are.
        if (vpContent.getAdapter() == null) {
            BaseFragmentAdapter adapter = new BaseFragmentAdapter(getSupportFragmentManager());
            // refreshUI assigns infoEntity before calling here, so the course fields are present.
            adapter.addFragment(CourseInfoFragment.getInstance(courseId, courseType, infoEntity.majorName, infoEntity.courseName, infoEntity.coverKey));
            // Face courses get only the description page and a hidden tab strip; the other courses
            // also get catalog, optional answer, question and notes.
            if (courseType != CourseAttributeTypeConst.FACE) {
                // The calendar resource id and auto-play flag set by toThis reach the catalog page
                // here.
                adapter.addFragment(VideoCatalogFragment.getInstance(courseId, courseType, isBuyFlag, saleType, calendarResourceId, isResourceAutoPlay));
                if (isBuyFlag) {
                    tabAnswer.setVisibility(View.VISIBLE);
                    adapter.addFragment(courseAnswerFragment);
                } else {
                    tabAnswer.setVisibility(View.GONE);
                }
                adapter.addFragment(CourseQuestionFragment.getInstance(courseId, courseType));
                adapter.addFragment(CourseNotesFragment.getInstance(courseId, courseType));
                // Tabs and pager are linked only when the tab strip is in use.
                ViewPager1Delegate.Companion.install(vpContent, tabLayout);
            } else {
                tabLayout.setVisibility(View.GONE);
            }
            // Keeps up to two pages on each side of the current one alive, so switching tabs does
            // not recreate them.
            vpContent.setOffscreenPageLimit(2);
            vpContent.setAdapter(adapter);
        }
    }

    @OnClick({R.id.iv_back, R.id.iv_share})
    public void onViewClicked(View view) {
        // Also reached from the player's share and back callbacks.
        switch (view.getId()) {
            case R.id.iv_back:
                onBack();
                break;
            case R.id.iv_share:
                UmengEventHelper.Builder(this, "HomePage_Detail_ShareClick")
                        .flowPutData("courseid", String.valueOf(courseId))
                        .sendEvent(true, false);
                // A stored user id of 0 counts as logged out; the share is dropped and login
                // starts.
                if (SPHelper.getInt(UserInfoEnum.USER_ID.name(), 0) == 0) {
                    toLogin();
                    return;
                }
                //分享
                if (infoEntity == null) return;
                if (isFinishing()) return;
                // isChoose is set once a lesson arrives via CourseChooseEvent; then the share
                // carries lesson, teacher and live-time fields, otherwise only course fields.
                if (isChoose) {
                    new ShareClassNoPlayerDialogBuilder(this, courseId,
                            resourceCourseId, resourceId,
                            courseType, infoEntity.saleType, resourceName, infoEntity.outlineYear, teacherName, teacherHeader, liveStartTime, liveEndTime, resourceType)
                            .build().show();
                } else {
                    new ShareClassNoPlayerDialogBuilder(this, courseId, courseType, infoEntity.saleType).build().show();
                }
                break;
            default:
                break;
        }
    }

    /**
     * Shared by the learn button and the views inside both inflated bottom bars, dispatched by
     * view id.
     */
    View.OnClickListener viewClickListener = view -> {
        switch (view.getId()) {
            case R.id.tv_learn:
                // Plays the current resource with the flag set so listeners of
                // PlayNextResourceEvent can tell a learn-button start from a catalog pick.
                resourceClick(true);
                break;
            case R.id.tv_do_download:
                //下载
                PermissionHelper.checkMyPermission(this, new HasStoragePermissionListener() {

                    @Override
                    public void hasPermission(boolean hasPermission) {
                        if (infoEntity == null) return;
                        mPresenter.copyEncryptedFile();
                        mPresenter.umengEventCourseDownload(courseId);
                        CourseDownloadActivity.toThis(VideoCourseInfoActivity.this, courseId, courseType, infoEntity.courseName,
                                infoEntity.majorName, infoEntity.coverKey);
                    }

                    @Override
                    public void noPermission() {

                    }

                    @Override
                    public void cancel() {

                    }
                }, Permission.Group.STORAGE);
                break;
            case R.id.tv_do_question:
                //提问
                mPresenter.umengEventCourseAskQuestions(courseId);
                showQuestionDialog();
                break;
            case R.id.tv_do_notes:
                //记笔记
                mPresenter.umengEventCourseNote(courseId);
                // A note needs a resource that has been started through resourceClick.
                if (!isChooseResource) {
                    ToastUtils.show("请选择记笔记的视频");
                    return;
                }
                // Resource id, type, name and player position are captured when the dialog opens,
                // so the note keeps them even if the lesson changes while typing.
                final int finalResourceId = resourceId;
                final int finalResourceType = resourceType;
                String resourceNameTemp = resourceName;
                int currentSeekPosition = videoView.getCurrentSeekPosition();
                noteDialog = CourseNoteDialog.newBuilder(this, resourceName, content -> {
                    mPresenter.publishNote(courseId, finalResourceType, finalResourceId, resourceNameTemp, content, currentSeekPosition);
                    this.noteDialog.dismiss();
                });
                this.noteDialog.show();
                break;
            case R.id.tv_contact_service:
                //客服
                UmengEventHelper.Builder(this, "HomePage_Detail_CustomerServiceClick")
                        .flowPutData("courseid", String.valueOf(courseId))
                        .sendEvent(true, false);
                // Opens the customer-service chat in HtmlActivity with an empty title.
                HtmlActivity.toThis(this, "https://webchat.7moor.com/wapchat.html?accessId=YOUR_ACCESS_ID&fromUrl=https://www.study-site.example&urlTitle=%E7%A4%BA%E4%BE%8B%E7%BD%91-%E5%AE%89%E5%8D%93", "");
                break;
            case R.id.tv_do_buy:
                //购买
                if (this.infoEntity == null) return;
                if (SPHelper.getInt(UserInfoEnum.USER_ID.name(), 0) == 0) {
                    toLogin();
                    return;
                }
                //购买课程，用户行为记录
                mPresenter.addUserAction("课程详情-点击购买按钮", this.infoEntity.courseName, "购买", courseId);
                // Type 4 skips the sale-type handling and asks the presenter for the face-to-face
                // session list.
                if (courseType == 4) {
                    mPresenter.getFaceToFaceList(courseId);
                    return;
                }
                // Sale type 1 goes to the presenter's free-course request, 2 opens payment, 3
                // opens the claim screen; any other value does nothing.
                if (this.infoEntity.saleType == 1) {
                    //免费
                    mPresenter.getFreeCourses(courseId);
                } else if (this.infoEntity.saleType == 2) {
                    // 付费
                    PaymentPlatformActivity.toThis(getActivity(), courseId, courseType);
                    UmengEventHelper.Builder(this, "HomePage_Detail_JoinStudy")
                            .flowPutData("courseid", String.valueOf(courseId))
                            .flowPutData("buyType", "购买")
                            .sendEvent(true, false);
                } else if (this.infoEntity.saleType == 3) {
                    //领取课程
                    GetFreeCourseActivity.toThisForResult(this, courseId, courseType, new BaseActivity.ActivityCallback() {

                        // Runs for any result code: course info is requested again and the
                        // listener, if set, is told.
                        @Override
                        public void onActivityResult(int resultCode, Intent data) {
                            getFreeCourses();
                            if (mGetFreeCoursesListener != null) {
                                mGetFreeCoursesListener.getFreeCourse();
                            }
                        }
                    });

                }
                break;
            default:
                break;
        }
    };

    /**
     * Unlike notes, the player position is read when the question is submitted, not when the
     * dialog opens.
     */
    private void showQuestionDialog() {
        //提问
        if (!isChooseResource) {
            ToastUtils.show("请选择提问的视频");
            return;
        }
        // Needed because onDestroy sets videoView to null.
        if (videoView == null) return;
        mQuestionDialog = new CourseQuestionDialog(this, resourceName).setOnSubmitClickListener((content, imageList) -> {
            mPresenter.uploadImage(content, courseId, resourceType, resourceId, videoView.getCurrentSeekPosition(), imageList);
        }).build(R.style.CourseQuestionDialogStyle);
        // Avoids showing on a finishing activity or stacking a second show.
        if (!isFinishing() && !mQuestionDialog.isShowing()) {
            mQuestionDialog.show();
        }
    }

    private BaseBottomSheetDialog mQuestionDialog;

    public void publishQuestion(String content, int courseId, int resourceType, int resourceId, int seconds, List<String> imageUrlList) {
        mPresenter.publishQuestion(content, courseId, resourceType, resourceId, seconds, imageUrlList);
    }

    /**
     * Despite its name, this only requests the course info again, with the same guard as initData.
     */
    public void getFreeCourses() {
        if (courseId == 0 || courseType == 0) return;
        mPresenter.queryCourseInfo(courseId, courseType);
    }

    private CourseInfoResponseEntity.DataBean infoEntity;

    /**
     * Applies course info. The flags and infoEntity are set before initFragment, because
     * initFragment reads infoEntity, isBuyFlag and saleType.
     */
    public void refreshUI(CourseInfoResponseEntity.DataBean data) {
        infoEntity = data;
        isBuyFlag = data.buyFlag;
        saleType = data.saleType;
        courseTitle = data.courseName;
        initFragment();
        // A first-resource flag of false means there is a study record, which switches the learn
        // button to its "continue" look.
        isStudyRecordFlag = !data.firstResourceFlag;
        resourceType = data.currentResourceAttributeType;
        resourceName = data.currentResourceTitle;
        // Example: resource type 2 with playback type 2 gives true, played by playByAli; resource
        // type 2 with playback type 1 gives false, handed to playByPolyv.
        isOldVideo = resourceType == 2 && data.playbackType == 2;
        resourceId = data.currentResourceId;
        resourceCourseId = data.currentCourseId;
        ivCourseCover.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        ivCourseCover.setBackgroundResource(R.drawable.bg_rectangle_radius4_lecturer_gradient);
        GlideHelper.loadInsideImage(this, ivCourseCover, data.coverKey);
        // Bought courses open on the catalog page with the start-study strip and plain buttons;
        // others open on the description page with dark round button backgrounds.
        if (isBuyFlag) {
            vpContent.setCurrentItem(COURSE_MENU_CATALOG);
            llStartStudy.setVisibility(View.VISIBLE);
            ivBack.setBackground(null);
            ivShare.setBackground(null);
        } else {
            vpContent.setCurrentItem(COURSE_MENU_DESCRIPTION);
            llStartStudy.setVisibility(View.GONE);
            ivBack.setBackground(getResources().getDrawable(R.drawable.shape_bg_oval_black_alpha_30));
            ivShare.setBackground(getResources().getDrawable(R.drawable.shape_bg_oval_black_alpha_30));
        }
        tvStudyRecord.setText("上次学到：" + resourceName);
        // Both helpers read isBuyFlag and isStudyRecordFlag, so they must run after those are set
        // above.
        initViewBottom();
        initViewTopLearnBtn();
        if (videoView != null) {
            videoView.initParam(this, false, data.saleType, isOldVideo);
        }
        // For unbought courses the catalog data is requested separately here.
        if (!isBuyFlag) {
            mPresenter.getCatalogData(courseId, courseType);
        }
    }

    @Override
    public boolean onNetChange(int netState) {
        // Network state 2 during playback shows a warning; choosing retry restarts the player. The
        // return value is the inherited isNetConnect.
        if (netState == 2) {
            if (videoView != null && videoView.isPlaying()) {
                NetDialogHelper.showNetWaringDialog(VideoCourseInfoActivity.this, retry -> {
                    if (retry) {
                        if (videoView != null) {
                            videoView.reTryPlay();
                        }
                    }
                });
            }
        }
        return isNetConnect;
    }

    public void pauseVideo() {
        if (videoView != null) {
            videoView.onPause();
        }
    }

    public void showFaceToFaceDialog(List<FaceCourseListRespEntity.DataEntity> faceCourseList) {
        if (isFinishing()) return;
        new FaceToFaceDialog(this, faceCourseList).build().show();
    }

    public void parseData(List<UnitySkillPracticeEntity> data) {
        // Stores the list and matches it against the current resource right away.
        skillPracticeEntities = data;
        compareResource();
    }

    private Boolean isPlaying = false;
    boolean isDownLoad = false;

    private void compareResource() {
        // Skipped when there is no list, no player, or no current resource yet.
        if (skillPracticeEntities == null || skillPracticeEntities.size() == 0 || videoView == null || resourceId == 0)
            return;
        // The first entry whose resource id equals resourceId is kept and retitled with the
        // current resource name before going to the player.
        for (UnitySkillPracticeEntity practiceEntity : skillPracticeEntities) {
            if (practiceEntity.getResourceId() == resourceId) {
                unitySkillPracticeEntity = practiceEntity;
                unitySkillPracticeEntity.setTitle(resourceName);
                break;
            }
        }
        videoView.setUnitySkillPracticeEntity(unitySkillPracticeEntity);
    }

    private void initViewBottom() {
        // Both bars are hidden first so only the one for the current buy state ends up visible.
        if (bottomBuy != null) bottomBuy.setVisibility(View.GONE);
        if (bottomMenu != null) bottomMenu.setVisibility(View.GONE);
        if (isBuyFlag) {
            if (bottomMenu != null) {
                bottomMenu.setVisibility(View.VISIBLE);
            } else {
                inflateBottomMenuChild();
            }
        } else {
            if (bottomBuy != null) {
                bottomBuy.setVisibility(View.VISIBLE);
            } else {
                inflateBottomBuyChild();
            }
        }
    }

    private void initViewTopLearnBtn() {
        // The listener is set on every call; for unbought courses the method stops here and leaves
        // the button's layout look.
        if (tvLearn != null) {
            tvLearn.setOnClickListener(viewClickListener);
            tvLearn.setVisibility(View.VISIBLE);
        }
        if (!isBuyFlag) return;
        // Bought courses with a study record show "continue" styling and the last-studied line;
        // without one they show "start" styling.
        if (isStudyRecordFlag) {
            tvStudyRecord.setVisibility(View.VISIBLE);
            tvLearn.setTextColor(getResources().getColor(R.color.main_color));
            tvLearn.setIconNormal(getResources().getDrawable(R.drawable.ic_playing_oval_green));
            tvLearn.setText("继续学习");
        } else {
            tvStudyRecord.setVisibility(View.GONE);
            tvLearn.setTextColor(getResources().getColor(R.color.white));
            tvLearn.setIconNormal(getResources().getDrawable(R.drawable.ic_playing_oval));
            tvLearn.setText("开始学习");
        }
    }

    private void inflateBottomBuyChild() {
        // ViewStub.inflate works once and replaces the stub, so the result is kept in bottomBuy.
        bottomBuy = viewStubBottomBuy.inflate();
        TextView tvDoBuy = bottomBuy.findViewById(R.id.tv_do_buy);
        tvDoBuy.setOnClickListener(viewClickListener);
        // Face courses relabel the buy button; its click still goes through the type-4 branch
        // above.
        if (courseType == CourseAttributeTypeConst.FACE) {
            tvDoBuy.setText("授课列表");
        }
        TextView tvContactService = bottomBuy.findViewById(R.id.tv_contact_service);
        tvContactService.setOnClickListener(viewClickListener);
    }

    private void inflateBottomMenuChild() {
        bottomMenu = viewStubBottomMenu.inflate();
        TextView tvDoDownload = bottomMenu.findViewById(R.id.tv_do_download);
        tvDoDownload.setOnClickListener(viewClickListener);
        TextView tvDoQuestion = bottomMenu.findViewById(R.id.tv_do_question);
        tvDoQuestion.setOnClickListener(viewClickListener);
        TextView tvDoNotes = bottomMenu.findViewById(R.id.tv_do_notes);
        tvDoNotes.setOnClickListener(viewClickListener);
    }

    private String teacherHeader;
    private String teacherName;
    private String liveStartTime;
    private String liveEndTime;
    /**
     * Set only by chooseResourceEvent; selects the lesson variant of the share dialog.
     */
    boolean isChoose;

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void chooseResourceEvent(CourseChooseEvent event) {
        // The record is submitted before the resource fields change, so the elapsed time is
        // credited to the previous lesson.
        doSubmitStudyRecord(false);
        resourceId = event.getResourceId();
        resourceCourseId = event.getResourceCourseId();
        resourceName = event.getResourceName();
        resourceType = event.getResourceType();
        teacherName = event.getTeacherName();
        teacherHeader = event.getTeacherHeader();
        liveStartTime = event.getLiveStartTime();
        liveEndTime = event.getLiveEndTime();
        isChoose = true;
        // Same rule as in refreshUI, using the event's playback type.
        isOldVideo = resourceType == 2 && event.getPlaybackType() == 2;
        Log.d("devlog", "chooseResourceEvent: ========================chooseResourceEvent===");
        // Plays the chosen lesson with the learn-button flag false.
        resourceClick(false);
    }

    public void resourceClick(boolean isClickTvLearn) {
        // Nothing plays before course info arrives or while no resource is known.
        if (infoEntity == null || resourceId == 0) return;
        mPresenter.umengEventCourseStartAndContinue();
        PlayNextResourceEvent event = new PlayNextResourceEvent(resourceId);
        event.isClickTvLearn = isClickTvLearn;
        // Announces the resource id being started for any subscriber.
        EventBus.getDefault().post(event);
        isChooseResource = true;
        // Restarts the study clock for the new lesson.
        comeInTime = new Date().getTime();
        // Only type-2 resources that are not old video go to playByPolyv; every other case goes to
        // playByAli.
        if (resourceType == 2) {
            if (isOldVideo) {
                playByAli();
            } else {
                playByPolyv();
            }
        } else {
            playByAli();
        }
    }

    private void playByAli() {
        // Matches skill practice for the new resource, then asks for play authorization; the view
        // is configured later in parserVideoData.
        compareResource();
        mPresenter.requestVideoPlayAuth(courseType, courseId, resourceId);
    }

    private void configVideoViewWithPlayAli() {
        // Shows the video frame and hides the page header so the player takes the top area.
        if (flVideo == null || flTopBar == null) return;
        if (flVideo.getVisibility() == View.GONE) flVideo.setVisibility(View.VISIBLE);
        if (flTopBar.getVisibility() == View.VISIBLE) flTopBar.setVisibility(View.GONE);
        if (toolbar.getVisibility() == View.VISIBLE) toolbar.setVisibility(View.GONE);
    }

    private void playByPolyv() {
        Log.d("devlog", "playByPolyv: ========================playByPolyv===");
        if (infoEntity == null || videoView == null || flVideo == null || flTopBar == null)
            return;
        // Stops the embedded player and restores the page header before handing the lesson over.
        videoView.onStop();
        flVideo.setVisibility(View.GONE);
        flTopBar.setVisibility(View.VISIBLE);
        toolbar.setVisibility(View.VISIBLE);
        new PolyvLoginUtil(this, infoEntity.saleType).requestLiveResource(courseType, courseId, resourceId);
        // Class courses also post a sticky CourseClassEvent so a subscriber registering later
        // still receives the course id.
        if (courseType == CourseAttributeTypeConst.CLAZZ) {
            EventBus.getDefault().postSticky(new CourseClassEvent(courseId));
        }
    }

    private void initListener() {
        // Player callbacks: play start, re-authorization, study-record submits and end-of-lesson
        // handling.
        videoView.setVideoOperate(new VideoOperate() {
            @Override
            public void startPlay() {
                //播放开始
                comeInTime = new Date().getTime();
            }

            @Override
            public void requestVideoPlayAuth() {
                mPresenter.requestVideoPlayAuth(courseType, courseId, resourceId);
            }

            @Override
            public void submitStudyRecord(int playedSeconds) {
                StudySecondsReqEntity entity = getStudyRecordEntity();
                entity.setPlayedPosition(playedSeconds);
                // Drops submits within 1000 ms of the last one, e.g. last at 50,000 ms and now
                // 50,600 ms gives 600, so nothing is sent.
                if (Math.abs(new Date().getTime() - submitTime) < 1000) return;
                submitTime = new Date().getTime();
                entity.setStudySeconds((int) TimeUnit.MILLISECONDS.toSeconds(submitTime - comeInTime));
                doSubmitStudyRecord(entity);
            }

            @Override
            public void isPlayerNext(boolean isLastResource) {
                // Bought or free (sale type 1) courses advance to the next lesson unless this was
                // the last.
                if (isBuyFlag || saleType == 1) {
                    if (isLastResource) return;
                    playerNextResource();
                } else {
                    // Otherwise the trial has ended: the player is hidden and a message asks to
                    // buy (sale type 2) or claim (other types), with the learn button hidden.
                    flVideo.setVisibility(View.GONE);
                    flTopBar.setVisibility(View.VISIBLE);
                    toolbar.setVisibility(View.VISIBLE);
                    llStartStudy.setVisibility(View.VISIBLE);
                    tvStudyRecord.setVisibility(View.VISIBLE);
                    tvStudyRecord.setText(saleType == 2 ? "您已试听结束，需要购买后即可继续学习" : "您已试听结束，需要领取后即可继续学习");
                    tvLearn.setVisibility(View.GONE);
                }
            }

            @Override
            public void onCatalog() {

            }
        });
    }

    VideoPlayerInfoEntity dataEntity;

    public void parserVideoData(VideoPlayerInfoEntity videoPlayerInfoEntity) {
        // Stored before the null check, so saveVideoPlayLog always uses the latest play info.
        dataEntity = videoPlayerInfoEntity;
        if (videoPlayerInfoEntity == null || videoView == null) return;
        configVideoViewWithPlayAli();
        nextResId = videoPlayerInfoEntity.getNextResourceId();
        videoView.isOldVideo(isOldVideo);
        videoView.setPlaySource(this, videoPlayerInfoEntity);
        // Marks playback so setCollapsing pins the header and the player cannot scroll away.
        isPlaying = true;
        setCollapsing();

        // Play-event action 2 is reported only for fresh network plays, not for downloads or
        // auto-next; isNext is used once and cleared here.
        if (!isDownLoad && !isNext) {
            if (videoView.mActionFlag) {
                videoView.putVideoEventAction(this, 2);
            }
        } else {
            isNext = false;
        }
    }

    public void prepareAuth() {
        // Forwards to the player; a destroyed player, set to null in onDestroy, is skipped.
        if (videoView != null) videoView.prepareAuth();
    }

    public void playerNextResource() {
        // Zero or a negative id means no next lesson; the user is told and nothing changes.
        if (nextResId <= 0) {
            ToastUtils.show("课程所包含的视频已经播放完成，请选择下个课程");
            return;
        }
        // Looks up a local copy of the next resource; with none, isDownLoad is cleared.
        ResourceBean downloadResource = DownloadUtil.queryResource(this, nextResId);
        if (downloadResource == null) {
            isDownLoad = false;
        }
        if (isDownLoad) {
            isPlaying = true;
            setCollapsing();
            videoView.isOldVideo(isOldVideo);
            videoView.setUrlVideoPlayer(downloadResource.resourceName, downloadResource.resourceLocalPath, true);
        }
        // Without network and without a local copy the advance stops here, leaving resourceId
        // unchanged.
        if (!NetUtil.isNetworkConnected(this) && !isDownLoad) {
            ToastUtils.show("网络不可用");
            return;
        }
        // Moves to the next lesson, marks it as auto-next, requests authorization and posts the
        // new id.
        resourceId = nextResId;
        isNext = true;
        mPresenter.requestVideoPlayAuth(courseType, courseId, resourceId);
        EventBus.getDefault().post(new PlayNextResourceEvent(resourceId));
    }

    /**
     * Message code of the periodic submit. Every send is preceded by removeMessages with this
     * code, so at most one submit is pending.
     */
    private final int submitStudyRecordCode = 18;
    /**
     * Created with the no-argument constructor, so it is bound to the creating thread's looper;
     * each message submits as polling.
     */
    private Handler submitStudyRecordHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            doSubmitStudyRecord(null);
        }
    };

    public void doSubmitStudyRecord(boolean isPolling) {
        // A null entity here means the record is built from the player's state.
        doSubmitStudyRecord(null, isPolling);
    }

    public void doSubmitStudyRecord(StudySecondsReqEntity entity) {
        // A null entity counts as polling, a given entity as a one-off submit.
        doSubmitStudyRecord(entity, entity == null);
    }

    public void doSubmitStudyRecord(StudySecondsReqEntity entity, boolean isPolling) {
        // Drops any pending periodic submit before deciding when to send next.
        submitStudyRecordHandler.removeMessages(submitStudyRecordCode);
        if (entity == null) {
            // Only while playing is a record built from the current position; otherwise the entity
            // stays null and is passed on as it is.
            if (videoView != null && videoView.isPlaying()) {//播放中定时提交
                entity = getStudyRecordEntity();
                entity.setPlayedPosition(videoView.getCurrentSeekPosition());
                // Within 1000 ms of the last submit nothing is sent, but the next periodic submit
                // is still scheduled so polling continues.
                if (Math.abs(new Date().getTime() - submitTime) < 1000) {
                    if (!isFinishing()) {
                        submitStudyRecordHandler.sendEmptyMessageDelayed(submitStudyRecordCode, Constants.submitStudyRecordPeriod);
                    }
                    return;
                }
                submitTime = new Date().getTime();
                entity.setStudySeconds((int) TimeUnit.MILLISECONDS.toSeconds(submitTime - comeInTime));
                // Marks records sent by the periodic chain, as opposed to lesson switches or
                // leaving the screen.
                if (isPolling) {
                    //轮询中的标记
                    entity.setPollingFlag(true);
                }
            }
        }
        mPresenter.studyRecord(entity);
        // Each submit schedules the next one, so the chain continues on its own until a finishing
        // check or stopSyncStudyStatus ends it.
        if (isFinishing()) return;
        submitStudyRecordHandler.sendEmptyMessageDelayed(submitStudyRecordCode, Constants.submitStudyRecordPeriod);
    }

    public StudySecondsReqEntity getStudyRecordEntity() {
        StudySecondsReqEntity entity = new StudySecondsReqEntity();
        entity.setCourseId(courseId);
        entity.setCourseAttributeType(courseType);
        entity.setResourceId(resourceId);
        // Reports 2 for old video and 1 for everything else, whatever the resourceType.
        entity.setResourceAttributeType(isOldVideo ? 2 : 1);
        return entity;
    }

    public void updateWatchTime() {
        // Counts the next study seconds from the last submit, e.g. comeInTime 0 and submitTime
        // 60,000 means a submit at 90,000 reports 30.
        comeInTime = submitTime;
    }


    public void startSyncStudyStatus() {
        // Stops any earlier timer first, so repeated onResume calls do not stack timers or pending
        // submits.
        stopSyncStudyStatus();
        submitStudyRecordHandler.sendEmptyMessageDelayed(submitStudyRecordCode, Constants.submitStudyRecordPeriod);
        syncTimer = new Timer();
        syncTimerTask = new TimerTask() {
            @Override
            public void run() {
                mPresenter.checkCourseWatchStatus();
            }
        };
        // Runs at once and then every checkCourseWatchStatusPeriod, on the Timer's own background
        // thread, not the main thread.
        syncTimer.schedule(syncTimerTask, 0, Constants.checkCourseWatchStatusPeriod);
    }

    public void stopSyncStudyStatus() {
        // Removes the pending submit even when no timer exists.
        submitStudyRecordHandler.removeMessages(submitStudyRecordCode);
        if (syncTimer == null) return;
        // A cancelled Timer cannot be reused, so a new one is created on the next start.
        syncTimer.cancel();
        syncTimer = null;
    }

    public void checkLoginReplace(String msg) {
        try {
            // Avoids a second dialog while one is already showing.
            if (messageDialog != null && messageDialog.isShowing()) return;
            // Saves progress, stops polling, turns off auto-play and pauses before the user is
            // blocked by the dialog.
            doSubmitStudyRecord(false);
            stopSyncStudyStatus();
            isResourceAutoPlay = false;
            pauseVideo();
            LoginReplaceMessageDialog.Builder dialogBuilder = new LoginReplaceMessageDialog.Builder(getActivity());
            // The dialog cannot be dismissed by touch or back and does not close on its buttons;
            // loginSuccess closes it after a successful login.
            dialogBuilder.setTitle("安全提示").setCancel("返回")
                    .setConfirm("重新登录")
                    .setCanceledOnTouchOutside(false)
                    .setCancelable(false)
                    .setAutoDismiss(false)
                    .setListener(new LoginReplaceMessageDialog.OnListener() {
                        @Override
                        public void onCancel(BaseDialog dialog) {
                            // "Back" clears login data and leaves the screen; "re-login" starts
                            // login.
                            UserUtils.clearLoginInfo();
                            finish();
                        }

                        @Override
                        public void onConfirm(BaseDialog dialog) {
                            UserUtils.login(getActivity(), false);
                        }
                    });
            TextViewHelper.setTextViewContentStyle(dialogBuilder.getMessageView(), msg, "修改密码",
                    getResources().getColor(R.color.main_new_color), new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // Clicks within 500 ms of the previous one are ignored, so the
                            // password screen does not open twice.
                            if (DoubleClickHelper.isOnDoubleClick(500)) return;
                            UserUtils.toChangePwd(getActivity(), true);
                        }
                    });
            messageDialog = dialogBuilder.create();
            messageDialog.show();
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }

    public void setCheckLogin(boolean status) {
        // Pauses and sets the global flag that onResume checks; ignored while finishing.
        if (isFinishing()) return;
        pauseVideo();
        Constants.checkLoginStatus = status;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // After a login check, a still logged-out user closes the screen; otherwise the flag is
        // cleared.
        if (Constants.checkLoginStatus) {
            if (!UserUtils.isLogin()) {
                finish();
                return;
            }
            Constants.checkLoginStatus = false;
        }
        // Polling runs only while the screen is in front; onStop stops it.
        startSyncStudyStatus();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Saves progress whenever the screen leaves the foreground.
        doSubmitStudyRecord(false);
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Clears the static launch options so a later launch without them starts fresh.
        calendarResourceId = 0;
        isResourceAutoPlay = false;
        pauseVideo();
        stopSyncStudyStatus();
        if (!isFinishing()) {
            // Presenter subscriptions are cancelled on stop only while the activity is not
            // finishing.
            mPresenter.cancelDisposable();
        }
    }

    @Override
    protected void onDestroy() {
        // The player is paused, stopped and released before super.onDestroy, then set to null so
        // later callbacks skip it.
        if (videoView != null) {
            videoView.onPause();
            videoView.onStop();
            videoView.onDestroy();
            videoView = null;
        }
        super.onDestroy();
        // Removes any sticky lesson choice so a new instance does not receive the old selection.
        EventBus.getDefault().removeStickyEvent(CourseChooseEvent.class);// 清除粘性事件 当前选课信息
        EventBus.getDefault().unregister(this);
    }

    //region 方法重写
    public void onBack() {
        // In landscape with a player, back returns the player to small screen instead of leaving.
        if (getResources().getConfiguration().orientation != Configuration.ORIENTATION_PORTRAIT && videoView != null) {
            videoView.changeScreenModeSmall();
        } else {
            finish();
        }
    }

    @Override
    public void onBackPressed() {
        onBack();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        // Switches player mode before the superclass handles the change.
        updatePlayerViewMode();
        super.onConfigurationChanged(newConfig);
    }

    //切换小屏还是全屏
    private void updatePlayerViewMode() {
        // Portrait restores the black status bar, small player and page views; landscape resets
        // the bar and moves the player into fullScreen with page views hidden. Exceptions are sent
        // through SentryHelper.
        try {
            if (videoView == null) return;
            if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
                ImmersionBar.with(this)
                        .fitsSystemWindows(true)
                        .statusBarColor(R.color.black)
                        .init();
                videoView.changeScreen(this, null, AliyunScreenMode.Small);
                setViewVisibility(View.VISIBLE);
            } else {
                ImmersionBar.with(this)
                        .reset()
                        .init();
                videoView.changeScreen(this, fullScreen, AliyunScreenMode.Full);
                setViewVisibility(View.GONE);
            }
        } catch (Exception exception) {
            SentryHelper.sendSentryException(exception);
            exception.printStackTrace();
        }
    }

    /**
     * 设置界面视图元素显隐
     */
    private void setViewVisibility(int visibility) {
        // Tabs, pager and bottom area are shown or hidden together around full screen.
        tabLayout.setVisibility(visibility);
        vpContent.setVisibility(visibility);
        rlBottom.setVisibility(visibility);
    }

    /**
     * 设置标题栏是否可以折叠
     */
    private void setCollapsing() {
        // While playing, flags 0 pin the header; otherwise it scrolls, exits until collapsed and
        // snaps.
        AppBarLayout.LayoutParams params = (AppBarLayout.LayoutParams) collapsing_toolbar.getLayoutParams();
        if (isPlaying) {
            params.setScrollFlags(0);
        } else {
            params.setScrollFlags(AppBarLayout.LayoutParams.SCROLL_FLAG_SCROLL | AppBarLayout.LayoutParams.SCROLL_FLAG_EXIT_UNTIL_COLLAPSED | AppBarLayout.LayoutParams.SCROLL_FLAG_SNAP);
        }
        collapsing_toolbar.setLayoutParams(params);
    }

    /**
     * 设置标题栏图片
     */
    private void setCollapsingIcon(boolean isCollapsed) {
        // Collapsed: dark icons on no background with the course title; expanded: light icons on
        // dark round backgrounds.
        if (isCollapsed) {
            ivBack.setImageDrawable(ContextCompat.getDrawable(getApplication(), R.drawable.ic_back_black));
            ivShare.setImageDrawable(ContextCompat.getDrawable(getApplication(), R.drawable.ic_share));
            ivBack.setBackground(null);
            ivShare.setBackground(null);
            tvTitle.setText(courseTitle);
            tvTitle.setVisibility(View.VISIBLE);
        } else {
            ivBack.setImageDrawable(ContextCompat.getDrawable(getApplication(), R.drawable.ic_arrow_finish));
            ivShare.setImageDrawable(ContextCompat.getDrawable(getApplication(), R.drawable.ic_course_share));
            ivBack.setBackground(ContextCompat.getDrawable(getApplication(), R.drawable.shape_bg_oval_black_alpha_30));
            ivShare.setBackground(ContextCompat.getDrawable(getApplication(), R.drawable.shape_bg_oval_black_alpha_30));
        }
    }

    /**
     * 初始化折叠工具条
     */
    private void initCollapsingTool() {
        // The listener changes icons and title with the header's scroll offset.
        setSupportActionBar(toolbar);
        appBarLayout.addOnOffsetChangedListener((AppBarLayout.OnOffsetChangedListener) (layout, verticalOffset) -> {
            int absOffset = Math.abs(verticalOffset);
            int scrollRange = layout.getTotalScrollRange();
            // A range of 0 means the header cannot scroll, so nothing changes.
            if (scrollRange == 0) return;
            if (absOffset == 0) {
                tvTitle.setVisibility(View.GONE);
                setCollapsingIcon(false);
            } else {
                // Icons switch at a third of the range with integer division, e.g. range 600 gives
                // 200: offset 200 shows collapsed icons, offset 199 does not.
                setCollapsingIcon(absOffset >= (scrollRange / 3));
            }
        });
    }
    //endregion

    public static void toThis(Context context, int courseId, int courseAttributeType, int resourceId, boolean isAutoPlay) {
        // The static fields are set after startActivity returns; the new instance reads them later
        // in initFragment, once course info arrives. Face courses never reach this screen, but the
        // fields are still set.
        toThis(context, courseId, courseAttributeType);
        VideoCourseInfoActivity.calendarResourceId = resourceId;
        VideoCourseInfoActivity.isResourceAutoPlay = isAutoPlay;
    }

    public static void toThis(Context context, int courseId, int courseAttributeType, int fromWhere) {
        // Face courses open FaceToFaceDetailActivity instead; the other types close any open
        // instance of this screen first.
        if (courseAttributeType == CourseAttributeTypeConst.FACE) {
            //面授调整流程
            FaceToFaceDetailActivity.toThis(context, courseId);
        } else {
            ActivityStackManager.getInstance().finishSingleActivity(VideoCourseInfoActivity.class);
            Intent intent = new Intent(context, VideoCourseInfoActivity.class);
            intent.putExtra(COURSE_ID_CONST, courseId);
            intent.putExtra(COURSE_ATTRIBUTE_TYPE, courseAttributeType);
            intent.putExtra(EXTRA_FROM_WHERE, fromWhere);
            // Outside a MyActivity context the new-task flag is added; Android requires it when
            // starting from a non-Activity context.
            if (!(context instanceof MyActivity)) {
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            context.startActivity(intent);
        }
    }

    public static void toThis(Context context, int courseId, int courseAttributeType) {
        // Same as the fromWhere overload, without that extra.
        if (courseAttributeType == CourseAttributeTypeConst.FACE) {
            //面授调整流程
            FaceToFaceDetailActivity.toThis(context, courseId);
        } else {
            ActivityStackManager.getInstance().finishSingleActivity(VideoCourseInfoActivity.class);
            Intent intent = new Intent(context, VideoCourseInfoActivity.class);
            intent.putExtra(COURSE_ID_CONST, courseId);
            intent.putExtra(COURSE_ATTRIBUTE_TYPE, courseAttributeType);
            if (!(context instanceof MyActivity)) {
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            context.startActivity(intent);
        }
    }

    /**
     * Same launch path, adding the from-home flag read by isFromHome.
     */
    public static void toThis(Context context, int courseId, int courseAttributeType, boolean isHome) {
        if (courseAttributeType == CourseAttributeTypeConst.FACE) {
            //面授调整流程
            FaceToFaceDetailActivity.toThis(context, courseId);
        } else {
            ActivityStackManager.getInstance().finishSingleActivity(VideoCourseInfoActivity.class);
            Intent intent = new Intent(context, VideoCourseInfoActivity.class);
            intent.putExtra(COURSE_ID_CONST, courseId);
            intent.putExtra(COURSE_ATTRIBUTE_TYPE, courseAttributeType);
            intent.putExtra(EXTRA_FROM_HOME, isHome);
            if (!(context instanceof MyActivity)) {
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            context.startActivity(intent);
        }
    }

    /**
     * 首页进入
     */
    public boolean isFromHome() {
        // True only when the from-home extra was set to true.
        return getIntent() != null && getIntent().getBooleanExtra(EXTRA_FROM_HOME, false);
    }

    public boolean isLivingAudition() {
        // True only for from_where 1, which makes initData show the trial-ended notice.
        return getIntent() != null && getIntent().getIntExtra(EXTRA_FROM_WHERE, 0) == 1;
    }

    public void setGetFreeCoursesListener(GetFreeCoursesListener mGetFreeCoursesListener) {
        // Replaces any previous listener; null disables the notification.
        this.mGetFreeCoursesListener = mGetFreeCoursesListener;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void loginSuccess(LoginSuccessEvent loginSuccessEvent) {
        // Only a successful login with a known course reloads, after closing the login-replaced
        // dialog.
        if (loginSuccessEvent == null) return;
        if (loginSuccessEvent.isLogin) {
            if (courseId == 0 || courseType == 0) return;
            if (messageDialog != null && messageDialog.isShowing()) {
                messageDialog.dismiss();
                messageDialog = null;
            }
            mPresenter.queryCourseInfo(courseId, courseType);
        }
    }

    public void dismissQuestionDialog() {
        // Closes the question dialog only if it exists and is showing.
        if (mQuestionDialog != null && mQuestionDialog.isShowing()) {
            mQuestionDialog.dismiss();
        }
    }

    /**
     * Note dialog built on each note click; its submit callback dismisses it after publishing.
     */
    BaseBottomSheetDialog noteDialog;


    /**
     * Callback run after the claim screen returns and course info has been requested again.
     */
    public interface GetFreeCoursesListener {
        void getFreeCourse();
    }

}
