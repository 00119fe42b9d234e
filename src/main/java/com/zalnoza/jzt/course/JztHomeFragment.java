/*
 * Course detail screen that loads a course's info through the presenter, builds tab pages and buy
 * or study controls from it, and plays the chosen lesson either in the embedded Ali player or
 * through the Polyv live flow. refreshUI receives the course data and sets the shared state that
 * later clicks, sharing, notes and playback read: infoEntity, the buy flag and the current
 * resource. Most actions return early while infoEntity is null, so that data has to arrive first.
 * A lesson choice arrives as a sticky EventBus CourseChooseEvent, and video auth results come back
 * through parserVideoData. While the fragment is resumed, a Handler loop resubmits watch progress
 * and a Timer polls the course watch status; onStop and onDestroy tear both down, and onDestroy
 * also releases the player.
 */
package com.zalnoza.jzt.course;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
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
import com.gyf.immersionbar.components.SimpleImmersionOwner;
import com.gyf.immersionbar.components.SimpleImmersionProxy;
import com.hjq.toast.ToastUtils;
import com.ruffian.library.RTextView;
import com.zalnoza.app.study.R;
import com.zalnoza.app.study.base.BaseActivity;
import com.zalnoza.app.study.base.BaseFragmentAdapter;
import com.zalnoza.app.study.base.MyActivity;
import com.zalnoza.app.study.base.MyLazyFragment;
import com.zalnoza.app.study.common.Constants;
import com.zalnoza.app.study.dialog.LoginReplaceMessageDialog;
import com.zalnoza.app.study.dialog.base.BaseDialog;
import com.zalnoza.app.study.dialog.bottom_sheet.BaseBottomSheetBuilder;
import com.zalnoza.app.study.dialog.bottom_sheet.BaseBottomSheetDialog;
import com.zalnoza.app.study.download.DownloadUtil;
import com.zalnoza.app.study.download.db.ResourceBean;
import com.zalnoza.app.study.entity.request.AliVideoPlayLogRequestEntity;
import com.zalnoza.app.study.entity.request.StudySecondsReqEntity;
import com.zalnoza.app.study.entity.response.FaceCourseListRespEntity;
import com.zalnoza.app.study.entity.response.VideoPlayerInfoEntity;
import com.zalnoza.app.study.event.CourseClassEvent;
import com.zalnoza.app.study.event.JztMajorChooseEvent;
import com.zalnoza.app.study.event.LoginSuccessEvent;
import com.zalnoza.app.study.function.home.activity.GetFreeCourseActivity;
import com.zalnoza.app.study.function.live.PolyvLoginUtil;
import com.zalnoza.app.study.helper.AliVideoActionHelper;
import com.zalnoza.app.study.helper.ApiHelper;
import com.zalnoza.app.study.helper.DoubleClickHelper;
import com.zalnoza.app.study.helper.NetUtil;
import com.zalnoza.app.study.helper.SPHelper;
import com.zalnoza.app.study.helper.SentryHelper;
import com.zalnoza.app.study.helper.TextViewHelper;
import com.zalnoza.app.study.helper.glide.GlideHelper;
import com.zalnoza.component.common.CourseAttributeTypeConst;
import com.zalnoza.component.dialog.CourseNoteDialog;
import com.zalnoza.component.dialog.CourseQuestionDialog;
import com.zalnoza.component.dialog.FaceToFaceDialog;
import com.zalnoza.component.dialog.ShareClassNoPlayerDialogBuilder;
import com.zalnoza.component.entity.response.CourseInfoResponseEntity;
import com.zalnoza.component.event.CourseChooseEvent;
import com.zalnoza.component.event.PlayNextResourceEvent;
import com.zalnoza.component.function.download.CourseDownloadActivity;
import com.zalnoza.component.function.home.activity.SelectMajorDataActivity;
import com.zalnoza.component.function.main.HtmlActivity;
import com.zalnoza.component.function.payment.activity.PaymentPlatformActivity;
import com.zalnoza.component.function.study.fragment.CourseInfoFragment;
import com.zalnoza.component.function.study.fragment.CourseNotesFragment;
import com.zalnoza.component.function.study.fragment.CourseQuestionFragment;
import com.zalnoza.component.function.study.fragment.VideoCatalogFragment;
import com.zalnoza.component.helper.FileLogHelper;
import com.zalnoza.component.helper.NetDialogHelper;
import com.zalnoza.component.helper.UmengEventHelper;
import com.zalnoza.component.helper.UserUtils;
import com.zalnoza.component.widget.video.AliVideoView;
import com.zalnoza.component.widget.video.VideoOperate;

import java.util.Date;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class JztHomeFragment extends MyLazyFragment<MyActivity, JztCourseInfoPresenter> implements SimpleImmersionOwner {
    private static final String COURSE_ID_CONST = "course_id";
    private static final String COURSE_ATTRIBUTE_TYPE = "course_attribute_type";
    private static final String EXTRA_FROM_HOME = "from_home";

    /**
     * Packs the course id and attribute type into the arguments. initView reads them back with a
     * default of 0, and initData skips the info query unless both are nonzero.
     */
    public static JztHomeFragment getInstance(int courseId, int courseAttributeType) {
        JztHomeFragment courseInfoFragment = new JztHomeFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(COURSE_ID_CONST, courseId);
        bundle.putInt(COURSE_ATTRIBUTE_TYPE, courseAttributeType);
        courseInfoFragment.setArguments(bundle);
        return courseInfoFragment;
    }


    @BindView(R.id.fl_course_video)
    FrameLayout flCourseVideo;

    @BindView(R.id.tv_study_record)
    TextView tvStudyRecord;
    @BindView(R.id.tv_learn)
    RTextView tvLearn;
    @BindView(R.id.ll_start_study)
    LinearLayout llStartStudy;
    @BindView(R.id.fl_top_bar)
    ConstraintLayout flTopBar;
    @BindView(R.id.video_view)
    AliVideoView videoView;
    @BindView(R.id.fl_video)
    FrameLayout flVideo;
    @BindView(R.id.iv_major_select)
    ImageView ivDown;
    @BindView(R.id.tv_major_name)
    TextView tvMajorName;
    @BindView(R.id.tv_major_bg1)
    View tvMajorBg;
    @BindView(R.id.tv_share_hint)
    TextView tvShareHint;
    @BindView(R.id.iv_share)
    ImageView ivShare;
    @BindView(R.id.rl_bottom)
    RelativeLayout rlBottom;
    @BindView(R.id.ll_download)
    LinearLayout llDownload;
    @BindView(R.id.ll_question)
    LinearLayout llQuestion;
    @BindView(R.id.ll_notes)
    LinearLayout llNotes;
    @BindView(R.id.iv_course_cover)
    ImageView ivCourseCover;
    @BindView(R.id.course_info_menu)
    ConstraintLayout courseInfoMenu;
    @BindView(R.id.vp_content)
    ViewPager vpContent;
    @BindView(R.id.tab_layout)
    DslTabLayout tabLayout;
    @BindView(R.id.full_screen)
    RelativeLayout fullScreen;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.collapsing_toolbar)
    CollapsingToolbarLayout collapsing_toolbar;
    @BindView(R.id.appBarLayout)
    AppBarLayout appBarLayout;
    @BindView(R.id.view_stub_bottom_buy)
    ViewStub viewStubBottomBuy;
    @BindView(R.id.view_stub_bottom_buy_jzt)
    ViewStub viewStubBottomBuyJzt;
    @BindView(R.id.view)
    View viewHint;

    /**
     * Page indexes matching the order in which initJztFragment adds pages: info, catalog,
     * questions, notes. For face-to-face courses only the info page is added.
     */
    private final int COURSE_MENU_DESCRIPTION = 0;
    private final int COURSE_MENU_CATALOG = 1;
    private final int COURSE_MENU_QUESTION = 2;
    private final int COURSE_MENU_NOTES = 3;
    /**
     * Static, so shared by every instance of this fragment. Both are passed into
     * VideoCatalogFragment when the pages are built, and both are reset in onStop;
     * isResourceAutoPlay is also cleared in checkLoginReplace.
     */
    private static int calendarResourceId = 0;
    private static boolean isResourceAutoPlay = false;
    private int nextResId;
    private String teacherName;
    private String liveStartTime;
    private String liveEndTime;
    private String teacherHeader;
    /**
     * Copied from the course data in refreshUI. It gates the study menu, the catalog tab as the
     * starting page, and whether playback may continue past the trial in isPlayerNext.
     */
    boolean isBuyFlag = false;
    boolean isStudyRecordFlag = false;
    /**
     * True only for resource type 2 with playback type 2. Such resources play through the Ali
     * player instead of Polyv and are reported with resource attribute type 2 in
     * getStudyRecordEntity.
     */
    public boolean isOldVideo = false;
    public int courseType; //课程属性类型
    public int resourceId = 0;
    public int resourceCourseId = 0;
    public int resourceType = 0;
    public String resourceName = "";
    /**
     * isChoose becomes true once a lesson is picked through CourseChooseEvent, and makes sharing
     * include that lesson. isChooseResource becomes true once resourceClick starts playback, and
     * notes or questions refuse to open until then.
     */
    boolean isChoose = false;
    public boolean isChooseResource = false;
    public int courseId; //课程ID
    private int saleType;
    private CourseInfoResponseEntity.DataBean infoEntity;
    private boolean isNext;
    boolean isDownLoad = false;
    /**
     * Epoch-millisecond marks. The gap between them, truncated to whole seconds, is the study time
     * reported with each progress submission.
     */
    long comeInTime;
    long submitTime;
    private Boolean isPlaying = false;
    private boolean checkLoginStatus = false;
    /**
     * Shared click handler for the bought-course menu, the views inside the bottom buy bar stubs,
     * and the learn button.
     */
    View.OnClickListener viewClickListener = view -> {
        switch (view.getId()) {
            case R.id.ll_download:
                mPresenter.umengEventCourseDownload(courseId);
                CourseDownloadActivity.toThis(getAttachActivity(), courseId, courseType, infoEntity.courseName, infoEntity.majorName, infoEntity.coverKey);
                break;
            case R.id.ll_question:
                mPresenter.umengEventCourseAskQuestions(courseId);
                showQuestionDialog();
                break;
            case R.id.ll_notes: {
                mPresenter.umengEventCourseNote(courseId);
                if (!isChooseResource) {
                    ToastUtils.show("请选择记笔记的视频");
                    return;
                }
                // The resource and seek position are captured at click time. A note submitted
                // later therefore still belongs to the lesson and position shown when the dialog
                // opened, even if playback has moved on.
                int resId = resourceId;
                int resType = resourceType;
                String name = resourceName;
                int seekPosition = videoView.getCurrentSeekPosition();
                noteDialog = CourseNoteDialog.newBuilder(getAttachActivity(), resourceName,
                        content -> {
                            mPresenter.publishNote(courseId, resType, resId, name, content, seekPosition);
                            this.noteDialog.dismiss();
                        });
                this.noteDialog.show();
                break;
            }
            case R.id.tv_contact_service:
                UmengEventHelper.Builder(getAttachActivity(), "HomePage_Detail_CustomerServiceClick")
                        .flowPutData("courseid", String.valueOf(courseId))
                        .sendEvent(true, false);
                HtmlActivity.toThis(getAttachActivity(), "https://webchat.7moor.com/wapchat.html?accessId=YOUR_ACCESS_ID&fromUrl=https://www.study-app.example&urlTitle=Example-Android", "");
                break;
            case R.id.tv_do_buy:
                // Buying needs the course data and a logged-in user; UserUtils.toLogin returning
                // true ends the click here.
                if (infoEntity == null) return;
                if (UserUtils.toLogin(getAttachActivity())) {
                    return;
                }
                mPresenter.addUserAction("课程详情-点击购买按钮", infoEntity.courseName, "购买", courseId);
                // Face-to-face courses fetch the session list, sale type 1 claims the course for
                // free, sale type 2 opens payment, and sale type 3 opens the claim screen. Any
                // other sale type does nothing.
                if (courseType == CourseAttributeTypeConst.FACE) {
                    //面授课程
                    mPresenter.getFaceToFaceList(courseId);
                } else if (infoEntity.saleType == 1) {//免费课程
                    mPresenter.getFreeCourses(courseId);
                } else if (infoEntity.saleType == 2) {//付费课程

                    PaymentPlatformActivity.toThis(getAttachActivity(), courseId, courseType);
                    UmengEventHelper.Builder(getAttachActivity(), "HomePage_Detail_JoinStudy")
                            .flowPutData("courseid", String.valueOf(courseId))
                            .flowPutData("buyType", "购买")
                            .sendEvent(true, false);
                } else if (infoEntity.saleType == 3) {
                    // When the claim screen returns, the course info is queried again so the buy
                    // state refreshes, and then any listener set through setGetFreeCoursesListener
                    // is told.
                    GetFreeCourseActivity.toThisForResult(this, courseId, courseType, new BaseActivity.ActivityCallback() {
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
            case R.id.tv_learn:
                resourceClick(true);
                break;
        }
    };

    @Override
    protected void initView() {

        // Registering here delivers any pending sticky CourseChooseEvent or JztMajorChooseEvent at
        // once; onDestroy unregisters.
        EventBus.getDefault().register(this);

        tvMajorName.setText(SPHelper.getMajorName());
        initCollapsingTool();
        if (getArguments() != null) {
            courseId = getArguments().getInt(COURSE_ID_CONST, 0);
            courseType = getArguments().getInt(COURSE_ATTRIBUTE_TYPE, 0);
        }

        videoView.controlTopBarShow(true);

        // Player callbacks are attached during view setup, before any playback can start, because
        // lesson completion, progress submission and re-auth all come back through them.
        initListener();
    }

    @Override
    protected void initData() {
        if (courseId != 0 && courseType != 0) {
            mPresenter.queryCourseInfo(courseId, courseType);
        }
    }


    /**
     * Builds the tab pages once only. The adapter check means later refreshUI calls keep the
     * existing pages, so the catalog keeps the buy flag, sale type and static values it was
     * created with.
     */
    private void initJztFragment() {
        if (vpContent.getAdapter() != null) return;
        BaseFragmentAdapter adapter = new BaseFragmentAdapter<>(getChildFragmentManager());
        adapter.addFragment(CourseInfoFragment.getInstance(courseId, courseType, infoEntity.majorName, infoEntity.courseName, infoEntity.coverKey));
        if (courseType != CourseAttributeTypeConst.FACE) {
            adapter.addFragment(VideoCatalogFragment.getInstance(courseId, courseType, isBuyFlag, saleType, calendarResourceId, isResourceAutoPlay));
            adapter.addFragment(CourseQuestionFragment.getInstance(courseId, courseType));
            adapter.addFragment(CourseNotesFragment.getInstance(courseId, courseType));
            // Tabs are linked to the pager only when the extra pages exist; face-to-face courses
            // hide the tab bar instead.
            ViewPager1Delegate.Companion.install(vpContent, tabLayout);
        } else {
            tabLayout.setVisibility(View.GONE);
        }
        vpContent.setOffscreenPageLimit(2);
        vpContent.setAdapter(adapter);
        // The bought-course menu shows on every page except the info page, and never for a course
        // that is not bought.
        vpContent.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                if (isBuyFlag && position != 0) {
                    courseInfoMenu.setVisibility(View.VISIBLE);
                } else {
                    courseInfoMenu.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * tv_do_share is not part of this binding. initViewBottom wires it to this method by hand, so
     * both share buttons take the same path.
     */
    @OnClick({R.id.tv_major_name, R.id.iv_share})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_share:
            case R.id.tv_do_share:
                if (UserUtils.toLogin(getAttachActivity())) {
                    return;
                }
                if (infoEntity == null) {
                    return;
                }
                if (getAttachActivity().isFinishing()) {
                    return;
                }
                // A share dialog that is already showing is closed and dropped before a new
                // builder is made with the current data.
                if (shareClassNoPlayerDialogBuilder != null && shareClassNoPlayerDialogBuilder.build().isShowing()) {
                    shareClassNoPlayerDialogBuilder.build().dismiss();
                    shareClassNoPlayerDialogBuilder = null;
                }
                String sharePosterUrl = "";
                boolean sharePosterEnableFlag = false;
                boolean shareUnlockEnableFlag = false;
                if (infoEntity.courseSetting != null) {
                    sharePosterEnableFlag = infoEntity.courseSetting.sharePosterEnableFlag;
                    shareUnlockEnableFlag = infoEntity.courseSetting.shareUnlockEnableFlag;
                    sharePosterUrl = infoEntity.courseSetting.sharePosterUrl;
                }
                // With a chosen lesson or share-to-unlock enabled, the full builder carries the
                // lesson, teacher and live times. Otherwise only the course and poster settings
                // are passed.
                if (isChoose || shareUnlockEnableFlag) {
                    shareClassNoPlayerDialogBuilder = new ShareClassNoPlayerDialogBuilder(getAttachActivity(), courseId, courseType, infoEntity.saleType, resourceCourseId,
                            resourceId, resourceName, infoEntity.outlineYear, teacherName, teacherHeader, liveStartTime, liveEndTime, resourceType, shareUnlockEnableFlag, sharePosterEnableFlag, sharePosterUrl, isChoose);
                } else {
                    shareClassNoPlayerDialogBuilder = new ShareClassNoPlayerDialogBuilder(getAttachActivity(), courseId, courseType, sharePosterUrl, sharePosterEnableFlag);
                }
                shareClassNoPlayerDialogBuilder.build().show();
                break;
            case R.id.tv_major_name:
                SelectMajorDataActivity.toThis(getAttachActivity(), 5);
                break;
        }
    }

    private BaseBottomSheetDialog mQuestionDialog;

    /**
     * Questions need a lesson that has started playing. The seek position is read when the user
     * submits, not when the dialog opens.
     */
    private void showQuestionDialog() {
        if (!isChooseResource) {
            ToastUtils.show("请选择提问的视频");
            return;
        }
        if (videoView == null) return;
        mQuestionDialog = new CourseQuestionDialog(getAttachActivity(), resourceName)
                .setOnSubmitClickListener((content, images) -> {
                    mPresenter.uploadImage(content, courseId, resourceType, resourceId, videoView.getCurrentSeekPosition(), images);
                })
                .build(R.style.CourseQuestionDialogStyle);
        // Checked after building so a dialog is never shown on a finishing activity.
        if (getAttachActivity().isFinishing()) return;
        if (!mQuestionDialog.isShowing()) mQuestionDialog.show();
    }

    public void dismissQuestionDialog() {
        if (mQuestionDialog != null && mQuestionDialog.isShowing()) {
            mQuestionDialog.dismiss();
        }
    }

    /**
     * Passes straight to the presenter; the parameters shadow the fragment's fields, so the values
     * given by the caller are used.
     */
    public void publishQuestion(String content, int courseId, int resourceType, int resourceId, int seekPosition, List<String> images) {
        mPresenter.publishQuestion(content, courseId, resourceType, resourceId, seekPosition, images);
    }

    BaseBottomSheetDialog noteDialog;

    /**
     * Re-queries course info, which comes back through refreshUI. Does nothing until both ids are
     * set.
     */
    public void getFreeCourses() {
        if (courseId != 0 && courseType != 0) {
            mPresenter.queryCourseInfo(courseId, courseType);
        }
    }

    /**
     * Entry point for fresh course data. Order matters: infoEntity, isBuyFlag and saleType must be
     * set before initJztFragment and the bottom views read them.
     */
    public void refreshUI(CourseInfoResponseEntity.DataBean infoEntity) {
        this.infoEntity = infoEntity;
        isBuyFlag = infoEntity.buyFlag;
        saleType = infoEntity.saleType;
        initJztFragment();
        // A false firstResourceFlag means the user has studied before, which switches the learn
        // button to the continue style and shows the last-studied line.
        isStudyRecordFlag = !infoEntity.firstResourceFlag;
        resourceType = infoEntity.currentResourceAttributeType;
        resourceName = infoEntity.currentResourceTitle;
        isOldVideo = resourceType == 2 && infoEntity.playbackType == 2;
        resourceId = infoEntity.currentResourceId;
        resourceCourseId = infoEntity.currentCourseId;
        ivCourseCover.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        ivCourseCover.setBackgroundResource(R.drawable.bg_rectangle_radius4_lecturer_gradient);
        GlideHelper.loadInsideImage(getAttachActivity(), ivCourseCover, infoEntity.coverKey);
        // Bought courses open on the catalog page with the study menu and hide any buy bar. Other
        // courses open on the info page and show the buy bar; which stub variant is used depends
        // on share-to-unlock.
        if (isBuyFlag) {
            vpContent.setCurrentItem(COURSE_MENU_CATALOG);
            llStartStudy.setVisibility(View.VISIBLE);
            ivShare.setBackground(null);
            courseInfoMenu.setVisibility(View.VISIBLE);
            inflateBottomMenuChild();
            tvShareHint.setVisibility(View.GONE);
            viewHint.setVisibility(View.GONE);
            if (bottomBuyJzt != null) bottomBuyJzt.setVisibility(View.GONE);
            if (bottomBuy != null) bottomBuy.setVisibility(View.GONE);
        } else {
            vpContent.setCurrentItem(COURSE_MENU_DESCRIPTION);
            llStartStudy.setVisibility(View.GONE);
            ivShare.setBackground(getResources().getDrawable(R.drawable.shape_bg_oval_black_alpha_30));
            courseInfoMenu.setVisibility(View.GONE);
            initViewBottom();
        }
        tvStudyRecord.setText("上次学到：" + resourceName);
        initViewTopLearnBtn();
        if (videoView != null) {
            // The player is reconfigured with the sale type and old-video mode each time course
            // data arrives.
            videoView.initParam(getAttachActivity(), false, infoEntity.saleType, isOldVideo);
        }

    }

    /**
     * 无网络/流量播放
     *
     * @param netState
     */
    public void onNetChange(int netState, boolean finish, NetDialogHelper.OperateResultCustomer customer) {
        // States 0 and 1 close both network dialogs, and state 3 shows the error dialog. State 2
        // pauses and shows the warning only when video is playing or finish is true. Any other
        // value does nothing.
        switch (netState) {
            case 0:
            case 1:
                NetDialogHelper.dismissNetErrorDialog();
                NetDialogHelper.dismissNetWaringDialog();
                break;
            case 3:
                NetDialogHelper.showNetErrorDialog(getAttachActivity());
                break;
            case 2:
                if ((videoView != null && videoView.isPlaying())||finish) {
                    pauseVideo();
                    // Without a handler from the caller, a default one is used: it retries
                    // playback if the user chooses to continue and pauses otherwise.
                    if (customer == null) {
                        NetDialogHelper.showNetWaringDialog(getAttachActivity(), new NetDialogHelper.OperateResultCustomer() {
                            @Override
                            public void continueView(boolean b) {
                                if (b && videoView != null) {
                                    videoView.reTryPlay();
                                }
                            }

                            @Override
                            public void closeVideo() {
                                pauseVideo();
                            }
                        });
                    } else
                        NetDialogHelper.showNetWaringDialog(getAttachActivity(), customer);
                }
                break;
        }
    }

    /**
     * 暂停播放
     */
    public void pauseVideo() {
        if (videoView != null) {
            videoView.onPause();
        }
    }

    /**
     * 显示面授课列表弹窗
     *
     * @param list
     */
    public void showFaceToFaceDialog(List<FaceCourseListRespEntity.DataEntity> list) {
        if (getAttachActivity().isFinishing()) {
            return;
        }
        new FaceToFaceDialog(getAttachActivity(), list).build().show();
    }

    View bottomBuy;
    View bottomBuyJzt;

    /**
     * 加载底部购买按钮
     */
    private void initViewBottom() {
        // Only one of the two stubs is used. The plain buy bar is used when share-to-unlock is off
        // or unset, and the share variant when it is on. Each stub is inflated once and afterwards
        // only shown again, since a ViewStub cannot be inflated a second time.
        if (infoEntity.courseSetting == null || !infoEntity.courseSetting.shareUnlockEnableFlag) {
            if (bottomBuy != null) {
                bottomBuy.setVisibility(View.VISIBLE);
            } else {
                bottomBuy = viewStubBottomBuy.inflate();
                inflateBottomBuyChild(bottomBuy);
            }
        }
        if (infoEntity.courseSetting != null && infoEntity.courseSetting.shareUnlockEnableFlag) {
            if (bottomBuyJzt != null) {
                bottomBuyJzt.setVisibility(View.VISIBLE);
            } else {
                bottomBuyJzt = viewStubBottomBuyJzt.inflate();
                inflateBottomBuyChild(bottomBuyJzt);
                TextView textView = bottomBuyJzt.findViewById(R.id.tv_do_share);
                // tv_do_share lives inside the stub and is outside the @OnClick binding, so it is
                // routed into onViewClicked here.
                textView.setOnClickListener(v -> onViewClicked(textView));
            }
        }
    }

    /**
     * 加载右上角学习按钮
     */
    private void initViewTopLearnBtn() {
        // The learn button is always made visible and clickable. Its label, color and icon are set
        // only for bought courses.
        if (tvLearn != null) {
            tvLearn.setOnClickListener(viewClickListener);
            tvLearn.setVisibility(View.VISIBLE);
        }
        if (!isBuyFlag) return;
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


    /**
     * 加载购买的布局
     *
     * @param view
     */
    private void inflateBottomBuyChild(View view) {
        // Runs once per stub inflation to wire the buy and contact buttons and to fill the share
        // hint. For face-to-face courses the buy button is relabeled to the session list.
        TextView buyView = view.findViewById(R.id.tv_do_buy);
        buyView.setOnClickListener(viewClickListener);
        if (courseType == CourseAttributeTypeConst.FACE)
            buyView.setText("授课列表");
        TextView contactView = view.findViewById(R.id.tv_contact_service);
        //已分享人数
        int shareNum = 0;
        // shareNum stays 0 for a null or empty record list.
        if (infoEntity.userShareGoodsRecordList != null && infoEntity.userShareGoodsRecordList.size() != 0) {
            shareNum = infoEntity.userShareGoodsRecordList.size();
        }

        //是分享解锁课程
        if (infoEntity.courseSetting != null && infoEntity.courseSetting.shareUnlockEnableFlag) {

            tvShareHint.setVisibility(View.VISIBLE);
            viewHint.setVisibility(View.VISIBLE);
            //分享次数
            int shareUnlockNum = infoEntity.courseSetting.shareUnlockNum;

            //默认
            String hint = "分享10个好友购买即可免费获得，快去行动吧~";
            // The keyword string is the part of the hint styled at size 50. With shareUnlockNum 5
            // and no shares, the hint asks for 5 friends. With 2 shares it reads "还差  3". If
            // shareUnlockNum is 0, the default "10" text stays.
            String keyword = "10";

            //无人分享
            if (shareNum == 0 && shareUnlockNum != 0) {
                keyword = shareUnlockNum + "";
                hint = "分享  " + keyword + "  个好友购买即可免费获得，快去行动吧~";
            }


            //有人分享
            if (shareNum != 0 && shareUnlockNum != 0) {
                keyword = (shareUnlockNum - shareNum) + "";
                hint = "还差  " + keyword + "  位用户就能解锁课程，同学要继续分享呀~";
            }

            //单独设置文字样式
            if (!TextUtils.isEmpty(hint))
                TextViewHelper.setTextViewContentStyle(tvShareHint, hint, keyword, 50, getAttachActivity().getResources().getColor(R.color.sub_color));
        } else {
            tvShareHint.setVisibility(View.GONE);
            viewHint.setVisibility(View.GONE);
        }
        contactView.setOnClickListener(viewClickListener);
    }

    /**
     * 加载已购买用户的布局
     */
    private void inflateBottomMenuChild() {
        // These views are looked up inside courseInfoMenu rather than through the bound fields,
        // then wired to the shared click handler.
        LinearLayout download = courseInfoMenu.findViewById(R.id.ll_download);
        download.setOnClickListener(viewClickListener);
        LinearLayout question = courseInfoMenu.findViewById(R.id.ll_question);
        question.setOnClickListener(viewClickListener);

        LinearLayout notes = courseInfoMenu.findViewById(R.id.ll_notes);
        notes.setOnClickListener(viewClickListener);

    }

    /**
     * 切换视频
     *
     * @param event
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void chooseResourceEvent(CourseChooseEvent event) {
        // Progress for the lesson being left is sent first, because the resource fields it reads
        // are overwritten just below.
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
        isOldVideo = resourceType == 2 && event.getPlaybackType() == 2;
        // Starts playback with isClickTvLearn false, marking that a catalog choice rather than the
        // learn button triggered it.
        resourceClick(false);

    }

    /**
     * 开始播放
     *
     * @param isClickTvLearn 是否由学习/继续学习点击进入播放
     */
    public void resourceClick(boolean isClickTvLearn) {
        // Nothing plays until course data exists and a resource id is known.
        if (infoEntity == null) return;
        if (resourceId == 0) return;

        //记录播放埋点
        mPresenter.umengEventCourseStartAndContinue();

        // The posted event carries the resource id and the trigger flag for other subscribers.
        PlayNextResourceEvent nextResourceEvent = new PlayNextResourceEvent(resourceId);
        nextResourceEvent.isClickTvLearn = isClickTvLearn;
        EventBus.getDefault().post(nextResourceEvent);
        isChooseResource = true;

        // Study time for the new lesson counts from this moment.
        comeInTime = new Date().getTime();
        // Type 2 goes to Ali only when it is an old video and to Polyv otherwise. Type 1 and any
        // other type go to Ali.
        switch (resourceType) {
            case 2:
                // 老视频走阿里播放，其余直播走保利威
                if (isOldVideo) {
                    playByAli();
                } else {
                    playByPolyv();
                }
                break;
            case 1:
            default:
                playByAli();
                break;
        }
    }

    /**
     * 播放阿里云视频
     */
    private void playByAli() {
        // Only requests auth. The player itself is set up later, when the result reaches
        // parserVideoData.
        mPresenter.requestVideoPlayAuth(courseType, courseId, resourceId);
    }

    /**
     * 播放阿里视频前，进行播放器调整
     */
    private void configVideoViewWithPlayAli() {
        // Shows the video frame and hides the top bar and toolbar, the reverse of what playByPolyv
        // does.
        if (this.flVideo == null || this.flTopBar == null) {
            return;
        }
        if (this.flVideo.getVisibility() == View.GONE)
            this.flVideo.setVisibility(View.VISIBLE);
        if (this.flTopBar.getVisibility() == View.VISIBLE)
            this.flTopBar.setVisibility(View.GONE);
        if (this.toolbar.getVisibility() == View.VISIBLE) {
            this.toolbar.setVisibility(View.GONE);
        }
    }

    /**
     * 播放直播视频
     */
    private void playByPolyv() {
        if (infoEntity == null) return;
        if (videoView == null) {
            return;
        }
        if (flVideo == null) {
            return;
        }
        if (flTopBar == null) {
            return;
        }
        // The Ali player is stopped and its frame hidden because live lessons are handed to the
        // Polyv flow instead of this view.
        videoView.onStop();
        flVideo.setVisibility(View.GONE);
        flTopBar.setVisibility(View.VISIBLE);
        toolbar.setVisibility(View.VISIBLE);
        new PolyvLoginUtil(getAttachActivity(), infoEntity.saleType).requestLiveResource(courseType, courseId, resourceId);
        // Class-type courses also get a sticky CourseClassEvent with the course id.
        if (courseType == CourseAttributeTypeConst.CLAZZ) {
            EventBus.getDefault().postSticky(new CourseClassEvent(courseId));
        }
    }

    private void initListener() {
        videoView.setVideoOperate(new VideoOperate() {
            @Override
            public void isPlayerNext(boolean isBack) {
                // Bought or free (sale type 1) courses move to the next lesson unless isBack is
                // set. Otherwise the trial has ended: the player is hidden, and a buy or claim
                // message replaces the learn button.
                if (isBuyFlag || saleType == 1) {
                    if (!isBack) {
                        playerNextResource();
                    }
                } else {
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
            public void submitStudyRecord(int currentSeekPosition) {
                // Progress reported by the player: the position comes from the player, the time
                // from comeInTime to now. Example: comeInTime 10000 and now 55500 give 45500 ms,
                // which toSeconds truncates to 45.
                StudySecondsReqEntity entity = getStudyRecordEntity();
                entity.setPlayedPosition(currentSeekPosition);
                submitTime = new Date().getTime();
                int studySeconds = (int) TimeUnit.MILLISECONDS.toSeconds(submitTime - comeInTime);
                entity.setStudySeconds(studySeconds);
                doSubmitStudyRecord(entity);
            }

            @Override
            public void requestVideoPlayAuth() {
                mPresenter.requestVideoPlayAuth(courseType, courseId, resourceId);
            }

            @Override
            public void startPlay() {
                // Restarts the study-time clock when the player actually begins.
                comeInTime = new Date().getTime();

            }

            @Override
            public void onCatalog() {

            }
        });

        videoView.setShareListener(new AliVideoView.ShareListener() {
            @Override
            public void share() {
                onViewClicked(ivShare);
            }

            @Override
            public void onChangeMajor() {
                onViewClicked(tvMajorName);
            }

            @Override
            public void onError(String error) {
                // Player errors are uploaded as play logs.
                saveVideoPlayLog(error);
            }

            @Override
            public void onClickBack() {

            }
        });

        //是否保存日志到文件
        if (Constants.enableAliVideoLog) {
            Logger.getInstance(getContext()).enableConsoleLog(Constants.enableAliVideoLog);
            Logger.getInstance(getContext()).setLogLevel(Logger.LogLevel.AF_LOG_LEVEL_ERROR);
            Logger.getInstance(getContext()).setLogCallback(new Logger.OnLogCallback() {
                @Override
                public void onLog(Logger.LogLevel level, String msg) {
                    FileLogHelper.saveContentToFile("", level.name() + "::" + msg + "\r\n");
                }
            });
        }
    }


    /**
     * 保存播放器错误日志
     *
     * @param log
     */
    public void saveVideoPlayLog(String log) {

        // Course, resource and video ids come from dataEntity, the value stored by the last
        // parserVideoData call.
        if (infoEntity == null) {
            return;
        }
        AliVideoPlayLogRequestEntity entity = new AliVideoPlayLogRequestEntity();
        entity.setAppVersion(ApiHelper.getVersionName(getActivity()));
        entity.setDeviceInfo("手机: " + Build.BRAND + Build.MODEL + "  Android版本: " + Build.VERSION.RELEASE);
        entity.setLog(log);
        entity.setNetwork(NetUtil.getCurrentNetworkStatus(getActivity()));
        entity.setPlayerVersion("5.4.6.0-full");
        entity.setCourseId(dataEntity.getCourseId());
        entity.setResourceId(dataEntity.getResourceId());
        entity.setVideoId(dataEntity.getVideoId());

        AliVideoActionHelper.saveVideoPlayLog(entity);
    }

    VideoPlayerInfoEntity dataEntity;

    /**
     * Handles the video auth result: switches the screen to the player, remembers the next
     * resource id, loads the source, and pins the collapsing bar.
     */
    public void parserVideoData(VideoPlayerInfoEntity dataEntity) {
        this.dataEntity = dataEntity;
        if (dataEntity == null || videoView == null) return;
        configVideoViewWithPlayAli();
        nextResId = dataEntity.getNextResourceId();
        videoView.isOldVideo(isOldVideo);
        videoView.setPlaySource(getAttachActivity(), dataEntity);
        isPlaying = true;
        setCollapsing();
        // On a normal start, meaning neither the download nor the next-lesson path, a play action
        // is reported only when the player's action flag is set. The next-lesson path just clears
        // isNext.
        if (!isDownLoad && !isNext) {
            if (videoView.mActionFlag) {
                videoView.putVideoEventAction(getAttachActivity(), 2);
            }
            return;
        }
        isNext = false;
    }

    /**
     * 准备播放鉴权
     */
    public void prepareAuth() {
        if (videoView != null)
            videoView.prepareAuth();
    }

    /**
     * 播放下个资源
     */
    public void playerNextResource() {
        // nextResId comes from the last auth result; zero or negative means no further lesson
        // exists.
        if (nextResId <= 0) {
            ToastUtils.show("课程所包含的视频已经播放完成，请选择下个课程");
            return;
        }
        //查询下个资源的本地下载记录
        ResourceBean resourceBean = DownloadUtil.queryResource(getAttachActivity(), nextResId);
        if (null == resourceBean) {
            isDownLoad = false;
        }
        // A downloaded lesson starts from its local file right away.
        if (isDownLoad) {
            isPlaying = true;
            setCollapsing();
            videoView.isOldVideo(isOldVideo);
            videoView.setUrlVideoPlayer(resourceBean.resourceName, resourceBean.resourceLocalPath, true);
        }
        // Offline with no local copy stops here. Otherwise resourceId advances, auth is requested,
        // and a PlayNextResourceEvent is posted.
        if (!NetUtil.isNetworkConnected(getAttachActivity())) {
            if (!isDownLoad) {
                ToastUtils.show("网络不可用");
                return;
            }
        }
        resourceId = nextResId;
        isNext = true;
        mPresenter.requestVideoPlayAuth(courseType, courseId, resourceId);
        EventBus.getDefault().post(new PlayNextResourceEvent(resourceId));
    }

    /**
     * @param isPlayCompleted 是否标记为轮询提交
     */
    public void doSubmitStudyRecord(boolean isPlayCompleted) {
        // Passes a null entity, so one is built from the live player's position and elapsed time.
        doSubmitStudyRecord(null, isPlayCompleted);
    }

    public void doSubmitStudyRecord(StudySecondsReqEntity entityIn) {
        // A null entity marks the submission as polling. The handler loop calls this overload with
        // null, so each of its submissions carries the polling flag.
        doSubmitStudyRecord(entityIn, entityIn == null);
    }

    public void doSubmitStudyRecord(StudySecondsReqEntity entityIn, boolean isPlayCompleted) {
        // Any pending scheduled submission is cancelled first, so each call restarts the period
        // and at most one stays queued.
        submitStudyRecordHandler.removeMessages(submitStudyRecordCode);
        StudySecondsReqEntity entity = null == entityIn ? null : entityIn;
        // When no entity is given, one is built only if the player is playing; otherwise the
        // presenter receives null.
        if (null == entity && null != videoView && videoView.isPlaying()) {
            submitTime = new Date().getTime();
            int studySeconds = (int) TimeUnit.MILLISECONDS.toSeconds(submitTime - comeInTime);
            StudySecondsReqEntity entityTmp = getStudyRecordEntity();
            entityTmp.setPlayedPosition(videoView.getCurrentSeekPosition());
            entityTmp.setStudySeconds(studySeconds);
            if (isPlayCompleted) {
                entityTmp.setPollingFlag(true);
            }
            entity = entityTmp;
        }

        mPresenter.studyRecord(entity);

        if (getAttachActivity().isFinishing()) return;
        // Reschedules itself after Constants.submitStudyRecordPeriod. This forms a loop that runs
        // until stopSyncStudyStatus removes the message or the activity is finishing.
        submitStudyRecordHandler.sendEmptyMessageDelayed(submitStudyRecordCode, Constants.submitStudyRecordPeriod);
    }

    /**
     * 学习进度
     *
     * @return
     */
    public StudySecondsReqEntity getStudyRecordEntity() {
        StudySecondsReqEntity entity = new StudySecondsReqEntity();
        entity.setCourseId(courseId);
        entity.setCourseAttributeType(courseType);
        entity.setResourceId(resourceId);
        // Old videos report attribute type 2; everything else reports 1.
        entity.setResourceAttributeType(isOldVideo ? 2 : 1);
        return entity;
    }

    public void updateWatchTime() {
        // Moves the clock start to the last submission, so the next report counts only the time
        // since then.
        comeInTime = submitTime;
    }

    // 定时提交学习进度
    private Handler submitStudyRecordHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            doSubmitStudyRecord(null);
        }
    };

    /**
     * Message code used both to schedule and to cancel the progress loop.
     */
    private final int submitStudyRecordCode = 18;
    private Timer syncTimer;
    private TimerTask syncTimerTask;

    BaseBottomSheetBuilder shareClassNoPlayerDialogBuilder;


    /**
     * 开始学习状态同步
     */
    public void startSyncStudyStatus() {
        // Stopping first keeps repeated onResume calls from stacking timers or queued messages.
        stopSyncStudyStatus();

        submitStudyRecordHandler.sendEmptyMessageDelayed(submitStudyRecordCode, Constants.submitStudyRecordPeriod);

        // 定时同步课程学习状态
        syncTimer = new Timer();
        // The task runs on the Timer's own background thread, once at once and then every
        // Constants.checkCourseWatchStatusPeriod.
        syncTimerTask = new TimerTask() {
            @Override
            public void run() {
                mPresenter.checkCourseWatchStatus();
            }
        };
        syncTimer.schedule(syncTimerTask, 0, Constants.checkCourseWatchStatusPeriod);
    }

    /**
     * 停止学习状态同步
     */
    public void stopSyncStudyStatus() {
        // Queued progress messages are removed even when no timer exists.
        submitStudyRecordHandler.removeMessages(submitStudyRecordCode);
        if (syncTimer == null) return;
        syncTimer.cancel();
        syncTimer = null;
    }

    private BaseDialog messageDialog;

    /**
     * 账号异地登录
     */
    public void checkLoginReplace(String message) {
        try {
            // Only one replacement dialog is shown at a time; a second call while it is showing is
            // ignored.
            if (messageDialog != null && messageDialog.isShowing()) {
                return;
            }
            // Progress is sent and both loops are stopped before pausing, so nothing keeps running
            // behind the dialog.
            doSubmitStudyRecord(false);
            stopSyncStudyStatus();
            isResourceAutoPlay = false;
            pauseVideo();
            LoginReplaceMessageDialog.Builder builder = new LoginReplaceMessageDialog.Builder(getActivity());
            // Auto-dismiss is off, so the dialog stays until cancel clears the login and finishes,
            // or confirm opens login.
            builder.setTitle("安全提示").setCancel("返回").setConfirm("重新登录").setCanceledOnTouchOutside(false).setCancelable(false)
                    .setAutoDismiss(false).setListener(new LoginReplaceMessageDialog.OnListener() {
                @Override
                public void onCancel(BaseDialog dialog) {
                    UserUtils.clearLoginInfo();
                    finish();
                }

                @Override
                public void onConfirm(BaseDialog dialog) {
                    UserUtils.login(getActivity(), false);
                }
            });
            // The password-change phrase inside the message becomes a tappable link to that
            // screen, with a 500 ms guard against double taps.
            TextViewHelper.setTextViewContentStyle(builder.getMessageView(), message, "修改密码", getResources().getColor(R.color.main_new_color), new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (DoubleClickHelper.isOnDoubleClick(500)) {
                        return;
                    }
                    UserUtils.toChangePwd(getActivity(), true);
                }
            });
            messageDialog = builder.create();
            messageDialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Pauses playback and flags onResume to re-query the course info once.
     */
    public void setCheckLogin(boolean checkLogin) {
        if (getAttachActivity().isFinishing()) return;
        pauseVideo();
        this.checkLoginStatus = checkLogin;
    }

    @Override
    protected void onRestart() {
        super.onRestart();
    }

    @Override
    public void onResume() {
        super.onResume();
        // When flagged, course info is re-queried once. If either id is 0 the method returns
        // early, and the sync loops are not started.
        if (checkLoginStatus) {
            if (courseId == 0 || courseType == 0) {
                return;
            }

            mPresenter.queryCourseInfo(courseId, courseType);
            checkLoginStatus = false;
        }
        // Both sync loops restart on every resume and are stopped in onStop.
        startSyncStudyStatus();
        // Only type 1 resources are resumed in the player.
        if (videoView != null && resourceType == 1) videoView.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onStop() {
        super.onStop();
        // The static values are reset so the next catalog built does not reuse them.
        calendarResourceId = 0;
        isResourceAutoPlay = false;
        pauseVideo();
        stopSyncStudyStatus();

        // Presenter requests are cancelled only when the activity is finishing, not on a plain
        // stop into the background.
        if (getAttachActivity().isFinishing()) {
            mPresenter.cancelDisposable();
        }
    }

    @Override
    public void onDestroy() {
        // The player is paused, stopped, destroyed and nulled, so later null checks skip it.
        if (videoView != null) {
            videoView.onPause();
            videoView.onStop();
            videoView.onDestroy();
            videoView = null;
        }
        if (Constants.enableAliVideoLog) {
            Logger.getInstance(getContext()).setLogCallback(null);
        }
        super.onDestroy();
        // The sticky lesson choice is removed so a new instance does not replay it when it
        // registers.
        EventBus.getDefault().removeStickyEvent(CourseChooseEvent.class);
        EventBus.getDefault().unregister(this);
        mSimpleImmersionProxy.onDestroy();
    }

    public boolean onBackPressed() {
        // In landscape with a player present, back only shrinks the player and returns false;
        // otherwise it returns true.
        if (getResources().getConfiguration().orientation != Configuration.ORIENTATION_PORTRAIT && videoView != null) {
            videoView.changeScreenModeSmall();
            return false;
        } else {
            return true;
        }
    }


    /**
     * 观察屏幕旋转设置视图样式
     *
     * @param newConfig
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        // The player mode is switched before the framework handles the change and before the
        // immersion proxy reacts.
        updatePlayerViewMode();
        super.onConfigurationChanged(newConfig);
        mSimpleImmersionProxy.onConfigurationChanged(newConfig);
    }

    /**
     * 根据屏幕方向切换播放器的小屏/全屏模式
     */
    private void updatePlayerViewMode() {
        try {
            if (null == videoView) return;
            // 当前显示模式
            if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
                videoView.changeScreen(getAttachActivity(), null, AliyunScreenMode.Small);
                setViewVisibility(View.VISIBLE);
            } else {
                videoView.changeScreen(getAttachActivity(), fullScreen, AliyunScreenMode.Full);
                setViewVisibility(View.GONE);
            }
        } catch (Exception e) {
            // Failures are sent to Sentry and printed, not rethrown.
            SentryHelper.sendSentryException(e);
            e.printStackTrace();
        }
    }

    private void setViewVisibility(int visibility) {
        tabLayout.setVisibility(visibility);
        vpContent.setVisibility(visibility);
        rlBottom.setVisibility(visibility);
    }

    private GetFreeCoursesListener mGetFreeCoursesListener;

    public void setGetFreeCoursesListener(GetFreeCoursesListener mGetFreeCoursesListener) {
        this.mGetFreeCoursesListener = mGetFreeCoursesListener;
    }

    public interface GetFreeCoursesListener {
        /**
         * 领取免费课程
         */
        void getFreeCourse();

    }

    /**
     * Scroll flags of 0 keep the collapsing bar from scrolling while a video is playing; otherwise
     * the flag value 19 is set.
     */
    private void setCollapsing() {
        AppBarLayout.LayoutParams barLayoutParams = (AppBarLayout.LayoutParams) collapsing_toolbar.getLayoutParams();
        if (isPlaying) {
            barLayoutParams.setScrollFlags(0);
        } else {
            barLayoutParams.setScrollFlags(19);
        }
        collapsing_toolbar.setLayoutParams(barLayoutParams);
    }

    /**
     * true gives dark icons without backgrounds for a collapsed bar; false gives light icons on
     * translucent backgrounds over the cover image.
     */
    private void setCollapsingIcon(boolean isShow) {
        if (isShow) {
            ivShare.setImageDrawable(ContextCompat.getDrawable(getAttachActivity(), R.drawable.ic_share));
            ivShare.setBackground(null);
            tvMajorBg.setBackground(null);
            ivDown.setImageDrawable(ContextCompat.getDrawable(getAttachActivity(), R.drawable.ic_alph_down));
            tvMajorName.setTextColor(ContextCompat.getColor(getAttachActivity(), R.color.black));
        } else {
            ivShare.setImageDrawable(ContextCompat.getDrawable(getAttachActivity(), R.drawable.ic_course_share));
            ivShare.setBackground(ContextCompat.getDrawable(getAttachActivity(), R.drawable.shape_bg_oval_black_alpha_30));
            tvMajorBg.setBackground(ContextCompat.getDrawable(getAttachActivity(), R.drawable.shape_bg_rectangle_radius14_gray_40000000));
            tvMajorName.setTextColor(ContextCompat.getColor(getAttachActivity(), R.color.white));
            ivDown.setImageDrawable(ContextCompat.getDrawable(getAttachActivity(), R.drawable.ic_down));
        }
    }

    private void initCollapsingTool() {
        getAttachActivity().setSupportActionBar(toolbar);
        // Icons switch to the collapsed style once the bar has scrolled a third of its range.
        // Example: a range of 300 and an offset of -100 give 100 >= 100, so the dark style
        // applies. An offset of 0 gives the light style, and a zero range returns without change.
        appBarLayout.addOnOffsetChangedListener((appBarLayout, verticalOffset) -> {
            int scrollRangeHeight = Math.abs(verticalOffset);
            int scrollTotalHeight = appBarLayout.getTotalScrollRange();
            if (scrollTotalHeight == 0) return;
            if (scrollRangeHeight == 0) {
                setCollapsingIcon(false);
            } else {
                setCollapsingIcon(scrollRangeHeight >= scrollTotalHeight / 3);                 //显示
            }
        });
    }


    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void getMajorName(JztMajorChooseEvent event) {
        // Events with fromWhere 2 are ignored. Any other event sets the shown name and calls
        // controlTopBarShow(true) on the player. Because the event is sticky, the last choice
        // applies as soon as the fragment registers.
        if (event == null) return;

        if (event.fromWhere == 2) return;

        if (videoView != null) {
            videoView.controlTopBarShow(true);
        }
        tvMajorName.setText(event.courseName);

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void loginSuccess(LoginSuccessEvent event) {
        if (event == null) return;
        // After a successful login the course info is fetched again, so the buy state matches the
        // new user.
        if (!event.isLogin) return;
        if (courseId == 0 || courseType == 0) {
            return;
        }
        mPresenter.queryCourseInfo(courseId, courseType);
    }


    /**
     * Receives the forwarded lifecycle and visibility calls below, so the immersion bar is set up
     * when the fragment becomes visible.
     */
    private SimpleImmersionProxy mSimpleImmersionProxy = new SimpleImmersionProxy(this);

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_video_course_info_scroll;
    }

    @Override
    public boolean immersionBarEnabled() {
        return true;
    }

    @Override
    public void initImmersionBar() {
        // Status bar styling is applied only in portrait, which leaves landscape full-screen
        // playback untouched.
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
            ImmersionBar.with(this)
                    .fitsSystemWindows(true)
                    .statusBarColor(R.color.black)
                    .statusBarDarkFont(true)
                    .init();
        }
    }

    @Override
    protected JztCourseInfoPresenter bindPresenter() {
        return new JztCourseInfoPresenter();
    }


    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        mSimpleImmersionProxy.setUserVisibleHint(isVisibleToUser);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        mSimpleImmersionProxy.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        mSimpleImmersionProxy.onHiddenChanged(hidden);
    }
}
