/*
 * Abstract activity base that reads its launch extras, builds either a playback or a live player
 * inside the given containers, logs the viewer into the chat room and passes player, chat and
 * event-bus notices to hooks that the concrete activity implements. startActivityForLive and
 * startActivityForPlayBack write the extras that initialParams reads back, and the playMode stored
 * there decides which helper initialVideo builds and keeps in helper. viewerId and viewerName from
 * initialStudentIdAndNickName feed both the player start and the chat login. The subclass must set
 * mActivity and chatManager before the video, chat-detail and login methods use them. polyvResume,
 * polyvPause and polyvDestroy forward lifecycle calls to whichever helpers exist, and polyvDestroy
 * tears down players, chat, subscriptions and the relay bus.
 */
package com.zalnoza.component.function.live;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.easefun.polyv.businesssdk.api.common.player.PolyvPlayError;
import com.easefun.polyv.businesssdk.api.common.player.microplayer.PolyvCommonVideoView;
import com.easefun.polyv.cloudclass.chat.PolyvChatApiRequestHelper;
import com.easefun.polyv.cloudclass.chat.PolyvChatManager;
import com.easefun.polyv.cloudclass.chat.PolyvNewMessageListener;
import com.easefun.polyv.cloudclass.chat.PolyvNewMessageListener2;
import com.easefun.polyv.cloudclass.config.PolyvVClassGlobalConfig;
import com.easefun.polyv.cloudclass.model.PolyvLiveClassDetailVO;
import com.easefun.polyv.cloudclass.model.PolyvSocketMessageVO;
import com.easefun.polyv.cloudclass.model.PolyvTeacherStatusInfo;
import com.easefun.polyv.commonui.utils.PolyvSingleRelayBus;
import com.easefun.polyv.commonui.widget.MyPolyvCloudClassVideoView;
import com.easefun.polyv.commonui.widget.MyPolyvPlaybackVideoView;
import com.easefun.polyv.foundationsdk.log.PolyvCommonLog;
import com.easefun.polyv.foundationsdk.rx.PolyvRxBus;
import com.zalnoza.app.study.R;
import com.zalnoza.app.study.base.MyActivity;
import com.zalnoza.app.study.common.UserInfoEnum;
import com.zalnoza.app.study.entity.response.LiveResourceRespEntity;
import com.zalnoza.app.study.function.live.LiveVideoStartListener;
import com.zalnoza.app.study.function.live.model.LivePopStatusVo;
import com.zalnoza.app.study.function.live.polyv.back.PolyvPlaybackVideoHelper;
import com.zalnoza.app.study.function.live.polyv.back.PolyvPlaybackVideoItem;
import com.zalnoza.app.study.function.live.polyv.chat.PolyvChatBaseFragment;
import com.zalnoza.app.study.function.live.polyv.chat.PolyvChatGroupFragment;
import com.zalnoza.app.study.function.live.polyv.common.PolyvCommonVideoHelper;
import com.zalnoza.app.study.function.live.polyv.player.PolyvCloudClassVideoHelper;
import com.zalnoza.app.study.function.live.polyv.player.PolyvCloudClassVideoItem;
import com.zalnoza.app.study.function.live.polyv.ppt.PolyvPPTItem;
import com.zalnoza.app.study.helper.SPHelper;
import com.zalnoza.app.study.widget.AttachButton;
import com.zalnoza.component.function.live.activity.LiveCourseActivity;
import com.zalnoza.component.function.live.presenter.LiveCoursePresenter;
import com.zalnoza.component.helper.SoftKeyBoardUtil;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;

/**
 * Typed on LiveCoursePresenter so that mPresenter, used in registerMyPopListener, offers
 * queryRecommend.
 */
public abstract class LivePolyvManger extends MyActivity<LiveCoursePresenter>
{

    public static final String TAG = "PolyvCloudClassHomeActivity";

    public static final String VIDEOID_KEY = "videoid";  //回放使用
    public static final String CHANNELID_KEY = "channelid";  //频道id
    public static final String USERID_KEY = "userid";  //账号id
    public static final String PLAY_TYPE_KEY = "playtype";   //播放类型 回放,直播
    public static final String EXTRA_IS_PARTICIPANT = "is_participant";  //是否参与连麦
    public static final String EXTRA_RTC_TYPE = "rtc_type";   //RTC类型
    public static final String SUPPORT_RTC = "supportrtc";

    /**
     * *********** LIVE PUBLIC PARAMETER DEFINITION **********
     */
    public static final String DEFAULT_NICKNAME = "POLYV";
    public static final String RESOURCEID = "resourceId";
    public static final String SOURCETYPE = "sourceType";
    public static final String COURSEID = "courseId";
    /**
     * Boolean extra; when true, the live helper is built with no PPT item, so only the video is
     * shown.
     */
    public static final String NORMALLIVE = "normallive";
    /**
     * Same rule as NORMALLIVE but for playback; startActivityForPlayBack writes its normalLive
     * argument under this key.
     */
    public static final String NORMALLIVE_PLAYBACK = "normallive_playback";
    public static final String ISALONE = "alone";   //是否单屏
    public static final String AUDITION_FLAG="auditionFlag";//判断学习中心是否为试听
    /**
     * 1001 selects playback in initialVideo and any other value selects live; startActivityForLive
     * writes 1002, and initialParams falls back to 1001 when the extra is absent.
     */
    public int playMode;
    public String videoId; //回放视频id
    public String channelId; //直播间id
    public int sourceType = 0;
    public int resourceId = 0;  // 资源id
    /**
     * Boxed, but initialParams fills it from getIntExtra with default 0, so after that call it
     * holds a number.
     */
    public Integer sourceId = null;  //   课程id
    public String viewerId; //观看者id
    public String viewerName;  //观看者昵称
    public String userId; //账号id
    /**
     * Starts false, but initialParams defaults it to true when the extra is missing.
     */
    public boolean isNormalLive = false;
    public boolean isNormalLivePlayBack = false;
    public boolean isParticipant = false;
    public boolean auditionFlag=false;	// 判断学习中心是否为试听
    public PolyvChatManager chatManager;  //聊天管理
    public boolean isAlone=false;
    /**
     * Passed to changeView and then flipped by initialVideo, so the PPT/video placement alternates
     * on each call.
     */
    public boolean isPPtMain = true;
    public boolean isLiveStart = false;
    /**
     * Used as the Context for player items, the PPT item, Glide and the keyboard helper, so it
     * must be assigned before initialVideo runs.
     */
    public LiveCourseActivity mActivity;
    /**
     * Read from the "video_listtype" extra and handed to the playback startPlay; live mode does
     * not use it.
     */
    public int videoListType;


    /**
     * *********** LIVE ATTRIBUTE DEFINITION **********
     */
    public PolyvCloudClassVideoHelper livePlayerHelper;  //直播信息
    /**
     * Created only on the live path; stays null in playback mode.
     */
    public PolyvCloudClassVideoItem cloudClassVideoItem;
    /**
     * Each CompositeDisposable here is created by its own register or request method and is
     * disposed and set to null in polyvDestroy.
     */
    public CompositeDisposable disposables;
    public CompositeDisposable teacherDisposable;
    public CompositeDisposable mPopDisposable;
    public PolyvChatGroupFragment chatGroupFragment;


    //********** LIVE PLAYBACK DEFINITION *******//
    public PolyvPlaybackVideoHelper playbackVideoHelper;    //回放信息
    /**
     * Created only on the playback path; setPlayBackWatchPosition checks it for null before
     * seeking.
     */
    public PolyvPlaybackVideoItem playbackVideoItem;
    /**
     * Saved position from the server entity, multiplied by 1000 before seekTo; -1 means nothing to
     * restore.
     */
    public int watchPosition = -1; //回放视频记录播放位置
    /**
     * Position passed to seekTo without scaling; -1 means none held, and it takes priority over
     * watchPosition when set.
     */
    public int videoCurrentPosition = -1;   //回放当前播放位置
    /**
     * Points at whichever of the two helpers initialVideo built, so pause and destroy code can
     * work without knowing the mode; null until initialVideo runs.
     */
    public PolyvCommonVideoHelper helper; //视频播放器

    /**
     * Forwarded to queryRecommend when a pushed link arrives.
     */
    public boolean isHorizontalScreen = false;

    /**
     * 获取观看者id和设置观看者昵称
     */
    public void initialStudentIdAndNickName()
    {
        //未登录时使用时间戳生成观看者id
        String userId = System.currentTimeMillis() + "rmyx";
        // A stored user id of 0 counts as not logged in, and the timestamp id is kept; for
        // example, a stored id of 42 gives viewerId "u_42", while no id gives "u_" followed by the
        // current millis and "rmyx".
        if (SPHelper.getInt(UserInfoEnum.USER_ID.name(), 0) != 0)
        {
            userId = SPHelper.getInt(UserInfoEnum.USER_ID.name(), 0) + "";
        }
        userId = "u_" + userId;
        viewerId = userId;

        // Falls back to a fixed default nickname when none is stored.
        viewerName = SPHelper.getString(UserInfoEnum.NICK_NAME.name(), "医学用户");

        // this.userId is the account id field filled by initialParams, not the local viewer id
        // built above, so it is null unless initialParams ran first.
        PolyvVClassGlobalConfig.userId = this.userId;
    }

    /**
     * 观看直播页面
     */
    public void initialParams()
    {
        Intent intent = getIntent();
        resourceId = intent.getIntExtra(RESOURCEID, 0);
        // Writes into the boxed sourceId; an absent extra gives 0.
        sourceId = intent.getIntExtra(COURSEID, 0);
        sourceType = intent.getIntExtra(SOURCETYPE, 0);
        channelId = intent.getStringExtra(CHANNELID_KEY);
        userId = intent.getStringExtra(USERID_KEY);
        videoId = intent.getStringExtra(VIDEOID_KEY);
        // Both flags default to true, so a launch that omits them builds players with no PPT item;
        // each starter method writes only one of the two.
        isNormalLive = intent.getBooleanExtra(NORMALLIVE, true);
        isNormalLivePlayBack = intent.getBooleanExtra(NORMALLIVE_PLAYBACK, true);
        // Missing play type defaults to 1001, which initialVideo treats as playback.
        playMode = intent.getIntExtra(PLAY_TYPE_KEY, 1001); //视频类型 直播,回放
        isParticipant = intent.getBooleanExtra(EXTRA_IS_PARTICIPANT, false);  //视频连麦
        // Literal key must match the one written in startActivityForPlayBack; live launches do not
        // write it, so it reads 0.
        videoListType = intent.getIntExtra("video_listtype", 0);
        isAlone = intent.getBooleanExtra(ISALONE, false);  //是否单屏
        auditionFlag= intent.getBooleanExtra(AUDITION_FLAG, false);
    }


    /**
     * 初始化视频
     */
    public void initialVideo(FrameLayout mVideoView, AttachButton mAttachButton)
    {
        // Only 1001 takes the playback path; 1002 from startActivityForLive and any other value
        // build the live player.
        if (playMode == 1001)
        {   //回放
            initialPlaybackVideo(mVideoView, mAttachButton); //回放视频
            // helper is assigned after the mode-specific setup so that it refers to a fully built
            // helper; the rest of this method and the pause and destroy code go through it.
            helper = playbackVideoHelper;
        }
        else //直播
        {
            initialLiveVideo(mVideoView, mAttachButton);
            helper = livePlayerHelper;
        }
        // May return null, so the animated loading image is loaded only when a view comes back.
        ImageView imageView = helper.getShowLoadingImage(true);
        if (imageView != null)
        {
            Glide.with(mActivity).asGif().load(R.drawable.ic_live_loading).into(imageView);
        }
        // In single-screen mode the switch control is hidden.
        helper.getController().hiddenSwitch(isAlone);
        helper.changeView(isPPtMain);//切换PPT与视频的位置
        // Flipped after use so the next changeView call swaps back.
        isPPtMain = !isPPtMain;

        // Lecture-notes and speed clicks are left empty; more-click, controller visibility and
        // landscape clicks are passed to the abstract hooks.
        helper.setMoreClickListener(new PolyvCommonVideoHelper.MoreClickListener()
        {
            @Override
            public void onLectureNotesClickListener()
            {
            }

            @Override
            public void onSpeedClickListener()
            {

            }

            @Override
            public void onMoreClickListener()
            {
                LivePolyvManger.this.onPolyvMoreClickListener();
            }

            @Override
            public void onControllerIsShow(boolean show)
            {
                onPolyvControllerIsShow(show);
            }

            @Override
            public void isClickLand(boolean isClickLand)
            {
                onPolyvControllerIsClickLan(isClickLand);
            }

        });
    }

    /**
     * 回放视频
     */
    public void initialPlaybackVideo(FrameLayout mVideoView, AttachButton mAttachButton)
    {
        playbackVideoItem = new PolyvPlaybackVideoItem(mActivity);
        // Normal playback gets a null PPT item, so only the video container is filled.
        playbackVideoHelper = new PolyvPlaybackVideoHelper(playbackVideoItem, isNormalLivePlayBack?null: new PolyvPPTItem<>(mActivity));
        playbackVideoHelper.addVideoPlayer(mVideoView);
        playbackVideoHelper.addPPT(mAttachButton);
        // Config depends on the same normal-playback flag as the PPT choice above.
        playbackVideoHelper.initConfig(isNormalLivePlayBack);
        playbackVideoHelper.getController().changeScreenSwitchImage(R.drawable.ic_orientation_live);
        playbackVideoHelper.setNickName(viewerName);
        // Listener is attached before startPlay so start, error and share events from the first
        // load reach the hooks.
        playbackVideoItem.setLiveVideoStartListener(new LiveVideoStartListener()
        {
            @Override
            public void isLiveStart(boolean isStart)
            {
                // Playback start state goes to its own hook, separate from the live one.
                isPlayBackStartListener(isStart);
            }

            @Override
            public void netError(PolyvPlayError error)
            {
                LivePolyvManger.this.showNetError(error);
            }

            @Override
            public void inviteFriends()
            {
                inviteFriendsListener();
            }
        });
        // View is reset for the mode just before startPlay, after players and PPT are attached.
        playbackVideoHelper.resetView(isNormalLivePlayBack);
        // Playback needs the video id and list type in addition to the channel, account and viewer
        // data.
        playbackVideoHelper.startPlay(channelId, userId, viewerId, viewerName, videoId, videoListType);
    }

    /**
     * 直播视频
     */
    public void initialLiveVideo(FrameLayout mVideoView, AttachButton mAttachButton)
    {
        cloudClassVideoItem=new PolyvCloudClassVideoItem(mActivity);
        // As with playback, the listener is set before the helper is created and starts playing.
        cloudClassVideoItem.setLiveVideoStartListener(new LiveVideoStartListener()
        {
            @Override
            public void isLiveStart(boolean isStart)
            {
                isLiveStartListener(isStart);
            }

            @Override
            public void netError(PolyvPlayError error)
            {
                LivePolyvManger.this.showNetError(error);
            }

            @Override
            public void inviteFriends()
            {
                inviteFriendsListener();
            }
        });
        // chatManager is handed to the helper at construction, so it must already be set; a null
        // PPT item means normal live with video only.
        livePlayerHelper = new PolyvCloudClassVideoHelper   //设置视频
                (mActivity, cloudClassVideoItem, isNormalLive?null: new PolyvPPTItem<>(mActivity), chatManager);
        //加载到界面上
        livePlayerHelper.addVideoPlayer(mVideoView);
        livePlayerHelper.addPPT(mAttachButton);
        livePlayerHelper.initConfig(isNormalLive);
        livePlayerHelper.getController().changeScreenSwitchImage(R.drawable.ic_orientation_live);

        // Starts with the account id from the intent and the viewer id and name from
        // initialStudentIdAndNickName.
        livePlayerHelper.startPlay(channelId, userId, viewerId, viewerName);
        // Mic linking is requested only after startPlay and only for participants.
        if (isParticipant)
        {   //参与连麦
            livePlayerHelper.joinLink(true);
        }
    }

    /**
     * 回放视频记住最近的观看位置
     */
    public void setPlayBackWatchPosition(LiveResourceRespEntity.DataEntity entity)
    {
        if (entity == null)
            return;
        // A saved position equal to the full duration counts as finished and restarts from the
        // beginning; for example, 120 of 600 gives watchPosition 120, while 600 of 600 gives -1.
        watchPosition = entity.getUserWatchPosition() == entity.getResourceDuration() ? -1 : entity.getUserWatchPosition();
        // Seeking is done only in playback mode once the item and its video view exist; otherwise
        // watchPosition is just stored.
        if (playMode == 1001 && playbackVideoItem != null && playbackVideoItem.getVideoView() != null)
        {
            // The saved server position is used only when no current position is held; example:
            // watchPosition 120 seeks to 120000.
            if (watchPosition != -1 && videoCurrentPosition == -1)
            {
                playbackVideoItem.getVideoView().start();
                playbackVideoItem.getVideoView().seekTo(watchPosition * 1000);
                // Reset so a later call does not seek to the same saved position again.
                watchPosition = -1;
            }
            // A held current position takes priority; the two branches exclude each other because
            // the first leaves videoCurrentPosition at -1.
            if (videoCurrentPosition != -1)
            {
                playbackVideoItem.getVideoView().start();
                playbackVideoItem.getVideoView().seekTo(videoCurrentPosition);
                // Cleared after use so the position is applied once.
                videoCurrentPosition = -1;
            }
        }
    }

    /**
     * 点击LIVE页面
     */
    public static void startActivityForLive
    (Context context, int resourceType,int sourceId,  int resourceId, String chanelId, String userId, boolean normalLive,
     boolean isParticipant, String rtcType, boolean isAlone, boolean auditionFlag)
    {
        // Builds the live launch; it writes neither the video id nor the playback flag, so the
        // receiver uses their defaults.
        Intent intent = new Intent(context, LiveCourseActivity.class);
        intent.putExtra(RESOURCEID, resourceId);
        intent.putExtra(SOURCETYPE, resourceType);
        intent.putExtra(COURSEID, sourceId);
        intent.putExtra(CHANNELID_KEY, chanelId);
        intent.putExtra(USERID_KEY, userId);
        intent.putExtra(NORMALLIVE, normalLive);
        // 1002 makes initialVideo take the live path.
        intent.putExtra(PLAY_TYPE_KEY, 1002);
        intent.putExtra(EXTRA_IS_PARTICIPANT, isParticipant);
        // Written for the receiver, but initialParams does not read this key back.
        intent.putExtra(EXTRA_RTC_TYPE, rtcType);
        intent.putExtra(ISALONE, isAlone);
        intent.putExtra(AUDITION_FLAG, auditionFlag);
        context.startActivity(intent);
    }

    /**
     * 点击回放页面
     */
    public static void startActivityForPlayBack
    (Context context, int resourceType,int sourceId, int resourceId, String videoId, String chanelId, String userId
            , boolean normalLive, int videoListType, boolean isAlone, boolean auditionFlag)
    {
        // Builds the playback launch; NORMALLIVE is not written, so isNormalLive defaults to true
        // on the receiver.
        Intent intent = new Intent(context, LiveCourseActivity.class);
        intent.putExtra(RESOURCEID, resourceId);
        intent.putExtra(SOURCETYPE, resourceType);
        intent.putExtra(COURSEID, sourceId);
        intent.putExtra(VIDEOID_KEY, videoId);
        intent.putExtra(USERID_KEY, userId);
        intent.putExtra(CHANNELID_KEY, chanelId);
        // normalLive goes under the playback key, which controls the PPT item on the playback
        // path.
        intent.putExtra(NORMALLIVE_PLAYBACK, normalLive);
        // 1001 makes initialVideo take the playback path.
        intent.putExtra(PLAY_TYPE_KEY, 1001);
        intent.putExtra("video_listtype", videoListType);
        intent.putExtra(ISALONE, isAlone);
        intent.putExtra(AUDITION_FLAG, auditionFlag);
        context.startActivity(intent);
    }


    /**
     * 监听器的注册 获取主播的信息 更新人数
     */
    public void registerBeanListener()
    {
        // A fresh container holds the teacher-status subscription so polyvDestroy can dispose it;
        // each event's handling is passed to post.
        teacherDisposable = new CompositeDisposable();
        teacherDisposable.add
                (PolyvRxBus.get().toObservable(PolyvTeacherStatusInfo.class).subscribe(info -> post(() ->
                {
                    String watchStatus = info.getWatchStatus();
                    PolyvCommonLog.d("Polyv", "teacher receive status:" + watchStatus);
                    // Only these two statuses refresh the online count; other statuses are just
                    // logged.
                    if ("loginChatRoom".equals(watchStatus) || "update_online_number".equals(watchStatus))
                    {    //更新在线人数
                        updateOnlinePeople();
                    }
                })));
    }

    /**
     * 学生端接收老师端推送过来的链接
     */
    public void registerMyPopListener()
    {
        // Listens for link push events on the same bus; the work is passed to post and the try
        // only covers scheduling it.
        mPopDisposable = new CompositeDisposable();
        mPopDisposable.add(PolyvRxBus.get().toObservable(LivePopStatusVo.class).subscribe(livePopStatusVo->{
            try {
                post(()->{
                    String linkStatus=livePopStatusVo.getLinkStatus();
                    PolyvCommonLog.d("Polyv","link status:" + linkStatus);
                    // "push" shows the badge and looks up a recommendation; "pushed" hides the
                    // badge; other statuses are only logged.
                    if ("push".equals(linkStatus))
                    {
                        //老师推送了链接，取链接最后一段查询推荐
                        isLivePushBadgeShow(true);
                        // With an empty message the badge is still shown but no query is made.
                        if (TextUtils.isEmpty(livePopStatusVo.getMessage()))
                            return;
                        // The last path segment becomes the query key; for example, "a/b/c" gives
                        // "c", and "a/b/" gives "b" because split drops trailing empty strings.
                        String[] splits = livePopStatusVo.getMessage().split("\\/");
                        mPresenter.queryRecommend(splits[splits.length-1],isHorizontalScreen);

                    }
                    else if ("pushed".equals(linkStatus))
                    {
                        isLivePushBadgeShow(false);
                    }
                });
            }catch (Exception e)
            {
                e.printStackTrace();
            }
        }));
    }

    /**
     * 更新在线人数
     */
    public abstract void updateOnlinePeople();

    /**
     * 显示推送角标
     */
    public abstract void isLivePushBadgeShow(boolean isShow);

    /**
     * 添加聊天室fragment
     */
    public abstract void initFragment(PolyvChatBaseFragment mChatBaseFragment);

    /**
     * 回放视频播放状态回调
     */
    public abstract void isPlayBackStartListener(boolean isStart);

    /**
     * 播放直播
     */
    public abstract void isLiveStartListener(boolean isStart);

    /**
     * 显示网络错误
     */
    public abstract void showNetError(PolyvPlayError playError);

    /**
     * 分享
     */
    public abstract void inviteFriendsListener();


    /**
     * 获取直播间信息并初始化聊天室
     */
    public void requestLiveClassDetailApi()
    {
        // Fetches live class details and then builds the chat fragment; the fetched details are
        // not read here.
        disposables = new CompositeDisposable();
        //获取直播间信息
        disposables.add(PolyvChatApiRequestHelper.getInstance().requestLiveClassDetailApi(channelId)
                .subscribe(new Consumer<PolyvLiveClassDetailVO>()
                {
                    @Override
                    public void accept(PolyvLiveClassDetailVO vo) throws Exception
                    { //聊天室id
                        // The room id is set only on success, though loginChatRoom sets it again.
                        chatManager.roomId = channelId;
                        setupChatGroupFragment();
                    }
                }, new Consumer<Throwable>()
                {
                    @Override
                    public void accept(Throwable throwable) throws Exception
                    {
                        // The fragment is built on failure too, so the chat UI appears whether or
                        // not the request succeeds.
                        setupChatGroupFragment();
                    }
                }));
    }

    /**
     * 聊天室contentFragment
     */
    private void setupChatGroupFragment()
    {

        // A new fragment on each call; the subclass adds it through initFragment.
        chatGroupFragment = new PolyvChatGroupFragment();
        chatGroupFragment.setNormalLive(isNormalLive);
        chatGroupFragment.setHideActivityInputListener(show ->
        {
            // Input-visibility callbacks can arrive after the activity begins finishing, and they
            // are dropped then.
            if (isFinishing())
            {
                return;
            }
            onControlBottomChatViewShow(show);  //底部聊天
        });
        initFragment(chatGroupFragment);
    }

    /**
     * 是否显示底部聊天栏
     */
    public abstract void onControlBottomChatViewShow(boolean show);

    /**
     * 登录聊天室
     */
    public void loginChatRoom()
    {
        //清除事件
        PolyvSingleRelayBus.clear();
        // chatManager must be non-null here, or these calls throw a NullPointerException.
        chatManager.roomId = channelId;
        chatManager.setAccountId(userId);
        //聊天室 socket连接状态更新事件
        chatManager.addConnectStatusListener((status, error) ->
                PolyvSingleRelayBus.get().post(new PolyvChatBaseFragment.ConnectStatus(status, error)));
        //开启本地类型消息事件
        chatManager.addNewMessageListener(new PolyvNewMessageListener2()
        {
            @Override
            public void onNewMessage(String msgChannel, String msgType, String msgB)
            {
                // Each raw chat message is republished on PolyvRxBus as an EventMessage for the
                // chat fragments.
                PolyvRxBus.get().post(new PolyvChatBaseFragment.EventMessage(msgChannel, msgType, msgB));
            }

            @Override
            public void onDestroy() { }
        });
        //开启本地类型消息事件
        chatManager.addNewMessageListener(new PolyvNewMessageListener()
        {
            // Slice-control and slice-id messages go to the live helper only while a mic link is
            // active; every other message, and these two when not linked, is posted on the bus.
            @Override
            public void onNewMessage(String s, String s1)
            {
                //直播连麦会根据chatManager接受消息的回调去改变主屏数据
                if (("onSliceControl".equals(s1) || "onSliceID".equals(s1)) &&
                        livePlayerHelper!=null&&livePlayerHelper.isJoinLinkMick())
                {
                    livePlayerHelper.updateMainScreenStatus(s, s1);
                }
                else
                {
                    PolyvRxBus.get().post(new PolyvSocketMessageVO(s, s1));
                }
            }

            @Override
            public void onDestroy() {}
        });
        // Normal live logs in as "student" and other live as "slice"; a participant overrides both
        // with "viewer".
        chatManager.userType = isNormalLive ? "student" : "slice";
        if (isParticipant)
        {
            chatManager.userType = "viewer";
        }
        // Avatar falls back to a fixed image when the stored value is missing or empty.
        String userHeader = SPHelper.getString(UserInfoEnum.USER_HEADER.name(), "http://pic4.zhimg.com/50/v2-236c74303ee2e7da84cab2b21b8ef30b_hd.jpg");
        userHeader = !TextUtils.isEmpty(userHeader) ? userHeader : "http://pic4.zhimg.com/50/v2-236c74303ee2e7da84cab2b21b8ef30b_hd.jpg";
        // Logs in with the same viewer id and name that the player received.
        chatManager.login(viewerId, channelId, viewerName, userHeader);
        // Nickname is passed to whichever helpers exist, since only one is usually built.
        if (livePlayerHelper != null)
            livePlayerHelper.setNickName(viewerName);
        if(playbackVideoHelper!=null)
            playbackVideoHelper.setNickName(viewerName);

    }

    /**
     * ************* 视频控制 ***************
     */
    public void polyvResume()
    {
        // Resumes both helpers if present; only the one matching playMode is normally non-null.
        if (livePlayerHelper != null)
            livePlayerHelper.resume();
        if (playbackVideoHelper != null)
            playbackVideoHelper.resume();

    }

    public void polyvPause()
    {
        // The view is paused through its concrete subclass; other view types are left alone.
        if (helper != null)
        {
            PolyvCommonVideoView videoView = helper.getVideoView();
            if (videoView instanceof MyPolyvCloudClassVideoView)
                ((MyPolyvCloudClassVideoView) videoView).onPause();
            else if (videoView instanceof MyPolyvPlaybackVideoView)
                ((MyPolyvPlaybackVideoView) videoView).onPause();
        }
        // Without a chat fragment the method stops here, so the helpers' own pause calls below do
        // not run.
        if (chatGroupFragment == null)
        {
            return;
        }
        // Hides the keyboard for the chat input before pausing the players.
        SoftKeyBoardUtil.hideSoftKeyboard(mActivity, chatGroupFragment.getTalk());
        chatGroupFragment.hideSoft();
        if (livePlayerHelper != null)
            livePlayerHelper.pause();
        if (playbackVideoHelper != null)
            playbackVideoHelper.pause();
    }

    /**
     * Only the live helper saves its mute state; playback has nothing to save here.
     */
    public void polyvPauseSaveMute()
    {
        if (livePlayerHelper != null)
            livePlayerHelper.saveMuteVideoView();
    }

    /**
     * *************资源释放 ***************
     */
    public void polyvDestroy(FrameLayout mVideoView, AttachButton mAttachButton)
    {
        // Views are removed through helper before the helpers are destroyed, because helper refers
        // to one of them.
        if (helper != null)
        {
            helper.removeVideoPlayer(mVideoView);
            helper.removePptContainers(mAttachButton);
        }
        if (livePlayerHelper != null)
        {
            livePlayerHelper.destroy();
            // Fields are set to null after destroy so a repeated call skips them.
            livePlayerHelper = null;
        }
        if (playbackVideoHelper != null)
        {
            playbackVideoHelper.destroy();
            playbackVideoHelper = null;
        }
        if (chatManager != null)
        {
            chatManager.destroy();
            chatManager = null;
        }

        // Disposing ends the chat-detail, teacher-status and pop subscriptions, so their handlers
        // stop running after teardown.
        if (disposables != null)
        {
            disposables.dispose();
            disposables = null;
        }
        if (teacherDisposable != null)
        {
            teacherDisposable.dispose();
            teacherDisposable = null;
        }
        if (mPopDisposable != null){
            mPopDisposable.dispose();
            mPopDisposable = null;
        }

        if (chatGroupFragment != null)
        {
            // The fragment's onDestroy is called directly and the reference dropped.
            chatGroupFragment.onDestroy();
            chatGroupFragment = null;
        }

        // 清除事件总线
        PolyvSingleRelayBus.clear();
    }

    // ==============播放器的监听==============//
    /**
     * 更多按钮
     */
    public abstract void onPolyvMoreClickListener();

    /**
     * 底部status是否显示
     */
    public abstract void onPolyvControllerIsShow(boolean isShow);

    /**
     * 视频放大和缩小
     */
    public abstract void onPolyvControllerIsClickLan(boolean isClickLand);


}
