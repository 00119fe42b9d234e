/*
 * Runs the logged-in user's handout downloads through a lazily created singleton. Running handouts
 * are paired with a FileDownloader in an insertion-ordered map, and waiting handouts sit in a
 * queue. addDownload and addDownloads look up or insert the stored record, set status 1 and
 * enqueue it. autoDownload then starts queued items while fewer than mMaxNum are running. Each
 * downloader's callbacks write the new status to the database, notify the registered listeners and
 * call autoDownload again to fill the freed slot. The stop and delete paths take a handout out of
 * both collections, then mark it 5 or delete its record.
 */
package com.zalnoza.app.study.download;

import android.content.Context;
import android.text.TextUtils;

import com.orhanobut.logger.Logger;
import com.zalnoza.app.study.common.UserInfoEnum;
import com.zalnoza.app.study.download.db.DownloadDBHelper;
import com.zalnoza.app.study.download.db.HandoutBean;
import com.zalnoza.app.study.download.db.ResourceBean;
import com.zalnoza.app.study.helper.NetUtil;
import com.zalnoza.app.study.helper.SPHelper;
import com.zalnoza.app.study.helper.Storage;
import com.zalnoza.component.function.app.ZalnoZaApplication;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.core.ObservableOnSubscribe;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentLinkedQueue;

/**
 * 讲义下载管理类.
 * 下载状态: 1 准备中, 2 下载中, 3 已完成, 4 出错, 5 已停止.
 */

public class FileDownloadManager {
    public static final String MEMORY_LESS_MSG = "memory_less";
    public static final String TAG = "FileDownloadManager";
    /**
     * Holds the singleton; volatile so the double-checked locking in getInstance never hands out a
     * partly built instance.
     */
    private static volatile FileDownloadManager mInstance;
    /**
     * Limit on running downloads; autoDownload compares downloadMap's size with this value, so at
     * most three handouts download at once.
     */
    private int mMaxNum = 3;
    private static final int MIN_NUM = 1;
    private static final int MAX_NUM = 5;
    /**
     * addDownloads stops adding once the waiting queue holds this many handouts and reports the
     * overrun through taskNumStatus.
     */
    private static final int MAX_NUM_TASK = 300;
    /**
     * Always the application context, set by the constructor, so the singleton outlives any
     * activity that created it.
     */
    public Context context;
    /**
     * Overwritten by every getDownloadDir call, so it only mirrors the last computed path.
     */
    private String downloadDir = "";
    /**
     * 任务量状态: 0 正常, 2 达到上限.
     */
    private int taskNumStatus = DownloadConst.TASK_NUM_STATUS_NORMAL;

    /**
     * Runs once, from getInstance; any later context argument is ignored because the instance
     * already exists.
     */
    private FileDownloadManager(Context context) {
        this.context = context.getApplicationContext();
        initDownloadList();
    }

    /**
     * 使用应用程序的上下文而不是活动的上下文.
     * 确保即使下载操作仍在运行时活动关闭，也可以获得下载.
     */
    public static FileDownloadManager getInstance(Context context) {
        // Double-checked locking: the outer check avoids taking the class lock once the instance
        // exists, and the inner check stops two threads that both saw null from creating two
        // managers.
        if (mInstance == null) {
            synchronized (FileDownloadManager.class) {
                if (mInstance == null) {
                    mInstance = new FileDownloadManager(context);
                }
            }
        }
        return mInstance;
    }

    /** 所有下载任务的详情和状态.*/

    private volatile LinkedHashMap<HandoutBean, FileDownloader> downloadMap = new LinkedHashMap<>();

    /**
     * 等待下载列表.
     */
    private volatile ConcurrentLinkedQueue<HandoutBean> preparedList = new ConcurrentLinkedQueue<>();

    /**
     * 下载进度监听器.
     */
    private List<FileDownloadListener> mDownloadListeners = new ArrayList<>();

    /**
     * 清空下载列表, 并把数据库中准备中或下载中的讲义标记为出错.
     */
    private void initDownloadList() {
        // A user id of 0 means no stored login; the lists and the database are then left
        // untouched.
        int userId = SPHelper.getInt(UserInfoEnum.USER_ID.name(), 0);
        if (userId == 0) {
            return;
        }
        downloadMap.clear();
        preparedList.clear();
        mDownloadListeners.clear();

        List<HandoutBean> downloadItems = DownloadDBHelper.getInstance(context).queryHandoutsByUserId(userId);
        // A fresh process has no downloader for any record left at 1 or 2. Marking them 4 lets
        // addDownload queue them again, because it only enqueues handouts whose status is not 1 or
        // 2.
        for (HandoutBean handoutBean : downloadItems) {
            if (handoutBean.downloadStatus == 1
                    || handoutBean.downloadStatus == 2) {
                handoutBean.downloadStatus = 4;
                DownloadDBHelper.getInstance(context).updateHandout(handoutBean);
            }
        }
    }

    /**
     * 开始下载.
     */
    private synchronized void startDownload(final HandoutBean info) {
        // Only a handout at status 1 that has no live downloader is started. A poll on an empty
        // queue returns null and ends here.
        if (info == null || info.downloadStatus != 1 || isDownloading(info)) {
            return;
        }
        FileDownloader downloader = new FileDownloader();
        downloader.setSaveDir(getDownloadDir());
        downloader.setFileUrl(info.fileUrl);
        downloader.setResourceFileId(info.resourceFileId);
        downloader.setHttpDownloadListener(new FileDownloader.HttpDownloadListener() {
            @Override
            public void onCompletion() {
                // Completion persists status 3 and frees the map slot before the listeners run, so
                // the autoDownload call that follows sees the free slot.
                info.downloadStatus = 3;
                DownloadDBHelper.getInstance(context).updateHandoutByResourceFileId(info);
                downloadMap.remove(info);
                for (FileDownloadListener downloadListener : mDownloadListeners) {
                    if (downloadListener != null) {
                        downloadListener.onCompletion(info);
                    }
                }
                autoDownload();
            }

            @Override
            public void onFailure(String error) {
                if (info == null) {
                    return;
                }
                // Marks the handout 4, removes it from the map and reports the error; autoDownload
                // then refills the freed slot.
                downloadFailure(info, error);
                autoDownload();
            }

            @Override
            public void onProgress(int progress, long fileSize, long fileTotalSize) {
                // Progress fields are stored on the bean only once startDownload has set status 2.
                // Only the total size is written to the database, and only the first time it
                // becomes known: a first callback with total 5000 stores 5000, and later callbacks
                // skip the write.
                if (info.downloadStatus == 2) {
                    info.downloadProgress = progress;
                    info.fileSize = fileSize;
                    if (info.fileTotalSize == 0) {
                        info.fileTotalSize = fileTotalSize;
                        DownloadDBHelper.getInstance(context).updateHandoutByResourceFileId(info);
                    }
                }
                // Listeners get every progress tick, even when the status check above skipped
                // updating the bean.
                for (FileDownloadListener downloadListener : mDownloadListeners) {
                    if (downloadListener != null) {
                        downloadListener.onProgress(info, progress);
                    }
                }
            }

        });
        // Entered in the map before start so autoDownload's size check already counts this slot.
        downloadMap.put(info, downloader);
        downloader.start();
        // Set only after start(); progress callbacks are ignored for the bean until this value is
        // 2.
        info.downloadStatus = 2;
        String fileLocalPath = downloader.getFilePath();
        // A path already saved on the record wins, so a resumed handout keeps its earlier file;
        // the downloader's path fills it only when none is stored.
        if (TextUtils.isEmpty(info.fileLocalPath) && !TextUtils.isEmpty(fileLocalPath)) {
            info.fileLocalPath = fileLocalPath;
        }
        DownloadDBHelper.getInstance(context).updateHandoutByResourceFileId(info);
        for (FileDownloadListener downloadListener : mDownloadListeners) {
            if (downloadListener != null) {
                downloadListener.onStart(info);
            }
        }
    }

    /**
     * Shared failure step: persist status 4, free the slot, tell listeners. Callers decide whether
     * to continue with autoDownload.
     */
    private void downloadFailure(HandoutBean info, String error) {
        info.downloadStatus = 4;
        DownloadDBHelper.getInstance(context).updateHandoutByResourceFileId(info);
        downloadMap.remove(info);
        for (FileDownloadListener downloadListener : mDownloadListeners) {
            if (downloadListener != null) {
                downloadListener.onError(info, error);
            }
        }
    }

    /**
     * 关于同时下载的文件数量的规则:
     * 如果当前下载的数量达到最大值，则不会对新任务进行下载.
     * <p>
     * 一旦当前下载的文件数量低于最大值，新任务将被自动下载
     */
    public synchronized void autoDownload() {
        // Nothing starts when all slots are taken, nothing waits, the network is down, or the
        // global DownloadConst.DOWNLOAD_STOPPING flag is set.
        if (downloadMap.size() == mMaxNum ||
                preparedList.size() == 0 ||
                !NetUtil.isNetworkConnected(context) ||
                DownloadConst.DOWNLOAD_STOPPING) {
            return;
        }
        // Entries whose downloader is null are passed to startDownload, which reuses the same key;
        // isDownloading skips such entries, so they are not rejected as running.
        for (Map.Entry<HandoutBean, FileDownloader> entry : downloadMap.entrySet()) {
            if (entry.getValue() == null) {
                startDownload(entry.getKey());
            }
        }
        // 处理准备完毕的列表
        while (downloadMap.size() < mMaxNum && preparedList.size() > 0) {
            startDownload(preparedList.poll());
        }
    }

    /**
     * 批量添加下载任务.
     */
    public List<HandoutBean> addDownloads(List<HandoutBean> handoutBeans) {
        // Reset on every call, so getTaskNumStatus reports only on the most recent batch.
        taskNumStatus = DownloadConst.TASK_NUM_STATUS_NORMAL;
        List<HandoutBean> pendingHandout = new ArrayList<>();
        for (HandoutBean info : handoutBeans) {
            // Checked before each item. Once the queue reaches 300, this item and all later ones
            // are neither added nor returned.
            if (preparedList.size() >= MAX_NUM_TASK) {
                taskNumStatus = DownloadConst.TASK_NUM_STATUS_HANDOUT_OVERRUN;
                break;
            }
            // No stored record for this exact key: copy size, progress, path and status from any
            // record with the same user and resource file, insert the handout, then read it back.
            HandoutBean savedInfo = getSavedHandout(info);
            if (savedInfo == null) {
                List<HandoutBean> downloads = DownloadDBHelper.getInstance(
                        context).queryHandoutsById(info.userId, info.resourceFileId);
                if (downloads != null && downloads.size() > 0) {
                    info.fileTotalSize = downloads.get(0).fileTotalSize;
                    info.fileSize = downloads.get(0).fileSize;
                    info.downloadProgress = downloads.get(0).downloadProgress;
                    info.fileLocalPath = downloads.get(0).fileLocalPath;
                    info.downloadStatus = downloads.get(0).downloadStatus;
                }
                DownloadDBHelper.getInstance(context).insertHandout(info);
                savedInfo = getSavedHandout(info);
            }
            // If the insert did not produce a readable record, the item is dropped without
            // notifying listeners.
            if (savedInfo == null) {
                continue;
            }
            // 讲义下载完成,且文件存在,放入已下载列表.
            if (savedInfo.downloadStatus == 3) {
                String fileLocalPath = savedInfo.fileLocalPath;
                if (!TextUtils.isEmpty(fileLocalPath) && new File(fileLocalPath).exists()) {
                    pendingHandout.add(savedInfo);
                    continue;
                }
            }
            // 讲义状态不在下载中或准备中,则加入队列.

            if (!(savedInfo.downloadStatus == 1 ||
                    savedInfo.downloadStatus == 2)) {
                savedInfo.downloadStatus = 1;
                DownloadDBHelper.getInstance(context).updateHandout(savedInfo);
                preparedList.add(savedInfo);
            }
            pendingHandout.add(savedInfo);
        }

        // Holds both completed and newly queued handouts. No listener is notified and autoDownload
        // is not called here, so starting the queue is left to the caller.
        return pendingHandout;
    }

    /**
     * 添加下载任务.
     */
    public void addDownload(HandoutBean info) {
        // Same lookup and insert as addDownloads, for a single handout and without the
        // MAX_NUM_TASK limit.
        HandoutBean savedInfo = getSavedHandout(info);
        if (savedInfo == null) {
            List<HandoutBean> downloads = DownloadDBHelper.getInstance(
                    context).queryHandoutsById(info.userId, info.resourceFileId);
            if (downloads != null && downloads.size() > 0) {
                info.fileTotalSize = downloads.get(0).fileTotalSize;
                info.fileSize = downloads.get(0).fileSize;
                info.downloadProgress = downloads.get(0).downloadProgress;
                info.fileLocalPath = downloads.get(0).fileLocalPath;
                info.downloadStatus = downloads.get(0).downloadStatus;
            }
            DownloadDBHelper.getInstance(context).insertHandout(info);
            savedInfo = getSavedHandout(info);
            // Unlike the batch path, a failed insert is reported to every listener through
            // onError.
            if (savedInfo == null) {
                for (FileDownloadListener downloadListener : mDownloadListeners) {
                    if (downloadListener != null) {
                        downloadListener.onError(info, "讲义数据插入失败");
                    }
                }
                return;
            }
        }
        // 讲义下载完成,且文件存在,放入已下载列表.
        if (savedInfo.downloadStatus == 3) {
            String fileLocalPath = savedInfo.fileLocalPath;
            if (!TextUtils.isEmpty(fileLocalPath) && new File(fileLocalPath).exists()) {
                // An already finished handout with its file present gets onAdd followed by
                // onCompletion for each listener, and is not queued.
                for (FileDownloadListener downloadListener : mDownloadListeners) {
                    if (downloadListener != null) {
                        downloadListener.onAdd(savedInfo);
                    }
                    if (downloadListener != null) {
                        downloadListener.onCompletion(savedInfo);
                    }
                }
                return;
            }
        }
        // 讲义状态不在下载中或准备中,则加入队列.
        if (!(savedInfo.downloadStatus == 1 ||
                savedInfo.downloadStatus == 2)) {
            // Reset to 1 and persisted before queueing, so startDownload's status-1 guard accepts
            // it when it is polled.
            savedInfo.downloadStatus = 1;
            DownloadDBHelper.getInstance(context).updateHandout(savedInfo);
            preparedList.add(savedInfo);
            for (FileDownloadListener downloadListener : mDownloadListeners) {
                if (downloadListener != null) {
                    downloadListener.onAdd(savedInfo);
                }
            }


        }
        // Runs even when the handout was already waiting or running, so an idle slot is filled
        // either way.
        autoDownload();

    }

    /**
     * 停止所有等待中和下载中的任务.
     */
    public void stopDownloadAll() {
        // Every waiting handout is marked 5 and removed. The running downloads are handled next.
        // No listener hears about either step, and nothing restarts afterwards.
        synchronized (preparedList) {
            Iterator<HandoutBean> preparedIterator = preparedList.iterator();
            while (preparedIterator.hasNext()) {
                HandoutBean savedInfo = preparedIterator.next();
                savedInfo.downloadStatus = 5;
                DownloadDBHelper.getInstance(context).updateHandoutByResourceFileId(savedInfo);
                preparedIterator.remove();
            }
        }
        synchronized (downloadMap) {
            Iterator<Map.Entry<HandoutBean, FileDownloader>> it = downloadMap.entrySet().iterator();
            while (it.hasNext()) {
                Map.Entry<HandoutBean, FileDownloader> entry = it.next();
                HandoutBean info = entry.getKey();
                FileDownloader downloader = entry.getValue();
                // The value can be null for entries that autoDownload has not yet given a
                // downloader.
                if (downloader != null) {
                    downloader.stopDownload();
                }
                if (info != null) {
                    info.downloadStatus = 5;
                    DownloadDBHelper.getInstance(context).updateHandoutByResourceFileId(info);
                }
                it.remove();
            }
        }

    }

    /**
     * 如果当前文件正在下载，则停止下载和侦听
     */
    public void stopDownload(HandoutBean info) {
        stopDownload(info, true);
    }

    /**
     * 如果当前文件正在下载，则停止下载和侦听
     * 如果notifyAllListener == true，通知所有侦听器停止事件并继续自动下载
     * 如果notifyAllListener == false，不通知侦听器，也不继续自动下载
     */
    public void stopDownload(HandoutBean info, boolean notifyAllListener) {
        // Works from the stored record, so the caller's bean only needs the five key fields.
        HandoutBean savedInfo = getSavedHandout(info);
        if (savedInfo == null) {
            Logger.d(TAG, "未加入下载");
            return;
        }
        // Nothing is waiting or running for this handout. With notifyAllListener set, autoDownload
        // still runs so an idle slot is not left unused.
        if (!(savedInfo.downloadStatus == 1 ||
                savedInfo.downloadStatus == 2)) {
            if (notifyAllListener) {
                autoDownload();
            }
            Logger.d(TAG, "未开始下载");
            return;
        }
        // 从等待列表和下载列表中移除该讲义.
        synchronized (preparedList) {
            Iterator<HandoutBean> preparedIterator = preparedList.iterator();
            while (preparedIterator.hasNext()) {
                HandoutBean pi = preparedIterator.next();
                // Entries are matched on the five key fields that getSavedHandout uses, not on
                // object identity, since savedInfo is the record just read back.
                if (pi != null && pi.userId == savedInfo.userId && pi.superParentId == savedInfo.superParentId
                        && pi.courseId == savedInfo.courseId && pi.resourceId == savedInfo.resourceId
                        && pi.resourceFileId == savedInfo.resourceFileId) {
                    preparedIterator.remove();
                }
            }
        }
        synchronized (downloadMap) {
            Iterator<Map.Entry<HandoutBean, FileDownloader>> it = downloadMap.entrySet().iterator();
            while (it.hasNext()) {
                Map.Entry<HandoutBean, FileDownloader> entry = it.next();
                HandoutBean pi = entry.getKey();
                if (pi != null && pi.userId == savedInfo.userId && pi.superParentId == savedInfo.superParentId
                        && pi.courseId == savedInfo.courseId && pi.resourceId == savedInfo.resourceId
                        && pi.resourceFileId == savedInfo.resourceFileId) {
                    FileDownloader downloader = entry.getValue();
                    if (downloader != null) {
                        downloader.stopDownload();
                    }
                    it.remove();
                }
            }
        }
        // Status 5 is persisted only after the handout is gone from both collections, so
        // autoDownload cannot pick it up again in between.
        savedInfo.downloadStatus = 5;
        DownloadDBHelper.getInstance(context).updateHandoutByResourceFileId(savedInfo);
        if (notifyAllListener) {
            for (FileDownloadListener downloadListener : mDownloadListeners) {
                if (downloadListener != null) {
                    downloadListener.onStop(savedInfo);
                }
            }
            autoDownload();
        }
    }

    /**
     * 删除下载任务.
     */
    public void deleteDownloads(List<HandoutBean> handoutBeans) {
        // Batch deletion does not stop running downloads and sends no listener events.
        if (handoutBeans != null && handoutBeans.size() > 0) {
            for (HandoutBean info : handoutBeans) {
                HandoutBean savedInfo = getSavedHandout(info);
                // A handout with no saved record is skipped, and the batch goes on with the next
                // item.
                if (savedInfo == null) {
                    Logger.d(TAG, "未加入下载");
                    continue;
                }
                List<HandoutBean> downloads = DownloadDBHelper.getInstance(
                        context).queryHandoutsById(savedInfo.userId, savedInfo.resourceFileId);

                // The file is deleted only if at most one record, the one being deleted, has this
                // user and resource file. With two such records the size is 2 and the shared file
                // is kept.
                if (downloads == null || downloads.size() <= 1) {
                    // Runs before deleteHandout because this deleteFile reads the stored record
                    // again to find the path.
                    deleteFile(savedInfo);
                }
                DownloadDBHelper.getInstance(context).deleteHandout(savedInfo);

                // Once no handout is left under this user, top, course and resource, the parent
                // resource is deleted too, but only if its status is 0.
                List<HandoutBean> handourBeans = DownloadDBHelper.getInstance(context).queryHandoutsByVid(
                        savedInfo.userId, savedInfo.superParentId, savedInfo.courseId, savedInfo.resourceId);
                if (handourBeans == null || handourBeans.size() == 0) {
                    ResourceBean rb = new ResourceBean();
                    rb.userId = savedInfo.userId;
                    rb.currentTopId = savedInfo.superParentId;
                    rb.courseId = savedInfo.courseId;
                    rb.resourceId = savedInfo.resourceId;
                    ResourceBean resourceBean = DownloadDBHelper.getInstance(context).findResource(rb);
                    if (resourceBean != null && resourceBean.status == 0) {
                        DownloadDBHelper.getInstance(context).deleteResourceById(resourceBean.resourceId,
                                resourceBean.courseId, resourceBean.currentTopId, resourceBean.userId, resourceBean.resourceType);
                    }
                }

            }
        }
    }

    /**
     * 删除下载任务.
     */
    public void deleteDownload(HandoutBean info) {
        HandoutBean savedInfo = getSavedHandout(info);
        if (savedInfo == null) {
            Logger.d(TAG, "未加入下载");
            return;
        }
        // Stops first with listener notification, so listeners receive onStop (when it was waiting
        // or running) before onDelete, and a freed slot is refilled.
        stopDownload(savedInfo);

        List<HandoutBean> downloads = DownloadDBHelper.getInstance(
                context).queryHandoutsById(savedInfo.userId, savedInfo.resourceFileId);

        if (downloads == null || downloads.size() <= 1) {
            // The asynchronous variant reads the path from savedInfo itself rather than from the
            // database, so it still works after the record is deleted just below. Its callbacks do
            // nothing.
            deleteFile(savedInfo, new FileDeleteCallbackListener() {
                @Override
                public void onSuccess() {

                }

                @Override
                public void onFailure(String msg) {

                }
            });
        }
        DownloadDBHelper.getInstance(context).deleteHandout(savedInfo);

        List<HandoutBean> handourBeans = DownloadDBHelper.getInstance(context).queryHandoutsByVid(
                savedInfo.userId, savedInfo.superParentId, savedInfo.courseId, savedInfo.resourceId);
        if (handourBeans == null || handourBeans.size() == 0) {
            ResourceBean rb = new ResourceBean();
            rb.userId = savedInfo.userId;
            rb.currentTopId = savedInfo.superParentId;
            rb.courseId = savedInfo.courseId;
            rb.resourceId = savedInfo.resourceId;
            ResourceBean resourceBean = DownloadDBHelper.getInstance(context).findResource(rb);
            if (resourceBean != null && resourceBean.status == 0) {
                DownloadDBHelper.getInstance(context).deleteResourceById(resourceBean.resourceId,
                        resourceBean.courseId, resourceBean.currentTopId, resourceBean.userId, resourceBean.resourceType);
            }
        }

        for (FileDownloadListener downloadListener : mDownloadListeners) {
            if (downloadListener != null) {
                downloadListener.onDelete(savedInfo);
            }
        }
    }

    /**
     * Looks up the record by user, top parent, course, resource and resource file; a null argument
     * gives null without touching the database.
     */
    public HandoutBean getSavedHandout(HandoutBean info) {
        if (info == null) {
            return null;
        }
        return DownloadDBHelper.getInstance(context).findHandout(
                info.userId, info.superParentId, info.courseId, info.resourceId, info.resourceFileId);
    }

    /**
     * True while any handout is running or waiting.
     */
    public boolean isDownloading() {
        return downloadMap.size() > 0 || preparedList.size() > 0;
    }

    /**
     * Entries with a null downloader do not count as running; that lets autoDownload's restart
     * pass through startDownload's guard.
     */
    private boolean isDownloading(HandoutBean info) {
        for (Map.Entry<HandoutBean, FileDownloader> entry : downloadMap.entrySet()) {
            HandoutBean pi = entry.getKey();
            if (entry.getValue() == null || pi == null) {
                continue;
            }
            if (pi.userId == info.userId && pi.superParentId == info.superParentId
                    && pi.courseId == info.courseId && pi.resourceId == info.resourceId
                    && pi.resourceFileId == info.resourceFileId) {
                return true;
            }
        }
        return false;
    }

    /**
     * 删除下载文件(异步).
     */

    private void deleteFile(final HandoutBean info, final FileDeleteCallbackListener listener) {
        // The file is deleted on an io thread and the result arrives on the main thread. The value
        // 1 is emitted whether or not the file existed or deletion succeeded. Only an exception
        // thrown in subscribe reaches onFailure and the error log.
        Observable.create(new ObservableOnSubscribe<Integer>() {
            @Override
            public void subscribe(ObservableEmitter<Integer> emitter) throws Exception {
                String fileLocalPath = info.fileLocalPath;
                if (!TextUtils.isEmpty(fileLocalPath)) {
                    File file = new File(fileLocalPath);
                    if (file.exists()) {
                        file.delete();
                    }
                }
                emitter.onNext(1);
                emitter.onComplete();
            }
        })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Integer>() {
                    @Override
                    public void accept(Integer result) {
                        if (listener != null) {
                            listener.onSuccess();
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        if (listener != null) {
                            listener.onFailure(throwable.getMessage());
                        }
                        Logger.e(TAG, "Fail to deleteFile:", throwable);
                    }
                });
    }

    /**
     * 删除下载文件.
     */
    private void deleteFile(HandoutBean info) {
        // Synchronous; the path comes from the stored record, so it finds nothing once the record
        // is deleted.
        HandoutBean savedInfo = getSavedHandout(info);
        if (savedInfo == null) {
            Logger.d(TAG, "未加入下载");
            return;
        }
        String fileLocalPath = savedInfo.fileLocalPath;
        if (TextUtils.isEmpty(fileLocalPath)) {
            Logger.d(TAG, "未获取到下载的文件路径");
            return;
        }
        File file = new File(fileLocalPath);
        if (file.exists()) {
            file.delete();
        }
    }

    public String getDownloadDir() {
        // Rebuilt on every call from the current user id, so each user downloads into their own
        // directory; with no login the final segment is 0.
        downloadDir = Storage.getDownLoadDir(ZalnoZaApplication.getInstance()).getAbsolutePath() +
                File.separator + SPHelper.getInt(UserInfoEnum.USER_ID.name(), 0);

        return downloadDir;
    }

    public List<FileDownloadListener> getDownloadListener() {
        return mDownloadListeners;
    }

    /**
     * A listener already in the list is not added again, so it is not notified twice.
     */
    public void setDownloadListener(FileDownloadListener downloadListener) {
        if (!mDownloadListeners.contains(downloadListener)) {
            mDownloadListeners.add(downloadListener);
        }
    }

    public void removeDownloadListener(FileDownloadListener downloadListener) {
        if (mDownloadListeners.contains(downloadListener)) {
            mDownloadListeners.remove(downloadListener);
        }
    }

    /**
     * The argument is ignored; every listener is removed.
     */
    public void removeAllDownloadListener(FileDownloadListener downloadListener) {
        mDownloadListeners.clear();
    }

    /**
     * Holds the result of the last addDownloads call: normal, or overrun when the 300-item limit
     * cut the batch short.
     */
    public int getTaskNumStatus() {
        return taskNumStatus;
    }

    /**
     * 文件删除回调.
     */
    private interface FileDeleteCallbackListener {
        /**
         * 成功.
         */
        void onSuccess();

        /**
         * 失败.
         */
        void onFailure(String msg);
    }
}
