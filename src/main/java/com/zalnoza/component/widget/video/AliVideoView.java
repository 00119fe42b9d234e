/*
 * Wraps the Aliyun player view in a layout that chooses the play source, restores the resume
 * position, handles the trial-end purchase prompt, swaps between small and full screen, and
 * records playback analytics. The host calls initParam, then setPlaySource with a
 * VideoPlayerInfoEntity, and forwards its own lifecycle calls (onResume, onPause, onStop,
 * onDestroy). Player callbacks set in initViewListener read and update shared fields such as
 * watchPosition, videoCurrentPosition, isBuyFlag and isTopBarShow. They hand study records and
 * next-video requests to VideoOperate and UI actions to ShareListener. When the action flag is on,
 * each player callback adds a numbered event to mEventList, which is sent in batches.
 */
package com.zalnoza.component.widget.video;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.aliyun.player.source.UrlSource;
import com.aliyun.player.source.VidAuth;
import com.aliyun.vodplayerview.widget.AliyunScreenMode;
import com.hjq.toast.ToastUtils;
import com.orhanobut.logger.Logger;
import com.zalnoza.app.study.R;
import com.zalnoza.app.study.base.MyActivity;
import com.zalnoza.app.study.common.UserInfoEnum;
import com.zalnoza.app.study.dialog.MessageDialog;
import com.zalnoza.app.study.dialog.ShareDialogBuilder;
import com.zalnoza.app.study.dialog.base.BaseDialog;
import com.zalnoza.app.study.dialog.bottom_sheet.BaseBottomSheetDialog;
import com.zalnoza.app.study.entity.request.AliActionRequestEntity;
import com.zalnoza.app.study.entity.response.VideoPlayerInfoEntity;
import com.zalnoza.app.study.function.mine.activity.SettingVideoActivity;
import com.zalnoza.app.study.helper.AliVideoActionHelper;
import com.zalnoza.app.study.helper.ApiHelper;
import com.zalnoza.app.study.helper.DateUtil;
import com.zalnoza.app.study.helper.GsonHelper;
import com.zalnoza.app.study.helper.NetSpeedHelper;
import com.zalnoza.app.study.helper.NetUtil;
import com.zalnoza.app.study.helper.SPHelper;
import com.zalnoza.app.study.helper.Storage;
import com.zalnoza.app.study.widget.aliyun.AliSpeedView;
import com.zalnoza.app.study.widget.aliyun.AliVideoPlayerView;
import com.zalnoza.component.dialog.UnityVideoPositionDialog;
import com.zalnoza.component.dialog.VideoSpeedDialog;
import com.zalnoza.component.entity.UnitySkillPracticeEntity;
import com.zalnoza.component.function.payment.activity.PaymentPlatformActivity;
import com.zalnoza.component.helper.UmengEventHelper;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * The constructors inflate the layout into this view and attach every player listener, so the
 * callbacks are in place before any source is set.
 */
public class AliVideoView extends RelativeLayout {

    private View view;
    private ConstraintLayout flTopBarErr;
    private TextView tvMajorNameErr;
    public AliVideoPlayerView mAliVodPlayerView;
    private FrameLayout flPlayerContainer;
    /**
     * The trial-end dialog builder; it is kept so that a later trial-end callback can dismiss the
     * open one before building a new one.
     */
    MessageDialog.Builder messageDialog;
    BaseBottomSheetDialog speedCheckedDialog;
    UnityVideoPositionDialog.Builder dialog;
    /**
     * Chooses the error UI: true shows the top error bar with the major name, false shows only the
     * back button.
     */
    private boolean isTopBarShow;
    private VideoPlayerInfoEntity videoPlayerInfoEntity;
    private String resName;
    private boolean isBuyFlag;
    private int nextResId;
    /**
     * Saved resume point from the server, applied once on the next prepare after scaling by 1000;
     * -1 means none.
     */
    private int watchPosition = -1;
    /**
     * Position applied as is on the next prepare, used by retry and credential refresh; -1 means
     * none, and it yields to watchPosition when both are set.
     */
    private int videoCurrentPosition = -1;
    private MyActivity activity;
    ImageView ivVideoBack;
    private ShareListener shareListener;
    private VideoOperate videoOperate;
    /**
     * Buffer of analytics events; putVideoEventAction sends it and clears it once it holds 10
     * entries or an event 40 arrives.
     */
    private List<AliActionRequestEntity.EventListBean> mEventList;
    /**
     * Set asynchronously by aliVideoActionOpen; until that callback arrives, no event is recorded.
     */
    public boolean mActionFlag;
    /**
     * Error JSON waiting to be attached to the next recorded event; it is cleared once used.
     */
    private String mVideoErrorMessage;
    /**
     * Start time of the current loading phase, in milliseconds.
     */
    private long mActionCurrentTime = 0;
    /**
     * Length of the last loading phase; it is attached to the next recorded event and reset to 0.
     */
    private long mActionDuration = 0;
    /**
     * Series code returned by the previous batch upload and sent with the following batches.
     */
    private String mSeriesCode;
    private boolean isOldVideo;
    UnitySkillPracticeEntity unitySkillPracticeEntity;
    int courseId = 0;
    private boolean isDownLoad = false;
    private float mSpeed = 1.0f;
    /**
     * Id of the speed button to pre-check in the speed dialog; 0 until a speed is chosen or
     * changed.
     */
    private int mSpeedCheckedId = 0;
    AliyunScreenMode targetMode = AliyunScreenMode.Small;
    private int saleType;

    public AliVideoView(Context context) {
        this(context, null);
    }

    public AliVideoView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AliVideoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        view = LayoutInflater.from(context).inflate(R.layout.ali_video_player, this);
        initView();
        initAliPlayerView();
        initViewListener();
    }

    private void initView() {
        flPlayerContainer = view.findViewById(R.id.fl_player_container);
        mAliVodPlayerView = view.findViewById(R.id.video_play_view);
        ivVideoBack = view.findViewById(R.id.iv_video_back);
        flTopBarErr = view.findViewById(R.id.fl_top_bar_err);
        tvMajorNameErr = view.findViewById(R.id.tv_major_name_err);
    }

    private void initAliPlayerView() {

        mEventList = new ArrayList<>();

        mAliVodPlayerView.setKeepScreenOn(true);
        // The cache path sits under the app cache directory, but setPlayingCache gets false, so
        // the path and the limits passed with it are only handed along.
        String cachePath = Storage.getCacheDir(getContext()).getPath() + File.separator + "save_video_cache";
        // 播放缓存保持关闭
        mAliVodPlayerView.setPlayingCache(false, cachePath, 60 * 60, 300);
        // Playback does not start by itself after prepare; onResume and reTryPlay switch this on
        // and onPause and onStop switch it off.
        mAliVodPlayerView.setAutoPlay(false);
    }

    /**
     * Must run before setPlaySource, because setPlaySource reads saleType and isOldVideo and uses
     * isDownLoad to decide whether to attach a source.
     */
    public void initParam(MyActivity activity, boolean isDownLoad, int saleType, boolean isOldVideo) {
        this.activity = activity;
        this.isDownLoad = isDownLoad;
        this.isOldVideo = isOldVideo;
        this.saleType = saleType;
    }

    /**
     * Asks the helper whether analytics is enabled and stores the answer; when it is enabled,
     * event 1 is recorded at once.
     */
    public void aliVideoActionOpen(MyActivity activity) {
        this.activity = activity;
        AliVideoActionHelper.getActionFlag(actionFlag -> {
            mActionFlag = actionFlag;
            if (actionFlag) {
                putVideoEventAction(activity, 1);
            }
        });
    }

    private void initViewListener() {
        ivVideoBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (shareListener != null) {
                    shareListener.onClickBack();
                }
            }
        });

        flTopBarErr.setOnClickListener((view) -> {
            if (shareListener != null) {
                shareListener.onChangeMajor();
            }
        });

        // Runs each time a source is prepared: it hides the back button and the error bar, then
        // seeks to one restore point.
        mAliVodPlayerView.setOnPreparedListener(() -> {
            if (ivVideoBack != null) {
                ivVideoBack.setVisibility(View.GONE);
            }

            if (flTopBarErr != null) {
                flTopBarErr.setVisibility(GONE);
            }

            if (mAliVodPlayerView == null) return;

            // The saved server position takes priority and is multiplied by 1000. For example,
            // watchPosition 90 seeks to 90000. Each sentinel is reset after use, so the next
            // prepare does not jump back.
            if (watchPosition != -1) {
                mAliVodPlayerView.setVideoPosition(watchPosition * 1000);
                watchPosition = -1;
            } else if (videoCurrentPosition != -1) {
                mAliVodPlayerView.setVideoPosition(videoCurrentPosition);
                videoCurrentPosition = -1;
            } else {
                // With no restore point pending, the view re-applies the player's own current
                // position, so a re-prepare continues from where it was.
                mAliVodPlayerView.setVideoPosition((int) mAliVodPlayerView.getmCurrentPosition());
            }

            if (mActionFlag) {
                putVideoEventAction(activity, 3);
            }
        });

        // On completion, the full resource duration is reported as the study record, and then
        // VideoOperate decides whether to move to the next video.
        mAliVodPlayerView.setOnCompletionListener(() -> {
            if (ivVideoBack != null && !isTopBarShow) {
                // Showing the back button is posted to the button's message queue and is not done
                // directly inside the callback.
                ivVideoBack.post(new Runnable() {
                    @Override
                    public void run() {
                        ivVideoBack.setVisibility(View.VISIBLE);
                    }
                });
            }
            if (videoOperate != null && videoPlayerInfoEntity != null) {
                videoOperate.submitStudyRecord(videoPlayerInfoEntity.getResourceDuration());
            }
            if (videoOperate != null) {
                videoOperate.isPlayerNext(isOldVideo);
            }
            if (mActionFlag) {
                putVideoEventAction(activity, 30);
            }
        });

        mAliVodPlayerView.setOnErrorListener((errorInfo) -> {
            if (ivVideoBack != null && !isTopBarShow) {
                ivVideoBack.setVisibility(View.VISIBLE);
            }

            // This branch and the one above it test opposite values of isTopBarShow, so only one
            // of the two error controls becomes visible.
            if (flTopBarErr != null && isTopBarShow) {
                flTopBarErr.setVisibility(View.VISIBLE);
                String majorName = SPHelper.getMajorName();
                tvMajorNameErr.setText(majorName);
            }

            // The error info is serialized once. The same JSON goes to the analytics event,
            // through mVideoErrorMessage, and to the listener.
            String errorMessage = GsonHelper.toJson(errorInfo);
            if (mActionFlag) {
                mVideoErrorMessage = errorMessage;
                putVideoEventAction(activity, 50);
            }

            if (shareListener != null) {
                shareListener.onError(errorMessage);
            }
        });

        mAliVodPlayerView.setOnLoadingListener(new AliVideoPlayerView.LoadingStatusListener() {
            @Override
            public void onLoadingBegin() {
                // The timestamp is stored even when analytics is off, so mActionDuration is always
                // computed at onLoadingEnd.
                mActionCurrentTime = System.currentTimeMillis();
                if (mActionFlag) {
                    putVideoEventAction(activity, 13);
                }
            }

            @Override
            public void onLoadingProgress(int i, float v) {

            }

            @Override
            public void onLoadingEnd() {
                // For example, a start at 1000 ms and an end at 1450 ms give 450. Event 14 then
                // carries duration 450, and the field returns to 0.
                mActionDuration = System.currentTimeMillis() - mActionCurrentTime;
                if (mActionFlag) {
                    putVideoEventAction(activity, 14);
                }
            }
        });

        mAliVodPlayerView.setOnFirstFrameStartListener(() -> {
            if (mActionFlag) {
                putVideoEventAction(activity, 10);
            }
        });

        // Only statuses 3 and 4 are handled; every other status is ignored.
        mAliVodPlayerView.setOnStateChangedListener((status) -> {
            switch (status) {
                case 3:
                    if (videoOperate != null) {
                        videoOperate.startPlay();
                    }
                    if (mActionFlag) {
                        putVideoEventAction(activity, 11);
                    }
                    break;
                case 4:
                    // Status 4 reports the current playback position as the study record before
                    // event 12 is recorded.
                    if (videoOperate != null && mAliVodPlayerView != null) {
                        videoOperate.submitStudyRecord(mAliVodPlayerView.getCurrentPosition());
                    }
                    if (mActionFlag) {
                        putVideoEventAction(activity, 12);
                    }
                    break;
            }
        });

        mAliVodPlayerView.setOnSeekStartListener((position) -> {
            if (mActionFlag) {
                putVideoEventAction(activity, 15);
            }
        });

        mAliVodPlayerView.setOnSeekCompleteListener(() -> {
            if (mActionFlag) {
                putVideoEventAction(activity, 16);
            }
        });

        mAliVodPlayerView.setReTryOnListener(new AliVideoPlayerView.ReTryOnListener() {
            @Override
            public void onReTry() {
                if (ivVideoBack != null) {
                    ivVideoBack.setVisibility(View.GONE);
                }

                if (flTopBarErr != null) {
                    flTopBarErr.setVisibility(GONE);
                }

                // Sets the restore point to 0, so the retried prepare starts from the beginning. A
                // pending watchPosition still wins, because onPrepared checks it first.
                videoCurrentPosition = 0;
                mAliVodPlayerView.reTry();
            }

            @Override
            public void onRefreshSts() {
                if (ivVideoBack != null) {
                    ivVideoBack.setVisibility(View.GONE);
                }

                if (flTopBarErr != null) {
                    flTopBarErr.setVisibility(GONE);
                }

                if (mAliVodPlayerView != null) {
                    // Saves the current position, so onPrepared resumes there once the refreshed
                    // source is ready.
                    videoCurrentPosition = (int) mAliVodPlayerView.getmCurrentPosition();
                }

                // A non-empty playAuth means the source came from a vid, so new credentials are
                // requested from VideoOperate; otherwise the URL source is prepared again.
                if (videoPlayerInfoEntity != null && !TextUtils.isEmpty(videoPlayerInfoEntity.getPlayAuth())) {
                    if (videoOperate != null) {
                        videoOperate.requestVideoPlayAuth();
                    }
                } else {
                    if (mAliVodPlayerView != null) {
                        mAliVodPlayerView.prepareLocalSource();
                    }
                }
            }

            @Override
            public void onTryView() {
                // The trial-end prompt appears only when isBuyFlag is false. Bought content,
                // saleType 1 and audition resources keep playing.
                if (!isBuyFlag) {
                    if (mAliVodPlayerView != null) {
                        mAliVodPlayerView.pause();
                    }

                    showTryViewDialog(activity, courseId);
                }
            }

            @Override
            public void onShareClick() {
                if (shareListener != null) {
                    shareListener.share();
                } else {
                    UmengEventHelper.Builder(getContext(), "Learn_CourseDetail_Share")
                            .flowPutData("courseid", String.valueOf(courseId))
                            .sendEvent(true, false);

                    // A stored user id of 0 counts as logged out: the user is sent to log in and
                    // no share dialog opens.
                    if (SPHelper.getInt(UserInfoEnum.USER_ID.name(), 0) == 0) {
                        ToastUtils.show("请先登录~");
                        activity.toLogin();
                        return;
                    }

                    if (videoPlayerInfoEntity != null) {
                        // The share dialog is created only when a play entity is present, and it
                        // uses that entity's sale type and course name.
                        new ShareDialogBuilder(activity, courseId,
                                1, videoPlayerInfoEntity.getCourseSaleType(),
                                videoPlayerInfoEntity.getCourseName(), true);
                    }
                }

            }

            @Override
            public void turnToSetting() {
                activity.startActivity(SettingVideoActivity.class);
            }

            @Override
            public void onPlayNextBtnClick() {
                UmengEventHelper.Builder(getContext(), "Learn_CourseDetail_NextSection")
                        .flowPutData("courseId", String.valueOf(courseId))
                        .sendEvent(true, false);
                // Both restore points are cleared, so the next resource starts from its own saved
                // position or the player's default, not from this video's position.
                watchPosition = -1;
                videoCurrentPosition = -1;
                if (videoOperate != null) {
                    if (mAliVodPlayerView != null) {
                        videoOperate.submitStudyRecord(mAliVodPlayerView.getCurrentPosition());
                    }
                    videoOperate.isPlayerNext(isOldVideo);
                }
            }

            @Override
            public void speedChecked() {
                // The dialog opens with the last chosen button checked. Its callback reads
                // speedCheckedDialog, which is assigned before show, so the field is set by the
                // time a speed is picked.
                speedCheckedDialog = VideoSpeedDialog.newBuilder(getContext(), mSpeedCheckedId, (id, speed, showSpeed) -> {
                    speedCheckedDialog.dismiss();
                    mSpeed = speed;
                    UmengEventHelper.Builder(getContext(), "Learn_CourseDetail_speed")
                            .flowPutData("courseId", String.valueOf(courseId))
                            .flowPutData("speedValue", showSpeed)
                            .sendEvent(true, false);

                    mSpeedCheckedId = id;
                    // Passes the chosen speed and its display label to the player through
                    // setSpeedStr.
                    setSpeedStr(speed, showSpeed);
                });

                speedCheckedDialog.show();
            }

            @Override
            public void speedChange(AliSpeedView.SpeedValue speedValue) {
                // Keeps the dialog's pre-checked button in step with speed changes made in the
                // player controls. A value not listed here leaves the previous id unchanged.
                switch (speedValue) {
                    case Half:
                        mSpeedCheckedId = R.id.bt_speed_05;
                        break;
                    case ThreeQuartern:
                        mSpeedCheckedId = R.id.bt_speed_075;
                        break;
                    case Normal:
                        mSpeedCheckedId = R.id.bt_speed_10;
                        break;
                    case OneQuartern:
                        mSpeedCheckedId = R.id.bt_speed_12;
                        break;
                    case OneHalf:
                        mSpeedCheckedId = R.id.bt_speed_15;
                        break;
                    case Twice:
                        mSpeedCheckedId = R.id.bt_speed_20;
                        break;
                }
            }

            @Override
            public void onChangeMajor() {
                if (shareListener != null) {
                    shareListener.onChangeMajor();
                }
            }

            @Override
            public void onCatalog() {
                // VideoOperate is always notified first. The position dialog opens only when a
                // UnitySkillPracticeEntity has been set.
                if (videoOperate != null) {
                    videoOperate.onCatalog();
                }

                if (unitySkillPracticeEntity == null) return;
                // An open dialog is dismissed before it is replaced, so at most one position
                // dialog is held at a time.
                if (dialog != null && dialog.isShowing()) {
                    dialog.dismiss();
                    dialog = null;
                }
                // A position picked in the dialog goes through seekTo, which scales it before
                // seeking.
                dialog = UnityVideoPositionDialog.newBuilder(activity, unitySkillPracticeEntity, position -> seekTo(position));
                dialog.show();
            }

            @Override
            public void onBack() {
                if (ivVideoBack != null) {
                    ivVideoBack.setVisibility(View.GONE);
                }

                if (shareListener != null)
                    shareListener.onClickBack();
            }

            @Override
            public void onNote() {
            }

            @Override
            public void onQuestion() {
            }
        });
    }


    public void setPlaySource(MyActivity activity, VideoPlayerInfoEntity videoPlayerInfoEntity) {
        // Restore points are cleared before anything else, so a null entity or a null player
        // leaves no stale position from the previous video.
        watchPosition = -1;
        videoCurrentPosition = -1;
        // The entity is stored even when it is null. Later callbacks therefore see null and skip
        // the study record and the auth refresh.
        this.videoPlayerInfoEntity = videoPlayerInfoEntity;

        if (mAliVodPlayerView == null || videoPlayerInfoEntity == null) {
            activity.dismissLoadingDialog();
            return;
        }

        // Counts as bought when the user bought the course, saleType is 1, or the resource is an
        // audition; any one of these is enough.
        isBuyFlag = videoPlayerInfoEntity.isBoughtFlag() || saleType == 1 || videoPlayerInfoEntity.isAuditionFlag();
        resName = videoPlayerInfoEntity.getResourceTitle();
        courseId = videoPlayerInfoEntity.getCourseId();
        nextResId = videoPlayerInfoEntity.getNextResourceId();
        // A saved position at or past the duration is discarded. For example, position 600 with
        // duration 600 gives -1, so a finished video starts again instead of resuming at its end.
        watchPosition = videoPlayerInfoEntity.getUserWatchPosition() < videoPlayerInfoEntity.getResourceDuration() ?
                videoPlayerInfoEntity.getUserWatchPosition() : -1;

        mAliVodPlayerView.setCoverUri(videoPlayerInfoEntity.getResourceVideoPicUrl());

        if (isOldVideo) {
            mAliVodPlayerView.setShowNextVideo(false);
        } else {
            mAliVodPlayerView.setShowNextVideo(true);
        }

        // For downloaded content no source is attached here; the caller is expected to call
        // setUrlVideoPlayer with isDownLoad true.
        if (!isDownLoad) {
            // An empty playAuth selects plain URL playback; otherwise the vid and playAuth pair is
            // used.
            if (TextUtils.isEmpty(videoPlayerInfoEntity.getPlayAuth())) {
                Logger.e("---通过Url播放");
                setUrlVideoPlayer(resName, videoPlayerInfoEntity.getPlayUrl(), false);
            } else {
                Logger.e("---通过PlayAuth播放");
                setAuthPlayer(resName, videoPlayerInfoEntity.getVideoId(), videoPlayerInfoEntity.getPlayAuth());
            }
        }
    }

    /**
     * Requires mAliVodPlayerView, so it must run before onDestroy clears it. It also overwrites
     * the isDownLoad value given to initParam with the argument.
     */
    public void setUrlVideoPlayer(String title, String url, boolean isDownLoad) {
        UrlSource urlSource = new UrlSource();
        urlSource.setUri(url);
        urlSource.setTitle(title);

        mAliVodPlayerView.setDownLoadVideo(isDownLoad);
        mAliVodPlayerView.setResourceTitle(title);
        mAliVodPlayerView.setLocalSource(urlSource);
        this.isDownLoad = isDownLoad;
    }

    /**
     * Requires mAliVodPlayerView, so it must run before onDestroy clears it. The vid and the
     * playAuth must belong together, or the refresh path in onRefreshSts must supply new ones.
     */
    public void setAuthPlayer(String title, String vidId, String playAuth) {
        VidAuth vidAuth = new VidAuth();
        vidAuth.setVid(vidId);
        vidAuth.setPlayAuth(playAuth);
        vidAuth.setTitle(title);
        mAliVodPlayerView.setResourceTitle(title);
        mAliVodPlayerView.setAuthInfo(vidAuth);
    }

    /**
     * Requires mAliVodPlayerView, so it must run before onDestroy clears it. Old videos hide the
     * next-video control.
     */
    public void isOldVideo(boolean isOldVideo) {
        this.isOldVideo = isOldVideo;

        if (isOldVideo) {
            mAliVodPlayerView.setShowNextVideo(false);
        } else {
            mAliVodPlayerView.setShowNextVideo(true);
        }
    }

    public boolean isPlaying() {
        if (mAliVodPlayerView != null)
            return mAliVodPlayerView.isPlaying();

        return false;
    }

    public void prepareAuth() {
        if (mAliVodPlayerView != null) {
            mAliVodPlayerView.prepareAuth();
        }
    }

    public void setSpeedStr(float speed, String showSpeed) {
        if (mAliVodPlayerView != null) {
            mAliVodPlayerView.setSpeedStr(speed, showSpeed);
        }
    }

    /**
     * Each call records one event stamped with the current time, the download speed for the app's
     * uid and the network status. It then sends the buffer once the batch is full or the event is
     * 40.
     */
    public void putVideoEventAction(MyActivity activity, int event) {

        if (activity == null || mEventList == null) return;

        AliActionRequestEntity.EventListBean eventListBean = new AliActionRequestEntity.EventListBean();
        eventListBean.eventType = event;
        eventListBean.currentTime = DateUtil.getCurrentTime();
        eventListBean.downlink = NetSpeedHelper.getNetSpeed(activity.getApplicationInfo().uid);
        // The loading duration is consumed here, so only the first event after a loading phase
        // carries it.
        if (mActionDuration > 0) {
            eventListBean.duration = mActionDuration;
            mActionDuration = 0;
        }
        eventListBean.networkType = NetUtil.getCurrentNetworkStatus(getContext());
        // The error message is attached once and then reset to an empty string, so later events do
        // not repeat it.
        if (!TextUtils.isEmpty(mVideoErrorMessage)) {
            eventListBean.msg = mVideoErrorMessage;
            mVideoErrorMessage = "";
        }
        mEventList.add(eventListBean);

        // 累计满 10 条或停止播放时上报
        if (mEventList.size() >= 10 || event == 40) {
            AliActionRequestEntity aliActionRequestEntity = new AliActionRequestEntity();
            aliActionRequestEntity.version = ApiHelper.getVersionName(getContext());
            aliActionRequestEntity.eventList = mEventList;
            if (!TextUtils.isEmpty(mSeriesCode)) {
                aliActionRequestEntity.seriesCode = mSeriesCode;
            }

            // The series code from the upload is kept only while the activity is not finishing,
            // and the next batch sends it back.
            AliVideoActionHelper.putVideoAction(aliActionRequestEntity, seriesCode -> {
                if (!activity.isFinishing()) {
                    mSeriesCode = seriesCode;
                }
            });

            mEventList.clear();
        }
    }

    /**
     * Any open prompt is dismissed and replaced. The new one cannot be cancelled by touch or back,
     * so the user must pick buy or cancel, and both choices finish the activity.
     */
    private void showTryViewDialog(MyActivity activity, int courseId) {
        try {
            if (messageDialog != null && messageDialog.isShowing()) {
                messageDialog.dismiss();
                messageDialog = null;
            }
            messageDialog = new MessageDialog.Builder(activity);
            messageDialog.setTitle("提示");
            messageDialog.setMessage("试看结束，购买后可观看全部视频");
            messageDialog.setAutoDismiss(false);
            messageDialog.setCanceledOnTouchOutside(false);
            messageDialog.setCancelable(false);
            messageDialog.setCancel("取消");
            messageDialog.setConfirm("购买");
            messageDialog.setListener(new MessageDialog.OnListener() {
                @Override
                public void onConfirm(BaseDialog dialog) {

                    // A user id of 0 means logged out: the login screen opens and the activity
                    // finishes without going to payment.
                    if (SPHelper.getInt(UserInfoEnum.USER_ID.name(), 0) == 0) {
                        activity.toLogin();
                        dialog.dismiss();
                        activity.finish();
                        return;
                    }
                    messageDialog = null;
                    dialog.dismiss();
                    PaymentPlatformActivity.toThis(activity, courseId, 1);
                    activity.finish();
                }

                @Override
                public void onCancel(BaseDialog dialog) {
                    messageDialog = null;
                    dialog.dismiss();
                    activity.finish();
                }
            });

            // Shown only while the activity is still alive. Any exception while building or
            // showing the dialog is caught and printed.
            if (!messageDialog.isShowing() && !activity.isFinishing()) {
                messageDialog.show();
            }
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }

    public void changeScreenModeSmall() {
        if (mAliVodPlayerView != null) {
            mAliVodPlayerView.changeScreenMode(AliyunScreenMode.Small, false);
        }
    }

    /**
     * Moves the player view between parents: Small sends it back to the inner container, and any
     * other mode sends it to the caller's group. Re-adding is posted so that it runs after the
     * removal has finished.
     */
    public void changeScreen(MyActivity activity, ViewGroup parentViewGroup, AliyunScreenMode targetMode) {
        if (mAliVodPlayerView == null) {
            return;
        }
        this.targetMode = targetMode;
        if (targetMode == AliyunScreenMode.Small) {
            ViewGroup parent = (ViewGroup) mAliVodPlayerView.getParent();
            if (parent == null) {
                return;
            }

            // The view must leave its current parent before addView, because a view can have only
            // one parent.
            parent.removeView(mAliVodPlayerView);
            parent.post(() -> {

                // 切到小屏
                if (flPlayerContainer != null && mAliVodPlayerView != null) {
                    flPlayerContainer.addView(mAliVodPlayerView);
                }
            });
            return;
        }

        UmengEventHelper.Builder(getContext(), "Learn_CourseDetail_FullScreen")
                .flowPutData("courseid", String.valueOf(courseId))
                .sendEvent(true, false);

        ViewGroup parent = (ViewGroup) mAliVodPlayerView.getParent();
        if (parent == null) {
            return;
        }
        parent.removeView(mAliVodPlayerView);
        parent.post(() -> {
            if (parentViewGroup != null && mAliVodPlayerView != null) {
                if (mAliVodPlayerView != null) {
                    // Inserted at child index 1 of the target group, so the group must already
                    // hold at least one child.
                    parentViewGroup.addView(mAliVodPlayerView, 1);
                }
            }
        });
    }

    public int getCurrentSeekPosition() {

        if (mAliVodPlayerView != null) {
            return mAliVodPlayerView.getCurrentPosition();
        }
        return 0;
    }

    /**
     * Turns on autoplay before retrying, so the retried source starts playing as soon as it is
     * prepared.
     */
    public void reTryPlay() {
        if (mAliVodPlayerView != null) {
            mAliVodPlayerView.setAutoPlay(true);
            mAliVodPlayerView.reTry();
        }
    }

    /**
     * Enables autoplay and then retries, so returning to the screen prepares the source again and
     * plays it. The prepare listener then applies any pending restore point.
     */
    public void onResume() {
        if (mAliVodPlayerView != null) {
            mAliVodPlayerView.setAutoPlay(true);
            mAliVodPlayerView.onResume();
            mAliVodPlayerView.reTry();
        }
    }

    public void onPause() {
        if (mAliVodPlayerView != null) {
            mAliVodPlayerView.setAutoPlay(false);
            mAliVodPlayerView.pause();
        }
    }

    /**
     * After stopping the player, event 40 is recorded, which sends the buffered analytics batch.
     */
    public void onStop() {
        if (mAliVodPlayerView != null) {
            mAliVodPlayerView.setAutoPlay(false);
            mAliVodPlayerView.onStop();
            mAliVodPlayerView.stop();
        }
        if (mActionFlag) {
            putVideoEventAction(activity, 40);
        }
    }

    /**
     * Clears the player reference after destroying it. The later calls that check for null then do
     * nothing, and the rest must not be called again.
     */
    public void onDestroy() {
        if (mAliVodPlayerView != null) {
            mAliVodPlayerView.onDestroy();
            mAliVodPlayerView = null;
        }
    }

    /**
     * Callbacks through which the host handles share, major change, back and error.
     */
    public interface ShareListener {
        void share();

        void onChangeMajor();

        void onClickBack();

        void onError(String message);
    }

    public ShareListener getShareListener() {
        return shareListener;
    }

    public void setShareListener(ShareListener shareListener) {
        this.shareListener = shareListener;
    }

    public VideoOperate getVideoOperate() {
        return videoOperate;
    }

    public void setVideoOperate(VideoOperate videoOperate) {
        this.videoOperate = videoOperate;
    }

    public UnitySkillPracticeEntity getUnitySkillPracticeEntity() {
        return unitySkillPracticeEntity;
    }

    /**
     * The catalog button is shown only while an entity is set, and clearing the entity hides it
     * again.
     */
    public void setUnitySkillPracticeEntity(UnitySkillPracticeEntity unitySkillPracticeEntity) {
        this.unitySkillPracticeEntity = unitySkillPracticeEntity;
        controlShowUnityCatalog(unitySkillPracticeEntity != null);
    }

    /**
     * Stores the flag that the error and completion callbacks read, and also passes it to the
     * player.
     */
    public void controlTopBarShow(boolean isShowTopBar) {
        this.isTopBarShow = isShowTopBar;
        if (mAliVodPlayerView != null)
            mAliVodPlayerView.controlTopBarShow(isShowTopBar);
    }

    public void controlShowUnityCatalog(boolean isShowUnityCatalog) {
        if (mAliVodPlayerView != null)
            mAliVodPlayerView.controlShowUnityCatalog(isShowUnityCatalog);
    }

    public void seekTo(int position) {
        if (mAliVodPlayerView == null) return;
        // The position is multiplied by 1000 and a fixed 321 is added. For example, 5 gives 5321.
        mAliVodPlayerView.setVideoAccuratePosition((position * 1000) + 321);
    }
}
