/*
 * Wraps an AliPlayer in a view holding a SurfaceView, cover, control bar, loading text, tips panel
 * and speed list, and tracks its own state code in mState. setAuthInfo or setLocalSource leads to
 * prepare. prepare first passes the mobile-network check, then stops the player, sets the source
 * and prepares it. The prepared callback fills in the duration and starts playback if auto play is
 * on or start was requested while preparing. Player callbacks update the seek bar, loading text,
 * tips and state, and the host hears back through the listeners and ReTryOnListener. onDestroy
 * releases the player and must come last.
 */
package com.zalnoza.app.study.widget.aliyun;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.pm.ActivityInfo;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.aliyun.player.AliPlayer;
import com.aliyun.player.AliPlayerFactory;
import com.aliyun.player.IPlayer;
import com.aliyun.player.bean.ErrorInfo;
import com.aliyun.player.nativeclass.CacheConfig;
import com.aliyun.player.source.UrlSource;
import com.aliyun.player.source.VidAuth;
import com.aliyun.vodplayerview.widget.AliyunScreenMode;
import com.bumptech.glide.Glide;
import com.zalnoza.app.study.R;
import com.zalnoza.app.study.helper.DateUtil;
import com.zalnoza.app.study.helper.NetUtil;
import com.zalnoza.app.study.helper.SPHelper;

/**
 * 阿里云点播播放器的界面：画面、封面、控制栏、加载和错误提示、全屏倍速选择。
 * 播放源为 VidAuth（点播凭证）或 UrlSource（地址或本地文件）；移动网络下未开启“运营商网络观看”时先提示去设置。
 * 状态值与播放器一致：3 播放中，4 暂停，5 停止，6 播放完成，7 出错
 */
public class AliVideoPlayerView extends FrameLayout {

    public interface OnPreparedListener {
        void onPrepared();
    }

    public interface OnCompletionListener {
        void onCompletion();
    }

    public interface OnErrorListener {
        void onError(ErrorInfo errorInfo);
    }

    public interface LoadingStatusListener {
        void onLoadingBegin();

        void onLoadingEnd();

        void onLoadingProgress(int percent, float netSpeed);
    }

    public interface OnFirstFrameStartListener {
        void onFirstFrameStart();
    }

    public interface OnStateChangedListener {
        void onStateChanged(int state);
    }

    public interface OnSeekStartListener {
        void onSeekStart(int position);
    }

    public interface OnSeekCompleteListener {
        void onSeekComplete();
    }

    /**
     * 播放器上的按钮和提示操作
     */
    public interface ReTryOnListener {
        /** 出错后点“重试”（地址播放） */
        void onReTry();

        /** 出错后点“重试”（凭证播放，需重新获取凭证） */
        void onRefreshSts();

        /** 播放结束（未购买时为试看结束） */
        void onTryView();

        void onShareClick();

        /** 移动网络提示中点“去设置” */
        void turnToSetting();

        void onPlayNextBtnClick();

        /** 小屏时点“倍速” */
        void speedChecked();

        /** 全屏时在倍速列表中选了倍速 */
        void speedChange(AliSpeedView.SpeedValue speedValue);

        void onChangeMajor();

        void onCatalog();

        void onBack();

        void onNote();

        void onQuestion();
    }

    /**
     * mState starts at 0, meaning nothing has been prepared, so start, pause and stop do nothing
     * until prepare runs; stop treats 1..4 as the states that hold a loaded source.
     */
    private static final int STATE_PREPARING = 1, STATE_PREPARED = 2, STATE_STARTED = 3, STATE_PAUSED = 4, STATE_STOPPED = 5,
            STATE_COMPLETION = 6, STATE_ERROR = 7;

    private final AliPlayer mAliPlayer;
    private final ImageView mCover;
    private final ControlView mControlView;
    private final TextView mLoading;
    private final View mTips;
    private final TextView mTipsText, mTipsButton;
    private final View mTipsBack;
    private final AliSpeedView mSpeedView;

    private VidAuth mVidAuth;
    private UrlSource mUrlSource;
    private boolean mAutoPlay;
    private boolean mDownLoadVideo;
    private boolean mShowTopBar;
    private boolean mShowTipsBack = true;
    /**
     * Set by each prepared callback and cleared by the first start after it, so onFirstFrameStart
     * fires once per loaded source.
     */
    private boolean mFirstFrame;
    /**
     * Set when start() arrives during STATE_PREPARING, so that the prepared callback starts
     * playback; prepare, pause and a successful start clear it.
     */
    private boolean mStartWhenPrepared;
    /**
     * True while the user drags the seek bar, so player position updates do not move the thumb
     * under the finger.
     */
    private boolean mTracking;
    private int mState;
    /**
     * Last known position in milliseconds, from player info or a seek; reset to 0 on completion
     * and before a replay.
     */
    private long mCurrentPosition;
    private AliyunScreenMode mScreenMode = AliyunScreenMode.Small;
    /**
     * Action for the tips button; hideTips clears it so an old action cannot run for a new
     * message.
     */
    private Runnable mTipsAction;

    private OnPreparedListener mOnPreparedListener;
    private OnCompletionListener mOnCompletionListener;
    private OnErrorListener mOnErrorListener;
    private LoadingStatusListener mLoadingStatusListener;
    private OnFirstFrameStartListener mOnFirstFrameStartListener;
    private OnStateChangedListener mOnStateChangedListener;
    private OnSeekStartListener mOnSeekStartListener;
    private OnSeekCompleteListener mOnSeekCompleteListener;
    private ReTryOnListener mReTryOnListener;

    /**
     * Posted with a delay by scheduleHideControl; removed while dragging, when paused and on
     * destroy.
     */
    private final Runnable mHideControl = () -> getControlView().setVisibility(GONE);

    public AliVideoPlayerView(Context context) {
        this(context, null);
    }

    public AliVideoPlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(0xFF000000);
        LayoutInflater.from(context).inflate(R.layout.alivod_player_view, this, true);
        SurfaceView surfaceView = findViewById(R.id.alivod_surface);
        mCover = findViewById(R.id.alivod_cover);
        mControlView = findViewById(R.id.alivod_control);
        mLoading = findViewById(R.id.alivod_loading);
        mTips = findViewById(R.id.alivod_tips);
        mTipsText = findViewById(R.id.alivod_tips_text);
        mTipsButton = findViewById(R.id.alivod_tips_button);
        mTipsBack = findViewById(R.id.alivod_tips_back);
        mSpeedView = findViewById(R.id.alivod_speed);

        // The player gets the application context rather than this view's context.
        mAliPlayer = AliPlayerFactory.createAliPlayer(context.getApplicationContext());
        // The player never starts by itself; the prepared callback decides, using mAutoPlay and
        // mStartWhenPrepared.
        mAliPlayer.setAutoPlay(false);
        surfaceView.getHolder().addCallback(new SurfaceHolder.Callback() {
            @Override
            public void surfaceCreated(SurfaceHolder holder) {
                // Output follows the surface: attached on creation and detached on destruction, so
                // the player holds no released surface.
                mAliPlayer.setDisplay(holder);
            }

            @Override
            public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
                // Repaints the current frame after a size or format change.
                mAliPlayer.redraw();
            }

            @Override
            public void surfaceDestroyed(SurfaceHolder holder) {
                mAliPlayer.setDisplay(null);
            }
        });
        initPlayerListener();
        initControlListener();
        // Starts in the small-screen layout with the top bar hidden, matching the initial
        // mScreenMode and mShowTopBar.
        mControlView.updateScreenMode(false, false);
    }

    private void initPlayerListener() {
        mAliPlayer.setOnPreparedListener(() -> {
            mState = STATE_PREPARED;
            mFirstFrame = true;
            hideTips();
            // Duration in ms becomes the seek bar max, so seek bar progress is in ms too; the
            // label gets whole seconds.
            int duration = (int) mAliPlayer.getDuration();
            mControlView.seekBar.setMax(duration);
            mControlView.duration.setText(DateUtil.getTime(duration / 1000));
            if (mOnPreparedListener != null) mOnPreparedListener.onPrepared();
            // Starts only after the host has seen onPrepared; start() accepts the STATE_PREPARED
            // set above.
            if (mAutoPlay || mStartWhenPrepared) start();
        });
        mAliPlayer.setOnInfoListener(infoBean -> {
            switch (infoBean.getCode()) {
                case CurrentPosition:
                    mCurrentPosition = infoBean.getExtraValue();
                    // Only the thumb waits while tracking; the time label keeps updating.
                    if (!mTracking) mControlView.seekBar.setProgress((int) mCurrentPosition);
                    mControlView.position.setText(DateUtil.getTime((int) (mCurrentPosition / 1000)));
                    break;
                default:
                    break;
            }
        });
        mAliPlayer.setOnLoadingStatusListener(new IPlayer.OnLoadingStatusListener() {
            @Override
            public void onLoadingBegin() {
                mLoading.setVisibility(VISIBLE);
                if (mLoadingStatusListener != null) mLoadingStatusListener.onLoadingBegin();
            }

            @Override
            public void onLoadingProgress(int percent, float netSpeed) {
                mLoading.setText("加载中 " + percent + "%");
                if (mLoadingStatusListener != null) mLoadingStatusListener.onLoadingProgress(percent, netSpeed);
            }

            @Override
            public void onLoadingEnd() {
                mLoading.setVisibility(GONE);
                mLoading.setText("加载中...");
                if (mLoadingStatusListener != null) mLoadingStatusListener.onLoadingEnd();
            }
        });
        mAliPlayer.setOnCompletionListener(() -> {
            // Any state other than STATE_STARTED shows the non-playing icon, and the play button
            // now leads to a replay.
            setState(STATE_COMPLETION);
            // 下一个视频从头开始，除非宿主另行指定位置
            mCurrentPosition = 0;
            // The bar is shown so the replay button can be reached.
            mControlView.setVisibility(VISIBLE);
            if (mOnCompletionListener != null) mOnCompletionListener.onCompletion();
            // onTryView is called on every completion, not only for trial playback.
            if (mReTryOnListener != null) mReTryOnListener.onTryView();
        });
        mAliPlayer.setOnErrorListener(errorInfo -> {
            setState(STATE_ERROR);
            mLoading.setVisibility(GONE);
            // The message depends on connectivity at the moment of the error. Retry reloads
            // directly with no host listener; with one, a VidAuth source asks the host for a fresh
            // credential and a URL source asks the host to retry.
            showTips(NetUtil.isNetworkConnected(getContext()) ? "视频加载失败" : "网络不可用，请检查网络后重试", "重试", () -> {
                if (mReTryOnListener == null) {
                    reTry();
                } else if (mVidAuth != null) {
                    mReTryOnListener.onRefreshSts();
                } else {
                    mReTryOnListener.onReTry();
                }
            });
            if (mOnErrorListener != null) mOnErrorListener.onError(errorInfo);
        });
    }

    private void initControlListener() {
        setOnClickListener(v -> {
            // While the speed list is open, a tap only closes the list and leaves the control bar
            // as it was.
            if (mSpeedView.getVisibility() == VISIBLE) {
                mSpeedView.setVisibility(GONE);
                return;
            }
            mControlView.setVisibility(mControlView.getVisibility() == VISIBLE ? GONE : VISIBLE);
            // Re-arms the auto-hide, which only applies while playing.
            scheduleHideControl();
        });
        mControlView.play.setOnClickListener(v -> {
            if (isPlaying()) {
                pause();
            } else if (mState == STATE_COMPLETION || mState == STATE_STOPPED) {
                mCurrentPosition = 0;
                mAutoPlay = true;
                reTry();
            } else {
                start();
            }
        });
        mControlView.seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Only user drags update the label here; player updates set it in the info
                // listener.
                if (fromUser) mControlView.position.setText(DateUtil.getTime(progress / 1000));
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                mTracking = true;
                // Keeps the bar visible while dragging.
                removeCallbacks(mHideControl);
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                mTracking = false;
                // The seek happens once, on release, at the thumb's millisecond value.
                seekTo(seekBar.getProgress());
                scheduleHideControl();
            }
        });
        mControlView.back.setOnClickListener(v -> {
            // A back listener on the control view takes over back handling entirely; otherwise
            // back leaves full screen and then tells the host.
            if (mControlView.onBackClickListener != null) {
                mControlView.onBackClickListener.onClick();
            } else {
                changeScreenMode(AliyunScreenMode.Small, false);
                if (mReTryOnListener != null) mReTryOnListener.onBack();
            }
        });
        // The tips panel's back button reuses the control bar's back logic.
        mTipsBack.setOnClickListener(v -> mControlView.back.performClick());
        mControlView.share.setOnClickListener(v -> {
            // Both the control view's listener and the host listener are notified when set.
            if (mControlView.onBackClickListener != null) mControlView.onBackClickListener.onShareClick();
            if (mReTryOnListener != null) mReTryOnListener.onShareClick();
        });
        mControlView.changeMajor.setOnClickListener(v -> {
            if (mReTryOnListener != null) mReTryOnListener.onChangeMajor();
        });
        mControlView.catalog.setOnClickListener(v -> {
            if (mReTryOnListener != null) mReTryOnListener.onCatalog();
        });
        mControlView.next.setOnClickListener(v -> {
            if (mReTryOnListener != null) mReTryOnListener.onPlayNextBtnClick();
        });
        mControlView.screen.setOnClickListener(v -> changeScreenMode(
                mScreenMode == AliyunScreenMode.Full ? AliyunScreenMode.Small : AliyunScreenMode.Full, false));
        mControlView.speed.setOnClickListener(v -> {
            // In full screen, or with no host listener, the in-player list opens; in small screen
            // the host handles speed through speedChecked.
            if (mScreenMode == AliyunScreenMode.Full || mReTryOnListener == null) {
                showSpeedView();
            } else {
                mReTryOnListener.speedChecked();
            }
        });
        mSpeedView.setOnSpeedSelectListener(value -> {
            mSpeedView.setVisibility(GONE);
            // Applies the rate and updates both the button label and the list highlight.
            setSpeedStr(value.speed, value.text);
            if (mReTryOnListener != null) mReTryOnListener.speedChange(value);
        });
        mTipsButton.setOnClickListener(v -> {
            // The action is read before hideTips clears it and runs afterwards, so any tips it
            // shows stay visible.
            Runnable action = mTipsAction;
            hideTips();
            if (action != null) action.run();
        });
    }

    void showSpeedView() {
        mSpeedView.setVisibility(VISIBLE);
        // Hides the bar so it does not sit under the list.
        mControlView.setVisibility(GONE);
    }

    private void scheduleHideControl() {
        removeCallbacks(mHideControl);
        // Removing first keeps at most one pending hide; only a playing video hides the bar after
        // 5 seconds.
        if (isPlaying()) postDelayed(mHideControl, 5000);
    }

    private void showTips(String text, String button, Runnable action) {
        mTipsText.setText(text);
        mTipsButton.setText(button);
        mTipsAction = action;
        mTips.setVisibility(VISIBLE);
        // The back button on tips appears only in full screen and only while mShowTipsBack is
        // true.
        mTipsBack.setVisibility(mShowTipsBack && mScreenMode == AliyunScreenMode.Full ? VISIBLE : GONE);
    }

    private void hideTips() {
        mTips.setVisibility(GONE);
        mTipsBack.setVisibility(GONE);
        mTipsAction = null;
    }

    private void setState(int state) {
        mState = state;
        mControlView.play.setImageResource(state == STATE_STARTED ? R.drawable.ic_video_playing : R.drawable.ic_video_pause);
        if (mOnStateChangedListener != null) mOnStateChangedListener.onStateChanged(state);
    }

    /**
     * 移动网络下未允许运营商网络观看时，提示去设置并暂不加载
     */
    private boolean checkNetwork() {
        // Blocks only when the video is not a download, the device is on mobile data, and the
        // stored video_use_isp_view flag is false or absent.
        if (!mDownLoadVideo && NetUtil.isMobileConnected(getContext())
                && !SPHelper.getBoolean("video_use_isp_view", false)) {
            showTips("当前为移动网络，开启“运营商网络观看”后可播放", "去设置", () -> {
                if (mReTryOnListener != null) mReTryOnListener.turnToSetting();
            });
            return false;
        }
        return true;
    }

    private void prepare(Object source) {
        // A null source or a blocked network returns before touching the player, so the current
        // source and state stay as they were.
        if (source == null || !checkNetwork()) return;
        hideTips();
        mAliPlayer.stop();
        if (source instanceof VidAuth) {
            mAliPlayer.setDataSource((VidAuth) source);
        } else {
            mAliPlayer.setDataSource((UrlSource) source);
        }
        // Marks preparing and drops any pending start left from the previous source.
        mState = STATE_PREPARING;
        mStartWhenPrepared = false;
        mAliPlayer.prepare();
    }

    public void setAuthInfo(VidAuth vidAuth) {
        mVidAuth = vidAuth;
        // Only one source is kept; reTry prefers mVidAuth when both could be set.
        mUrlSource = null;
        prepareAuth();
    }

    public void setLocalSource(UrlSource urlSource) {
        mUrlSource = urlSource;
        // Clearing the credential makes reTry and the error retry treat this as a URL source.
        mVidAuth = null;
        prepareLocalSource();
    }

    public void prepareAuth() {
        prepare(mVidAuth);
    }

    public void prepareLocalSource() {
        prepare(mUrlSource);
    }

    /**
     * 按当前播放源重新加载，加载完成后由 OnPreparedListener 回到之前的位置
     */
    public void reTry() {
        prepare(mVidAuth != null ? mVidAuth : mUrlSource);
    }

    public void start() {
        // A start during preparation is deferred to the prepared callback.
        if (mState == STATE_PREPARING) {
            mStartWhenPrepared = true;
            return;
        }
        // Only prepared or paused sources can start; playing, stopped, completed, errored and
        // unset states are ignored.
        if (mState != STATE_PREPARED && mState != STATE_PAUSED) return;
        mStartWhenPrepared = false;
        mAliPlayer.start();
        // The cover stays until the first successful start.
        mCover.setVisibility(GONE);
        setState(STATE_STARTED);
        if (mFirstFrame) {
            mFirstFrame = false;
            if (mOnFirstFrameStartListener != null) mOnFirstFrameStartListener.onFirstFrameStart();
        }
        scheduleHideControl();
    }

    public void pause() {
        // Cleared even when not playing, so pausing during preparation keeps the video from
        // starting.
        mStartWhenPrepared = false;
        if (mState != STATE_STARTED) return;
        mAliPlayer.pause();
        setState(STATE_PAUSED);
        removeCallbacks(mHideControl);
        // The bar stays shown while paused, since no hide is pending.
        mControlView.setVisibility(VISIBLE);
    }

    public void stop() {
        // Completed, errored and already stopped states are left as they are.
        if (mState >= STATE_PREPARING && mState <= STATE_PAUSED) {
            mAliPlayer.stop();
            setState(STATE_STOPPED);
        }
    }

    public boolean isPlaying() {
        return mState == STATE_STARTED;
    }

    private void seekTo(int position) {
        // The host gets onSeekStart and onSeekComplete around the call in one pass; onSeekComplete
        // fires right after the seek is issued.
        if (mOnSeekStartListener != null) mOnSeekStartListener.onSeekStart(position);
        mCurrentPosition = position;
        // Moves the thumb at once instead of waiting for the next position update.
        mControlView.seekBar.setProgress(position);
        mAliPlayer.seekTo((long) position);
        if (mOnSeekCompleteListener != null) mOnSeekCompleteListener.onSeekComplete();
    }

    /**
     * 跳到 position 毫秒处
     */
    public void setVideoPosition(int position) {
        // Delegates to the same seekTo as setVideoAccuratePosition.
        seekTo(position);
    }

    /**
     * 精确跳到 position 毫秒处
     */
    public void setVideoAccuratePosition(int position) {
        seekTo(position);
    }

    /**
     * 当前播放位置（秒）
     */
    public int getCurrentPosition() {
        // Truncates to whole seconds: 65999 ms gives 65.
        return (int) (mCurrentPosition / 1000);
    }

    /**
     * 当前播放位置（毫秒）
     */
    public long getmCurrentPosition() {
        return mCurrentPosition;
    }

    public void setAutoPlay(boolean autoPlay) {
        mAutoPlay = autoPlay;
    }

    public void setShowNextVideo(boolean show) {
        mControlView.updatePlayerNextShowOrGone(show);
    }

    public void setResourceTitle(String title) {
        mControlView.title.setText(title);
    }

    public void setCoverUri(String uri) {
        if (TextUtils.isEmpty(uri)) return;
        mCover.setVisibility(VISIBLE);
        Glide.with(this).load(uri).into(mCover);
    }

    public void setDownLoadVideo(boolean downLoadVideo) {
        mDownLoadVideo = downLoadVideo;
    }

    public void setShowTipsViewBack(boolean show) {
        mShowTipsBack = show;
    }

    /**
     * 边播边缓存
     */
    public void setPlayingCache(boolean enable, String saveDir, int maxDuration, long maxSize) {
        CacheConfig config = new CacheConfig();
        config.mEnable = enable;
        config.mDir = saveDir;
        config.mMaxDurationS = maxDuration;
        // maxSize is narrowed to int for the megabyte limit.
        config.mMaxSizeMB = (int) maxSize;
        mAliPlayer.setCacheConfig(config);
    }

    /**
     * 设置倍速，showSpeed 显示在倍速按钮上
     */
    public void setSpeedStr(float speed, String showSpeed) {
        mAliPlayer.setSpeed(speed);
        // Rate 1.0 shows the plain label, and other rates show showSpeed. The list highlight moves
        // only when speed exactly equals an enum rate; any other rate leaves the old highlight.
        mControlView.speed.setText(speed == 1.0f ? "倍速" : showSpeed);
        for (AliSpeedView.SpeedValue value : AliSpeedView.SpeedValue.values()) {
            if (value.speed == speed) mSpeedView.select(value);
        }
    }

    /**
     * 切换全屏（横屏）与小屏（竖屏）；isReverse 为反向横屏
     */
    public void changeScreenMode(AliyunScreenMode mode, boolean isReverse) {
        mScreenMode = mode;
        boolean full = mode == AliyunScreenMode.Full;
        // In small screen, mShowTopBar decides whether the top bar shows.
        mControlView.updateScreenMode(full, mShowTopBar);
        // The speed list belongs to full screen only.
        if (!full) mSpeedView.setVisibility(GONE);
        Activity activity = getActivity();
        if (activity != null) {
            // Full screen requests landscape, reversed when isReverse is set; small screen
            // requests portrait; nothing is requested without an Activity.
            activity.setRequestedOrientation(full ? (isReverse ? ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE
                    : ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) : ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
    }

    /**
     * 小屏时是否显示顶栏（标题、切换专业、分享）
     */
    public void controlTopBarShow(boolean show) {
        mShowTopBar = show;
        mControlView.updateScreenMode(mScreenMode == AliyunScreenMode.Full, show);
    }

    public void controlShowUnityCatalog(boolean show) {
        mControlView.catalog.setVisibility(show ? VISIBLE : GONE);
    }

    ControlView getControlView() {
        return mControlView;
    }

    AliPlayer getAliPlayer() {
        return mAliPlayer;
    }

    private Activity getActivity() {
        Context context = getContext();
        // A view's context can be a wrapper around the Activity, so the chain is unwrapped until
        // an Activity appears; null if none does.
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) return (Activity) context;
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    public void onResume() {
        mControlView.setVisibility(VISIBLE);
    }

    public void onStop() {
        // Pausing also keeps the control bar shown for when the page returns.
        pause();
    }

    public void onDestroy() {
        // The pending hide is removed before release; the player cannot be used afterwards.
        removeCallbacks(mHideControl);
        mAliPlayer.stop();
        mAliPlayer.release();
    }

    public void setOnPreparedListener(OnPreparedListener listener) {
        mOnPreparedListener = listener;
    }

    public void setOnCompletionListener(OnCompletionListener listener) {
        mOnCompletionListener = listener;
    }

    public void setOnErrorListener(OnErrorListener listener) {
        mOnErrorListener = listener;
    }

    public void setOnLoadingListener(LoadingStatusListener listener) {
        mLoadingStatusListener = listener;
    }

    public void setOnFirstFrameStartListener(OnFirstFrameStartListener listener) {
        mOnFirstFrameStartListener = listener;
    }

    public void setOnStateChangedListener(OnStateChangedListener listener) {
        mOnStateChangedListener = listener;
    }

    public void setOnSeekStartListener(OnSeekStartListener listener) {
        mOnSeekStartListener = listener;
    }

    public void setOnSeekCompleteListener(OnSeekCompleteListener listener) {
        mOnSeekCompleteListener = listener;
    }

    public void setReTryOnListener(ReTryOnListener listener) {
        mReTryOnListener = listener;
    }
}
