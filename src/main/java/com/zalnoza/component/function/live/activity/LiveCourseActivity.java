/*
 * Runs a course live stream or its playback: the player with a small slide window, a four-page tab
 * pager whose first page is chat, a bottom chat input and a tools bar. initView wires the chat
 * room, the portrait player containers and the input handlers. Resource data given to getLiveData
 * is stored in dataEntity and feeds refreshUI and changeLiveStatue, which choose between the
 * ended, not-started, countdown and playing states. playMode (1001 is served by
 * playbackVideoHelper, 1002 by livePlayerHelper) and isLiveStart are shared state that most
 * methods read. While the screen is resumed, study time is counted from comeInTime and submitted
 * on pause, a Timer polls watch status, and a trial session counts down 15 minutes before leaving
 * for the course detail page.
 */
package com.zalnoza.component.function.live.activity;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Chronometer;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.aliyun.vodplayerview.utils.DensityUtil;
import com.angcyo.tablayout.DslTabLayout;
import com.angcyo.tablayout.delegate.ViewPager1Delegate;
import com.easefun.polyv.businesssdk.api.common.player.PolyvPlayError;
import com.easefun.polyv.businesssdk.api.common.player.microplayer.PolyvCommonVideoView;
import com.easefun.polyv.businesssdk.sub.gif.GifEditText;
import com.easefun.polyv.cloudclass.chat.PolyvChatManager;
import com.easefun.polyv.cloudclass.playback.video.PolyvPlaybackVideoView;
import com.easefun.polyv.cloudclass.video.PolyvCloudClassVideoView;
import com.easefun.polyv.commonui.watch.common.IPolyvHomeProtocol;
import com.easefun.polyv.commonui.widget.MyPolyvCloudClassVideoView;
import com.easefun.polyv.commonui.widget.MyPolyvPlaybackVideoView;
import com.easefun.polyv.foundationsdk.utils.PolyvScreenUtils;
import com.easefun.polyv.thirdpart.blankj.utilcode.util.KeyboardUtils;
import com.gyf.immersionbar.ImmersionBar;
import com.hjq.toast.ToastUtils;
import com.ruffian.library.RTextView;
import com.zalnoza.app.study.R;
import com.zalnoza.app.study.base.BaseActivity;
import com.zalnoza.app.study.base.BaseFragmentAdapter;
import com.zalnoza.app.study.common.Constants;
import com.zalnoza.app.study.common.UserInfoEnum;
import com.zalnoza.app.study.dialog.LoginReplaceMessageDialog;
import com.zalnoza.app.study.dialog.base.BaseDialog;
import com.zalnoza.app.study.dialog.bottom_sheet.BaseBottomSheetDialog;
import com.zalnoza.app.study.entity.request.StudySecondsReqEntity;
import com.zalnoza.app.study.entity.response.LiveResourceRespEntity;
import com.zalnoza.app.study.event.CourseClassEvent;
import com.zalnoza.app.study.event.LiveRoomEvent;
import com.zalnoza.app.study.event.LoginSuccessEvent;
import com.zalnoza.app.study.function.live.polyv.chat.PolyvChatBaseFragment;
import com.zalnoza.app.study.helper.DateUtil;
import com.zalnoza.app.study.helper.DoubleClickHelper;
import com.zalnoza.app.study.helper.FullScreenHelper;
import com.zalnoza.app.study.helper.NetUtil;
import com.zalnoza.app.study.helper.SPHelper;
import com.zalnoza.app.study.helper.SentryEventHelper;
import com.zalnoza.app.study.helper.TextViewHelper;
import com.zalnoza.app.study.widget.AttachButton;
import com.zalnoza.app.study.widget.MoveViewGroup;
import com.zalnoza.component.dialog.ClassShareDialogBuilder;
import com.zalnoza.component.dialog.CommonDialog;
import com.zalnoza.component.dialog.CourseNoteDialog;
import com.zalnoza.component.dialog.CourseQuestionDialog;
import com.zalnoza.component.dialog.LiveInfoDialog;
import com.zalnoza.component.event.LiveStartEvent;
import com.zalnoza.component.function.live.LivePolyvManger;
import com.zalnoza.component.function.live.fragment.CourseLiveAnswerFragment;
import com.zalnoza.component.function.live.fragment.LiveHandoutFragment;
import com.zalnoza.component.function.live.fragment.LiveRecommendFragment;
import com.zalnoza.component.function.live.presenter.LiveCoursePresenter;
import com.zalnoza.component.function.study.activity.VideoCourseInfoActivity;
import com.zalnoza.component.helper.NetDialogHelper;
import com.zalnoza.component.helper.UserUtils;
import com.zalnoza.component.widget.ListenerVisibleFrameLayout;
import com.zalnoza.component.widget.LiveToolsView;

import java.util.Date;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Describe: 保利威直播/回放
 */
public class LiveCourseActivity extends LivePolyvManger implements IPolyvHomeProtocol {
    /**
     * -1 means no class id has arrived; only a positive id from the sticky CourseClassEvent
     * replaces it.
     */
    public int courseClassId = -1;

    @BindView(R.id.chat_edit_container)
    FrameLayout chatEditContainer;
    @BindView(R.id.chronometer_audition)
    Chronometer chronometer_audition;
    @BindView(R.id.cl_guide_cover)
    ConstraintLayout clGuideCover;
    @BindView(R.id.et_talk)
    GifEditText editText;
    @BindView(R.id.fl_bottom_live)
    ListenerVisibleFrameLayout fl_bottom_live;
    @BindView(R.id.fl_full_ppt)
    public FrameLayout fl_full_ppt;
    @BindView(R.id.fl_full_video)
    public FrameLayout fl_full_video;
    @BindView(R.id.fl_live)
    FrameLayout fl_live;
    @BindView(R.id.fl_ppt)
    AttachButton fl_ppt;
    @BindView(R.id.full_screen)
    ConstraintLayout fullScreen;
    @BindView(R.id.image_viewer_container)
    FrameLayout imageViewerContainer;
    @BindView(R.id.iv_back)
    ImageView iv_back;
    @BindView(R.id.iv_full_notice)
    public ImageView iv_full_notice;
    @BindView(R.id.iv_full_notice_gif)
    public ImageView iv_full_notice_gif;
    @BindView(R.id.iv_note_full)
    RTextView iv_note_full;
    @BindView(R.id.iv_question_full)
    RTextView iv_question_full;
    @BindView(R.id.iv_shop_full)
    RTextView iv_shop_full;
    @BindView(R.id.line)
    View line;
    @BindView(R.id.live_tools_view)
    LiveToolsView liveToolsView;
    @BindView(R.id.ll_audition)
    LinearLayout ll_audition;
    @BindView(R.id.ll_live_no_stream)
    LinearLayout ll_live_no_stream;
    @BindView(R.id.retry)
    TextView retry;
    @BindView(R.id.rl_fullScreen)
    public MoveViewGroup rl_fullScreen;
    @BindView(R.id.rl_full_operate)
    public LinearLayout rl_full_operate;
    @BindView(R.id.rl_no_net)
    RelativeLayout rl_no_net;
    @BindView(R.id.tab_layout)
    DslTabLayout tabLayout;
    @BindView(R.id.tv_badge_full)
    public TextView tv_badge_full;
    @BindView(R.id.tv_full_msg)
    public TextView tv_full_msg;
    @BindView(R.id.tv_live_no_stream)
    RTextView tv_live_no_stream;
    @BindView(R.id.tv_online_count)
    RTextView tv_online_count;
    @BindView(R.id.vp_content)
    ViewPager viewPager;

    /**
     * Index of the selected pager page; 0 is the chat page, and setBottomChartViewShow shows the
     * bottom input only while this is 0.
     */
    int pagePosition = 0;
    /**
     * Created with the activity, so getLiveData can hand it the handout PDF URL on the first load
     * without waiting for the pager to attach it.
     */
    private LiveHandoutFragment handoutFragment = LiveHandoutFragment.getInstance();
    private BaseBottomSheetDialog noteDialog;

    /**
     * Supplies the presenter behind mPresenter, which serves the resource, note, question, study
     * record and watch status requests made below.
     */
    @Override
    protected LiveCoursePresenter bindPresenter() {
        return new LiveCoursePresenter();
    }

    @Override
    protected void initView() {
        //沉浸式状态栏有冲突
        initStatusBarConfig();
        // Registered early so a pending sticky CourseClassEvent reaches getCourseClassId as soon
        // as registration happens; onDestroy unregisters.
        EventBus.getDefault().register(this);
        mActivity = this;
        //设置播放器的显示大小，有助于避免视频显示过程中的跳动
        PolyvScreenUtils.generateHeightByRatio(this, 0.5625F);
        // Closed again in getLiveData on the first load, or in onPause if the screen leaves before
        // then.
        showLoadingDialog();
        FullScreenHelper.hideBottomUIMenu(this);
        chatManager = PolyvChatManager.getInstance();
        initialParams();
        initialStudentIdAndNickName();
        initLiveTools();
        registerMyPopListener();
        registerBeanListener();
        // The player starts in the portrait containers fl_live and fl_ppt;
        // changeLiveVideoShowContainers moves it to the full screen pair on rotation.
        initialVideo(fl_live, fl_ppt);
        requestLiveClassDetailApi();
        loginChatRoom();
        // The guide is offered only outside isAlone sessions, and showGuide repeats that check in
        // release builds.
        if (!isAlone) {
            showGuide();
        }
        // Cleared so that onResume does not close the screen because of a stale request to recheck
        // the login.
        Constants.checkLoginStatus = false;
    }

    BaseFragmentAdapter<Fragment> baseFragmentAdapter;

    @Override
    public void initFragment(PolyvChatBaseFragment polyvChatBaseFragment) {
        // With four pages, a limit of 3 keeps every page alive even when jumping from the first
        // page to the last.
        viewPager.setOffscreenPageLimit(3);
        baseFragmentAdapter = new BaseFragmentAdapter<>(getSupportFragmentManager());
        // Page order is fixed: chat at index 0, handout 1, answers 2, recommendations 3.
        // pagePosition == 0 checks across the class rely on chat being first.
        baseFragmentAdapter.addFragment(polyvChatBaseFragment);
        baseFragmentAdapter.addFragment(handoutFragment);
        baseFragmentAdapter.addFragment(CourseLiveAnswerFragment.getInstance(sourceType, sourceId, resourceId));
        baseFragmentAdapter.addFragment(LiveRecommendFragment.getInstance(resourceId));
        viewPager.setAdapter(baseFragmentAdapter);
        //将ViewPager和自定义TabLayout进行绑定
        ViewPager1Delegate.Companion.install(viewPager, tabLayout);

        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {

            @Override
            public void onPageSelected(int position) {
                // Stored before the call because setBottomChartViewShow reads pagePosition rather
                // than its argument alone.
                pagePosition = position;
                setBottomChartViewShow(pagePosition == 0);
            }
        });
    }

    private void initLiveTools() {
        // isAlone hides both slide containers, so the slide/video swap in initViewClick cannot be
        // triggered.
        fl_ppt.setVisibility(isAlone ? View.GONE : View.VISIBLE);
        fl_full_ppt.setVisibility(isAlone ? View.GONE : View.VISIBLE);
        // The small slide window has a fixed 16:9 size: width dp_120 and height width * 9 / 16, so
        // 320 px wide gives 320 * 9 / 16 = 180 px high.
        ConstraintLayout.LayoutParams pptParams = (ConstraintLayout.LayoutParams) fl_ppt.getLayoutParams();
        pptParams.width = getResources().getDimensionPixelOffset(R.dimen.dp_120);
        pptParams.height = pptParams.width * 9 / 16;
        fl_ppt.setLayoutParams(pptParams);

        // The tools bar hides only while the keyboard is up on the chat page; a keyHeight of 0 or
        // any other page shows it again.
        fl_bottom_live.setListener(keyHeight ->
                liveToolsView.setVisibility(keyHeight != 0 && viewPager.getCurrentItem() == 0 ? View.GONE : View.VISIBLE));

        // The add_more, reward and emoji buttons share one pattern: require login, force the
        // keyboard open the first time, then 100 ms later forward the click to the first
        // PolyvChatBaseFragment in the adapter so its panel opens after the keyboard request.
        fl_bottom_live.findViewById(R.id.add_more).setOnClickListener(v -> {
            if (!checkLogin()) {
                return;
            }
            // hasShowKeyboard is never reset, so after the first tap the buttons go straight to
            // the panel without forcing focus.
            if (!hasShowKeyboard) {
                hasShowKeyboard = true;
                editText.requestFocus();
                KeyboardUtils.showSoftInput(editText);
            }
            fl_bottom_live.postDelayed(() -> {
                List<Fragment> allFragment = baseFragmentAdapter.getAllFragment();
                for (Fragment fragment : allFragment) {
                    if (fragment instanceof PolyvChatBaseFragment) {
                        ((PolyvChatBaseFragment) fragment).clickMoreListener.onClick(v);
                        break;
                    }
                }
            }, 100);
        });

        // Returning true consumes the touch so the field gets no focus when login fails or no chat
        // fragment exists; returning false lets normal focus and keyboard handling proceed after
        // the chat fragment has prepared chatEditContainer.
        fl_bottom_live.findViewById(R.id.et_talk).setOnTouchListener((v, event) -> {
            if (!checkLogin()) {
                return true;
            }
            FullScreenHelper.hideBottomUIMenu(this);
            // 竖屏editText触摸触发  弹出软键盘
            if (chatGroupFragment == null) {
                ToastUtils.show("暂时不能输入");
                return true;
            }
            chatGroupFragment.softInputWillShow(chatEditContainer);
            return false;
        });

        // Same flow as add_more, forwarding to the chat fragment's reward listener instead.
        fl_bottom_live.findViewById(R.id.plv_iv_show_point_reward).setOnClickListener(v -> {
            if (!checkLogin()) {
                return;
            }
            if (!hasShowKeyboard) {
                hasShowKeyboard = true;
                editText.requestFocus();
                KeyboardUtils.showSoftInput(editText);
            }
            fl_bottom_live.postDelayed(() -> {
                List<Fragment> allFragment = baseFragmentAdapter.getAllFragment();
                for (Fragment fragment : allFragment) {
                    if (fragment instanceof PolyvChatBaseFragment) {
                        ((PolyvChatBaseFragment) fragment).clickRewardListener.onClick(v);
                        break;
                    }
                }
            }, 100);
        });

        // Same flow again, forwarding to the emoji listener.
        fl_bottom_live.findViewById(R.id.iv_emoji).setOnClickListener(v -> {
            if (!checkLogin()) {
                return;
            }
            if (!hasShowKeyboard) {
                hasShowKeyboard = true;
                editText.requestFocus();
                KeyboardUtils.showSoftInput(editText);
            }
            fl_bottom_live.postDelayed(() -> {
                List<Fragment> allFragment = baseFragmentAdapter.getAllFragment();
                for (Fragment fragment : allFragment) {
                    if (fragment instanceof PolyvChatBaseFragment) {
                        ((PolyvChatBaseFragment) fragment).clickEmojiListener.onClick(v);
                        break;
                    }
                }
            }, 100);
        });

        // The tools bar share action goes through inviteFriendsListener, so it gets the same login
        // check, rotation and duplicate-dialog guard.
        liveToolsView.setShareListener(view -> {
            inviteFriendsListener();
        });

    }

    @Override
    protected void initData() {
        // false marks the first request; getLiveData uses the same flag to build the UI instead of
        // continuing a poll.
        mPresenter.requestLiveResource(false, sourceType, sourceId, resourceId);
        liveToolsView.init(channelId);
    }

    /**
     * Null until getLiveData runs; most methods that read it return early or fall back to default
     * values while it is null.
     */
    public LiveResourceRespEntity.DataEntity dataEntity;

    /**
     * Reset to false at every changeLiveStatue call and set to true only in its two playing
     * branches; it gates the slide/video swap.
     */
    private boolean isCanControl = false;

    // 是否已主动弹出过键盘
    private boolean hasShowKeyboard = false;

    /**
     * 试听相关
     */
    private long auditionTime = 0;

    /**
     * Runs at most once because auditionFlag is cleared. Both playing branches of changeLiveStatue
     * call it, so the first start of live or playback begins the countdown and records the trial
     * through the presenter.
     */
    private void initAudition() {
        if (!auditionFlag) {
            return;
        }
        auditionFlag = false;
        //试听时长，单位秒
        auditionTime = 15 * 60;
        startAuditionCountDown();
        mPresenter.liveSaveAudition(resourceId);
    }

    /**
     * 开始计时
     */
    public void startAuditionCountDown() {
        ll_audition.setVisibility(View.VISIBLE);
        // A Chronometer ticks about once a second; each tick takes one second off and redraws.
        // Trace: 900 becomes 899 and shows 14:59; 65 shows 01:05.
        chronometer_audition.setOnChronometerTickListener(new Chronometer.OnChronometerTickListener() {
            @Override
            public void onChronometerTick(Chronometer chronometer) {
                auditionTime--;
                // Falling below zero clamps to 0, opens the recommended course when both its id
                // and type are nonzero, otherwise the source course, then finishes; the label is
                // still written once more as 00:00.
                if (auditionTime < 0) {
                    auditionTime = 0;
                    //关闭直播和回放
                    //跳转到详情
                    if (dataEntity != null && dataEntity.getRecommendCourseId() != 0 && dataEntity.getRecommendCourseAttributeType() != 0) {
                        VideoCourseInfoActivity.toThis(getActivity(), dataEntity.getRecommendCourseId(), dataEntity.getRecommendCourseAttributeType(), 1);
                    } else {
                        VideoCourseInfoActivity.toThis(getActivity(), sourceId, sourceType, 1);
                    }
                    finish();
                }
                long min = auditionTime / 60;
                long senconds = auditionTime % 60;
                // Each part is padded to two digits, so min 9 becomes 09 and 5 seconds becomes 05.
                chronometer_audition.setText((min < 10 ? "0" : "") + min + ":" + (senconds < 10 ? "0" : "") + senconds);

            }
        });
        chronometer_audition.start();
    }

    /**
     * Stops ticking and hides the label without resetting auditionTime, so closeActivity still
     * asks before leaving while time remains.
     */
    public void hideAuditionCountDown(String status) {
        chronometer_audition.stop();
        ll_audition.setVisibility(View.GONE);
    }

    public void closeActivity() {
        // No trial time left means leaving costs nothing, so the screen closes at once.
        if (auditionTime <= 0) {
            finish();
        } else {
            // The cancel button, labelled as exit, finishes the screen; the confirm button keeps
            // watching. Touching outside also just dismisses.
            CommonDialog.Builder builder = new CommonDialog.Builder(getActivity(), "温馨提示", "退出后将不能再次试听", 0);
            builder.setCancelable(true);
            builder.setCanceledOnTouchOutside(true);
            builder.getCancelBtn().setText("退出");
            builder.getConfirmBtn().setText("继续试听");
            builder.setOnBtnClickListener(new CommonDialog.OnBtnClickListener() {
                @Override
                public void onCancel() {
                    builder.dismiss();
                    finish();
                }

                @Override
                public void onConfirm() {
                    builder.dismiss();
                }
            });
            builder.show();
        }
    }


    //<----------------------------- 页面监听-------------------------------->

    @OnClick(value = {R.id.iv_shop_full, R.id.iv_note_full, R.id.fl_ppt, R.id.fl_full_ppt, R.id.iv_question_full, R.id.iv_back})
    public void initViewClick(View view) {
        // Back is handled before the login check so a logged-out user can always leave.
        if (view.getId() == R.id.iv_back) {
            closeActivity();
            return;
        }
        // checkLogin also finishes the activity when the user is not logged in, so nothing below
        // runs for a guest.
        if (!checkLogin()) {
            return;
        }
        switch (view.getId()) {
            //切換PPT、视频显示
            case R.id.fl_full_ppt:
            case R.id.fl_ppt:
                // Swapping the slide and video views is allowed only while content is playing.
                if (!isCanControl) {
                    return;
                }
                if (helper != null) {
                    helper.changeView();
                }
                break;
            case R.id.iv_note_full://笔记
                showNoteDialog();
                break;
            case R.id.iv_question_full://提问
                // Rotates to portrait first; a null dataEntity stops here because
                // showQuestionDialog reads it without a check.
                changeToPortrait();
                if (dataEntity == null) {
                    return;
                }
                showQuestionDialog();
                break;
            case R.id.iv_shop_full://查看推荐课
                mPresenter.searchRecommendCourse(resourceId, true);
                break;
        }
    }

    /**
     * Opens the note sheet after rotating to portrait; the 100 ms delay lets rotation settle, and
     * the isFinishing check covers the screen closing in between.
     */
    public void showNoteDialog() {
        if (dataEntity == null) {
            return;
        }
        changeToPortrait();
        mPresenter.umengEventCourseNote(dataEntity.getCourseId());
        postDelayed(new Runnable() {
            @Override
            public void run() {
                if (isFinishing()) {
                    return;
                }
                noteDialog = CourseNoteDialog.newBuilder(LiveCourseActivity.this, dataEntity.getLiveTitle(), str -> {
                    // The note carries the position from getPlayBackPosition, which is 0 for live
                    // sessions.
                    mPresenter.publishNote(dataEntity.getCourseId(), 2, dataEntity.getResourceId(), dataEntity.getLiveTitle(), str, getPlayBackPosition());
                    noteDialog.dismiss();
                });
                noteDialog.show();
                // On dismiss the input loses focus and the keyboard is hidden 100 ms later, after
                // the sheet has gone.
                noteDialog.setOnDismissListener(dialog -> {
                    editText.clearFocus();
                    iv_back.postDelayed(() -> hideSoftKeyboard(iv_back), 100);
                });
            }
        }, 100);
    }

    /**
     * dataEntity may still be null here; the dialog receives it as is.
     */
    public void showInfoDialog() {
        showLiveResourceInfoDialog(this, dataEntity);
    }

    public void showLiveResourceInfoDialog(BaseActivity activity, LiveResourceRespEntity.DataEntity liveEntity) {
        // Refuses while an earlier info dialog is showing or the activity is finishing, so dialogs
        // never stack.
        if ((liveInfoDialog != null && liveInfoDialog.isShowing()) || activity.isFinishing()) {
            return;
        }
        liveInfoDialog = LiveInfoDialog.newBuilder(activity, liveEntity);
        liveInfoDialog.show();
    }

    private BaseBottomSheetDialog liveInfoDialog;
    private BaseBottomSheetDialog mQuestionDialog;

    /**
     * Precondition: dataEntity must be non-null, since it is read both here and inside the delayed
     * task.
     */
    public void showQuestionDialog() {
        mPresenter.umengEventCourseAskQuestions(dataEntity.getCourseId());
        postDelayed(new Runnable() {
            @Override
            public void run() {
                if (isFinishing()) {
                    return;
                }
                mQuestionDialog = new CourseQuestionDialog(LiveCourseActivity.this, dataEntity.getLiveTitle())
                        .setOnSubmitClickListener((content, images) -> {
                            mPresenter.uploadImage(content, dataEntity.getCourseId(), 2, dataEntity.getResourceId(), getPlayBackPosition(), images);
                        })
                        .build(com.zalnoza.app.study.R.style.CourseQuestionDialogStyle);
                // Checked again right before showing, because the activity may begin finishing
                // during the delay.
                if (!isFinishing() && !mQuestionDialog.isShowing()) {
                    mQuestionDialog.show();
                    mQuestionDialog.setOnDismissListener(dialog -> {
                        editText.clearFocus();
                        iv_back.postDelayed(() -> hideSoftKeyboard(iv_back), 100);
                    });
                }
            }
        }, 100);
    }

    /**
     * Safe to call when no question dialog was ever built; it does nothing then.
     */
    public void dismissQuestionDialog() {
        if (mQuestionDialog != null && mQuestionDialog.isShowing()) {
            mQuestionDialog.dismiss();
        }
    }

    /**
     * Returns the playback position only in mode 1001 with a playback helper; live sessions and
     * early calls get 0.
     */
    public int getPlayBackPosition() {
        if (playbackVideoHelper != null && playMode == 1001) {
            return playbackVideoHelper.getCurrentPosition();
        }
        return 0;
    }

    //<------------------------------数据请求-------------------------------->

    public void getLiveData(boolean isInterval, LiveResourceRespEntity.DataEntity dataEntity) {
        // Stored before branching so both the polling and first-load paths read the latest data.
        this.dataEntity = dataEntity;
        int courseLiveType = dataEntity.getCourseLiveType();
        // In the polling path, type 1 waits 10,000 ms and checks again through mHandler; any other
        // type clears isLiveStart, so getLivePlayStatus only redraws and the poll ends.
        if (isInterval) {
            //直播轮询，0默认 1是有开播计划 -1是无开播计划
            if (courseLiveType == 1) {
                mHandler.sendEmptyMessageDelayed(HANDLER_IS_LIVE_OVER, 10000L);
            } else {
                isLiveStart = false;
                getLivePlayStatus();
            }
        } else {
            //首次进入页面
            handoutFragment.setPdfUrlToRefresh(dataEntity.getResourceFileUrl());
            //准备信息时
            refreshUI();
            // Posted sticky so subscribers registered later still receive the room data.
            EventBus.getDefault().postSticky(new LiveRoomEvent(dataEntity, resourceId));
            dismissLoadingDialog();
        }
    }

    public static final int HANDLER_IS_LIVE_OVER = 1;
    /**
     * Message HANDLER_IS_LIVE_OVER triggers the next status check; onStop removes pending ones so
     * the poll stops while the screen is stopped.
     */
    private Handler mHandler = new Handler(message -> {
        switch (message.what) {
            case HANDLER_IS_LIVE_OVER:
                getLivePlayStatus();
                break;
        }
        return false;
    });

    /**
     * While isLiveStart is true it requests the resource again with isInterval true, which
     * continues the poll through getLiveData; otherwise it only redraws.
     */
    public void getLivePlayStatus() {
        //是否拉流
        if (isLiveStart) {
            mPresenter.requestLiveResource(true, sourceType, sourceId, resourceId);
        } else {
            refreshUI();
        }
    }

    /**
     * Redraws state from dataEntity; with no data the status is drawn as type 0 and the title and
     * watch position steps are skipped.
     */
    private void refreshUI() {
        //无资源时按默认状态处理
        changeLiveStatue(dataEntity == null ? 0 : dataEntity.getCourseLiveType(), isLiveStart);
        if (dataEntity == null) {
            return;
        }
        if (helper != null && helper.getController() != null) {
            helper.getController().setLiveTitle(dataEntity.getLiveTitle());
        }
        //直播、回放设置记录
        iv_back.postDelayed(() -> setPlayBackWatchPosition(dataEntity), 100);
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void getCourseClassId(CourseClassEvent courseClassEvent) {
        // Only a positive id is taken; the event is removed either way so it is not delivered
        // again.
        if (courseClassEvent == null) {
            return;
        }
        if (courseClassEvent.courseClassId > 0) {
            this.courseClassId = courseClassEvent.courseClassId;
        }
        //使用粘性事件，就需要及时移除
        EventBus.getDefault().removeStickyEvent(courseClassEvent);
    }

    /**
     * Page shown before the current selection; it tells leaving the chat page apart from moving
     * between other pages.
     */
    private int lastPage;

    /**
     * 隐藏该显示view
     */
    private void setBottomChartViewShow(boolean show) {
        if (fl_bottom_live != null) {
            fl_bottom_live.setVisibility(show && pagePosition == 0 ? View.VISIBLE : View.GONE);
        }
        if (pagePosition == 0) {
            //聊天
            liveToolsView.toChatFragment();
        } else {
            // The last page is detected by comparing the current item with the pager's child view
            // count minus one.
            if (viewPager.getChildCount() - 1 == viewPager.getCurrentItem()) {
                liveToolsView.hide();
            } else {
                if (lastPage == 0 ) {
                    liveToolsView.toOtherFragment();
                } else {
                    liveToolsView.showFoldView();
                }
            }
        }
        // Recorded after use so the next call compares against this selection.
        lastPage = pagePosition;
    }


    //<------------------------------直播/回放view，状态相关-------------------------------->


    /**
     * courseLiveType 1：有开播计划 0：默认 -1：无开播计划
     * isPlay：是否正在播放
     */
    private void changeLiveStatue(int courseLiveType, boolean isPlay) {
        // Branches are tested in order and the first match wins. Trace: type 1 with isLiveStart
        // and isPlay both true skips the not-started branch and reaches the playing branch; type 1
        // with isPlay true but isLiveStart false shows the not-started message.
        isCanControl = false;
        // The teacher image is refreshed on every state change so the no-stream view always
        // matches the current dataEntity.
        setTeacherHeader();
        // The ended message applies only in mode 1002; in mode 1001 type -1 means playback
        // instead.
        if (courseLiveType == -1 && playMode == 1002) {
            tv_live_no_stream.setText("直播结束");
            tv_live_no_stream.setIconNormal(ContextCompat.getDrawable(this, R.drawable.ic_live_no));
            ll_live_no_stream.setVisibility(View.VISIBLE);
            if (cloudClassVideoItem != null) {
                cloudClassVideoItem.liveIsStop();
            }
        } else if (courseLiveType == -1 && isPlay && (playMode == 1001)) {
            //回放播放中
            initAudition();
            ll_live_no_stream.setVisibility(View.GONE);
            isCanControl = true;
            if (playbackVideoHelper.getController() != null) {
                playbackVideoHelper.getController().show();
            }
        } else if (courseLiveType == 1 && !(isLiveStart && isPlay)) {
            //提前开播，直播显示暂无直播
            tv_live_no_stream.setText("暂无直播");
            tv_live_no_stream.setIconNormal(ContextCompat.getDrawable(this, R.drawable.ic_live_no_start));
            ll_live_no_stream.setVisibility(View.VISIBLE);
        } else if (courseLiveType == 0 && !isPlay) {
            // Type 0 not playing hides the overlay and, when a start time exists, lets the player
            // count down to it.
            ll_live_no_stream.setVisibility(View.GONE);
            // The start time is kept as an Object and passed as text with the pattern below; a
            // null start time skips the countdown.
            startTime = dataEntity == null ? null : dataEntity.getLiveStartTime();
            if (startTime != null && cloudClassVideoItem != null) {
                cloudClassVideoItem.startLiveTimeCountDown(startTime.toString(), "yyyy-MM-dd HH:mm:ss");
            }
        } else if ((courseLiveType == 1 || courseLiveType == 0) && isPlay) {
            // Live playing for type 1 or 0: trial starts, the no-stream image hides and controls
            // become available.
            initAudition();
            cloudClassVideoItem.hideNoStreamImage();
            ll_live_no_stream.setVisibility(View.GONE);
            isCanControl = true;
            if (livePlayerHelper != null && livePlayerHelper.getController() != null) {
                livePlayerHelper.getController().show();
            }
        } else {
            // Every other combination, such as type -1 in mode 1001 while not playing, falls back
            // to the countdown view.
            ll_live_no_stream.setVisibility(View.GONE);
            startTime = dataEntity == null ? null : dataEntity.getLiveStartTime();
            if (startTime != null && cloudClassVideoItem != null) {
                cloudClassVideoItem.startLiveTimeCountDown(startTime.toString(), "yyyy-MM-dd HH:mm:ss");
            }
        }
    }

    /**
     * Last start time read from dataEntity, held only for the countdown calls above.
     */
    private Object startTime;

    private void setTeacherHeader() {
        // Needs both the player item and the data; otherwise the image is left unchanged.
        if (cloudClassVideoItem == null || dataEntity == null) {
            return;
        }
        cloudClassVideoItem.setNoStreamImage(dataEntity.getLecturerHeadPic(), dataEntity.getLecturerPhotoUrl());
    }

    //<------------------------------横竖屏切换-------------------------------->

    private void changeToPortrait() {
        // Without a player helper there is nothing to move, so the orientation is left unchanged.
        if (helper == null) {
            return;
        }
        // Only rotates when currently landscape; the helper then moves the player back to the
        // portrait layout.
        if (screenIsLandscape()) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            helper.changeToPortrait();
        }
        if (isFinishing()) {
        }
    }

    /**
     * Reads the current configuration, so it reflects the new orientation once the configuration
     * has changed.
     */
    private boolean screenIsLandscape() {
        return getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
    }

    /**
     * 登录判断
     *
     * @return 是否已登录
     */
    private boolean checkLogin() {
        // A stored user id of 0, also the default when none is saved, means not logged in; the
        // toast, login screen and finish all follow.
        int userId = SPHelper.getInt(UserInfoEnum.USER_ID.name(), 0);
        if (userId == 0) {
            ToastUtils.show("请先登录~");
            toLogin();
            finish();
            return false;
        }
        return true;
    }

    @Override
    public void showNetError(PolyvPlayError error) {
        // A connected network means the error is not a network problem, so only the banner is
        // hidden.
        if (NetUtil.isNetworkConnected(this)) {
            rl_no_net.setVisibility(View.GONE);
            return;
        }
        changeToPortrait();
        rl_no_net.setVisibility(View.VISIBLE);
        // Retry only hides the banner; playback recovery is left to the player.
        retry.setOnClickListener(v -> {
            rl_no_net.setVisibility(View.GONE);
        });

        // 展示网络异常弹窗
        NetDialogHelper.showNetErrorDialog(this);

        // 记录polyv视频播放时的网络问题日志
        if (dataEntity != null) {
            // Errors are reported only in playback mode 1001; a null error, as sent by onNetChange
            // for code 3, is logged as a disconnect with the current position in ms.
            if (playbackVideoHelper != null && playMode == 1001) {
                if (error != null) {
                    SentryEventHelper.sendEventPolyvError(dataEntity.getCourseName(), dataEntity.getCourseId(),
                            dataEntity.getResourceId(), dataEntity.getLiveTitle(), playbackVideoHelper.getCurrentPositionByMs(), error);
                } else {
                    SentryEventHelper.sendEventNetDisconnect(dataEntity.getCourseName(), dataEntity.getCourseId(),
                            dataEntity.getResourceId(), dataEntity.getLiveTitle(), playbackVideoHelper.getCurrentPositionByMs());
                }
            }
        }
    }

    private void showGuide() {
        // Debug builds always show the guide. Release builds skip it within 7 days of the last
        // dismissal (7 * 24 * 60 * 60 * 1000 = 604,800,000 ms) or in isAlone sessions.
        if (!Constants.isDebug) {
            long currentTimeMillis = System.currentTimeMillis();
            long saveTime = SPHelper.getLong(UserInfoEnum.LIVE_GUIDE_CORVER_TIME.name(), 0);
            //引导页展示周期，7天
            long guideCoverTime = 7 * 24 * 60 * 60 * 1000;
            //是否为体验课 体验课不展示引导页
            if (currentTimeMillis - saveTime <= guideCoverTime || isAlone) {
                return;
            }
        }
        clGuideCover.setVisibility(View.VISIBLE);
        clGuideCover.setOnClickListener(v -> {
            clGuideCover.setVisibility(View.GONE);
            // Saving the dismissal time starts a new 7 day window.
            SPHelper.putLong(UserInfoEnum.LIVE_GUIDE_CORVER_TIME.name(), System.currentTimeMillis());
        });
    }

    /**
     * On a live start event the general player resumes and the live player restarts.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshVideoPlaying(LiveStartEvent event) {
        //继续保利威通用视频控制器
        polyvResume();
        livePlayerHelper.restart();
    }

    /**
     * The player and slides are removed from the old containers before being added to the new
     * ones, since an Android view can have only one parent.
     */
    private void changeLiveVideoShowContainers() {
        if (screenIsLandscape()) {
            helper.removeVideoPlayer(fl_live);
            helper.removePptContainers(fl_ppt);
            helper.addVideoPlayer(fl_full_video);
            helper.addPPT(fl_full_ppt);
        } else {
            helper.removeVideoPlayer(fl_full_video);
            helper.removePptContainers(fl_full_ppt);
            helper.addVideoPlayer(fl_live);
            helper.addPPT(fl_ppt);
        }
    }

    /**
     * Start of the current study counting window; set in onResume and moved forward by
     * updateWatchTime.
     */
    private long comeInTime;
    private long submitTime;
    /**
     * Message code for the queued study record; removing it before sending keeps at most one
     * pending.
     */
    private final int submitStudyRecordCode = 18;
    /**
     * Carries the submitStudyRecordCode message that doSubmitStudyRecord and startSyncStudyStatus
     * queue and stopSyncStudyStatus removes.
     */
    private Handler submitStudyRecordHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
        }
    };

    @Override
    public boolean onNetChange(int netCode) {
        // Saves the playback position in seconds, e.g. 125,400 ms becomes 125; a position of 0 is
        // skipped so a fresh player does not overwrite a saved position.
        if (playMode == 1001 && playbackVideoHelper != null && dataEntity != null && playbackVideoHelper.getCurrentPositionByMs() != 0) {
            videoCurrentPosition = playbackVideoHelper.getCurrentPositionByMs();
            dataEntity.setUserWatchPosition(videoCurrentPosition / 1000);
        }
        // Codes 0 and 1 clear every network notice, 2 shows the warning dialog, and 3 is handled
        // as a network error.
        switch (netCode) {
            case 0:
            case 1:
                NetDialogHelper.dismissNetErrorDialog();
                NetDialogHelper.dismissNetWaringDialog();
                rl_no_net.setVisibility(View.GONE);
                break;
            case 2:
                rl_no_net.setVisibility(View.GONE);
                NetDialogHelper.showNetWaringDialog(this);
                break;
            case 3:
                showNetError(null);
                break;
        }
        // The base class decides the returned value after the UI has been updated.
        return super.onNetChange(netCode);
    }

    //提交学习记录
    public void doSubmitStudyRecord(boolean tag) {
        // The flag is passed on as the polling marker for a freshly built record.
        doSubmitStudyRecord(null, tag);
    }

    public void doSubmitStudyRecord(StudySecondsReqEntity reqEntity) {
        // A null entity is built here and marked as polling; a supplied entity is sent unchanged
        // with polling false.
        doSubmitStudyRecord(reqEntity, reqEntity == null);
    }

    public void doSubmitStudyRecord(StudySecondsReqEntity reqEntity, boolean polling) {
        // Any queued record message is cleared first so repeated calls never leave two pending.
        submitStudyRecordHandler.removeMessages(submitStudyRecordCode);
        if (reqEntity == null) {
            reqEntity = null;
        }
        if (reqEntity == null) {
            // Builds the record from current playback state; study time is now minus comeInTime,
            // e.g. 90,500 ms becomes 90 seconds because toSeconds drops the fraction.
            reqEntity = getStudyRecordEntity();
            submitTime = new Date().getTime();
            //真实的学习时长
            int studySeconds = (int) TimeUnit.MILLISECONDS.toSeconds(submitTime - comeInTime);
            reqEntity.setStudySeconds(studySeconds);
            if (polling) {
                reqEntity.setPollingFlag(true);
            }
        }
        //提交学习时长
        mPresenter.studyRecord(reqEntity);
        // No follow-up is queued while the screen is finishing, such as when onPause runs during
        // finish.
        if (isFinishing()) {
            return;
        }
        //继续任务
        submitStudyRecordHandler.sendEmptyMessageDelayed(submitStudyRecordCode, Constants.submitStudyRecordPeriod);
    }

    /**
     * 请求学习记录实体
     *
     * @return entity
     */
    public StudySecondsReqEntity getStudyRecordEntity() {
        // The position stays 0 unless the playback view is actively playing in mode 1001, so live
        // sessions report 0.
        int playedPosition = 0;
        if (playbackVideoHelper != null && playbackVideoHelper.getVideoView().isPlaying() && playMode == 1001) {
            playedPosition = playbackVideoHelper.getCurrentPosition();
        }
        StudySecondsReqEntity reqEntity = new StudySecondsReqEntity();
        reqEntity.setCourseId(sourceId);
        reqEntity.setCourseAttributeType(sourceType);
        reqEntity.setPlayedPosition(playedPosition);
        reqEntity.setResourceId(resourceId);
        reqEntity.setResourceAttributeType(2);
        return reqEntity;
    }

    /**
     * Moves the window start to the last submit time, so the next report counts only the time
     * since then instead of repeating time since onResume.
     */
    public void updateWatchTime() {
        comeInTime = submitTime;
    }

    /**
     * Timer for watch status checks; replaced on each start because a cancelled Timer cannot be
     * reused.
     */
    private Timer syncTimer;
    private TimerTask syncTimerTask;

    //同步播放记录时间
    public void startSyncStudyStatus() {
        // Stopping first keeps repeated onResume calls from stacking timers or queued messages.
        stopSyncStudyStatus();
        submitStudyRecordHandler.sendEmptyMessageDelayed(submitStudyRecordCode, Constants.submitStudyRecordPeriod);
        syncTimer = new Timer();
        syncTimerTask = new TimerTask() {
            @Override
            public void run() {
                // Runs on the Timer's own background thread, not the main thread.
                mPresenter.checkCourseWatchStatus(channelId);
            }
        };
        // Delay 0 means the first check runs immediately, then once every
        // checkCourseWatchStatusPeriod.
        syncTimer.schedule(syncTimerTask, 0, Constants.checkCourseWatchStatusPeriod);
    }

    //停止同步播放状态
    public void stopSyncStudyStatus() {
        // Cleared before the null check so the queued record is dropped even when no timer exists.
        submitStudyRecordHandler.removeMessages(submitStudyRecordCode);
        if (syncTimer == null) {
            return;
        }
        syncTimer.cancel();
        syncTimer = null;
    }

    private BaseDialog messageDialog;

    // 检查校验失败的弹窗提示用户选择的操作
    public void checkLoginReplace(String content) {
        try {
            // Only one conflict dialog is shown at a time; later calls return while it is up.
            if (messageDialog != null && messageDialog.isShowing()) {
                return;
            }
            //提交学习记录
            doSubmitStudyRecord(false);
            // 如果弹窗提示在别处登录，直接停止停止轮询的同步播放状态
            stopSyncStudyStatus();
            //暂停保利威通用视频控制器
            polyvPause();
            // Before the dialog, study time is submitted, sync is stopped and playback paused, so
            // nothing keeps running while the user decides.
            LoginReplaceMessageDialog.Builder builder = new LoginReplaceMessageDialog.Builder(getActivity());
            // Not cancellable and not auto-dismissed, so the user must choose; after confirm the
            // dialog stays until loginSuccess closes it.
            builder.setTitle("安全提示")
                    .setCancel("返回")
                    .setConfirm("重新登录")
                    .setCanceledOnTouchOutside(false)
                    .setCancelable(false)
                    .setAutoDismiss(false)
                    .setListener(new LoginReplaceMessageDialog.OnListener() {
                        @Override
                        public void onCancel(BaseDialog dialog) {
                            // Returning clears the stored login, sets the recheck flag and closes
                            // the screen.
                            Constants.checkLoginStatus = true;
                            UserUtils.clearLoginInfo();
                            finish();
                        }

                        @Override
                        public void onConfirm(BaseDialog dialog) {
                            // Opens login; a LoginSuccessEvent later dismisses this dialog and
                            // resumes playback.
                            UserUtils.login(getActivity(), false);
                        }
                    });
            // The change-password words inside the message become a styled link; taps within 500
            // ms of the previous one are ignored.
            TextViewHelper.setTextViewContentStyle(builder.getMessageView(), content, "修改密码",
                    getResources().getColor(R.color.main_new_color), new View.OnClickListener() {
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
            // Any failure while building the dialog is printed and the dialog is not shown.
            e.printStackTrace();
        }
    }

    // 暂停播放，并设置回到页面时是否检查登录状态
    public void setCheckLogin(boolean isForceLogin) {
        // Does nothing once finishing, so a closing screen keeps its current flag.
        if (isFinishing()) {
            return;
        }
        polyvPause();
        // onResume reads this flag to decide whether to close when the user is no longer logged
        // in.
        Constants.checkLoginStatus = isForceLogin;
    }

    public void doPlayPause() {
        // The mute state is saved before pausing, and the tools bar is switched to its paused
        // look.
        polyvPauseSaveMute();
        polyvPause();
        liveToolsView.setResume(false);
    }

    public void doPlayResume() {
        if (helper != null) {
            // Resume is called on whichever concrete player view the helper holds; other view
            // types are skipped.
            PolyvCommonVideoView videoView = helper.getVideoView();
            if (videoView instanceof MyPolyvCloudClassVideoView) {
                ((MyPolyvCloudClassVideoView) videoView).onResume();
            } else if (videoView instanceof MyPolyvPlaybackVideoView) {
                ((MyPolyvPlaybackVideoView) videoView).onResume();
            }
        }
        liveToolsView.setResume(true);
        if (livePlayerHelper != null) {
            livePlayerHelper.resume();
        }
        if (playbackVideoHelper != null) {
            playbackVideoHelper.resume();
        }
    }

    //<----------------------------- 保利威直播-------------------------------->

    @Override
    protected void onRestart() {
        Log.d("yxm-live", "----------onRestart");
        super.onRestart();
        // Navigation bars are hidden again after returning from another screen.
        FullScreenHelper.hideBottomUIMenu(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        Log.d("yxm-live", "----------onResume");
        // With the flag set, the screen closes if the user is still logged out, otherwise the flag
        // is cleared and work continues.
        if (Constants.checkLoginStatus) {
            if (!UserUtils.isLogin()) {
                finish();
                return;
            } else {
                Constants.checkLoginStatus = false;
            }
        }
        // Sync restarts on every resume and onPause stops it, so it runs only while visible.
        startSyncStudyStatus();
        // A new counting window begins; time spent away is not counted.
        comeInTime = new Date().getTime();
        // Playback stays paused while the login conflict dialog is open.
        if (messageDialog != null && messageDialog.isShowing()) {
            return;
        }
        //继续保利威通用视频控制器
        polyvResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        Log.d("yxm-live", "----------onPause");
        // The loading dialog is closed so it does not remain when the user returns.
        dismissLoadingDialog();
        //清除推送数据
        SPHelper.putString("pref_push_course", "");
        //提交学程记录
        doSubmitStudyRecord(false);
        // Runs after the record submit, which itself queues a follow-up that this call then
        // removes.
        stopSyncStudyStatus();
        //暂停保利威通用视频控制器
        polyvPause();
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Stops the live status poll while the screen is stopped.
        if (mHandler != null) {
            mHandler.removeMessages(HANDLER_IS_LIVE_OVER);
        }
        // Pending requests are cancelled only when the screen is stopping without finishing.
        if (!isFinishing()) {
            mPresenter.cancelDisposable();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The trial countdown stops so no tick can finish the activity after it is destroyed.
        if (chronometer_audition != null) {
            chronometer_audition.stop();
        }
        EventBus.getDefault().unregister(this);
        polyvDestroy(fl_live, fl_ppt);
        if (liveToolsView != null) {
            liveToolsView.destroy();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void loginSuccess(LoginSuccessEvent event) {
        // Only a successful login closes the conflict dialog and resumes; other events are
        // ignored.
        if (event != null && event.isLogin) {
            if (messageDialog != null && messageDialog.isShowing()) {
                messageDialog.dismiss();
                messageDialog = null;
            }
            polyvResume();
        }
    }

    @Override
    public void onBackPressed() {
        // In landscape, back rotates to portrait instead of leaving.
        if (screenIsLandscape()) {
            if (helper != null) {
                helper.changeToPortrait();
            }
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        } else {
            // The chat fragment gets the first chance to handle back; if it consumes it, the
            // screen stays.
            if (chatGroupFragment != null && chatGroupFragment.onBackPressed()) {
                return;
            }
            closeActivity();
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        // Runs before super, reading the new orientation from the resources.
        updateLiveConfiguration();
        super.onConfigurationChanged(newConfig);
    }

    private void updateLiveConfiguration() {
        if (screenIsLandscape()) {
            ImmersionBar.with(this)
                    .fitsSystemWindows(false)
                    .fullScreen(true)
                    .keyboardEnable(true)
                    .init();
            FullScreenHelper.hideBottomUIMenu(this, fullScreen);
            // Landscape shows the full-screen overlay and hides the bottom chat input.
            isHorizontalScreen = true;
            rl_fullScreen.setVisibility(View.VISIBLE);
            setBottomChartViewShow(false);

            // Trial label margins grow in landscape: left 4 * dp_px_20 and top 2 * dp_px_145,
            // versus 1x each in portrait.
            ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) ll_audition.getLayoutParams();
            layoutParams.setMargins(getResources().getDimensionPixelOffset(R.dimen.dp_px_20) * 4,
                    getResources().getDimensionPixelOffset(R.dimen.dp_px_145) * 2, 0, 0);
            ll_audition.setLayoutParams(layoutParams);
        } else {
            ImmersionBar.with(this)
                    .fitsSystemWindows(true)
                    .statusBarColor(R.color.black)
                    .statusBarDarkFont(true)
                    .keyboardEnable(true)
                    .init();
            FullScreenHelper.hideBottomUIMenu(this, fullScreen);
            setBottomChartViewShow(true);
            rl_fullScreen.setVisibility(View.GONE);
            isHorizontalScreen = false;
            ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) ll_audition.getLayoutParams();
            layoutParams.setMargins(getResources().getDimensionPixelOffset(R.dimen.dp_px_20),
                    getResources().getDimensionPixelOffset(R.dimen.dp_px_145), 0, 0);
            ll_audition.setLayoutParams(layoutParams);
        }
        // The player moves last, after the overlay and margins match the new orientation.
        changeLiveVideoShowContainers();
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_live_course;
    }


    @Override
    protected void initStatusBarConfig() {
        ImmersionBar.with(this)
                .fitsSystemWindows(true)
                .statusBarColor(R.color.black)
                .keyboardEnable(true)
                .setOnKeyboardListener((popup, height) -> {
                    // In landscape the bottom chat is hidden whatever the keyboard does.
                    if (screenIsLandscape()) {
                        setBottomChartViewShow(false);
                        return;
                    }
                    // 点击横竖屏按钮引起的键盘变化不处理
                    if (isClickLand) {
                        // Swallows exactly one keyboard event after the rotate button is clicked,
                        // then clears the flag.
                        isClickLand = false;
                        return;
                    }
                    isPopup = popup;
                    keyboardHeight = height;

                    // The keyboard counts as open only above 60 dp (180 px at density 3); smaller
                    // changes are treated as closed and hide the chat input panel.
                    if (isPopup && keyboardHeight > DensityUtil.dip2px(this, 60)) {
                        if (chatGroupFragment == null) {
                            return;
                        }
                        chatGroupFragment.softInputHeight(keyboardHeight);
                        chatGroupFragment.softInputWillShow(chatEditContainer);
                    } else {
                        if (chatGroupFragment == null) {
                            return;
                        }
                        chatGroupFragment.hideSoft();
                    }
                    // Navigation bars are hidden again after each handled keyboard change.
                    FullScreenHelper.hideBottomUIMenu(this);
                }).init();
    }

    //<----------------------------- 保利威聊天室的监听-------------------------------->

    @Override
    public Activity getThisActivity() {
        return this;
    }

    /**
     * 是否选择切换到聊天页
     *
     * @return 始终为 true
     */
    @Override
    public boolean isSelectedChat() {
        // Always reports the chat page as selected.
        return true;
    }

    /**
     * 控制显示/隐藏通用视频控制器
     *
     * @param isShow 控制器是否显示
     */
    @Override
    public void onPolyvControllerIsShow(boolean isShow) {
        // When the player controller shows, the online count and back button hide and the
        // full-screen operation row appears; the reverse when it hides.
        if (tv_online_count != null) {
            tv_online_count.setVisibility(isShow ? View.GONE : View.VISIBLE);
        }
        if (iv_back != null) {
            iv_back.setVisibility(isShow ? View.GONE : View.VISIBLE);
        }
        if (rl_full_operate != null) {
            rl_full_operate.setVisibility(isShow ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * Keyboard state last reported to the listener in initStatusBarConfig.
     */
    boolean isPopup = false;
    /**
     * Set by the player before a rotate click so the next keyboard change is ignored.
     */
    boolean isClickLand = false;
    int keyboardHeight = 0;

    @Override
    public void onPolyvControllerIsClickLan(boolean isClickLand) {
        // Consumed and cleared by the keyboard listener.
        this.isClickLand = isClickLand;
    }

    @Override
    public void onPolyvMoreClickListener() {
        inviteFriendsListener();
    }

    @Override
    public void onControlBottomChatViewShow(boolean show) {
        // Applied first, then overridden in landscape, where the chat bar always stays hidden.
        setBottomChartViewShow(show);
        if (screenIsLandscape()) {
            setBottomChartViewShow(false);
        }
        FullScreenHelper.hideBottomUIMenu(this);
    }

    @Override
    public void updateOnlinePeople() {
        if (tv_online_count != null && dataEntity != null) {
            tv_online_count.setText(dataEntity.getLiveCount() + PolyvChatManager.getInstance().getOnlineCount() + "人在线");
        }
    }

    @Override
    public void isLivePushBadgeShow(boolean isShow) {
        // Badge on the full-screen notice button.
        tv_badge_full.setVisibility(isShow ? View.VISIBLE : View.GONE);
    }

    @Override
    public void isLiveStartListener(boolean isLiveStart) {
        // A start sets isLiveStart; a stop leaves it set, rotates to portrait and, if the live had
        // started, requests the resource again with isInterval true, which begins the status poll.
        if (isLiveStart) {
            this.isLiveStart = true;
        } else {
            //先切换为竖屏
            changeToPortrait();
            if (this.isLiveStart) {
                mPresenter.requestLiveResource(true, sourceType, sourceId, resourceId);
            }
        }
        // The reported value is used as isPlay, while isLiveStart keeps its stored value.
        changeLiveStatue(dataEntity == null ? 0 : dataEntity.getCourseLiveType(), isLiveStart);
    }

    @Override
    public void isPlayBackStartListener(boolean isPlay) {
        // Playback starting marks the session started and redraws, which reaches the playback
        // playing branch.
        if (playbackVideoHelper != null && isPlay) {
            isLiveStart = true;
            refreshUI();
        }
    }

    /**
     * 点击“邀请好友按钮”
     */
    @Override
    public void inviteFriendsListener() {
        // Sharing requires login; checkLogin closes the screen otherwise.
        if (!checkLogin()) {
            return;
        }
        changeToPortrait();
        // Waits 100 ms after rotating; it stops without data, while finishing, or while a share
        // sheet is already open.
        iv_back.postDelayed(() -> {
            if (dataEntity == null) {
                return;
            }
            if (isFinishing()) {
                return;
            }
            if (shareDialog != null && shareDialog.isShowing()) {
                return;
            }
            //直播
            String yyyy = DateUtil.formatDateStr(dataEntity.getLiveStartTime(), "yyyy-MM-dd HH:mm:ss", "yyyy");
            // The year is parsed from the start time; an empty formatted year becomes 0, and
            // non-numeric text would make parseInt throw.
            ClassShareDialogBuilder builder = new ClassShareDialogBuilder(LiveCourseActivity.this, dataEntity.getCourseId(), 2, dataEntity.getLiveTitle(), TextUtils.isEmpty(yyyy) ? 0 : Integer.parseInt(yyyy)
                    , dataEntity.getLecturerName(),
                    dataEntity.getLecturerPhotoUrl(), dataEntity.getLiveStartTime(), dataEntity.getLiveEndTime(), 2);
            shareDialog = builder.build();
            shareDialog.show();
            // After the sheet closes, navigation bars are hidden again 100 ms later.
            shareDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            FullScreenHelper.hideBottomUIMenu(LiveCourseActivity.this);
                        }
                    }, 100);
                }
            });
        }, 100);
    }

    private BaseBottomSheetDialog shareDialog;

    /**
     * 获取直播sessionId
     */
    @Override
    public String getSessionId() {
        // Reads the session id from whichever player getVideoView returns; no player or no model
        // gives null.
        if (getVideoView() instanceof PolyvCloudClassVideoView && getVideoView().getModleVO() != null) {
            return ((PolyvCloudClassVideoView) getVideoView()).getModleVO().getChannelSessionId();
        } else if (getVideoView() instanceof PolyvPlaybackVideoView && getVideoView().getModleVO() != null) {
            return ((PolyvPlaybackVideoView) getVideoView()).getModleVO().getChannelSessionId();
        }
        return null;
    }

    /**
     * 获取直播播放器 PolyvCommonVideoView
     */
    @Override
    public PolyvCommonVideoView getVideoView() {
        // The helper is picked by playMode; any other mode, or a missing helper, returns null.
        if (playMode == 1002 && livePlayerHelper != null) {
            return livePlayerHelper.getVideoView();
        }
        if (playMode == 1001 && playbackVideoHelper != null) {
            return playbackVideoHelper.getVideoView();
        }
        return null;
    }

    /**
     * 发送弹幕
     *
     * @param message 弹幕内容
     */
    @Override
    public void sendDanmu(CharSequence message) {
        // Danmu goes only to the live player; playback ignores it.
        if (livePlayerHelper != null) {
            livePlayerHelper.sendDanmuMessage(message);
        }
    }

    @Override
    public ViewGroup getImageViewerContainer() {
        return imageViewerContainer;
    }

    @Override
    public ViewGroup getChatEditContainer() {
        return chatEditContainer;
    }

    @Override
    public PolyvChatManager getChatManager() {
        return chatManager;
    }

    /**
     * 是否显示输入框
     */
    @Override
    public boolean isShowInput() {
        // The chat input is offered only after the live session has been marked started.
        return isLiveStart;
    }

    @Override
    public GifEditText getPageInputText() {
        return editText;
    }

    @Override
    public void addUnreadChat(int unreadCount) {
    }

    @Override
    public void updatePaintStatus(boolean isBan) {
    }

    @Override
    public void moveChatLocation(boolean isShow) {
    }
}
