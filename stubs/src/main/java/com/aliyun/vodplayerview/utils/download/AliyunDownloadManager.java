// Stand-in for the Aliyun player demo module (utils.download.AliyunDownloadManager): the old download manager,
// which downloads vids by STS credentials through Aliyun's VOD service. That service is not here, so, as on a
// phone that cannot reach it, preparing a download reports an error to the listeners and nothing is queued.
package com.aliyun.vodplayerview.utils.download;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.aliyun.player.bean.ErrorCode;
import com.aliyun.player.source.VidSts;

import java.util.ArrayList;
import java.util.List;

public class AliyunDownloadManager {
    private static AliyunDownloadManager sInstance;
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final List<AliyunDownloadInfoListener> mListeners = new ArrayList<>();
    private final List<AliyunDownloadMediaInfo> mInfos = new ArrayList<>();

    private AliyunDownloadManager() {}

    public static synchronized AliyunDownloadManager getInstance(Context context) {
        if (sInstance == null) sInstance = new AliyunDownloadManager();
        return sInstance;
    }

    public void setDownloadInfoListener(AliyunDownloadInfoListener listener) {
        mListeners.clear();
        if (listener != null) mListeners.add(listener);
    }

    public void addDownloadInfoListener(AliyunDownloadInfoListener listener) {
        if (listener != null && !mListeners.contains(listener)) mListeners.add(listener);
    }

    public void removeDownloadInfoListener(AliyunDownloadInfoListener listener) {
        mListeners.remove(listener);
    }

    private void fail(AliyunDownloadMediaInfo info) {
        info.setStatus(AliyunDownloadMediaInfo.Status.Error);
        mInfos.remove(info);
        mHandler.post(() -> {
            for (AliyunDownloadInfoListener l : new ArrayList<>(mListeners)) {
                l.onError(info, ErrorCode.ERROR_UNKNOWN_ERROR, "the VOD service is not available", null);
            }
        });
    }

    /** @return true when the request was taken; the outcome comes to the listeners */
    public boolean prepareDownload(VidSts vidSts) {
        fail(new AliyunDownloadMediaInfo(vidSts));
        return true;
    }

    public void myAddDownLoad(AliyunDownloadMediaInfo info) {
        fail(info);
    }

    /** @return false, as nothing can be downloaded without the VOD service */
    public boolean startDownload(AliyunDownloadMediaInfo info) {
        fail(info);
        return false;
    }

    public boolean isInList(String vid) {
        for (AliyunDownloadMediaInfo info : mInfos) {
            if (info.getVid() != null && info.getVid().equals(vid)) return true;
        }
        return false;
    }

    public void deleteFile(String vid) {
        mInfos.removeIf(info -> vid != null && vid.equals(info.getVid()));
    }

    public void deleteDownLoadAllFile() {
        mInfos.clear();
        mHandler.post(() -> {
            for (AliyunDownloadInfoListener l : new ArrayList<>(mListeners)) l.onDeleteAll();
        });
    }
}
