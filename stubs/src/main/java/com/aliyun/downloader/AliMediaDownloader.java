// Stand-in for the Aliyun downloader SDK (AliMediaDownloader): fetches a VOD video into the save folder with
// OkHttp. prepare(VidAuth) takes the media address from the play auth (see VidAuth) and checks it answers,
// offering one track of that size; start() downloads into <saveDir>/<vid>_<track>.<ext>, resuming a part
// already there, with progress in percent. Callbacks come on the main thread; a download that cannot reach the
// address ends in onError (DOWNLOAD_ERROR_NET_ERROR, DOWNLOAD_ERROR_URL_CANNOT_REACH, or ERROR_UNKNOWN_ERROR
// without the VOD service).
package com.aliyun.downloader;

import android.os.Handler;
import android.os.Looper;

import com.aliyun.player.bean.ErrorCode;
import com.aliyun.player.bean.ErrorInfo;
import com.aliyun.player.nativeclass.MediaInfo;
import com.aliyun.player.nativeclass.TrackInfo;
import com.aliyun.player.source.VidAuth;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Collections;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import rxhttp.RxHttpPlugins;

public class AliMediaDownloader {
    private static final OkHttpClient CLIENT = new OkHttpClient();
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private String mSaveDir, mVid, mUrl;
    private int mTrack;
    private volatile Call mCall;
    private volatile boolean mStopped;
    private OnPreparedListener mOnPreparedListener;
    private OnProgressListener mOnProgressListener;
    private OnCompletionListener mOnCompletionListener;
    private OnErrorListener mOnErrorListener;

    AliMediaDownloader() {
    }

    public void setSaveDir(String dir) {
        mSaveDir = dir;
    }

    public void setOnPreparedListener(OnPreparedListener l) {
        mOnPreparedListener = l;
    }

    public void setOnProgressListener(OnProgressListener l) {
        mOnProgressListener = l;
    }

    public void setOnCompletionListener(OnCompletionListener l) {
        mOnCompletionListener = l;
    }

    public void setOnErrorListener(OnErrorListener l) {
        mOnErrorListener = l;
    }

    private void error(ErrorCode code, String msg) {
        mHandler.post(() -> {
            if (!mStopped && mOnErrorListener != null) mOnErrorListener.onError(new ErrorInfo(code, msg));
        });
    }

    public void prepare(VidAuth vidAuth) {
        mVid = vidAuth.getVid();
        mStopped = false;
        try {
            mUrl = vidAuth.mediaUrl();
        } catch (IOException e) {
            mUrl = null;
            error(ErrorCode.ERROR_UNKNOWN_ERROR, e.getMessage());
            return;
        }
        new Thread(() -> {
            Request request = new Request.Builder().url(RxHttpPlugins.applyHostAlias(mUrl)).header("Range", "bytes=0-0").build();
            try (Response response = execute(request)) {
                if (!response.isSuccessful()) {
                    error(ErrorCode.DOWNLOAD_ERROR_URL_CANNOT_REACH, "HTTP " + response.code());
                    return;
                }
                String range = response.header("Content-Range");
                long size = range != null && range.contains("/") && !range.endsWith("*")
                        ? Long.parseLong(range.substring(range.lastIndexOf('/') + 1).trim())
                        : Math.max(0, response.body().contentLength());
                MediaInfo info = new MediaInfo(Collections.singletonList(new TrackInfo(0, size)));
                mHandler.post(() -> {
                    if (!mStopped && mOnPreparedListener != null) mOnPreparedListener.onPrepared(info);
                });
            } catch (IOException e) {
                error(ErrorCode.DOWNLOAD_ERROR_NET_ERROR, String.valueOf(e.getMessage()));
            }
        }, "AliMediaDownloader-prepare").start();
    }

    private Response execute(Request request) throws IOException {
        Call call = CLIENT.newCall(request);
        mCall = call;
        return call.execute();
    }

    /**
     * The index only goes into the file name from getFilePath; start() fetches the same single
     * address whatever it is, unlike Aliyun's downloader, where it picks one of the renditions
     * prepare() listed.
     */
    public void selectItem(int index) {
        mTrack = index;
    }

    /** <saveDir>/<vid>_<track>.<extension of the address, mp4 by default>; null before prepare. */
    public String getFilePath() {
        if (mSaveDir == null || mVid == null || mUrl == null) return null;
        String path = android.net.Uri.parse(mUrl).getLastPathSegment();
        String ext = path != null && path.lastIndexOf('.') > 0 ? path.substring(path.lastIndexOf('.') + 1) : "mp4";
        return new File(mSaveDir, mVid + "_" + mTrack + "." + ext).getPath();
    }

    public void start() {
        String filePath = getFilePath();
        if (filePath == null) return;
        mStopped = false;
        new Thread(() -> {
            File file = new File(filePath);
            long have = file.isFile() ? file.length() : 0;
            Request.Builder request = new Request.Builder().url(RxHttpPlugins.applyHostAlias(mUrl));
            if (have > 0) request.header("Range", "bytes=" + have + "-");
            try (Response response = execute(request.build())) {
                if (response.code() == 416) {
                    finish();
                    return;
                }
                if (!response.isSuccessful()) {
                    error(ErrorCode.DOWNLOAD_ERROR_URL_CANNOT_REACH, "HTTP " + response.code());
                    return;
                }
                boolean append = response.code() == 206;
                long done = append ? have : 0, total = response.body().contentLength();
                total = total < 0 ? -1 : total + done;
                if (file.getParentFile() != null) file.getParentFile().mkdirs();
                int last = -1;
                try (InputStream in = response.body().byteStream(); OutputStream out = new FileOutputStream(file, append)) {
                    byte[] buffer = new byte[8192];
                    for (int n; (n = in.read(buffer)) != -1; ) {
                        if (mStopped) return;
                        out.write(buffer, 0, n);
                        done += n;
                        int percent = total > 0 ? (int) (done * 100 / total) : 0;
                        if (percent != last) {
                            last = percent;
                            mHandler.post(() -> {
                                if (!mStopped && mOnProgressListener != null) mOnProgressListener.onDownloadingProgress(percent);
                            });
                        }
                    }
                }
                finish();
            } catch (IOException e) {
                if (!mStopped) error(ErrorCode.DOWNLOAD_ERROR_NET_ERROR, String.valueOf(e.getMessage()));
            }
        }, "AliMediaDownloader").start();
    }

    private void finish() {
        mHandler.post(() -> {
            if (!mStopped && mOnCompletionListener != null) mOnCompletionListener.onCompletion();
        });
    }

    public void stop() {
        mStopped = true;
        Call call = mCall;
        if (call != null) call.cancel();
    }

    public void release() {
        stop();
        mOnPreparedListener = null;
        mOnProgressListener = null;
        mOnCompletionListener = null;
        mOnErrorListener = null;
    }

    public interface OnPreparedListener {
        void onPrepared(MediaInfo mediaInfo);
    }

    public interface OnProgressListener {
        void onDownloadingProgress(int percent);

        /**
         * This stub never calls onProcessingProgress; only onDownloadingProgress is reported,
         * whereas Aliyun's downloader also reports progress here while it processes the downloaded
         * file.
         */
        void onProcessingProgress(int percent);
    }

    public interface OnCompletionListener {
        void onCompletion();
    }

    public interface OnErrorListener {
        void onError(ErrorInfo errorInfo);
    }
}
