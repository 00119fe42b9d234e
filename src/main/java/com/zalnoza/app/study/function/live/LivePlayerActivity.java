/*
 * Plays either a course live stream or its replay, picked by a play mode from the launching
 * intent, alongside a PPT view, a chat tab and a study-materials tab. initView reads the intent,
 * builds the matching player helper, subscribes to RxBus streams for teacher status, link-mic
 * status and socket messages, requests the channel detail that creates the chat fragment, and logs
 * into the chat room; initData then fetches the course resource, which refreshUI renders.
 * Callbacks write shared fields such as dataEntity, isLiveStart, playMode and the link-mic flags,
 * and click handlers and refreshUI read them. Lifecycle methods pause or resume the players, post
 * a study-time record when finishing, and release helpers, chat and subscriptions in onDestroy.
 */
package com.zalnoza.app.study.function.live;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.easefun.polyv.businesssdk.api.common.player.PolyvPlayError;
import com.easefun.polyv.businesssdk.api.common.player.microplayer.PolyvCommonVideoView;
import com.easefun.polyv.businesssdk.model.link.PolyvLinkMicJoinSuccess;
import com.easefun.polyv.businesssdk.sub.gif.GifEditText;
import com.easefun.polyv.cloudclass.chat.PolyvChatApiRequestHelper;
import com.easefun.polyv.cloudclass.chat.PolyvChatManager;
import com.easefun.polyv.cloudclass.chat.PolyvNewMessageListener;
import com.easefun.polyv.cloudclass.chat.PolyvNewMessageListener2;
import com.easefun.polyv.cloudclass.config.PolyvVClassGlobalConfig;
import com.easefun.polyv.cloudclass.model.PolyvSocketMessageVO;
import com.easefun.polyv.cloudclass.model.PolyvTeacherStatusInfo;
import com.easefun.polyv.cloudclass.model.bulletin.PolyvBulletinVO;
import com.easefun.polyv.cloudclass.playback.video.PolyvPlaybackVideoView;
import com.easefun.polyv.cloudclass.video.PolyvCloudClassVideoView;
import com.easefun.polyv.commonui.utils.PolyvSingleRelayBus;
import com.easefun.polyv.commonui.watch.common.IPolyvHomeProtocol;
import com.easefun.polyv.foundationsdk.log.PolyvCommonLog;
import com.easefun.polyv.foundationsdk.rx.PolyvRxBaseTransformer;
import com.easefun.polyv.foundationsdk.rx.PolyvRxBus;
import com.easefun.polyv.foundationsdk.utils.PolyvGsonUtil;
import com.easefun.polyv.foundationsdk.utils.PolyvScreenUtils;
import com.easefun.polyv.thirdpart.blankj.utilcode.util.LogUtils;
import com.google.gson.reflect.TypeToken;
import com.gyf.immersionbar.ImmersionBar;
import com.hjq.toast.ToastUtils;
import com.ruffian.library.RTextView;
import com.zalnoza.app.study.R;
import com.zalnoza.app.study.base.MyActivity;
import com.zalnoza.app.study.base.StatePagerFragmentAdapter;
import com.zalnoza.app.study.common.UserInfoEnum;
import com.zalnoza.app.study.dialog.MessageDialog;
import com.zalnoza.app.study.dialog.ShareDialogBuilder;
import com.zalnoza.app.study.dialog.base.BaseDialog;
import com.zalnoza.app.study.entity.request.LiveReqEntity;
import com.zalnoza.app.study.entity.request.StudySecondsReqEntity;
import com.zalnoza.app.study.entity.response.LiveResourceRespEntity;
import com.zalnoza.app.study.entity.response.ResponseEntity;
import com.zalnoza.app.study.event.CourseClassEvent;
import com.zalnoza.app.study.event.CoursePlanEvent;
import com.zalnoza.app.study.event.LiveRoomEvent;
import com.zalnoza.app.study.function.live.fragment.LiveStudyInfoFragment;
import com.zalnoza.app.study.function.live.model.LivePopStatusVo;
import com.zalnoza.app.study.function.live.model.PushBean;
import com.zalnoza.app.study.function.live.polyv.back.PolyvPlaybackVideoHelper;
import com.zalnoza.app.study.function.live.polyv.back.PolyvPlaybackVideoItem;
import com.zalnoza.app.study.function.live.polyv.chat.PolyvChatBaseFragment;
import com.zalnoza.app.study.function.live.polyv.chat.PolyvChatGroupFragment;
import com.zalnoza.app.study.function.live.polyv.chat.PolyvChatPlaybackFragment;
import com.zalnoza.app.study.function.live.polyv.common.PolyvCommonVideoHelper;
import com.zalnoza.app.study.function.live.polyv.player.PolyvCloudClassVideoHelper;
import com.zalnoza.app.study.function.live.polyv.player.PolyvCloudClassVideoItem;
import com.zalnoza.app.study.function.live.polyv.ppt.PolyvPPTItem;
import com.zalnoza.app.study.function.mine.activity.SettingVideoActivity;
import com.zalnoza.app.study.helper.FullScreenHelper;
import com.zalnoza.app.study.helper.GsonHelper;
import com.zalnoza.app.study.helper.NetUtil;
import com.zalnoza.app.study.helper.SPHelper;
import com.zalnoza.app.study.helper.SentryEventHelper;
import com.zalnoza.app.study.http.RxHttpConfig;
import com.zalnoza.app.study.http.RxHttpListener;
import com.zalnoza.app.study.widget.MoveViewGroup;
import com.zalnoza.app.study.widget.NoScrollViewPager;
import com.zalnoza.app.study.widget.tablayout.TabLayout;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.Date;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import static android.content.res.Configuration.ORIENTATION_PORTRAIT;

/**
 * Implementing the chat home protocol lets the chat fragments reach the current video view, the
 * chat manager, the image and edit containers and the input gate through the overrides at the end
 * of the class.
 */
public class LivePlayerActivity extends MyActivity implements IPolyvHomeProtocol {
    private static final String TAG = "PolyvCloudClassHomeActivity";
    private static final String SUPPORT_RTC = "supportrtc";
    private static final String DEFAULT_NICKNAME = "POLYV";
    /**
     * Intent extra keys. The two static launchers write them and initialParams reads them back, so
     * renaming a key on only one side silently leaves the value at initialParams' default.
     */
    private static final String USERID_KEY = "userid";
    private static final String VIDEOID_KEY = "videoid";
    private static final String CHANNELID_KEY = "channelid";
    private static final String PLAY_TYPE_KEY = "playtype";

    /**
     * resourceId and sourceType feed the resource detail request and the study record; the
     * COURSEID extra is read into sourceId, which is the second field of that request.
     */
    private static final String RESOURCEID = "resourceId";
    private static final String SOURCETYPE = "sourceType";
    private static final String COURSEID = "courseId";


    //连麦相关
    private static final String EXTRA_IS_PARTICIPANT = "is_participant";
    private static final String EXTRA_RTC_TYPE = "rtc_type";
    /**
     * Link-mic state. isOpenLinkMic follows the teacher's open and close status events and gates
     * the hands-up button; isApplyLinkMic marks a pending request from this viewer; isLinkShow
     * stays true while someone is linked, and while it is true incoming bulletins are ignored so
     * the speaker notice is not overwritten.
     */
    private boolean isOpenLinkMic = false;
    private boolean isApplyLinkMic = false;
    private boolean isLinkShow = false;
    /**
     * Set to true when a player reports that its stream started. It picks the branch in refreshUI
     * and getLivePlayStatus and is what isShowInput returns to the chat fragments.
     */
    private boolean isLiveStart = false;
    private boolean isNormalLive;
    private boolean isNormalLivePlayBack;
    private boolean isParticipant;
    /**
     * 1001 is written by startActivityForPlayBack and is also the default when the extra is
     * missing; 1002 is written by startActivityForLive. Every replay-versus-live branch in this
     * class keys on this value.
     */
    private int playMode;
    //是否是PPT上主
    public boolean isPPtMain = true;
    public static final int HANDLER_IS_LIVE_OVER = 1;//直播是否结束
    /**
     * The only message handled is HANDLER_IS_LIVE_OVER, which requestLiveResource sends with a 60
     * s delay while polling; it re-runs the status check. Returning false lets Handler fall
     * through to its own handleMessage, which adds nothing here.
     */
    private Handler mHandler = new Handler(msg -> {
        if (msg.what == HANDLER_IS_LIVE_OVER) {
            getLivePlayStatus();
        }
        return false;
    });
    private String channelId;
    private String userId;
    private String videoId;
    private String viewerId;
    private String viewerName;
    /**
     * resourceId and sourceType stay 0 until initialParams; sourceId is assigned an int there, so
     * it is not null afterwards. dataEntity stays null until a resource response with code 1 and
     * non-null data arrives, which is why most handlers return early on null.
     */
    int resourceId = 0;
    int sourceType = 0;
    Integer sourceId = null;
    LiveResourceRespEntity.DataEntity dataEntity;

    @BindView(R.id.fl_live)
    FrameLayout fl_live; // 视频播放器
    @BindView(R.id.fl_ppt)
    FrameLayout fl_ppt; // ppt播放器
    @BindView(R.id.fl_bottom_live)
    FrameLayout fl_bottom_live;
    @BindView(R.id.fl_full_video)
    public FrameLayout fl_full_video;
    @BindView(R.id.fl_full_ppt)
    public FrameLayout fl_full_ppt;
    @BindView(R.id.iv_live_back)
    ImageView iv_live_back;
    @BindView(R.id.tv_live_no_stream)
    TextView tv_live_no_stream;

    @BindView(R.id.rl_no_net)
    RelativeLayout rl_no_net;

    @BindView(R.id.viewPager)
    NoScrollViewPager viewPager; // 文档和互动
    @BindView(R.id.image_viewer_container)
    FrameLayout imageViewerContainer; // 图片预览区域
    @BindView(R.id.chat_edit_container)
    FrameLayout chatEditContainer;
    @BindView(R.id.fullScreen)
    RelativeLayout fullScreen; // 全屏区域
    @BindView(R.id.et_input)
    TextView et_input; // 底部输入框
    @BindView(R.id.tv_course_name)
    TextView tv_course_name;
    @BindView(R.id.tv_teacher_name)
    TextView tv_teacher_name;
    @BindView(R.id.iv_teacher)
    ImageView iv_teacher;
    @BindView(R.id.rl_live_news)
    RelativeLayout rl_live_news;
    @BindView(R.id.rl_notice)
    RelativeLayout rl_notice;
    @BindView(R.id.tv_msg)
    TextView tv_msg;
    @BindView(R.id.iv_notice)
    ImageView iv_notice;
    @BindView(R.id.iv_notice_gif)
    ImageView iv_notice_gif;
    @BindView(R.id.iv_full_notice)
    public ImageView iv_full_notice;
    @BindView(R.id.iv_full_notice_gif)
    public ImageView iv_full_notice_gif;
    @BindView(R.id.rl_full_operate)
    public LinearLayout rl_full_operate;
    @BindView(R.id.retry)
    TextView retry;
    @BindView(R.id.tabLayout)
    TabLayout tabLayout;
    @BindView(R.id.rl_fullScreen)
    public MoveViewGroup rl_fullScreen;
    @BindView(R.id.tv_badge_full)
    public TextView tv_badge_full;
    @BindView(R.id.tv_badge)
    public TextView tv_badge;
    @BindView(R.id.iv_hands_up_full)
    ImageView iv_hands_up_full;
    @BindView(R.id.iv_hands_up)
    public ImageView iv_hands_up;
    @BindView(R.id.iv_link_cancel)
    ImageView iv_link_cancel;
    @BindView(R.id.iv_link_cancel_full)
    ImageView iv_link_cancel_full;
    @BindView(R.id.tv_full_msg)
    public TextView tv_full_msg;
    @BindView(R.id.rl_live_desc)
    RelativeLayout rlLiveDesc;
    @BindView(R.id.cl_guide_cover)
    ConstraintLayout clGuideCover;

    @BindView(R.id.iv_note_full)
    RTextView iv_note_full;
    @BindView(R.id.iv_shop_full)
    RTextView iv_shop_full;
    @BindView(R.id.iv_question_full)
    RTextView iv_question_full;

    @BindView(R.id.iv_shop)
    public ImageView iv_shop;
    @BindView(R.id.iv_question)
    public ImageView iv_question;
    @BindView(R.id.tv_online_count)
    TextView tv_online_count;
    @BindView(R.id.iv_gif_container)
    ImageView iv_gif_container;
    private static final String NORMALLIVE = "normallive";
    private static final String NORMALLIVE_PLAYBACK = "normallive_playback";
    /**
     * disposables holds the channel detail request, teacherDisposable the teacher status stream
     * and mPopDisposable the pop status stream; polyvDestroy disposes and nulls all of them. The
     * two rxjava3 handles keep the latest HTTP calls so onStop can cancel them when finishing.
     */
    CompositeDisposable disposables;
    CompositeDisposable mPopDisposable;
    CompositeDisposable teacherDisposable;
    Disposable messageDispose;
    io.reactivex.rxjava3.disposables.Disposable requestLiveResource;
    io.reactivex.rxjava3.disposables.Disposable queryRecommend;

    /**
     * At most one network dialog is kept: the mobile-data branch of onNetChange dismisses any
     * showing one before building a fresh builder.
     */
    MessageDialog.Builder netMessageDialog;
    //切换P和W
    private PolyvCommonVideoHelper helper;
    private PolyvCloudClassVideoHelper livePlayerHelper;
    PolyvCloudClassVideoItem cloudClassVideoItem;
    PolyvPlaybackVideoItem playbackVideoItem;
    private PolyvPlaybackVideoHelper playbackVideoHelper;
    PolyvChatManager chatManager;
    private PolyvChatGroupFragment chatGroupFragment;
    private PolyvChatPlaybackFragment chatPlaybackFragment;
    LivePopManager livePopManager;
    /**
     * videoListType is passed through to playback startPlay. watchPosition is in seconds and
     * videoCurrentPosition in milliseconds; -1 in either means no pending seek.
     */
    private int videoListType;
    private int watchPosition = -1;
    private int videoCurrentPosition = -1;
    /**
     * Stamped in every onResume; studyRecord measures the stay from here, so only the last resumed
     * stretch is counted.
     */
    long comeInTime;
    /**
     * Both stay -1 until a sticky event carries a positive value; studyRecord reads them.
     */
    private int childSourceType = -1;
    private int courseClassId = -1;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_live_player;
    }

    /**
     * Order matters here: initialParams must run before LivePopManager gets resourceId and before
     * initialVideo reads ids and playMode, and initialStudentIdAndNickName must run before
     * initialVideo passes viewerId and viewerName to startPlay.
     */
    @Override
    protected void initView() {
        // Registered here and unregistered in onStop; the sticky subscribers below receive plan
        // and class events that were posted before this screen opened.
        EventBus.getDefault().register(this);
        showLoadingDialog();
        ImmersionBar.with(this)
                .fitsSystemWindows(true)  //使用该属性,必须指定状态栏颜色
                .statusBarColor(R.color.black)
                .statusBarDarkFont(true)
                .init();
        FullScreenHelper.hideBottomUIMenu(LivePlayerActivity.this);
        // Tabs are created here with no pager attached; initFragment later wires tab selection and
        // page changes to each other by listeners.
        tabLayout.addTab(tabLayout.newTab().setText("课堂互动"));
        tabLayout.addTab(tabLayout.newTab().setText("练习资料"));
        chatManager = PolyvChatManager.getInstance();
        Glide.with(this).asGif().load(R.drawable.ic_two_dot).into(iv_notice_gif);
        Glide.with(this).asGif().load(R.drawable.ic_two_dot).into(iv_full_notice_gif);
        Glide.with(this).asGif().load(R.drawable.ic_live_video).into(iv_gif_container);
        softListener();
        initialParams();
        livePopManager = new LivePopManager(getActivity(), fullScreen, resourceId);
        initialStudentIdAndNickName();
        initialVideoParam();
        // 0.5625 equals 9 divided by 16, the ratio passed for the video height.
        PolyvScreenUtils.generateHeightByRatio(this, 0.5625f);// 生成视频高度
        // Both RxBus subscriptions are in place before initialVideo and loginChatRoom start the
        // player and chat that feed those streams.
        registerMyPopListener();
        registerBeanListener(); // 注册接收对象
        initialVideo(); // 初始化视频播放器
        // The class-detail request builds the chat fragment asynchronously, so chatGroupFragment
        // (chatPlaybackFragment in replay) stays null until it succeeds. loginChatRoom runs after
        // initialVideo so the player helpers exist to receive the nickname.
        requestLiveClassDetailApi(); // 请求直播详情
        loginChatRoom();
    }

    @Override
    protected void initData() {
        // false selects the first-load path, which renders the UI, posts the sticky room event and
        // closes the loading dialog.
        requestLiveResource(false);
        //引导页一周内只显示一次
        long guideCoverTime = SPHelper.getLong(UserInfoEnum.LIVE_GUIDE_CORVER_TIME.name(), 0);
        if ((System.currentTimeMillis() - guideCoverTime) > (1000 * 60 * 60 * 24 * 7)) { //距上次显示超过一周
            clGuideCover.setVisibility(View.VISIBLE);
            clGuideCover.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    clGuideCover.setVisibility(View.GONE);
                    SPHelper.putLong(UserInfoEnum.LIVE_GUIDE_CORVER_TIME.name(), System.currentTimeMillis());
                }
            });
        }
    }

    /**
     * Titles for the pager adapter; their order must match both the tabs added in initView and the
     * fragment order in initFragment.
     */
    String[] mTitleSet = {"课堂互动", "练习资料"};

    /**
     * Runs once the chat fragment exists (from setupChatGroupFragment). Page 0 is the chat
     * fragment and page 1 the study info; an offscreen limit of 2 keeps both alive when switching.
     * Tab clicks move the pager, and the page listener shows the bottom input only on the chat
     * page.
     */
    public void initFragment(PolyvChatBaseFragment polyvChatBaseFragment) {
        StatePagerFragmentAdapter mStatePagerFragmentAdapter = new StatePagerFragmentAdapter<>(getSupportFragmentManager());
        mStatePagerFragmentAdapter.setTitleSet(mTitleSet);
        mStatePagerFragmentAdapter.addFragment(polyvChatBaseFragment);
        mStatePagerFragmentAdapter.addFragment(new LiveStudyInfoFragment());
        if (viewPager != null) {
            viewPager.setAdapter(mStatePagerFragmentAdapter);
            viewPager.setOffscreenPageLimit(2);
        }
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                viewPager.setCurrentItem(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                if (et_input == null) {
                    return;
                }
                if (position == 0) {
                    et_input.setVisibility(View.VISIBLE);
                } else {
                    et_input.setVisibility(View.GONE);
                }
            }
        });

    }

    /**
     * Back is handled before the login test so a guest can still leave. Every other button needs a
     * logged-in user; without one the screen shows a toast, opens login and closes itself.
     */
    @OnClick({R.id.iv_hands_up, R.id.iv_hands_up_full, R.id.iv_shop, R.id.iv_shop_full,
            R.id.iv_note, R.id.iv_note_full, R.id.et_input, R.id.iv_question,
            R.id.iv_question_full, R.id.iv_link_cancel, R.id.iv_link_cancel_full, R.id.iv_live_back})
    public void initViewClick(View v) {
        if (v.getId() == R.id.iv_live_back) {
            finish();
            return;
        }
        // A stored USER_ID of 0 (or none) counts as logged out; the same test is repeated in the
        // controller and invite callbacks.
        if (SPHelper.getInt(UserInfoEnum.USER_ID.name(), 0) == 0) {
            ToastUtils.show("请先登录");
            toLogin();
            finish();
            return;
        }
        switch (v.getId()) {
            case R.id.et_input:
                FullScreenHelper.hideBottomUIMenu(this);
                // Replay uses the replay chat fragment and live the group fragment; either is null
                // until the channel detail request succeeds, so the tap only shows a toast until
                // then.
                if (playMode == 1001) {
                    if (chatPlaybackFragment == null) {
                        ToastUtils.show("暂时不能输入");
                        return;
                    }
                    chatPlaybackFragment.softInputWillShow(chatEditContainer);
                } else {
                    if (chatGroupFragment == null) {
                        ToastUtils.show("暂时不能输入");
                        return;
                    }
                    chatGroupFragment.softInputWillShow(chatEditContainer);
                }

                break;
            case R.id.iv_hands_up:
            case R.id.iv_hands_up_full:
                // Raising a hand works only after the teacher opened link-mic; with a request
                // already pending the wait pop-up is shown instead of the apply pop-up.
                if (isOpenLinkMic) {
                    if (isApplyLinkMic) {
                        livePopManager.showHandWaitAgree();
                    } else {
                        livePopManager.showApplyHand();
                    }
                } else {
                    ToastUtils.show("教师未开启连麦！");
                }
                break;
            case R.id.iv_link_cancel:
            case R.id.iv_link_cancel_full:
                // Cancelling drops the pending or active link, resets both link flags and restores
                // the default notice text and icons, the same state the teacher_cancel_link branch
                // produces.
                if (livePlayerHelper == null) {
                    return;
                }
                //取消申请
                livePlayerHelper.cancelWaitLink();
                ToastUtils.show("连麦结束~");
                isApplyLinkMic = false;
                isLinkShow = false;
                iv_link_cancel.setVisibility(View.GONE);
                iv_link_cancel_full.setVisibility(View.GONE);
                iv_hands_up_full.setVisibility(View.VISIBLE);
                rl_notice.setVisibility(View.VISIBLE);
                Glide.with(this).load(R.drawable.ic_notice1).into(iv_notice);
                Glide.with(this).load(R.drawable.ic_notice).into(iv_full_notice);
                tv_msg.setText("请大家不要刷屏，保持好课堂纪律");
                tv_full_msg.setText("请大家不要刷屏，保持好课堂纪律");
                break;
            case R.id.iv_shop:
            case R.id.iv_shop_full:
                if (livePopManager != null) {
                    livePopManager.showShopPop();
                }
                break;
            case R.id.iv_note:
            case R.id.iv_note_full:
                if (dataEntity == null) {
                    return;
                }
                if (livePopManager == null) {
                    return;
                }
                // Only replay has a meaningful play position for a note; live notes are saved at
                // position 0.
                int notePosition = 0;
                if (playbackVideoHelper != null && playMode == 1001) {
                    notePosition = playbackVideoHelper.getCurrentPosition();
                }
                livePopManager.showWriteNote(dataEntity.getCourseId(), resourceId, dataEntity.getLiveTitle(), notePosition);
                break;
            case R.id.iv_question:
            case R.id.iv_question_full:
                // Questions are tied to a replay position, so in live mode or before the playback
                // helper exists the tap does nothing.
                if (playbackVideoHelper == null || playMode != 1001) {
                    return;
                }
                if (dataEntity == null) {
                    return;
                }
                int currentPosition = playbackVideoHelper.getCurrentPosition();
                livePopManager.postQuestion(dataEntity.getCourseId(), resourceId, currentPosition);
                break;
            default:
                break;
        }
    }

    //获取直播当前直播状态
    public void getLivePlayStatus() {
        // Polled from the handler. While a stream is marked started it asks the server again; once
        // the flag is cleared it just redraws.
        if (isLiveStart) {
            requestLiveResource(true);
        } else {
            refreshUI();
        }

    }

    /**
     * Redraws from dataEntity and isLiveStart: a started stream hides the placeholder and teacher
     * image and shows the chat inputs; otherwise the course live type chooses between the ended
     * text, the not-started text, or a countdown when a start time is known. Does nothing until
     * the first resource response arrives.
     */
    private void refreshUI() {
        if (dataEntity == null) {
            return;
        }
        if (isLiveStart) {
            tv_live_no_stream.setVisibility(View.GONE);
            iv_teacher.setVisibility(View.INVISIBLE);
            iv_live_back.setVisibility(View.GONE);
            // In landscape the bottom chat bar stays hidden because the full-screen controls take
            // its place.
            if (getResources().getConfiguration().orientation != ORIENTATION_PORTRAIT) { //横屏显示
                fl_bottom_live.setVisibility(View.INVISIBLE);
            } else { //竖屏显示
                fl_bottom_live.setVisibility(View.VISIBLE);
            }
            if (chatGroupFragment != null) {
                if (chatGroupFragment.getInputLayout() != null) {
                    chatGroupFragment.getInputLayout().setVisibility(View.VISIBLE);
                }
            }
            if (chatPlaybackFragment != null) {
                if (chatPlaybackFragment.getInputLayout() != null) {
                    chatPlaybackFragment.getInputLayout().setVisibility(View.VISIBLE);
                }
            }


        } else {
            iv_teacher.setVisibility(View.VISIBLE);
            if (dataEntity.getCourseLiveType() == -1) { //-1为直播结束状态
                tv_live_no_stream.setText("直播结束");
                iv_live_back.setVisibility(View.VISIBLE);
                tv_live_no_stream.setVisibility(View.VISIBLE);
            } else if (dataEntity.getCourseLiveType() == 1) { //1为未开播
                tv_live_no_stream.setText("暂无直播");
                tv_live_no_stream.setVisibility(View.VISIBLE);
                iv_live_back.setVisibility(View.VISIBLE);
            } else {
                tv_live_no_stream.setVisibility(View.GONE);
                iv_live_back.setVisibility(View.GONE);
                // startTime comes from the channel detail request and cloudClassVideoItem exists
                // only in live mode, so replay never starts a countdown.
                if (startTime != null && cloudClassVideoItem != null) {
                    iv_live_back.setVisibility(View.VISIBLE);
                    cloudClassVideoItem.startLiveTimeCountDown(startTime.toString());
                }

            }
            if (chatGroupFragment != null) {
                if (chatGroupFragment.getInputLayout() != null) {
                    chatGroupFragment.getInputLayout().setVisibility(View.GONE);
                }
            }
            if (chatPlaybackFragment != null) {
                if (chatPlaybackFragment.getInputLayout() != null) {
                    chatPlaybackFragment.getInputLayout().setVisibility(View.GONE);
                }
            }
        }
        tv_course_name.setText(dataEntity.getLiveTitle());
        tv_teacher_name.setText(dataEntity.getLecturerName());
        Glide.with(this).load(dataEntity.getLecturerPhotoUrl()).into(iv_teacher);

        // A live-mode screen whose course is already over tells the live item to stop.
        if (playMode == 1002) {
            if (dataEntity.getCourseLiveType() == -1 && cloudClassVideoItem != null) {
                cloudClassVideoItem.liveIsStop();
            }
        }
        // The delayed runnable reads dataEntity when it runs. A saved watch position equal to the
        // resource duration means finished, so it becomes -1 and no seek happens; e.g. 300 of 1800
        // seconds seeks to 300,000 ms. A position captured by onNetChange (already in ms) is then
        // applied and cleared, so it takes over from the server value.
        tv_course_name.postDelayed(new Runnable() {
            @Override
            public void run() {
                int temp = -1;
                if (dataEntity.getUserWatchPosition() != dataEntity.getResourceDuration()) {
                    temp = dataEntity.getUserWatchPosition();
                }
                watchPosition = temp;
                if (playMode != 1001 || playbackVideoItem == null
                        || playbackVideoItem.getVideoView() == null) {
                    return;
                }
                if (watchPosition != -1 && videoCurrentPosition == -1) {
                    playbackVideoItem.getVideoView().seekTo(watchPosition * 1000);
                    playbackVideoItem.getVideoView().start();
                    watchPosition = -1;
                }
                if (videoCurrentPosition != -1) {
                    playbackVideoItem.getVideoView().seekTo(videoCurrentPosition);
                    playbackVideoItem.getVideoView().start();
                    videoCurrentPosition = -1;
                }
            }
        }, 100);


    }

    /**
     * isListener false is the first load: render, publish a sticky LiveRoomEvent with the data and
     * close the loading dialog. isListener true is polling: live type 1 schedules another check 60
     * s later; any other type clears isLiveStart and redraws through getLivePlayStatus.
     */
    private void requestLiveResource(boolean isListener) {
        requestLiveResource = RxHttpConfig.post(new LiveReqEntity(sourceType, sourceId, resourceId), "/app/live/course/resource/query/detail/", new RxHttpListener() {
            @Override
            public void onSuccess(String result) {
                // Empty bodies and unparsable JSON both just close the loading dialog, leaving
                // dataEntity as it was.
                if (TextUtils.isEmpty(result)) {
                    dismissLoadingDialog();
                    return;
                }
                LiveResourceRespEntity entity = GsonHelper.toBean(result, LiveResourceRespEntity.class);
                if (entity == null) {
                    dismissLoadingDialog();
                    return;
                }
                switch (entity.getCode()) {
                    case 1:
                        if (entity.getData() == null) {
                            dismissLoadingDialog();
                            return;
                        }
                        dataEntity = entity.getData();
                        int playStatus = dataEntity.getCourseLiveType();
                        if (isListener) {
                            if (playStatus == 1) {
                                mHandler.sendEmptyMessageDelayed(HANDLER_IS_LIVE_OVER, 60000);
                            } else {
                                isLiveStart = false;
                                getLivePlayStatus();
                            }
                        } else {
                            refreshUI();
                            EventBus.getDefault().postSticky(new LiveRoomEvent(dataEntity, resourceId));
                            dismissLoadingDialog();
                        }
                        break;
                    // This response code sends the user to login instead of showing the server
                    // message.
                    case 14004:
                        dismissLoadingDialog();
                        goToLogin();
                        break;
                    default:
                        dismissLoadingDialog();
                        ToastUtils.show(entity.getMsg());
                        break;
                }
            }

            @Override
            public void onError(Throwable e) {
                dismissLoadingDialog();
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Takes the child course type from a sticky plan event and removes it, so a later instance of
     * this screen does not pick up a stale value. Non-positive values leave the field at -1.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void getChildSourceType(CoursePlanEvent bean) {
        if (bean == null) {
            return;
        }
        if (bean.childCourseType > 0) {
            childSourceType = bean.childCourseType;
        }
        EventBus.getDefault().removeStickyEvent(bean);
    }

    /**
     * Same pattern for the class id, which studyRecord uses when the course attribute type is 3.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void getCourseClassId(CourseClassEvent bean) {
        if (bean == null) {
            return;
        }
        if (bean.courseClassId > 0) {
            courseClassId = bean.courseClassId;
        }
        EventBus.getDefault().removeStickyEvent(bean);
    }

    //学习日志
    public void studyRecord() {
        // Builds the study log posted when the screen finishes: the child course type overrides
        // sourceType when positive, the play position is included only in replay, and the response
        // is ignored because no listener is passed.
        StudySecondsReqEntity entity = new StudySecondsReqEntity();
        if (childSourceType > 0) {
            entity.setCourseAttributeType(childSourceType);
        } else {
            entity.setCourseAttributeType(sourceType);
        }
        //设置班级ID
        if (entity.getCourseAttributeType() == 3) {
            entity.setCourseId(courseClassId);
        } else {
            if (dataEntity != null) {
                entity.setCourseId(dataEntity.getCourseId());
            }
        }
        if (playbackVideoHelper != null && playMode == 1001) {
            entity.setPlayedPosition(playbackVideoHelper.getCurrentPosition());
        }
        entity.setResourceId(resourceId);
        long comeOutTime = new Date().getTime();
        // Milliseconds since the last onResume, truncated to whole seconds; e.g. 95,400 ms becomes
        // 95.
        entity.setStudySeconds((int) TimeUnit.MILLISECONDS.toSeconds(comeOutTime - comeInTime));
        entity.setResourceAttributeType(2);
        RxHttpConfig.post(entity, "/app/course/record/log/add", null);
    }

    @Override
    public boolean onNetChange(int netMobile) {
        if (playMode == 1001) {
            if (playbackVideoHelper != null && dataEntity != null && playbackVideoHelper.getCurrentPositionByMs() != 0) {
                //记录当前播放位置
                videoCurrentPosition = playbackVideoHelper.getCurrentPositionByMs();
                dataEntity.setUserWatchPosition(videoCurrentPosition / 1000);
            }
        }
        switch (netMobile) {
            case 0:
                rl_no_net.setVisibility(View.GONE);
                iv_live_back.setVisibility(View.GONE);
                break;
            case 1:
                rl_no_net.setVisibility(View.GONE);
                iv_live_back.setVisibility(View.GONE);
                break;
            case 2:
                rl_no_net.setVisibility(View.GONE);
                iv_live_back.setVisibility(View.GONE);
                // Value 2 rebuilds the data-usage dialog from scratch; the previous one, if
                // showing, is dismissed first. Cancelling it closes the screen.
                if (netMessageDialog != null && netMessageDialog.isShowing()) {
                    netMessageDialog.dismiss();
                    netMessageDialog = null;
                }
                netMessageDialog = new MessageDialog.Builder(this);
                netMessageDialog.setCancelable(false);
                netMessageDialog.setCanceledOnTouchOutside(false);
                netMessageDialog.setTitle("提示");
                netMessageDialog.setAutoDismiss(false);
                netMessageDialog.setCancel("关闭视频");
                boolean isUseMobile = SPHelper.getBoolean("video_use_isp_view", false);
                boolean isLogin = SPHelper.getInt(UserInfoEnum.USER_ID.name(), 0) != 0;
                // Traced cases: mobile connected, mobile disallowed in settings and logged in
                // gives the go-to-settings prompt; mobile not connected gives the plain cost
                // warning with no confirm text set; mobile connected with mobile allowed or logged
                // out gives the cost warning plus a watch-anyway button.
                if ((!isUseMobile && isLogin) || !NetUtil.isMobileConnected(this)) {
                    if (!isUseMobile && NetUtil.isMobileConnected(this)) {
                        netMessageDialog.setMessage("您当前设置不允许使用移动流量,是否 前往设置使用移动流量播放？");
                        netMessageDialog.setConfirm("前往设置");
                    } else {
                        netMessageDialog.setMessage("您正在使用非wifi网络，播放将消耗流量费用");
                    }
                } else {
                    netMessageDialog.setMessage("您正在使用非wifi网络，播放将消耗流量费用");
                    netMessageDialog.setConfirm("任性观看");
                }
                netMessageDialog.setListener(new MessageDialog.OnListener() {
                    @Override
                    public void onConfirm(BaseDialog dialog) {
                        dialog.dismiss();
                        // Re-evaluates the same test as above, so only the go-to-settings case
                        // opens the video settings screen and closes this one; the other cases
                        // just dismiss and keep playing.
                        if (((!isUseMobile && isLogin) || !NetUtil.isMobileConnected(LivePlayerActivity.this))
                                && !isUseMobile && NetUtil.isMobileConnected(LivePlayerActivity.this)) {
                            startActivity(SettingVideoActivity.class);
                            finish();
                        }
                    }

                    @Override
                    public void onCancel(BaseDialog dialog) {
                        dialog.dismiss();
                        finish();
                    }
                });
                if (!netMessageDialog.isShowing() && !isFinishing()) {
                    netMessageDialog.show();
                }
                break;
            case 3:
                // Value 3 first reports the disconnect with the replay position, then, if there
                // really is no network, shows the no-network overlay and forces portrait so the
                // overlay is visible.
                if (playMode == 1001) {
                    if (dataEntity != null && playbackVideoHelper != null) {
                        SentryEventHelper.sendEventNetDisconnect(dataEntity.getCourseName(), dataEntity.getCourseId(),
                                dataEntity.getResourceId(), dataEntity.getLiveTitle(), playbackVideoHelper.getCurrentPositionByMs());
                    }
                }
                // 网络连接不可用
                if (!NetUtil.isNetworkConnected(this)) {
                    rl_no_net.setVisibility(View.VISIBLE);
                    iv_live_back.setVisibility(View.VISIBLE);
                    if (getResources().getConfiguration().orientation != ORIENTATION_PORTRAIT) { //横屏显示
                        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                        helper.changeToPortrait();
                    }
                    // Retry only hides the overlay; the player recovers through its own callbacks.
                    retry.setOnClickListener(v -> {
                        rl_no_net.setVisibility(View.GONE);
                        iv_live_back.setVisibility(View.GONE);
                    });

                }
                break;
            default:
                break;
        }
        return super.onNetChange(netMobile);
    }

    /**
     * isPopup and keyboardHeight mirror the last keyboard event seen in portrait. isClickLand is
     * set by the player controller and swallows one keyboard event after a landscape click.
     */
    boolean isPopup = false;
    boolean isClickLand = false;
    int keyboardHeight = 0;

    /**
     * Resumes whichever player helper exists and restarts the study timer; both helpers are null
     * after polyvDestroy, so a late resume does nothing to them.
     */
    @Override
    public void onResume() {

        super.onResume();
        FullScreenHelper.hideBottomUIMenu(LivePlayerActivity.this);
        if (livePlayerHelper != null) {
            livePlayerHelper.resume();
        }
        if (playbackVideoHelper != null) {
            playbackVideoHelper.resume();
        }
        comeInTime = new Date().getTime();
    }

    /**
     * The study record is sent only when the screen is finishing, using the time since the last
     * onResume. The keyboard is closed through whichever chat fragment matches the play mode, then
     * playback is paused.
     */
    @Override
    public void onPause() {
        super.onPause();
        if (isFinishing()) {
            studyRecord();
        }
        if (playMode == 1001) {
            if (chatPlaybackFragment != null) {
                this.hideKeyboard(chatPlaybackFragment.getTalk());
                chatPlaybackFragment.hideSoft();
            }
        } else {
            if (chatGroupFragment != null) {
                this.hideKeyboard(chatGroupFragment.getTalk()); //点击收起软键盘
                chatGroupFragment.hideSoft();
            }
        }
        dismissLoadingDialog();
        polyvPause();
    }

    /**
     * Does nothing without the input service or a view; an EditText is focused first so its window
     * token is the one used to hide the keyboard.
     */
    private void hideKeyboard(View v) {
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        if (imm != null && v != null) {
            if (v instanceof EditText) {
                v.setFocusable(true);
                v.requestFocus();
            }
            imm.showSoftInput(v, InputMethodManager.SHOW_FORCED);
            imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
        }
    }

    /**
     * Pending status polls are dropped on every stop, but the HTTP requests are cancelled only
     * when the screen is finishing.
     */
    @Override
    protected void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
        if (mHandler != null) {
            mHandler.removeMessages(HANDLER_IS_LIVE_OVER);
        }
        if (isFinishing()) {
            RxHttpConfig.cancel(requestLiveResource);
            RxHttpConfig.cancel(queryRecommend);
        }
    }

    /**
     * Pop-ups are torn down before the players and chat so none outlive the activity.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (livePopManager != null) {
            livePopManager.destroy();
        }
        polyvDestroy();

    }


    /**
     * Clears the stored push-course preference, then mutes and pauses live or pauses replay,
     * whichever exists.
     */
    public void polyvPause() {
        SPHelper.putString("pref_push_course", "");
        if (livePlayerHelper != null) {
            livePlayerHelper.muteVideoView();
            livePlayerHelper.pause();
        }
        if (playbackVideoHelper != null) {
            playbackVideoHelper.pause();
        }
    }

    /**
     * Detaches the player and PPT from their portrait containers, destroys both helpers and the
     * chat manager, disposes every stream subscription and destroys the chat fragments. Each
     * reference is nulled so lifecycle calls that run later skip them.
     */
    public void polyvDestroy() {
        if (helper != null) {
            helper.removeVideoPlayer(fl_live);
            helper.removePptContainers(fl_ppt);
        }
        if (livePlayerHelper != null) {
            livePlayerHelper.destroy();
            livePlayerHelper = null;
        }
        if (playbackVideoHelper != null) {
            playbackVideoHelper.destroy();
            playbackVideoHelper = null;
        }
        if (chatManager != null) {
            chatManager.destroy();
            chatManager = null;
        }
        if (disposables != null) {
            disposables.dispose();
            disposables = null;
        }
        if (teacherDisposable != null) {
            teacherDisposable.dispose();
            teacherDisposable = null;
        }
        if (mPopDisposable != null) {
            mPopDisposable.dispose();
            mPopDisposable = null;
        }
        if (messageDispose != null) {
            messageDispose.dispose();
            messageDispose = null;
        }

        if (chatGroupFragment != null) {
            chatGroupFragment.onDestroy();
            chatGroupFragment = null;
        }
        if (chatPlaybackFragment != null) {
            chatPlaybackFragment.onDestroy();
            chatPlaybackFragment = null;
        }
        PolyvSingleRelayBus.clear();
    }

    /**
     * Back is consumed in this order: leave landscape, close an open pop-up, let the live chat
     * fragment handle it, then leave the screen.
     */
    @Override
    public void onBackPressed() {
        if (this.getResources().getConfiguration().orientation != ORIENTATION_PORTRAIT) {
            if (helper != null) {
                helper.changeToPortrait();
            }
            this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            return;
        }
        if (livePopManager != null && livePopManager.getUtil() != null && livePopManager.getUtil().isShowing()) {
            livePopManager.getUtil().dismiss();
            return;
        }
        if (chatGroupFragment != null) {
            if (chatGroupFragment.onBackPressed()) {
                return;
            }
        }
        super.onBackPressed();
    }

    /**
     * The layout is switched before super is called, so the new containers are in place when the
     * framework continues with the change.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        updateLiveConfiguration();
        super.onConfigurationChanged(newConfig);
    }

    /**
     * 更新当前视频的配置
     */
    private void updateLiveConfiguration() {
        // Portrait restores the black status bar and the bottom chat bar and hides the full-screen
        // overlay; landscape goes full screen, shows the overlay and hides the bottom bar.
        // livePopManager is told the orientation so its pop-ups can adapt. Needs livePopManager
        // and helper, both created in initView.
        if (this.getResources().getConfiguration().orientation == ORIENTATION_PORTRAIT) {
            //竖屏 显示
            ImmersionBar.with(this)
                    .fitsSystemWindows(true)  //使用该属性,必须指定状态栏颜色
                    .statusBarColor(R.color.black)
                    .statusBarDarkFont(true)
                    .keyboardEnable(true)
                    .init();
            FullScreenHelper.hideBottomUIMenu(LivePlayerActivity.this, fullScreen);
            fl_bottom_live.setVisibility(View.VISIBLE);
            rl_fullScreen.setVisibility(View.GONE);
            livePopManager.setHorizontalScreen(false);
        } else {
            ImmersionBar.with(this)
                    .fitsSystemWindows(false)
                    .fullScreen(true)
                    .keyboardEnable(true)
                    .init();

            FullScreenHelper.hideBottomUIMenu(LivePlayerActivity.this, fullScreen);
            livePopManager.setHorizontalScreen(true);
            rl_fullScreen.setVisibility(View.VISIBLE);
            fl_bottom_live.setVisibility(View.INVISIBLE);
        }
        changeLiveVideoShowContainers();


    }

    /**
     * Moves the player and PPT between the portrait pair (fl_live, fl_ppt) and the full-screen
     * pair; each is removed from the old container before being added to the new one, so a view is
     * never attached to two parents.
     */
    private void changeLiveVideoShowContainers() {
        if (this.getResources().getConfiguration().orientation == ORIENTATION_PORTRAIT) {
            helper.removeVideoPlayer(fl_full_video);
            helper.removePptContainers(fl_full_ppt);
            helper.addVideoPlayer(fl_live);
            helper.addPPT(fl_ppt);
        } else {
            helper.removeVideoPlayer(fl_live);
            helper.removePptContainers(fl_ppt);
            helper.addVideoPlayer(fl_full_video);
            helper.addPPT(fl_full_ppt);
        }
    }

    /**
     * Keyboard listener for the chat. In landscape it only keeps the bottom bar hidden. In
     * portrait it ignores the one event that follows a landscape click, then tells the chat
     * fragment for the current play mode to lift its input above the keyboard or to hide it.
     */
    private void softListener() {
        ImmersionBar.with(this)
                .keyboardEnable(true)
                .setOnKeyboardListener((isPopup, keyboardHeight) -> {
                    if (this.getResources().getConfiguration().orientation != ORIENTATION_PORTRAIT) {
                        fl_bottom_live.setVisibility(View.INVISIBLE);
                        return;
                    } else {
                        if (isClickLand) {
                            isClickLand = false;
                            return;
                        }
                    }
                    // The lambda parameters shadow the fields of the same name, so the fields are
                    // written through this.
                    this.isPopup = isPopup;
                    this.keyboardHeight = keyboardHeight;
                    if (isPopup) {
                        if (playMode == 1001) {
                            if (chatPlaybackFragment == null) {
                                return;
                            }
                            chatPlaybackFragment.softInputHeight(keyboardHeight);
                            chatPlaybackFragment.softInputWillShow(chatEditContainer);
                        } else {
                            if (chatGroupFragment == null) {
                                return;
                            }
                            chatGroupFragment.softInputHeight(keyboardHeight);
                            chatGroupFragment.softInputWillShow(chatEditContainer);
                        }

                    } else {
                        if (playMode == 1001) {
                            if (chatPlaybackFragment == null) {
                                return;
                            }
                            chatPlaybackFragment.hideSoft();
                        } else {
                            if (chatGroupFragment == null) {
                                return;
                            }
                            chatGroupFragment.hideSoft();
                        }
                    }
                    FullScreenHelper.hideBottomUIMenu(LivePlayerActivity.this);
                })
                .statusBarDarkFont(true)
                .titleBar(R.id.tv_status)
                .init();
    }

    /**
     * A guest gets a millisecond timestamp with a fixed suffix as a temporary id, so each visit is
     * a new chat user; a logged-in user id of 5821 gives "5821". The global config takes userId
     * from the intent, not this viewer id.
     */
    private void initialStudentIdAndNickName() {
        // 用户唯一id，用于区分不同的用户
        // 未登录时使用时间戳生成临时id
        String studentId = System.currentTimeMillis() + "rmyx";
        // 已登录时使用用户id
        if (SPHelper.getInt(UserInfoEnum.USER_ID.name(), 0) != 0) {
            studentId = SPHelper.getInt(UserInfoEnum.USER_ID.name(), 0) + "";
        }

        // 用户昵称，显示在聊天当中
        String nickName = SPHelper.getString(UserInfoEnum.NICK_NAME.name(), "医学用户");

        this.viewerId = studentId;
        this.viewerName = nickName;
        PolyvVClassGlobalConfig.userId = userId;
    }


    /**
     * Missing extras fall back to 0 for ids, true for both normal-live flags, 1001 for the play
     * mode and false for participant.
     */
    private void initialParams() {
        Intent intent = this.getIntent();
        this.resourceId = intent.getIntExtra(RESOURCEID, 0);
        this.sourceId = intent.getIntExtra(COURSEID, 0);
        this.sourceType = intent.getIntExtra(SOURCETYPE, 0);
        this.channelId = intent.getStringExtra(CHANNELID_KEY);
        this.userId = intent.getStringExtra(USERID_KEY);
        this.videoId = intent.getStringExtra(VIDEOID_KEY);
        this.isNormalLive = intent.getBooleanExtra(NORMALLIVE, true);
        this.isNormalLivePlayBack = intent.getBooleanExtra(NORMALLIVE_PLAYBACK, true);
        this.playMode = intent.getIntExtra(PLAY_TYPE_KEY, 1001);
        this.isParticipant = intent.getBooleanExtra(EXTRA_IS_PARTICIPANT, false);
        this.videoListType = intent.getIntExtra("video_listtype", 0);
    }


    /**
     * Reset before the player starts so no link-mic state is carried in.
     */
    private void initialVideoParam() {
        isOpenLinkMic = false;
        isApplyLinkMic = false;
        isLinkShow = false;
    }

    /**
     * 初始化视频播放器
     */
    public void initialVideo() {
        // Builds the live or replay player for the play mode and points helper at it; everything
        // after this uses helper, so it must not be null when a controller callback or orientation
        // change arrives.
        if (playMode == 1001) {
            initialPlaybackVideo();
            helper = playbackVideoHelper;

        } else {
            initialLiveVideo();
            helper = livePlayerHelper;
        }


        helper.changeView(isPPtMain);
        isPPtMain = !isPPtMain;
        helper.setMoreClickListener(new PolyvCommonVideoHelper.MoreClickListener() {
            @Override
            public void onMoreClickListener() {
                // The more menu needs a login and loaded course data; a guest is sent to login
                // without closing the screen.
                if (SPHelper.getInt(UserInfoEnum.USER_ID.name(), 0) == 0) {
                    toLogin();
                    return;
                }
                if (livePopManager == null || dataEntity == null || helper == null) {
                    return;
                }
                livePopManager.showControllerMore(helper, dataEntity, resourceId);
            }

            @Override
            public void onSpeedClickListener() {
                if (livePopManager == null) {
                    return;
                }
                livePopManager.showControllerSpeed(helper);
            }

            @Override
            public void onLectureNotesClickListener() {
                if (SPHelper.getInt(UserInfoEnum.USER_ID.name(), 0) == 0) {
                    ToastUtils.show("请先登录~");
                    toLogin();
                    finish();
                    return;
                }
                // Lecture notes need a resource file URL; loading starts at page 1 with the
                // loading dialog shown while the PDF is fetched.
                if (livePopManager == null || dataEntity == null || TextUtils.isEmpty(dataEntity.getResourceFileUrl())) {
                    ToastUtils.show("没有讲义资料");
                    return;
                }
                livePopManager.pdfPageNum = 1;
                showLoadingDialog();
                livePopManager.loadMorePdfUrl(LivePlayerActivity.this, dataEntity.getResourceFileUrl());

            }

            @Override
            public void onControllerIsShow(boolean controllerisShow) {
                if (rl_full_operate == null) {
                    return;
                }
                RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE);
                layoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, RelativeLayout.TRUE);
                if (controllerisShow) {
                    layoutParams.bottomMargin = (int) getResources().getDimension(R.dimen.dp_62);
                } else {
                    layoutParams.bottomMargin = (int) getResources().getDimension(R.dimen.dp_29);
                }
                layoutParams.rightMargin = (int) getResources().getDimension(R.dimen.dp_25);
                rl_full_operate.setLayoutParams(layoutParams);
            }

            @Override
            public void isClickLand(boolean isClickLand) {
                // Stored for softListener, which consumes it after one keyboard event.
                LivePlayerActivity.this.isClickLand = isClickLand;
            }

        });

    }

    /*-- 初始化回放播放器 --*/
    public void initialPlaybackVideo() {
        // Replay shows the question button and hides hands-up. A normal replay gets no PPT item;
        // otherwise a PPT item is created and attached to fl_ppt.
        iv_question_full.setVisibility(View.VISIBLE);
        iv_question.setVisibility(View.VISIBLE);
        iv_hands_up.setVisibility(View.INVISIBLE);
        iv_hands_up_full.setVisibility(View.GONE);
        playbackVideoItem = new PolyvPlaybackVideoItem(this);
        playbackVideoHelper = new PolyvPlaybackVideoHelper(playbackVideoItem, isNormalLivePlayBack ? null : new PolyvPPTItem<>(this));
        playbackVideoHelper.addVideoPlayer(fl_live);
        playbackVideoHelper.addPPT(fl_ppt);
        playbackVideoHelper.initConfig(isNormalLivePlayBack);
        playbackVideoHelper.setNickName(viewerName);
        playbackVideoItem.setLiveVideoStartListener(new LiveVideoStartListener() {
            @Override
            public void isLiveStart(boolean isLiveStart) {
                // Marks the stream started and redraws when replay begins; a false report is
                // ignored in replay.
                if (playbackVideoHelper != null && isLiveStart) {
                    LivePlayerActivity.this.isLiveStart = true;
                    refreshUI();
                    if (playbackVideoHelper.getController() != null) {
                        playbackVideoHelper.getController().show();
                    }
                }
            }

            @Override
            public void netError(PolyvPlayError error) {
                // Player errors in replay are reported with the current position before the
                // network check.
                if (dataEntity != null && playbackVideoHelper != null) {
                    SentryEventHelper.sendEventPolyvError(dataEntity.getCourseName(), dataEntity.getCourseId(),
                            dataEntity.getResourceId(), dataEntity.getLiveTitle(), playbackVideoHelper.getCurrentPositionByMs(), error);
                }
                // 网络连接不可用
                if (!NetUtil.isNetworkConnected(LivePlayerActivity.this)) {
                    rl_no_net.setVisibility(View.VISIBLE);
                    iv_live_back.setVisibility(View.VISIBLE);
                    if (getResources().getConfiguration().orientation != ORIENTATION_PORTRAIT) { //横屏显示
                        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                        helper.changeToPortrait();
                    }
                    retry.setOnClickListener(v -> {
                        rl_no_net.setVisibility(View.GONE);
                        iv_live_back.setVisibility(View.GONE);
                    });

                }
            }

            @Override
            public void inviteFriends() {
                // A guest is switched back to portrait before the login screen opens and this
                // screen closes.
                if (SPHelper.getInt(UserInfoEnum.USER_ID.name(), 0) == 0) {
                    ToastUtils.show("请先登录~");
                    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                    helper.changeToPortrait();
                    toLogin();
                    finish();
                    return;
                }
                if (dataEntity == null) {
                    return;
                }
                ShareDialogBuilder shareDialogBuilder = new ShareDialogBuilder(LivePlayerActivity.this, dataEntity.getCourseId(), 2, dataEntity.getCourseSaleType(), dataEntity.getCourseName(), true);
                shareDialogBuilder.build().show();
                shareDialogBuilder.setDisMissListener(() -> FullScreenHelper.hideBottomUIMenu(LivePlayerActivity.this));

            }
        });
        // The view is reset for the normal or PPT layout before playback starts with the ids and
        // viewer name gathered earlier.
        playbackVideoHelper.resetView(isNormalLivePlayBack);
        playbackVideoHelper.startPlay(channelId, userId, viewerId, viewerName, videoId, videoListType);
    }

    /*-- 初始化直播播放器 --*/
    public void initialLiveVideo() {
        // Live shows hands-up and hides the question button; the live item is created first
        // because its start listener must exist before the helper starts the stream.
        iv_question.setVisibility(View.GONE);
        iv_question_full.setVisibility(View.GONE);
        iv_hands_up.setVisibility(View.VISIBLE);
        iv_hands_up_full.setVisibility(View.VISIBLE);

        cloudClassVideoItem = new PolyvCloudClassVideoItem(this);
        cloudClassVideoItem.setLiveVideoStartListener(new LiveVideoStartListener() {
            @Override
            public void isLiveStart(boolean isLiveStart) {
                // Placeholders are hidden first and restored below depending on the report and on
                // the course live type.
                iv_live_back.setVisibility(View.GONE);
                tv_live_no_stream.setVisibility(View.GONE);
                iv_teacher.setVisibility(View.GONE);
                if (isLiveStart) {
                    LivePlayerActivity.this.isLiveStart = true;
                    tv_live_no_stream.setVisibility(View.GONE);
                    refreshUI();
                    if (livePlayerHelper != null && livePlayerHelper.getController() != null) {
                        livePlayerHelper.getController().show();
                    }
                } else {
                    iv_live_back.setVisibility(View.VISIBLE);
                    iv_teacher.setVisibility(View.VISIBLE);
                    if (LivePlayerActivity.this.getResources().getConfiguration().orientation != ORIENTATION_PORTRAIT) { //横屏显示
                        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                        helper.changeToPortrait();
                    }
                    // A stream that was running and stops starts the polling cycle, which checks
                    // the server every 60 s while it still reports type 1.
                    if (LivePlayerActivity.this.isLiveStart) {
                        requestLiveResource(true);
                    }
                }
                if (dataEntity != null && dataEntity.getCourseLiveType() == -1) { //-1为直播结束状态
                    tv_live_no_stream.setText("直播结束");
                    tv_live_no_stream.setVisibility(View.VISIBLE);
                    iv_live_back.setVisibility(View.VISIBLE);
                } else if (dataEntity != null && dataEntity.getCourseLiveType() == 1 && (!LivePlayerActivity.this.isLiveStart || !isLiveStart)) { //1为未开播
                    tv_live_no_stream.setText("暂无直播");
                    tv_live_no_stream.setVisibility(View.VISIBLE);
                    iv_live_back.setVisibility(View.VISIBLE);
                } else {
                    tv_live_no_stream.setVisibility(View.GONE);

                    if (startTime != null && cloudClassVideoItem != null) {
                        iv_live_back.setVisibility(View.VISIBLE);
                        cloudClassVideoItem.startLiveTimeCountDown(startTime.toString());
                    } else {
                        iv_live_back.setVisibility(View.GONE);
                    }


                }


            }

            @Override
            public void netError(PolyvPlayError error) {
                if (!NetUtil.isNetworkConnected(LivePlayerActivity.this)) {
                    rl_no_net.setVisibility(View.VISIBLE);
                    iv_live_back.setVisibility(View.VISIBLE);
                    if (getResources().getConfiguration().orientation != ORIENTATION_PORTRAIT) { //横屏显示
                        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                        helper.changeToPortrait();
                    }
                    retry.setOnClickListener(v -> {
                        rl_no_net.setVisibility(View.GONE);
                        iv_live_back.setVisibility(View.GONE);
                    });
                }
            }

            @Override
            public void inviteFriends() {
                if (SPHelper.getInt(UserInfoEnum.USER_ID.name(), 0) == 0) {
                    ToastUtils.show("请先登录~");
                    toLogin();
                    finish();
                    return;
                }
                if (dataEntity == null) {
                    return;
                }
                ShareDialogBuilder shareDialogBuilder = new ShareDialogBuilder(LivePlayerActivity.this, dataEntity.getCourseId(), 2, dataEntity.getCourseSaleType(), dataEntity.getCourseName(), true);
                shareDialogBuilder.build().show();
                shareDialogBuilder.setDisMissListener(() -> FullScreenHelper.hideBottomUIMenu(LivePlayerActivity.this));
            }
        });

        // The live helper also receives the chat manager; a normal live gets no PPT item.
        livePlayerHelper = new PolyvCloudClassVideoHelper(this, cloudClassVideoItem, isNormalLive ? null : new PolyvPPTItem<>(this), chatManager);
        livePlayerHelper.addVideoPlayer(fl_live);
        livePlayerHelper.addPPT(fl_ppt);
        livePlayerHelper.initConfig(isNormalLive);
        // 初始化播放数据
        livePlayerHelper.startPlay(channelId, userId, viewerId, viewerName);
        // 如果是参与者，则自动连麦
        if (isParticipant) {
            // Participants are joined to link-mic as soon as the stream starts, without the
            // hands-up step.
            livePlayerHelper.joinLink(true);
        }

    }

    /**
     * Opens the live mode (1002). The keys match those read in initialParams; the video id is not
     * sent, so it is null in live mode.
     */
    public static void startActivityForLive(Context context, int resourceAttributeType, int sourceId, int resourceId,
                                            String channelId, String userId, boolean isNormalLive,
                                            boolean isParticipant, String rtcType) {
        Intent intent = new Intent(context, LivePlayerActivity.class);
        intent.putExtra(RESOURCEID, resourceId);
        intent.putExtra(SOURCETYPE, resourceAttributeType);
        intent.putExtra(COURSEID, sourceId);
        intent.putExtra(CHANNELID_KEY, channelId);
        intent.putExtra(USERID_KEY, userId);
        intent.putExtra(NORMALLIVE, isNormalLive);
        intent.putExtra(PLAY_TYPE_KEY, 1002);
        intent.putExtra(EXTRA_IS_PARTICIPANT, isParticipant);
        intent.putExtra(EXTRA_RTC_TYPE, rtcType);
        context.startActivity(intent);
    }

    /**
     * Opens the replay mode (1001) with a video id and list type; the participant flag is not sent
     * and defaults to false.
     */
    public static void startActivityForPlayBack(Context context, int resourceAttributeType, int sourceId, int resourceId,
                                                String videoId, String channelId, String userId, boolean isNormalLivePlayBack, int listType) {
        Intent intent = new Intent(context, LivePlayerActivity.class);
        intent.putExtra(RESOURCEID, resourceId);
        intent.putExtra(SOURCETYPE, resourceAttributeType);
        intent.putExtra(COURSEID, sourceId);
        intent.putExtra(VIDEOID_KEY, videoId);
        intent.putExtra(USERID_KEY, userId);
        intent.putExtra(CHANNELID_KEY, channelId);
        intent.putExtra(NORMALLIVE_PLAYBACK, isNormalLivePlayBack);
        intent.putExtra(PLAY_TYPE_KEY, 1001);
        intent.putExtra("video_listtype", listType);
        context.startActivity(intent);
    }

    //监听bean对象
    public void registerBeanListener() {
        // Teacher status events switch link-mic availability and its icons, and login or
        // online-count events redraw the online count. The handling is wrapped in post, and view
        // fields are checked for null before use.
        teacherDisposable = new CompositeDisposable();
        teacherDisposable.add(PolyvRxBus.get().toObservable(PolyvTeacherStatusInfo.class)
                .subscribe(
                        polyvTeacherStatusInfo -> post(() -> {
                            String teacherStatus = polyvTeacherStatusInfo.getWatchStatus();
                            PolyvCommonLog.d("Polyv", "teacher receive status:" +
                                    teacherStatus);
                            if ("openCallLinkMic".equals(teacherStatus)) {
                                isOpenLinkMic = true; //可以连麦
                                if (iv_hands_up == null || iv_hands_up_full == null) {
                                    return;
                                }
                                iv_hands_up.setImageDrawable(getResources().getDrawable(R.drawable.ic_hands_up_sidebar));
                                iv_hands_up_full.setImageDrawable(getResources().getDrawable(R.drawable.ic_hands_up_sidebar));
                            } else if ("closeCallLinkMic".equals(teacherStatus)) {
                                isOpenLinkMic = false;
                                if (iv_hands_up == null || iv_hands_up_full == null) {
                                    return;
                                }
                                iv_hands_up.setImageDrawable(getResources().getDrawable(R.drawable.ic_un_hands_up_sidebar));
                                iv_hands_up_full.setImageDrawable(getResources().getDrawable(R.drawable.ic_un_hands_up_sidebar));
                            } else if ("loginChatRoom".equals(teacherStatus) || "update_online_number".equals(teacherStatus)) {
                                //  更新在线人数
                                if (tv_online_count == null || dataEntity == null) {
                                    return;
                                }
                                // The two counts are added as ints before the text is appended;
                                // e.g. 120 and 35 give "155人在线".
                                tv_online_count.setText(dataEntity.getLiveCount() + PolyvChatManager.getInstance().getOnlineCount() + "人在线");
                            }


                        })
                ));
        messageDispose = new CompositeDisposable();
        // Socket messages posted by loginChatRoom's plain message listener arrive here and are
        // handed to processSocketMessage with their event name.
        messageDispose = PolyvRxBus.get().toObservable(PolyvSocketMessageVO.class).compose(new PolyvRxBaseTransformer<PolyvSocketMessageVO, PolyvSocketMessageVO>())
                .subscribe(polyvSocketMessageVO -> processSocketMessage(polyvSocketMessageVO, polyvSocketMessageVO.getEvent()));
    }

    /**
     * Only bulletin events are handled. A bulletin replaces the notice text on both the portrait
     * and full-screen bars unless a link-mic speaker is being shown; a removal hides the notice
     * bar. Messages or events that are null are ignored.
     */
    public void processSocketMessage(PolyvSocketMessageVO socketMessageVO, String eventType) {
        String jsonString = socketMessageVO.getMessage();
        if (jsonString == null || eventType == null) {
            return;
        }
        LogUtils.json(jsonString);
        switch (eventType) {
            case "BULLETIN":
                if (isLinkShow || rl_notice == null || tv_msg == null || iv_link_cancel == null || tv_full_msg == null) {
                    return;
                }
                PolyvBulletinVO bulletin = PolyvGsonUtil.fromJson(PolyvBulletinVO.class, jsonString);
                rl_notice.setVisibility(View.VISIBLE);
                Glide.with(this).load(R.drawable.ic_notice1).into(iv_notice);
                Glide.with(this).load(R.drawable.ic_notice).into(iv_full_notice);
                tv_msg.setText(bulletin.getContent());
                tv_full_msg.setText(bulletin.getContent());
                break;
            case "REMOVE_BULLETIN":
                if (rl_notice != null)
                    rl_notice.setVisibility(View.GONE);
                break;
            default:
                break;
        }
    }

    public void registerMyPopListener() {
        mPopDisposable = new CompositeDisposable();
        // Link-mic and push statuses from the pop-ups and player are applied through post.
        // Applying asks the live helper to join; the teacher agreeing shows the cancel buttons
        // only if this viewer applied; a cancel or leave restores the default notice; another user
        // joining shows their picture and nickname as the speaker.
        mPopDisposable.add(PolyvRxBus.get().toObservable(LivePopStatusVo.class).subscribe(
                livePopStatusVo -> {
                    try {
                        post(() -> {
                            String linkStatus = livePopStatusVo.getLinkStatus();
                            PolyvCommonLog.d("Polyv", "link status:" +
                                    linkStatus);
                            if (linkStatus.equals("apply_link_teacher")) {
                                isApplyLinkMic = true; //申请连麦
                                if (livePlayerHelper != null) {
                                    livePlayerHelper.applyJoinLink();
                                }
                            } else if (linkStatus.equals("teacher_agree_link")) {
                                isLinkShow = true;
                                if (isApplyLinkMic) {
                                    ToastUtils.show("已接通连麦");
                                    iv_link_cancel.setVisibility(View.VISIBLE);
                                    iv_link_cancel_full.setVisibility(View.VISIBLE);
                                    iv_hands_up_full.setVisibility(View.GONE);
                                }
                            } else if (linkStatus.equals("teacher_cancel_link")) {
                                isLinkShow = false;
                                rl_notice.setVisibility(View.VISIBLE);
                                RequestOptions options = new RequestOptions()
                                        .centerCrop()
                                        .override(getResources().getDimensionPixelSize(R.dimen.dp_32), getResources().getDimensionPixelSize(R.dimen.dp_17));
                                Glide.with(this).load(R.drawable.ic_notice1).apply(options).into(iv_notice);
                                Glide.with(this).load(R.drawable.ic_notice).apply(options).into(iv_full_notice);
                                tv_msg.setText("请大家不要刷屏，保持好课堂纪律");
                                tv_full_msg.setText("请大家不要刷屏，保持好课堂纪律");
                                iv_link_cancel.setVisibility(View.GONE);
                                iv_link_cancel_full.setVisibility(View.GONE);
                                iv_hands_up_full.setVisibility(View.VISIBLE);
                                if (isApplyLinkMic) {
                                    isApplyLinkMic = false;
                                }
                            } else if (linkStatus.equals("other_link_success")) {
                                isLinkShow = true;
                                PolyvLinkMicJoinSuccess joinSuccess = PolyvGsonUtil.fromJson(PolyvLinkMicJoinSuccess.class, livePopStatusVo.getMessage());
                                RequestOptions options = new RequestOptions()
                                        .centerCrop()
                                        .circleCrop()
                                        .override(getResources().getDimensionPixelSize(R.dimen.dp_25), getResources().getDimensionPixelSize(R.dimen.dp_25));
                                String pic = joinSuccess.getUser().getPic();
                                Glide.with(this).load(pic).apply(options).into(iv_notice);
                                Glide.with(this).load(pic).apply(options).into(iv_full_notice);
                                tv_msg.setText(joinSuccess.getUser().getNick() + "  正在发言");
                                tv_full_msg.setText(joinSuccess.getUser().getNick() + " 正在发言");
                            } else if (linkStatus.equals("link_leave")) {
                                isLinkShow = false;
                                rl_notice.setVisibility(View.VISIBLE);
                                RequestOptions options = new RequestOptions()
                                        .centerCrop()
                                        .override(getResources().getDimensionPixelSize(R.dimen.dp_32), getResources().getDimensionPixelSize(R.dimen.dp_17));
                                Glide.with(this).load(R.drawable.ic_notice1).apply(options).into(iv_notice);
                                Glide.with(this).load(R.drawable.ic_notice).apply(options).into(iv_full_notice);
                                tv_msg.setText("请大家不要刷屏，保持好课堂纪律");
                                tv_full_msg.setText("请大家不要刷屏，保持好课堂纪律");
                                iv_link_cancel.setVisibility(View.GONE);
                            } else if (linkStatus.equals("cancel_apply_link")) {
                                if (livePlayerHelper != null) {
                                    livePlayerHelper.cancelWaitLink();
                                }
                                isApplyLinkMic = false;
                                isLinkShow = false;
                            } else if ("push".equals(linkStatus)) {
                                tv_badge.setVisibility(View.VISIBLE);
                                tv_badge_full.setVisibility(View.VISIBLE);
                                if (TextUtils.isEmpty(livePopStatusVo.getMessage())) {
                                    return;
                                }
                                // The message is split on "/" and its last segment is used as the
                                // message id; e.g. "live/msg/42" gives "42", and a message with no
                                // slash is used whole.
                                String[] messageIds = livePopStatusVo.getMessage().split("\\/");
                                queryRecommend(messageIds[messageIds.length - 1]);
                            } else if ("pushed".equals(linkStatus)) {
                                tv_badge.setVisibility(View.VISIBLE);
                                tv_badge_full.setVisibility(View.VISIBLE);
                            }
                        });
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
        ));


    }

    /**
     * Start time from the channel detail; set only when the channel is not live, and read by
     * refreshUI and the live start listener to run the countdown.
     */
    Object startTime;

    /*-- 接口直播状态信息 --*/
    public void requestLiveClassDetailApi() {
        // Fetches the channel detail, sets the chat room id, keeps the start time for a channel
        // that is not live, and then builds the chat fragment. A failed request is swallowed,
        // leaving both chat fragments null so input taps only show a toast.
        disposables = new CompositeDisposable();
        Disposable disposable = PolyvChatApiRequestHelper.getInstance().requestLiveClassDetailApi(channelId)
                .subscribe(
                        polyvLiveClassDetailVO -> {
                            chatManager.roomId = channelId;
                            if (!polyvLiveClassDetailVO.getData().getWatchStatus().equals("live")) {

                                startTime = polyvLiveClassDetailVO.getData().getStartTime();
                                if (startTime != null && cloudClassVideoItem != null) {
                                    cloudClassVideoItem.startLiveTimeCountDown(startTime.toString());
                                }
                            }

                            setupChatGroupFragment();
                        }, throwable -> {
                        }
                );
        disposables.add(disposable);
    }

    /**
     * Replay gets the replay chat fragment, which the replay branches of the input handlers use.
     * In live, the hide-input callback shows or hides the bottom bar, but landscape always keeps
     * it hidden.
     */
    private void setupChatGroupFragment() {
        if (playMode == 1001) {
            chatPlaybackFragment = new PolyvChatPlaybackFragment();
            initFragment(chatPlaybackFragment);
            return;
        }
        chatGroupFragment = new PolyvChatGroupFragment();
        chatGroupFragment.setNormalLive(isNormalLive);
        chatGroupFragment.setHideActivityInputListener(isPopup -> {
            if (isPopup) {
                fl_bottom_live.setVisibility(View.VISIBLE);
            } else {
                fl_bottom_live.setVisibility(View.INVISIBLE);
            }
            if (this.getResources().getConfiguration().orientation != ORIENTATION_PORTRAIT) {
                //横屏隐藏底部输入栏
                fl_bottom_live.setVisibility(View.INVISIBLE);
            }
            FullScreenHelper.hideBottomUIMenu(LivePlayerActivity.this);
        });
        initFragment(chatGroupFragment);
    }

    /*-- 登录聊天室 --*/
    public void loginChatRoom() {
        // Clears the single relay bus, then adds the connect-status listener that posts into it.
        // Messages with a prefixed event go to RxBus as chat event messages; plain ones go to the
        // live helper for slice control while linked, otherwise to RxBus as socket messages for
        // processSocketMessage.
        PolyvSingleRelayBus.clear();
        chatManager.roomId = channelId;
        chatManager.setAccountId(userId);

        // 设置聊天室socket自己的连接状态
        chatManager.addConnectStatusListener((status, error) ->
                PolyvSingleRelayBus.get().post(new PolyvChatBaseFragment.ConnectStatus(status, error)));
        // 设置聊天室socket自己的信息传递（前缀为通用event）
        chatManager.addNewMessageListener(new PolyvNewMessageListener2() {
            @Override
            public void onNewMessage(String event, String message, String ts) {
                PolyvRxBus.get().post(new PolyvChatBaseFragment.EventMessage(event, message, ts));
            }

            @Override
            public void onDestroy() {

            }
        });
        // 设置聊天室socket的信息传递（无前缀event）
        chatManager.addNewMessageListener(new PolyvNewMessageListener() {
            @Override
            public void onNewMessage(String event, String message) {
                if (("onSliceControl".equals(message) || "onSliceID".equals(message)) && livePlayerHelper != null
                        && livePlayerHelper.isJoinLinkMick()) {
                    livePlayerHelper.updateMainScreenStatus(event, message);
                } else {
                    PolyvRxBus.get().post(new PolyvSocketMessageVO(event, message));
                }
            }

            @Override
            public void onDestroy() {

            }
        });
        // 根据isNormalLive字段判断是普通直播(student)还是视频直播(slice)
        chatManager.userType = isNormalLive ? "student" : "slice";
        if (isParticipant) {
            chatManager.userType = "viewer";
        }
        String avatarUrl = SPHelper.getString(UserInfoEnum.USER_HEADER.name(), "http://pic4.zhimg.com/50/v2-236c74303ee2e7da84cab2b21b8ef30b_hd.jpg");
        // A stored but empty header falls back to the same default image used when the key is
        // absent.
        if (TextUtils.isEmpty(avatarUrl)) {
            avatarUrl = "http://pic4.zhimg.com/50/v2-236c74303ee2e7da84cab2b21b8ef30b_hd.jpg";
        }
        // avatarUrl 为聊天头像
        chatManager.login(viewerId, channelId, viewerName, avatarUrl);
        // Only one of the two helpers exists for a given play mode, so the nickname reaches the
        // active player.
        if (livePlayerHelper != null) {
            livePlayerHelper.setNickName(viewerName);
        }
        if (playbackVideoHelper != null) {
            playbackVideoHelper.setNickName(viewerName);
        }
    }


    @Override
    public String getSessionId() {
        // Reads the channel session id from whichever video view type is current; null before a
        // player exists, after destroy, or while the view has no model.
        if (getVideoView() instanceof PolyvCloudClassVideoView && ((PolyvCloudClassVideoView) getVideoView()).getModleVO() != null) {
            return ((PolyvCloudClassVideoView) getVideoView()).getModleVO().getChannelSessionId();
        } else if (getVideoView() instanceof PolyvPlaybackVideoView && ((PolyvPlaybackVideoView) getVideoView()).getModleVO() != null) {
            return ((PolyvPlaybackVideoView) getVideoView()).getModleVO().getChannelSessionId();
        }
        return null;
    }

    @Override
    public PolyvCommonVideoView getVideoView() {
        // Chooses the view by play mode, so it returns null before initialVideo and after
        // polyvDestroy.
        if (playMode == 1002 && livePlayerHelper != null) {
            return livePlayerHelper.getVideoView();
        } else if (playMode == 1001 && playbackVideoHelper != null) {
            return playbackVideoHelper.getVideoView();
        }
        return null;
    }

    @Override
    public void sendDanmu(CharSequence content) {
        // Danmu is only sent through the live helper; in replay the call does nothing.
        if (livePlayerHelper != null) {
            livePlayerHelper.sendDanmuMessage(content);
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

    @Override
    public boolean isShowInput() {
        // Chat input is offered only once a stream has reported that it started.
        return isLiveStart;
    }

    /**
     * Fetches a pushed message by id and shows a course pop-up for types 1 and 2 or a
     * question-bank pop-up for types 3 and 4; any other type, an empty body or missing data shows
     * nothing, and errors are ignored.
     */
    private void queryRecommend(String messageId) {
        if (livePopManager == null) {
            return;
        }
        queryRecommend = RxHttpConfig.get("/common/liveMsg/" + messageId, new RxHttpListener() {
            @Override
            public void onSuccess(String result) {
                if (TextUtils.isEmpty(result)) {
                    return;
                }
                ResponseEntity<PushBean> entity = GsonHelper.toBean(result, new TypeToken<ResponseEntity<PushBean>>() {
                }.getType());
                if (entity == null) {
                    return;
                }
                if (entity.getData() == null) {
                    return;
                }
                PushBean bean = entity.getData();
                switch (bean.getMsgType()) {
                    case 1:
                    case 2:
                        livePopManager.showClass(bean.getData());
                        break;
                    case 3:
                    case 4:
                        livePopManager.showQuestionBank(bean.getData());
                        break;
                }

            }

            @Override
            public void onError(Throwable e) {

            }
        });
    }

    /**
     * The remaining protocol methods are fixed answers or no-ops: chat is always reported as
     * selected, no page input text is offered, and paint status, chat location and unread counts
     * are not tracked here.
     */
    @Override
    public void updatePaintStatus(boolean isOpen) {

    }

    @Override
    public Activity getThisActivity() {
        return this;
    }

    @Override
    public boolean isSelectedChat() {
        return true;
    }

    @Override
    public GifEditText getPageInputText() {
        return null;
    }

    @Override
    public void moveChatLocation(boolean visibility) {

    }

    @Override
    public void addUnreadChat(int number) {

    }
}
