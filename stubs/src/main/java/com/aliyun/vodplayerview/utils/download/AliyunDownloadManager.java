// Stand-in for the Aliyun player demo module (utils.download.AliyunDownloadManager): the old download manager,
// which downloads vids by STS credentials through Aliyun's VOD service. The stand-in keeps a list of the tasks
// queued or running. prepareDownload(VidSts) reports the vid's task (Complete when its file is already in the
// save folder, <files dir>/aliyun_download/<vid>.<ext>); startDownload queues it and asks the app for its play
// config (onAdd); myAddDownLoad asks the VOD service under the config's "PlayDomain" for the vid's media address
// (GET <PlayDomain>/vod/playInfo/<vid> with the STS credentials: the backend stand-in answers it only for a user
// who may play the lesson) and fetches it with OkHttp into the save folder, with progress in percent.
// deleteFile and deleteDownLoadAllFile stop tasks and delete their files. Callbacks come on the main thread; a
// failed task leaves the list and ends in onError (DOWNLOAD_ERROR_NET_ERROR, DOWNLOAD_ERROR_URL_CANNOT_REACH,
// DOWNLOAD_ERROR_WRITE_ERROR, or ERROR_UNKNOWN_ERROR with the service's message).
package com.aliyun.vodplayerview.utils.download;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import com.aliyun.player.bean.ErrorCode;
import com.aliyun.player.source.VidSts;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.Consumer;

import okhttp3.Call;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import rxhttp.RxHttpPlugins;

public class AliyunDownloadManager {
    private static final OkHttpClient CLIENT = new OkHttpClient();
    private static AliyunDownloadManager sInstance;
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final List<AliyunDownloadInfoListener> mListeners = new CopyOnWriteArrayList<>();
    private final List<AliyunDownloadMediaInfo> mInfos = new CopyOnWriteArrayList<>();
    private final Map<AliyunDownloadMediaInfo, Call> mCalls = new ConcurrentHashMap<>();
    private volatile File mSaveDir;

    private AliyunDownloadManager() {}

    public static synchronized AliyunDownloadManager getInstance(Context context) {
        if (sInstance == null) sInstance = new AliyunDownloadManager();
        sInstance.mSaveDir = new File(context.getApplicationContext().getFilesDir(), "aliyun_download");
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

    private void post(Consumer<AliyunDownloadInfoListener> event) {
        mHandler.post(() -> {
            for (AliyunDownloadInfoListener l : mListeners) event.accept(l);
        });
    }

    private AliyunDownloadMediaInfo queued(String vid) {
        for (AliyunDownloadMediaInfo info : mInfos) {
            if (info.getVid() != null && info.getVid().equals(vid)) return info;
        }
        return null;
    }

    /** The downloaded files of vid (all files for null), partial ones included. */
    private File[] files(String vid) {
        File[] files = mSaveDir.listFiles((dir, name) -> vid == null || name.startsWith(vid + "."));
        return files == null ? new File[0] : files;
    }

    /** @return true: the vid's task comes to onPrepared, Complete when its file is already downloaded */
    public boolean prepareDownload(VidSts vidSts) {
        AliyunDownloadMediaInfo info = queued(vidSts.getVid());
        if (info == null) {
            info = new AliyunDownloadMediaInfo(vidSts);
            info.setStatus(AliyunDownloadMediaInfo.Status.Prepare);
            for (File file : files(vidSts.getVid())) {
                if (file.getName().endsWith(".part")) continue;
                info.setSavePath(file.getPath());
                info.setSize(file.length());
                info.setStatus(AliyunDownloadMediaInfo.Status.Complete);
            }
        }
        List<AliyunDownloadMediaInfo> prepared = Collections.singletonList(info);
        post(l -> l.onPrepared(prepared));
        return true;
    }

    /** Queues the task and asks for its play config (onAdd), which myAddDownLoad brings. */
    public boolean startDownload(AliyunDownloadMediaInfo info) {
        if (info.getStatus() == AliyunDownloadMediaInfo.Status.Complete) return false;
        if (mInfos.contains(info)) return true;
        mInfos.add(info);
        info.setStatus(AliyunDownloadMediaInfo.Status.Wait);
        post(l -> l.onAdd(info));
        return true;
    }

    /** Starts the transfer of a queued task whose VidSts now carries the play config. */
    public void myAddDownLoad(AliyunDownloadMediaInfo info) {
        if (!mInfos.contains(info) || info.getStatus() != AliyunDownloadMediaInfo.Status.Wait) return;
        info.setStatus(AliyunDownloadMediaInfo.Status.Start);
        post(l -> l.onStart(info));
        new Thread(() -> download(info), "AliyunDownloadManager").start();
    }

    private Response execute(AliyunDownloadMediaInfo info, String url) throws IOException {
        Call call = CLIENT.newCall(new Request.Builder().url(url).build());
        mCalls.put(info, call);
        return call.execute();
    }

    private void download(AliyunDownloadMediaInfo info) {
        VidSts sts = info.getVidSts();
        Object domain = sts.getPlayConfig() == null ? null : sts.getPlayConfig().getPlayerConfig("PlayDomain");
        HttpUrl service = domain == null ? null : HttpUrl.parse(RxHttpPlugins.applyHostAlias(domain + "/vod/playInfo/" + sts.getVid()));
        if (service == null) {
            fail(info, ErrorCode.DOWNLOAD_ERROR_URL_CANNOT_REACH, "no play domain");
            return;
        }
        String mediaUrl;
        try (Response response = execute(info, service.newBuilder().addQueryParameter("AccessKeyId", sts.getAccessKeyId())
                .addQueryParameter("SecurityToken", sts.getSecurityToken()).build().toString())) {
            JSONObject answer = new JSONObject(response.body().string());
            if (answer.optInt("code") != 1) {
                fail(info, ErrorCode.ERROR_UNKNOWN_ERROR, answer.optString("msg"));
                return;
            }
            mediaUrl = answer.getJSONObject("data").getString("playUrl");
        } catch (IOException e) {
            fail(info, ErrorCode.DOWNLOAD_ERROR_NET_ERROR, String.valueOf(e.getMessage()));
            return;
        } catch (JSONException e) {
            fail(info, ErrorCode.DOWNLOAD_ERROR_URL_CANNOT_REACH, "the VOD service gave no play info");
            return;
        }
        String path = Uri.parse(mediaUrl).getLastPathSegment();
        String ext = path != null && path.lastIndexOf('.') > 0 ? path.substring(path.lastIndexOf('.') + 1) : "mp4";
        File file = new File(mSaveDir, sts.getVid() + "." + ext), part = new File(file.getPath() + ".part");
        try (Response response = execute(info, RxHttpPlugins.applyHostAlias(mediaUrl))) {
            if (!response.isSuccessful()) {
                fail(info, ErrorCode.DOWNLOAD_ERROR_URL_CANNOT_REACH, "HTTP " + response.code());
                return;
            }
            mSaveDir.mkdirs();
            long total = response.body().contentLength(), done = 0;
            int last = -1;
            try (InputStream in = response.body().byteStream(); OutputStream out = new FileOutputStream(part)) {
                byte[] buffer = new byte[8192];
                for (int n; (n = in.read(buffer)) != -1 && mInfos.contains(info); ) {
                    out.write(buffer, 0, n);
                    done += n;
                    int percent = total > 0 ? (int) (done * 100 / total) : 0;
                    if (percent != last) {
                        last = percent;
                        post(l -> l.onProgress(info, percent));
                    }
                }
            }
        } catch (IOException e) {
            part.delete();
            fail(info, ErrorCode.DOWNLOAD_ERROR_NET_ERROR, String.valueOf(e.getMessage()));
            return;
        }
        if (!mInfos.contains(info)) {
            part.delete();
            return;
        }
        if (!part.renameTo(file)) {
            fail(info, ErrorCode.DOWNLOAD_ERROR_WRITE_ERROR, "cannot save " + file);
            return;
        }
        mInfos.remove(info);
        mCalls.remove(info);
        info.setSavePath(file.getPath());
        info.setSize(file.length());
        info.setStatus(AliyunDownloadMediaInfo.Status.Complete);
        post(l -> l.onCompletion(info));
    }

    /** Ends a task that was not deleted meanwhile in onError. */
    private void fail(AliyunDownloadMediaInfo info, ErrorCode code, String msg) {
        mCalls.remove(info);
        if (!mInfos.remove(info)) return;
        info.setStatus(AliyunDownloadMediaInfo.Status.Error);
        post(l -> l.onError(info, code, msg, null));
    }

    /** @return whether vid is queued or downloading */
    public boolean isInList(String vid) {
        return queued(vid) != null;
    }

    private void stop(AliyunDownloadMediaInfo info) {
        mInfos.remove(info);
        info.setStatus(AliyunDownloadMediaInfo.Status.Delete);
        Call call = mCalls.remove(info);
        if (call != null) call.cancel();
    }

    /** Stops vid's task and deletes its file. */
    public void deleteFile(String vid) {
        if (vid == null) return;
        AliyunDownloadMediaInfo info = queued(vid);
        if (info != null) stop(info);
        for (File file : files(vid)) file.delete();
        if (info != null) post(l -> l.onDelete(info));
    }

    public void deleteDownLoadAllFile() {
        for (AliyunDownloadMediaInfo info : new ArrayList<>(mInfos)) stop(info);
        for (File file : files(null)) file.delete();
        post(AliyunDownloadInfoListener::onDeleteAll);
    }
}
