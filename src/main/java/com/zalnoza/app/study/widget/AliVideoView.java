/*
 * Wraps an AliPlayer in a FrameLayout that draws onto a SurfaceView and lays its own controls,
 * status text, cover image and a dimming layer over the video. A caller sets a source with one of
 * the setDataSource methods, which prepares the player. Player callbacks (prepared, info, loading,
 * completion, error) then drive the overlay through the set...Status methods, while the play
 * button, the seek bar and a tap on the root call start, pause and seekTo. mCurrentPlayState and
 * playerDisableFlag are shared by those callbacks, the UI listeners and a ConnectivityManager
 * callback that disables or re-enables playback as the network changes. release unregisters that
 * callback and frees the player.
 */
package com.zalnoza.app.study.widget;

import android.content.Context;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkRequest;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.aliyun.player.AliPlayer;
import com.aliyun.player.AliPlayerFactory;
import com.aliyun.player.IPlayer;
import com.aliyun.player.nativeclass.PlayerConfig;
import com.aliyun.player.source.UrlSource;
import com.aliyun.player.source.VidAuth;
import com.bumptech.glide.Glide;
import com.hjq.toast.ToastUtils;
import com.orhanobut.logger.Logger;
import com.ruffian.library.RTextView;
import com.zalnoza.app.study.R;
import com.zalnoza.app.study.common.UserInfoEnum;
import com.zalnoza.app.study.helper.DateUtil;
import com.zalnoza.app.study.helper.NetUtil;
import com.zalnoza.app.study.helper.SPHelper;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;

public class AliVideoView extends FrameLayout {

    /**
     * Values for mCurrentPlayState. isPlaying tests only PLAYING, while STOP, ERROR, PREPARED and
     * PAUSE are also tested by the retry and network callbacks; release stores -1, which matches
     * none of them.
     */
    private static final int PLAY_STATE_IDLE = 0;
    private static final int PLAY_STATE_PREPARING = 1;
    private static final int PLAY_STATE_PREPARED = 2;
    private static final int PLAY_STATE_PLAYING = 3;
    private static final int PLAY_STATE_PAUSE = 4;
    private static final int PLAY_STATE_STOP = 5;
    private static final int PLAY_STATE_END = 6;
    private static final int PLAY_STATE_ERROR = 7;

    private Context mContext;
    private SurfaceView mSurfaceView;
    private TextView tvPlayInfo;
    private RTextView tvFunction;
    private LinearLayout llControllerBar;
    private SeekBar mSeekBar;
    private TextView tvPlayedTime;
    private TextView tvTotalTime;
    private RTextView tvBottomTime;
    private ImageView ivPlayState;
    private ImageView ivCover;
    private FrameLayout flRoot;
    private View viewTransparentBlack;

    /**
     * Created once in initAliPlayer from the application context and never reassigned.
     */
    private AliPlayer aliPlayer;
    /**
     * These hold the last source passed to setDataSource. restart replays the vid/auth pair when
     * both are non-empty, else the URL.
     */
    private String mVid;
    private String mPlayAuth;
    private String mPlayUrl;
    private OnStartListener startListener;
    /**
     * This view tracks the state itself rather than asking the player. Each control method and
     * callback writes it, and isPlaying reads only this field.
     */
    private int mCurrentPlayState = PLAY_STATE_IDLE;
    private boolean playerDisableFlag; // 当前播放器不可用标记，false - 可用，true - 不可用

    /**
     * Kept so release can unregister the callback that registerNetworkObserver installs.
     */
    private ConnectivityManager connectivityManager;
    private ConnectivityManager.NetworkCallback networkCallback;

    public AliVideoView(Context context) {
        super(context);
        mContext = context;
        init(context);
    }

    public AliVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        init(context);
    }

    public AliVideoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        init(context);
    }

    /**
     * Inflates the layout into this view, binds the child views, builds the player and its
     * listeners, then sets the starting availability from the current network before watching for
     * changes.
     */
    private void init(Context context) {
        LayoutInflater.from(context).inflate(R.layout.layout_ali_video, this, true);

        mSurfaceView = findViewById(R.id.surfaceView);
        tvPlayInfo = findViewById(R.id.tv_play_info);
        llControllerBar = findViewById(R.id.ll_controller_bar);
        tvPlayedTime = findViewById(R.id.tv_played_time);
        tvTotalTime = findViewById(R.id.tv_total_time);
        mSeekBar = findViewById(R.id.seek_bar);
        flRoot = findViewById(R.id.fl_root);
        ivPlayState = findViewById(R.id.iv_play_state);
        ivCover = findViewById(R.id.iv_cover);
        viewTransparentBlack = findViewById(R.id.view_transparent_black);
        tvFunction = findViewById(R.id.tv_function);
        tvBottomTime = findViewById(R.id.tv_bottom_time);

        initAliPlayer(context);
        initViewListener(); // 监听视频播放信息

        // 网络变化处理逻辑
        if (NetUtil.isNetworkConnected(mContext)) { // 有网络
            // With a connection, APN types 1 and 0 leave the view as laid out. Any other type
            // stays usable only when the video_use_isp_view preference is on, and the data-charge
            // toast then shows just once because TOAST_NETWORK_MOBILE_DISABLE is written right
            // after it. Example: APN type 2 with the preference off goes to
            // setNetworkUnavailableStatus, which sets playerDisableFlag.
            if (NetUtil.getAPNType(mContext) == 1 || NetUtil.getAPNType(mContext) == 0) {
                // 保持默认加载成功状态
            } else {
                if (SPHelper.getBoolean("video_use_isp_view", false)) { // 强制开关
                    if (!SPHelper.getBoolean(UserInfoEnum.TOAST_NETWORK_MOBILE_DISABLE.name(), false)) { // 提示一次
                        ToastUtils.show("您正在使用非wifi网络，播放将消耗流量费用");
                        SPHelper.putBoolean(UserInfoEnum.TOAST_NETWORK_MOBILE_DISABLE.name(), true);
                    }
                } else { // 播放器不可用状态
                    setNetworkUnavailableStatus();
                }
            }
        } else { // 无网络
            setNetworkUnavailableStatus();
        }
        // Registered after the starting status is set, so a later onAvailable can lift the
        // disabled state set above.
        registerNetworkObserver(context); // 监听网络变化
    }

    private void initAliPlayer(Context context) {
        aliPlayer = AliPlayerFactory.createAliPlayer(context.getApplicationContext());
        aliPlayer.setScaleMode(IPlayer.ScaleMode.SCALE_TO_FILL);
        PlayerConfig playerConfig = aliPlayer.getConfig();
        // The config is read from the player, changed to a 5,000 ms timeout with zero retries,
        // then written back with setConfig.
        playerConfig.mNetworkTimeout = 5000;
        playerConfig.mNetworkRetryCount = 0; // 设置网络失败重试次数为0次
        aliPlayer.setConfig(playerConfig);
        aliPlayer.setLoop(false);

        // The player is given the surface when it is created, redraws when its size changes and is
        // detached when the surface is destroyed, so it never keeps a destroyed surface.
        mSurfaceView.getHolder().addCallback(new SurfaceHolder.Callback() {
            @Override
            public void surfaceCreated(SurfaceHolder holder) {
                aliPlayer.setDisplay(holder);
            }

            @Override
            public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
                aliPlayer.redraw();
            }

            @Override
            public void surfaceDestroyed(SurfaceHolder holder) {
                aliPlayer.setDisplay(null);
            }
        });
    }

    private void initViewListener() {
        // Prepared fills both duration labels and shows the play button. Playback itself begins
        // through start() or autoplay, which arrives as AutoPlayStart.
        aliPlayer.setOnPreparedListener(() -> {
            mCurrentPlayState = PLAY_STATE_PREPARED;
            tvTotalTime.setText(parseTimeMS(aliPlayer.getDuration()));
            // The seek bar counts in milliseconds, the same unit as the CurrentPosition values
            // passed to setProgress. For example, a 90,500 ms video gives max 90500.
            mSeekBar.setMax((int) aliPlayer.getDuration());
            ivPlayState.setImageResource(R.drawable.ic_video_pause);
            tvBottomTime.setText(parseTimeMS(aliPlayer.getDuration()));
            ivPlayState.setVisibility(View.VISIBLE);
        });

        // Completion switches to the end overlay, whose button calls restart.
        aliPlayer.setOnCompletionListener(() -> {
            mCurrentPlayState = PLAY_STATE_END;
            setPlayerEndStatus();
        });

        // A player error is shown as "network unavailable" and disables the player only when no
        // network is connected; otherwise the load-failed state is shown.
        aliPlayer.setOnErrorListener(errorInfo -> {
            mCurrentPlayState = PLAY_STATE_ERROR;
            Logger.e(String.format("错误信息:%s\n错误码:%s", errorInfo.getMsg(), errorInfo.getCode()));
            if (NetUtil.isNetworkConnected(mContext)) {
                setPlayerLoadFailedStatus();
            } else {
                setNetworkUnavailableStatus();
            }
        });

        aliPlayer.setOnInfoListener(infoBean -> {
            switch (infoBean.getCode()) {
                // Handled like a manual start(): the same overlay change and the same start
                // listener call.
                case AutoPlayStart:
                    setPlayerStartStatus();

                    if (startListener != null) {
                        startListener.onStart();
                    }

                    break;
                // Position updates arrive in milliseconds and drive both the elapsed label and the
                // seek bar.
                case CurrentPosition:
                    long currentPosition = infoBean.getExtraValue();
                    tvPlayedTime.setText(parseTimeMS(currentPosition));
                    mSeekBar.setProgress((int) currentPosition);
                    break;
                // The STOP state check means the stop and failure handling run only once, until
                // playback is set up again.
                case NetworkRetry:
                    // Clears the dimming layer left by onLoadingBegin before the failure overlay
                    // is shown.
                    if (viewTransparentBlack.getVisibility() == View.VISIBLE) {
                        viewTransparentBlack.setVisibility(View.GONE);
                        viewTransparentBlack.setBackground(null);
                    }
                    if (mCurrentPlayState != PLAY_STATE_STOP) {
                        tvPlayInfo.setVisibility(View.VISIBLE);

                        stop(); // 停止视频
                        // Same choice as the error listener: when still connected, the load-failed
                        // overlay is shown; when disconnected, the network-unavailable overlay is
                        // shown.
                        if (NetUtil.isNetworkConnected(mContext)) {
                            setPlayerLoadFailedStatus();
                        } else {
                            setNetworkUnavailableStatus();
                        }
                    }
                    break;
            }
        });

        aliPlayer.setOnLoadingStatusListener(new IPlayer.OnLoadingStatusListener() {
            @Override
            public void onLoadingBegin() {
                // While loading, the controls are hidden and the root click is removed so a tap
                // cannot bring them up over the loading text; onLoadingEnd restores both.
                if (tvPlayInfo.getVisibility() == View.GONE) {
                    tvPlayInfo.setVisibility(View.VISIBLE);
                }
                tvPlayInfo.setText("加载中...");
                if (viewTransparentBlack.getVisibility() == View.GONE) {
                    viewTransparentBlack.setVisibility(View.VISIBLE);
                }
                viewTransparentBlack.setBackgroundColor(Color.parseColor("#66000000"));
                setControllerVisibility(false);
                flRoot.setOnClickListener(null); // 根部局去掉点击事件
            }

            @Override
            public void onLoadingProgress(int percent, float kbps) {}

            @Override
            public void onLoadingEnd() {
                if (tvPlayInfo.getVisibility() == View.VISIBLE) {
                    tvPlayInfo.setVisibility(View.GONE);
                }
                tvPlayInfo.setText("");
                if (viewTransparentBlack.getVisibility() == View.VISIBLE) {
                    viewTransparentBlack.setVisibility(View.GONE);
                }
                viewTransparentBlack.setBackground(null);
                setControllerVisibility(true);
                // Reinstalls the shared root listener so taps toggle the controls again.
                flRoot.setOnClickListener(mRootClickListener);
            }
        });

        mSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {}

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {}

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // Seeks only while the tracked state is PLAYING; when paused or stopped, the
                // dragged position is not sent to the player.
                int progress = seekBar.getProgress();
                if (isPlaying()) {
                    aliPlayer.seekTo(progress);
                }
            }
        });

        // The button toggles on the tracked state: PLAYING pauses, and any other state, including
        // END, STOP or ERROR, calls start().
        ivPlayState.setOnClickListener(v -> {
            if (isPlaying()) {
                pause();
            } else {
                start();
            }
        });
    }

    /**
     * 播放源设置 Vid
     * @param vid 视频 id
     * @param playAuth 验证 token
     */
    public void setDataSource(String vid, String playAuth) {
        // Marks PREPARING, stores vid and auth for restart, and asks the player to prepare;
        // onPrepared later moves the state on. Whether playback then begins on its own depends on
        // autoplay, which restart sets to true.
        mCurrentPlayState = PLAY_STATE_PREPARING;
        mVid = vid;
        mPlayAuth = playAuth;
        VidAuth vidAuth = new VidAuth();
        vidAuth.setVid(mVid);
        vidAuth.setPlayAuth(mPlayAuth);
        aliPlayer.setDataSource(vidAuth);
        aliPlayer.prepare();
    }

    /**
     * 播放源设置 URL
     * @param url url
     */
    public void setDataSource(String url) {
        // Same flow as the vid overload, storing the URL so restart can replay it.
        mCurrentPlayState = PLAY_STATE_PREPARING;
        mPlayUrl = url;
        UrlSource urlSource = new UrlSource();
        urlSource.setUri(mPlayUrl);
        aliPlayer.setDataSource(urlSource);
        aliPlayer.prepare();
    }

    public void start() {
        // Does nothing while playerDisableFlag is set. setNetworkUnavailableStatus sets the flag,
        // and only the network callback's onAvailable clears it.
        if (playerDisableFlag) {
            return;
        }

        if (viewTransparentBlack.getVisibility() == View.VISIBLE) {
            viewTransparentBlack.setVisibility(View.GONE);
        }
        // The overlay and listener are updated straight after aliPlayer.start(), before the player
        // reports anything, so the state reads PLAYING until a later callback changes it.
        if (aliPlayer != null) {
            aliPlayer.start();
            setPlayerStartStatus();

            if (startListener != null) {
                startListener.onStart();
            }
        }
    }

    private void restart() {
        if (aliPlayer != null) {
            // Resets to IDLE and turns autoplay on so the reload plays without another tap. The
            // stored vid/auth pair wins over the URL when both exist, and with neither stored only
            // a toast is shown.
            reset();
            aliPlayer.setAutoPlay(true);
            if (!TextUtils.isEmpty(mVid) && !TextUtils.isEmpty(mPlayAuth)) {
                setDataSource(mVid, mPlayAuth);
            } else if (!TextUtils.isEmpty(mPlayUrl)) {
                setDataSource(mPlayUrl);
            } else {
                ToastUtils.show("重播失败");
            }
        }
    }

    public void pause() {
        if (aliPlayer != null) {
            // Only the tracked state and the icon change here; the overlay stays as it is.
            mCurrentPlayState = PLAY_STATE_PAUSE;
            aliPlayer.pause();
            ivPlayState.setImageResource(R.drawable.ic_video_pause);
        }
    }

    public void stop() {
        if (aliPlayer != null) {
            // The STOP state set here is what the NetworkRetry branch checks so it runs its stop
            // and failure handling only once.
            mCurrentPlayState = PLAY_STATE_STOP;
            aliPlayer.stop();
            ivPlayState.setImageResource(R.drawable.ic_video_pause);
        }
    }

    public void seekTo(long position) {
        if (aliPlayer != null) {
            aliPlayer.seekTo(position);
        }
    }

    public void reset() {
        if (aliPlayer != null) {
            // IDLE lets restart reload a fresh source right after.
            mCurrentPlayState = PLAY_STATE_IDLE;
            aliPlayer.reset();
            ivPlayState.setImageResource(R.drawable.ic_video_pause);
        }
    }

    public void release() {
        try {
            // The network callback is unregistered first, so it can no longer call start() or
            // setNetworkUnavailableStatus on this view. Exceptions from either call are printed,
            // not rethrown.
            if (connectivityManager != null && networkCallback != null) {
                connectivityManager.unregisterNetworkCallback(networkCallback);
            }
            if (aliPlayer != null) {
                // -1 matches no PLAY_STATE constant, so isPlaying returns false and no state check
                // in the network callback matches.
                mCurrentPlayState = -1;
                aliPlayer.release();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public boolean isPlaying() {
        return mCurrentPlayState == PLAY_STATE_PLAYING;
    }

    /**
     * The cover is hidden once playback starts, and setPlayerEndStatus loads a fixed background
     * into the same image view.
     */
    public void setCover(String url) {
        Glide.with(this).load(url).into(ivCover);
    }

    /**
     * Shows minutes and seconds of the given duration, with hours in front when it is at least
     * one hour. For example, 65,000 ms gives "01:05", and 3,725,000 ms (1 h 2 min 5 s) gives
     * "01:02:05".
     */
    private String parseTimeMS(long ms) {
        // Only whole seconds are passed on, so the remainder is dropped: 1,999 ms shows as 1
        // second.
        return DateUtil.getTime((int) (ms / 1000));
    }

    /**
     * The play button and controller bar always change together, which lets mRootClickListener use
     * the button's visibility as the toggle state.
     */
    private void setControllerVisibility(boolean show) {
        if (show) {
            ivPlayState.setVisibility(VISIBLE);
            llControllerBar.setVisibility(View.VISIBLE);
        } else {
            ivPlayState.setVisibility(GONE);
            llControllerBar.setVisibility(GONE);
        }
    }

    /**
     * 播放器控件，开始播放显示状态
     */
    private void setPlayerStartStatus() {
        // Sets PLAYING and hides every overlay, including the play button; the controls come back
        // on a root tap.
        mCurrentPlayState = PLAY_STATE_PLAYING;
        tvPlayInfo.setVisibility(View.GONE);
        tvFunction.setVisibility(View.GONE);
        ivCover.setVisibility(View.GONE);
        ivPlayState.setImageResource(R.drawable.ic_video_playing);
        ivPlayState.setVisibility(View.GONE);
        // hasOnClickListeners is true for any listener, so one that is already set is left in
        // place.
        if (!flRoot.hasOnClickListeners()) {
            flRoot.setOnClickListener(mRootClickListener);
        }
        if (tvBottomTime.getVisibility() == VISIBLE) {
            tvBottomTime.setVisibility(GONE);
        }
    }

    /**
     * 播放器控件，播放结束状态
     */
    private void setPlayerEndStatus() {
        // The root click is removed so taps cannot bring controls over the end overlay.
        flRoot.setOnClickListener(null);
        tvPlayInfo.setText("播放结束");
        tvFunction.setText("重新播放");
        tvPlayInfo.setVisibility(View.VISIBLE);
        tvFunction.setVisibility(View.VISIBLE);
        setControllerVisibility(false);
        Glide.with(this).load(R.drawable.ic_video_error_bg).centerCrop().into(ivCover);
        if (ivCover.getVisibility() == View.GONE) {
            ivCover.setVisibility(View.VISIBLE);
        }
        // Replay goes through restart, which reloads the stored source with autoplay on.
        tvFunction.setOnClickListener(v -> restart());
    }

    /**
     * 播放器控件，加载失败状态
     */
    private void setPlayerLoadFailedStatus() {
        // The failure overlay appears only for APN type 1 or 0 or with the video_use_isp_view
        // preference on. Otherwise only a toast is shown and the previous overlay stays.
        if (NetUtil.getAPNType(mContext) == 1 || NetUtil.getAPNType(mContext) == 0 ||
                SPHelper.getBoolean("video_use_isp_view", false)) { // wifi 或 设置强制开关打开情况下可播放
            flRoot.setOnClickListener(null);
            setControllerVisibility(false);
            tvPlayInfo.setText("加载失败");
            tvFunction.setText("重新加载");
            tvPlayInfo.setVisibility(View.VISIBLE);
            tvFunction.setVisibility(View.VISIBLE);
            tvFunction.setOnClickListener(v -> restart());
        } else {
            ToastUtils.show("您当前设置不允许使用移动流量播放");
        }
    }

    /**
     * 网络不可用状态
     */
    private void setNetworkUnavailableStatus() {
        // The flag makes start() return early until onAvailable clears it. A playing video is
        // paused, so the state becomes PAUSE, which onAvailable later uses to resume.
        playerDisableFlag = true;
        flRoot.setOnClickListener(null);
        setControllerVisibility(false);
        tvPlayInfo.setText("网络未连接，请检查网络");
        tvPlayInfo.setVisibility(View.VISIBLE);
        if (isPlaying()) {
            pause();
        }
    }

    /**
     * 注册网络异常变化监听
     */
    private void registerNetworkObserver(Context context) {
        try {
            connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            if (connectivityManager != null) {
                // Any callback from an earlier registration is unregistered first, so only one is
                // active.
                if (networkCallback != null) {
                    connectivityManager.unregisterNetworkCallback(networkCallback);
                }
                // The callbacks are not run on the main thread, so each view update is posted
                // there with Observable.just(1).observeOn(mainThread).
                networkCallback = new ConnectivityManager.NetworkCallback() {
                    @Override
                    public void onAvailable(Network network) {
                        if (NetUtil.isNetworkConnected(mContext)) {
                            if (NetUtil.getAPNType(mContext) == 1) { // wifi 情况下更新播放器可用性，允许手动暂停后自己开启播放
                                playerDisableFlag = false;
                                // With APN type 1 the flag is cleared. If the player is in ERROR
                                // or PREPARED with the play button hidden, the button reappears
                                // and the status text hides so the user can tap to start.
                                if ((mCurrentPlayState == PLAY_STATE_ERROR || mCurrentPlayState == PLAY_STATE_PREPARED)
                                && ivPlayState.getVisibility() == GONE) {
                                    Observable.just(1)
                                            .observeOn(AndroidSchedulers.mainThread())
                                            .subscribe(integer -> {
                                                ivPlayState.setVisibility(VISIBLE);
                                                tvPlayInfo.setVisibility(GONE);
                                            });
                                }
                            }
                            // Types other than 1 and 0 clear the flag only with the
                            // video_use_isp_view preference on; with type 0 the flag stays as it
                            // was.
                            if (NetUtil.getAPNType(mContext) != 1 && NetUtil.getAPNType(mContext) != 0 &&
                                    SPHelper.getBoolean("video_use_isp_view", false)) { // 2/3/4G 下更新播放器可用性，允许手动暂停后自己开启播放
                                playerDisableFlag = false;
                            }
                        }
                        // Any paused video resumes here, whether onLost or the user paused it;
                        // start() still returns early if the flag stayed set.
                        if (mCurrentPlayState == PLAY_STATE_PAUSE) {
                            Observable.just(1)
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .subscribe(integer -> start());
                        }
                    }

                    @Override
                    public void onLost(Network network) {
                        // Losing the network disables the player and pauses playback, which leaves
                        // the state at PAUSE for onAvailable.
                        Observable.just(1)
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(integer -> setNetworkUnavailableStatus());
                    }

                    @Override
                    public void onCapabilitiesChanged(Network network, NetworkCapabilities networkCapabilities) {

                    }
                };
                // Uses a default NetworkRequest; the callback stays registered until
                // registerNetworkObserver replaces it or release unregisters it.
                connectivityManager.requestNetwork(
                        new NetworkRequest.Builder().build(), networkCallback
                );
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * A single shared instance, so setPlayerStartStatus can check for a listener and onLoadingEnd
     * can reinstall this one.
     */
    private OnClickListener mRootClickListener = new OnClickListener() {
        @Override
        public void onClick(View v) {
            // A hidden play button means the controls are shown; a visible one means they are
            // hidden.
            setControllerVisibility(ivPlayState.getVisibility() != VISIBLE);
        }
    };

    /**
     * The listener is invoked both from start() and from the AutoPlayStart info case. Setting a
     * new one replaces the previous listener.
     */
    public void setOnStartListener(OnStartListener listener) {
        startListener = listener;
    }

    public interface OnStartListener {
        void onStart();
    }
}
