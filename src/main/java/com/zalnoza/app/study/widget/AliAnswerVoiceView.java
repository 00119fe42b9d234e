/*
 * A tappable voice-answer row that plays one audio source through the Aliyun player, shows its
 * length in seconds and switches to an animated icon while playing. The player callbacks and the
 * public control methods track playback in mCurrentPlayState. A tap stops playback while playing;
 * otherwise it starts, or it restarts with a reset and setDataSource when isRestart was set by a
 * stop, an error or a lost network. onPrepared then begins playback because isRestart is still
 * true. A network callback is registered at construction, and release must be called to free the
 * player and drop that callback.
 */
package com.zalnoza.app.study.widget;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkRequest;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.aliyun.player.AliPlayer;
import com.aliyun.player.AliPlayerFactory;
import com.aliyun.player.IPlayer;
import com.aliyun.player.bean.ErrorInfo;
import com.aliyun.player.bean.InfoBean;
import com.aliyun.player.nativeclass.CacheConfig;
import com.aliyun.player.source.UrlSource;
import com.aliyun.player.source.VidAuth;
import com.bumptech.glide.Glide;
import com.hjq.toast.ToastUtils;
import com.orhanobut.logger.Logger;
import com.zalnoza.app.study.R;
import com.zalnoza.app.study.helper.Storage;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;

import java.io.File;

public class AliAnswerVoiceView extends LinearLayout {

    /**
     * Of these codes only STATE_STARTED is read, by isPlaying; the others only record the last
     * transition.
     */
    private static final int STATE_IDLE = 0;//闲置
    private static final int STATE_INITIALIZED = 1;//初始化完成
    private static final int STATE_PREPARED = 2;//播放器准备完成
    private static final int STATE_STARTED = 3;//播放中
    private static final int STATE_PAUSED = 4;//暂停
    private static final int STATE_STOPPED = 5;//停止
    private static final int STATE_COMPLETED = 6;//播放完成
    private static final int STATE_ERROR = 7;//播放错误
    private static final int STATE_RELEASED = -1;//销毁

    private int mCurrentPlayState = STATE_IDLE;//当前播放器状态
    private AliPlayer aliPlayer;//播放器
    /**
     * mVid, mPlayAuth and mPlayUrl keep the last source so restart can rebuild it; a vid/auth pair
     * takes precedence over the URL.
     */
    private String mPlayAuth;
    private String mVid;
    private String mPlayUrl;
    private OnAliPlayerListener mListener;
    /**
     * Typed as AliVideoView.OnStartListener to match setOnStartListener, not as the nested
     * OnStartListener below.
     */
    private AliVideoView.OnStartListener startListener;
    /**
     * Set by stop, error and network loss, and cleared by start; it decides whether a tap calls
     * restart and whether onPrepared starts playback.
     */
    private boolean isRestart;
    private ConnectivityManager mConnectivityManager;
    private ConnectivityManager.NetworkCallback mNetworkCallback;

    private LinearLayout llRoot;
    private TextView tvTime;
    private ImageView ivVoice;

    public AliAnswerVoiceView(Context context) {
        super(context);
        init(context);
    }

    public AliAnswerVoiceView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public AliAnswerVoiceView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * Order matters: views must be inflated before lookup, and the player must exist before
     * initViewListener attaches callbacks to it.
     */
    private void init(Context context) {
        LayoutInflater.from(context).inflate(R.layout.layout_ali_answer_voice, this, true);

        llRoot = findViewById(R.id.ll_root);
        tvTime = findViewById(R.id.tv_time);
        ivVoice = findViewById(R.id.iv_voice);

        initAliPlayer(context);

        initViewListener();

        registerNetworkObserver(context);

    }

    private void initAliPlayer(Context context) {
        //创建播放器
        aliPlayer = AliPlayerFactory.createAliPlayer(context.getApplicationContext());
        //设置画面缩放模式
        aliPlayer.setScaleMode(IPlayer.ScaleMode.SCALE_ASPECT_FILL);
        //设置缓存路径
        CacheConfig cacheConfig = new CacheConfig();
        // Disk caching goes to a subfolder of the app cache, with mMaxDurationS at 100 seconds and
        // the size capped at 100 MB.
        cacheConfig.mEnable = true;
        cacheConfig.mMaxDurationS = 100;
        String diskCachePath = Storage.getCacheDir(context).getPath() + File.separator + "save_voice_cache";
        cacheConfig.mDir = diskCachePath;
        cacheConfig.mMaxSizeMB = 100;
        aliPlayer.setCacheConfig(cacheConfig);
    }

    private void initViewListener() {
        //准备成功
        aliPlayer.setOnPreparedListener(new IPlayer.OnPreparedListener() {
            @Override
            public void onPrepared() {
                mCurrentPlayState = STATE_PREPARED;

                // getDuration is in milliseconds and integer division drops the fraction, so 65400
                // ms shows 65″.
                tvTime.setText(aliPlayer.getDuration() / 1000 + "″");

                if (mListener != null) {
                    mListener.onPrepared();
                }

                // isRestart is set by stop(), networkError() or a playback error. restart() re-prepares the source,
                // and playback resumes here once it is ready.
                if (isRestart) {
                    start();
                }
            }
        });
        //播放结束
        aliPlayer.setOnCompletionListener(new IPlayer.OnCompletionListener() {
            @Override
            public void onCompletion() {
                mCurrentPlayState = STATE_COMPLETED;

                // Re-prepares at once so a later tap can call start and play from the beginning;
                // isRestart is unchanged, so onPrepared does not start playback again by itself.
                aliPlayer.prepare();

                Glide.with(AliAnswerVoiceView.this).load(R.drawable.ic_audio_icon).into(ivVoice);

                if (mListener != null) {
                    mListener.onCompletion();
                }
            }
        });
        //播放错误
        aliPlayer.setOnErrorListener(new IPlayer.OnErrorListener() {
            @Override
            public void onError(ErrorInfo errorInfo) {
                mCurrentPlayState = STATE_ERROR;

                Glide.with(AliAnswerVoiceView.this).load(R.drawable.ic_audio_icon).into(ivVoice);

                Logger.e(String.format("错误信息:%s\n错误码:%s", errorInfo.getMsg(), errorInfo.getCode()));

                // Makes the next tap call restart, which rebuilds the source instead of calling
                // start on a failed player.
                isRestart = true;

                if (mListener != null) {
                    mListener.onError();
                }
            }
        });
        //播放相关信息
        aliPlayer.setOnInfoListener(new IPlayer.OnInfoListener() {
            @Override
            public void onInfo(InfoBean infoBean) {
                switch (infoBean.getCode()) {
                    //开始播放
                    case AutoPlayStart:
                        Glide.with(AliAnswerVoiceView.this).load(R.drawable.ic_audio_icon_gif).into(ivVoice);
                        mCurrentPlayState = STATE_STARTED;
                        if (startListener != null) {
                            startListener.onStart();
                        }
                        break;
                }
            }
        });

        //播放事件监听
        llRoot.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // A tap stops playback while playing; otherwise it restarts after a stop or
                // failure, or else resumes or plays the prepared source.
                if (isPlaying()) {
                    stop();
                } else {
                    if (isRestart) {
                        restart();
                    } else {
                        start();
                    }
                }
            }
        });
    }

    /**
     * prepare runs asynchronously, and onPrepared later fills in the duration. mPlayUrl is not
     * cleared, but restart prefers this vid/auth pair anyway.
     */
    public void setDataSource(String vid, String playAuth) {
        mVid = vid;
        mPlayAuth = playAuth;
        mCurrentPlayState = STATE_INITIALIZED;

        VidAuth vidAuth = new VidAuth();
        vidAuth.setVid(vid);
        vidAuth.setPlayAuth(playAuth);
        aliPlayer.setDataSource(vidAuth);
        aliPlayer.prepare();
    }

    /**
     * mVid and mPlayAuth are not cleared here, so if they were set earlier, restart will rebuild
     * from them instead of this URL.
     */
    public void setDataSource(String playUrl) {
        mPlayUrl = playUrl;
        mCurrentPlayState = STATE_INITIALIZED;

        UrlSource urlSource = new UrlSource();
        urlSource.setUri(playUrl);
        aliPlayer.setDataSource(urlSource);
        aliPlayer.prepare();
    }

    /**
     * The state becomes STARTED at once, without waiting for the player to confirm, so isPlaying
     * turns true right away.
     */
    public void start() {
        if (aliPlayer != null) {
            aliPlayer.start();
            mCurrentPlayState = STATE_STARTED;

            Glide.with(AliAnswerVoiceView.this).load(R.drawable.ic_audio_icon_gif).into(ivVoice);

            isRestart = false;

            if (startListener != null) {
                startListener.onStart();
            }
        }
    }

    /**
     * reset puts the player back to idle before a new source is set; with no stored source, it
     * only shows a replay-failed toast.
     */
    public void restart() {
        if (aliPlayer != null) {
            if (!TextUtils.isEmpty(mVid) && !TextUtils.isEmpty(mPlayAuth)) {
                reset();
                setDataSource(mVid, mPlayAuth);
            } else if (!TextUtils.isEmpty(mPlayUrl)) {
                reset();
                setDataSource(mPlayUrl);
            } else {
                ToastUtils.show("重播失败");
            }
        }
    }

    /**
     * pause leaves isRestart untouched, so the next tap calls start and resumes from the paused
     * position.
     */
    public void pause() {
        if (aliPlayer != null) {
            mCurrentPlayState = STATE_PAUSED;

            aliPlayer.pause();

            Glide.with(AliAnswerVoiceView.this).load(R.drawable.ic_audio_icon).into(ivVoice);
        }
    }

    /**
     * A stopped player needs preparing again, so isRestart routes the next tap through restart.
     */
    public void stop() {
        if (aliPlayer != null) {
            mCurrentPlayState = STATE_STOPPED;

            aliPlayer.stop();

            Glide.with(AliAnswerVoiceView.this).load(R.drawable.ic_audio_icon).into(ivVoice);

            isRestart = true;
        }
    }

    public void reset() {
        if (aliPlayer != null) {
            mCurrentPlayState = STATE_IDLE;

            aliPlayer.reset();

            Glide.with(AliAnswerVoiceView.this).load(R.drawable.ic_audio_icon).into(ivVoice);

        }
    }

    /**
     * Unregisters the network callback too, since that callback keeps a reference to this view.
     */
    public void release() {
        if (aliPlayer != null) {
            mCurrentPlayState = STATE_RELEASED;

            aliPlayer.release();
        }
        if (mConnectivityManager != null && mNetworkCallback != null) {
            mConnectivityManager.unregisterNetworkCallback(mNetworkCallback);
            mNetworkCallback = null;
        }
    }

    /**
     * Reads only the tracked state field, not the player itself.
     */
    public boolean isPlaying() {
        return mCurrentPlayState == STATE_STARTED;
    }

    public void setRestart(boolean restart) {
        isRestart = restart;
    }

    /**
     * OnAliPlayerListener
     */
    public interface OnAliPlayerListener {

        void onPrepared();

        void onCompletion();

        void onError();

    }

    public void setOnAliPlayerListener(OnAliPlayerListener listener) {
        mListener = listener;
    }

    /**
     * 注册网络观察者
     */
    private void registerNetworkObserver(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (connectivityManager != null) {
            mConnectivityManager = connectivityManager;
            mNetworkCallback = new ConnectivityManager.NetworkCallback() {
                @Override
                public void onAvailable(Network network) {
                }

                @Override
                public void onLost(Network network) {
                    // onLost runs off the main thread, so the call is moved to the main thread
                    // before it touches the player and views.
                    Observable.just(1)
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(integer -> networkError());
                }

                @Override
                public void onCapabilitiesChanged(Network network, NetworkCapabilities networkCapabilities) {
                }
            };
            // A default NetworkRequest is used, so onLost fires when the network matching it goes
            // away.
            connectivityManager.requestNetwork(new NetworkRequest.Builder().build(), mNetworkCallback);
        }
    }

    /**
     * 网络失效时停止播放
     */
    private void networkError() {
        // Does nothing unless playing; stop followed by reset leaves the player idle, and the next
        // tap rebuilds the source through restart.
        if (isPlaying()) {
            stop();
            reset();
            isRestart = true;
            ToastUtils.show("网络未连接");
        }
    }

    /**
     * OnStartListener
     */
    public interface OnStartListener {

        void onStart();

    }

    /**
     * The listener is called both from start and when the player reports AutoPlayStart.
     */
    public void setOnStartListener(AliVideoView.OnStartListener listener) {
        startListener = listener;
    }

}
