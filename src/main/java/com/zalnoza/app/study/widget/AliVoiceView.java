/*
 * Wraps one audio player in a tappable row that shows a title and an icon. Either a vid-and-auth
 * source or a plain URL is loaded and prepared at once. Player callbacks and public methods all
 * write one integer state field, and isPlaying reads only value 3. The click handler uses that
 * field and the isRestart flag to choose between stop, start and restart. Stop, errors and network
 * loss set the flag, which makes the next tap rebuild the source from the stored vid, auth or URL.
 * A network callback is registered at construction, unregistered on detach and registered again on
 * reattach; a lost connection stops and resets playback on the main thread.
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
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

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
import com.zalnoza.app.study.helper.NetUtil;
import com.zalnoza.app.study.helper.Storage;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;

import java.io.File;

public class AliVoiceView extends ConstraintLayout {

    private ConstraintLayout clRoot;
    private TextView tvTitle;
    private ImageView ivVoice;
    /**
     * Created from the application context, so the player is not handed the context of the screen
     * that hosts this view.
     */
    private AliPlayer aliPlayer;

    // 当前播放器的状态
    private int mCurrentPlayState = 0;
    private OnAliPlayerClickListener mListener;
    /**
     * Kept so restart() can rebuild the same source after a stop, error or network loss.
     */
    private String mVid;
    private String mPlayAuth;
    /**
     * True when the next tap must rebuild the source first; while it is true, onPrepared also
     * starts playback by itself.
     */
    private boolean isRestart;
    private String mPlayUrl;
    /**
     * Null means no callback is registered; the attach and detach handlers check it so the
     * callback is never registered twice or unregistered twice.
     */
    private ConnectivityManager.NetworkCallback mNetworkCallback;

    public AliVoiceView(Context context) {
        super(context);
        init(context);
    }

    public AliVoiceView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public AliVoiceView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        // Attaching to this layout makes the inflated views its children, so the findViewById
        // calls below can find them.
        LayoutInflater.from(context).inflate(R.layout.layout_ali_voice, this, true);
        clRoot = findViewById(R.id.cl_root);
        tvTitle = findViewById(R.id.tv_title);
        ivVoice = findViewById(R.id.iv_voice);
        // The player has to exist before initViewListener attaches callbacks to it.
        initAliPlayer(context);
        initViewListener();
        registerNetworkObserver(context);
    }

    private void initAliPlayer(Context context) {
        aliPlayer = AliPlayerFactory.createAliPlayer(context.getApplicationContext());
        aliPlayer.setScaleMode(IPlayer.ScaleMode.SCALE_ASPECT_FILL);
        // 设置缓存配置
        CacheConfig config = new CacheConfig();
        config.mEnable = true;
        // 用来设置最大时长。单位秒。
        config.mMaxDurationS = 100;
        // 用来设置缓存的目录。
        config.mDir = Storage.getCacheDir(context).getPath() + File.separator + "save_voice_cache";
        // 用来设置缓存大小。单位MB。
        config.mMaxSizeMB = 100;
        aliPlayer.setCacheConfig(config);
    }

    private void initViewListener() {
        aliPlayer.setOnPreparedListener(new IPlayer.OnPreparedListener() {
            @Override
            public void onPrepared() {
                // State 2 means prepared; restart() relies on this branch, because it only
                // re-prepares and leaves the actual start to this callback.
                mCurrentPlayState = 2;
                if (isRestart) {
                    start();
                }
            }
        });
        aliPlayer.setOnCompletionListener(new IPlayer.OnCompletionListener() {
            @Override
            public void onCompletion() {
                mCurrentPlayState = 6;
                // Preparing again after completion lets a later start() replay the same source;
                // isRestart is left unchanged here, so playback does not begin on its own.
                aliPlayer.prepare();
                Glide.with(AliVoiceView.this).load(R.drawable.ic_audio_icon).into(ivVoice);
            }
        });
        aliPlayer.setOnErrorListener(new IPlayer.OnErrorListener() {
            @Override
            public void onError(ErrorInfo errorInfo) {
                mCurrentPlayState = 7;
                // A failed player is not simply resumed: the next tap goes through restart(),
                // which resets it and loads the source again.
                isRestart = true;
                Glide.with(AliVoiceView.this).load(R.drawable.ic_audio_icon).into(ivVoice);
                Logger.e(String.format("错误信息:%s\n错误码:%s", errorInfo.getMsg(), errorInfo.getCode()));
            }
        });
        aliPlayer.setOnInfoListener(new IPlayer.OnInfoListener() {
            @Override
            public void onInfo(InfoBean infoBean) {
                switch (infoBean.getCode()) {
                    // Matches what start() does to the icon, state and listener, for playback that
                    // the player begins on its own.
                    case AutoPlayStart:
                        Glide.with(AliVoiceView.this).load(R.drawable.ic_audio_icon_gif).into(ivVoice);
                        mCurrentPlayState = 3;
                        if (startListener != null) {
                            startListener.onStart();
                        }
                        break;
                }
            }
        });
        clRoot.setOnClickListener(view -> {
            // The network check comes first, so without a connection neither the listener nor the
            // playback state is touched.
            if (!NetUtil.isNetworkConnected(getContext())) {
                ToastUtils.show("网络未连接");
                return;
            }
            if (mListener != null) {
                mListener.onClick();
            }
            // Trace: while playing, a tap calls stop(), which sets isRestart. The next tap calls
            // restart(), which re-prepares the source. onPrepared then sees the flag and calls
            // start(), which clears it.
            if (isPlaying()) {
                stop();
            } else {
                if (isRestart) {
                    restart();
                } else {
                    start();
                }
            }
        });
    }

    /**
     * Sets state 1 and prepares at once; playback begins when preparation ends only if isRestart
     * is true at that moment.
     */
    public void setDataSource(String vid, String playAuth) {
        mVid = vid;
        mPlayAuth = playAuth;
        mCurrentPlayState = 1;
        VidAuth vidAuth = new VidAuth();
        vidAuth.setVid(vid);
        vidAuth.setPlayAuth(playAuth);
        aliPlayer.setDataSource(vidAuth);
        aliPlayer.prepare();
    }

    public void setDataSource(String playUrl) {
        mPlayUrl = playUrl;
        mCurrentPlayState = 1;
        UrlSource urlSource = new UrlSource();
        urlSource.setUri(playUrl);
        aliPlayer.setDataSource(urlSource);
        aliPlayer.prepare();
    }

    /**
     * State 3 is set right after the start request rather than from a callback, so isPlaying turns
     * true immediately.
     */
    public void start() {
        if (aliPlayer != null) {
            aliPlayer.start();
            mCurrentPlayState = 3;
            Glide.with(this).load(R.drawable.ic_audio_icon_gif).into(ivVoice);
            isRestart = false;
            if (startListener != null) {
                startListener.onStart();
            }
        }
    }

    /**
     * If isRestart is false when this is called, the source is prepared again but does not start
     * playing.
     */
    public void restart() {
        if (aliPlayer != null) {
            // The vid and auth pair wins whenever both are non-empty, even if a URL was set too,
            // because neither setDataSource overload clears the other source.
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
     * State 4 reads as not playing and isRestart is left as it was, so the next tap usually
     * resumes through start().
     */
    public void pause() {
        if (aliPlayer != null) {
            mCurrentPlayState = 4;
            aliPlayer.pause();
            Glide.with(this).load(R.drawable.ic_audio_icon).into(ivVoice);
        }
    }

    public void stop() {
        if (aliPlayer != null) {
            mCurrentPlayState = 5;
            aliPlayer.stop();
            Glide.with(this).load(R.drawable.ic_audio_icon).into(ivVoice);
            // After stop the player needs a fresh preparation, so this flag sends the next tap to
            // restart().
            isRestart = true;
        }
    }


    public void reset() {
        if (aliPlayer != null) {
            mCurrentPlayState = 0;
            aliPlayer.reset();
            Glide.with(this).load(R.drawable.ic_audio_icon).into(ivVoice);
        }
    }

    public void release() {
        if (aliPlayer != null) {
            // State -1 makes isPlaying false, so a tap after release goes to start() or restart()
            // rather than stop().
            mCurrentPlayState = -1;
            aliPlayer.release();
        }
    }

    public boolean isPlaying() {
        // Only state 3 counts; prepared, paused, stopped, completed and error states all read as
        // not playing.
        return mCurrentPlayState == 3;
    }

    public void setRestart(boolean restart) {
        isRestart = restart;
    }

    /**
     * 设置标题
     */
    public void setTitle(String title) {
        // A null or empty title leaves the current text in place rather than clearing it.
        if (TextUtils.isEmpty(title)) {
            return;
        }
        tvTitle.setText(title);
    }

    public void setOnAliPlayerClickListener(OnAliPlayerClickListener listener) {
        mListener = listener;
    }

    private AliVideoView.OnStartListener startListener;

    public void setOnStartListener(AliVideoView.OnStartListener listener) {
        startListener = listener;
    }

    public interface OnStartListener {
        void onStart();
    }

    public interface OnAliPlayerClickListener {
        void onClick();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // init has already registered a callback, so this branch only runs after a detach cleared
        // it.
        if (mNetworkCallback == null) {
            registerNetworkObserver(getContext());
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (mNetworkCallback != null) {
            ConnectivityManager connectivityManager = (ConnectivityManager) getContext().getSystemService(Context.CONNECTIVITY_SERVICE);
            if (connectivityManager != null) {
                connectivityManager.unregisterNetworkCallback(mNetworkCallback);
            }
            // Clearing the field lets a later reattach register a new callback.
            mNetworkCallback = null;
        }
    }

    private void registerNetworkObserver(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (connectivityManager == null) {
            return;
        }
        NetworkRequest request = new NetworkRequest.Builder().build();
        mNetworkCallback = new ConnectivityManager.NetworkCallback() {
            @Override
            public void onAvailable(@NonNull Network network) {
            }

            @Override
            public void onLost(@NonNull Network network) {
                // onLost is delivered on a connectivity thread, so the work moves to the main
                // thread before networkError touches the player and the icon.
                Observable.just(1)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(integer -> {
                            networkError();
                        });
            }

            @Override
            public void onCapabilitiesChanged(@NonNull Network network, @NonNull NetworkCapabilities networkCapabilities) {
            }
        };
        connectivityManager.requestNetwork(request, mNetworkCallback);
    }

    private void networkError() {
        // Only acts while playing; stop then reset leaves state 0. The flag is set again here so
        // the next tap calls restart().
        if (isPlaying()) {
            stop();
            reset();
            isRestart = true;
            ToastUtils.show("网络未连接");
        }
    }
}
