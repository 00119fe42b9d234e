// Stand-in for the Aliyun player SDK (AliPlayer): a player without a decoder. prepare() checks that the media
// answers (a file that exists, or an http(s) address that replies 2xx, through RxHttpPlugins' host aliases) and
// learns the duration from the reply's X-Content-Duration header (seconds) or the platform's metadata reader;
// then a playback clock runs: start, pause, seek, stop and setSpeed move it, CurrentPosition is reported every
// 500 ms, and reaching the duration completes (or loops). An address that does not answer, or a vid source
// whose play auth gives no address (see VidAuth), ends in onError. Nothing is drawn on the display.
package com.aliyun.player;

import android.content.Context;
import android.media.MediaMetadataRetriever;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.SurfaceHolder;

import com.aliyun.player.bean.ErrorCode;
import com.aliyun.player.bean.ErrorInfo;
import com.aliyun.player.bean.InfoBean;
import com.aliyun.player.bean.InfoCode;
import com.aliyun.player.nativeclass.CacheConfig;
import com.aliyun.player.nativeclass.PlayerConfig;
import com.aliyun.player.source.UrlSource;
import com.aliyun.player.source.VidAuth;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import rxhttp.RxHttpPlugins;

public class AliPlayer implements IPlayer {
    private static final int IDLE = 0, PREPARING = 1, PREPARED = 2, STARTED = 3, PAUSED = 4, STOPPED = 5, COMPLETED = 6, ERROR = 7;
    private static final long TICK_MS = 500;
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private PlayerConfig mConfig = new PlayerConfig();
    private String mUrl, mSourceError;
    private int mState = IDLE, mGeneration;
    private long mDuration, mPositionBase, mStartedAt;
    private float mSpeed = 1f;
    private boolean mAutoPlay, mLoop, mStartWhenPrepared;
    private OnPreparedListener mOnPreparedListener;
    private OnCompletionListener mOnCompletionListener;
    private OnErrorListener mOnErrorListener;
    private OnInfoListener mOnInfoListener;
    private OnLoadingStatusListener mOnLoadingStatusListener;
    private final Runnable mTick = new Runnable() {
        @Override
        public void run() {
            if (mState != STARTED) return;
            long position = getCurrentPosition();
            info(InfoCode.CurrentPosition, position);
            if (mDuration > 0 && position >= mDuration) {
                if (mLoop) {
                    mPositionBase = 0;
                    mStartedAt = SystemClock.uptimeMillis();
                    info(InfoCode.LoopingStart, 0);
                } else {
                    mState = COMPLETED;
                    mPositionBase = mDuration;
                    if (mOnCompletionListener != null) mOnCompletionListener.onCompletion();
                    return;
                }
            }
            mHandler.postDelayed(this, TICK_MS);
        }
    };

    AliPlayer(Context context) {
    }

    public void setDataSource(UrlSource source) {
        mUrl = source.getUri();
        mSourceError = mUrl == null ? "no media address" : null;
    }

    public void setDataSource(VidAuth source) {
        try {
            mUrl = source.mediaUrl();
            mSourceError = null;
        } catch (IOException e) {
            mUrl = null;
            mSourceError = e.getMessage();
        }
    }

    public PlayerConfig getConfig() {
        return mConfig;
    }

    public void setConfig(PlayerConfig config) {
        mConfig = config;
    }

    /**
     * The config is ignored in this stub, unlike Aliyun's player, which caches played media as
     * CacheConfig sets.
     */
    public void setCacheConfig(CacheConfig config) {
    }

    /**
     * The mode is ignored here, whereas Aliyun's player scales the video picture to the display
     * with it.
     */
    public void setScaleMode(ScaleMode mode) {
    }

    /**
     * The holder is ignored in this stub, unlike Aliyun's player, which renders the video onto
     * this surface.
     */
    public void setDisplay(SurfaceHolder holder) {
    }

    /**
     * This does nothing in the stub, whereas Aliyun's player redraws the current video frame.
     */
    public void redraw() {
    }

    public void setAutoPlay(boolean autoPlay) {
        mAutoPlay = autoPlay;
    }

    public void setLoop(boolean loop) {
        mLoop = loop;
    }

    public void setOnPreparedListener(OnPreparedListener l) {
        mOnPreparedListener = l;
    }

    public void setOnCompletionListener(OnCompletionListener l) {
        mOnCompletionListener = l;
    }

    public void setOnErrorListener(OnErrorListener l) {
        mOnErrorListener = l;
    }

    public void setOnInfoListener(OnInfoListener l) {
        mOnInfoListener = l;
    }

    public void setOnLoadingStatusListener(OnLoadingStatusListener l) {
        mOnLoadingStatusListener = l;
    }

    private void info(InfoCode code, long value) {
        if (mOnInfoListener != null) mOnInfoListener.onInfo(new InfoBean(code, value));
    }

    public void prepare() {
        final int generation = ++mGeneration;
        final String url = mUrl, sourceError = mSourceError;
        mState = PREPARING;
        mHandler.removeCallbacks(mTick);
        mPositionBase = 0;
        if (mOnLoadingStatusListener != null) mOnLoadingStatusListener.onLoadingBegin();
        final int timeout = mConfig.mNetworkTimeout > 0 ? mConfig.mNetworkTimeout : 15000;
        new Thread(() -> {
            long duration = -1;
            String error = null;
            try {
                if (url == null) throw new IOException(sourceError != null ? sourceError : "no media address");
                duration = probe(url, timeout);
            } catch (Exception e) {
                error = e.getMessage() != null ? e.getMessage() : e.toString();
            }
            final long d = duration;
            final String err = error;
            mHandler.post(() -> onProbed(generation, d, err));
        }, "AliPlayer-prepare").start();
    }

    private void onProbed(int generation, long duration, String error) {
        if (generation != mGeneration || mState != PREPARING) return;
        if (mOnLoadingStatusListener != null) mOnLoadingStatusListener.onLoadingEnd();
        if (error != null) {
            mState = ERROR;
            // Every failure here, whether a missing file, a non-2xx reply or an expired play auth,
            // is reported as ERROR_UNKNOWN_ERROR with a text message, unlike Aliyun's player,
            // which gives a specific error code.
            if (mOnErrorListener != null) mOnErrorListener.onError(new ErrorInfo(ErrorCode.ERROR_UNKNOWN_ERROR, error));
            return;
        }
        mDuration = Math.max(duration, 0);
        mState = PREPARED;
        if (mOnPreparedListener != null) mOnPreparedListener.onPrepared();
        if (mState != PREPARED) return;
        if (mAutoPlay) {
            start();
            info(InfoCode.AutoPlayStart, 0);
        } else if (mStartWhenPrepared) {
            start();
        }
    }

    /** The duration in ms, 0 when unknown; throws when the media does not answer. */
    private static long probe(String url, int timeoutMs) throws IOException {
        if (url.startsWith("file:") || url.startsWith("/")) {
            File file = new File(url.startsWith("file:") ? android.net.Uri.parse(url).getPath() : url);
            if (!file.isFile()) throw new IOException("file not found: " + file);
            return metadataDuration(file.getPath());
        }
        String address = RxHttpPlugins.applyHostAlias(url);
        OkHttpClient client = new OkHttpClient.Builder().connectTimeout(timeoutMs, TimeUnit.MILLISECONDS)
                .readTimeout(timeoutMs, TimeUnit.MILLISECONDS).build();
        try (Response response = client.newCall(new Request.Builder().url(address).header("Range", "bytes=0-0").build()).execute()) {
            if (!response.isSuccessful()) throw new IOException("HTTP " + response.code() + " " + address);
            String seconds = response.header("X-Content-Duration");
            if (seconds != null) {
                try {
                    return (long) (Double.parseDouble(seconds.trim()) * 1000);
                } catch (NumberFormatException ignored) {
                    // fall back to the metadata reader
                }
            }
        }
        return metadataDuration(address);
    }

    private static long metadataDuration(String source) {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            if (source.startsWith("http")) retriever.setDataSource(source, new HashMap<>());
            else retriever.setDataSource(source);
            String ms = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
            return ms != null ? Long.parseLong(ms) : 0;
        } catch (RuntimeException e) {
            return 0;
        } finally {
            try {
                retriever.release();
            } catch (Exception ignored) {
                // nothing left to free
            }
        }
    }

    public void start() {
        if (mState == PREPARING) {
            mStartWhenPrepared = true;
            return;
        }
        if (mState == COMPLETED) mPositionBase = 0;
        if (mState != PREPARED && mState != PAUSED && mState != COMPLETED) return;
        mState = STARTED;
        mStartedAt = SystemClock.uptimeMillis();
        mHandler.removeCallbacks(mTick);
        mHandler.postDelayed(mTick, TICK_MS);
    }

    public void pause() {
        if (mState != STARTED) return;
        mPositionBase = getCurrentPosition();
        mState = PAUSED;
        mHandler.removeCallbacks(mTick);
    }

    public void stop() {
        mStartWhenPrepared = false;
        mHandler.removeCallbacks(mTick);
        if (mState != IDLE) mState = STOPPED;
        mPositionBase = 0;
    }

    /** Playback rate of the clock, e.g. 1.5 */
    public void setSpeed(float speed) {
        mPositionBase = getCurrentPosition();
        mStartedAt = SystemClock.uptimeMillis();
        mSpeed = speed > 0 ? speed : 1f;
    }

    public void seekTo(long position) {
        long p = Math.max(0, mDuration > 0 ? Math.min(position, mDuration) : position);
        mPositionBase = p;
        mStartedAt = SystemClock.uptimeMillis();
        info(InfoCode.CurrentPosition, p);
    }

    private long getCurrentPosition() {
        long p = mState == STARTED ? mPositionBase + (long) ((SystemClock.uptimeMillis() - mStartedAt) * mSpeed) : mPositionBase;
        return mDuration > 0 ? Math.min(p, mDuration) : p;
    }

    public long getDuration() {
        return mDuration;
    }

    public void reset() {
        mGeneration++;
        mHandler.removeCallbacks(mTick);
        mState = IDLE;
        mStartWhenPrepared = false;
        mUrl = null;
        mSourceError = null;
        mDuration = 0;
        mPositionBase = 0;
    }

    public void release() {
        reset();
        mOnPreparedListener = null;
        mOnCompletionListener = null;
        mOnErrorListener = null;
        mOnInfoListener = null;
        mOnLoadingStatusListener = null;
    }
}
