/*
 * Queues, runs, stops and deletes per-user video downloads through the Aliyun media downloader,
 * and keeps each resource's status in the download database in step with that work. Pending beans
 * wait in preparedList; active ones sit in downloadMap, each paired with its own native
 * downloader. autoDownload moves beans from the queue into the map up to mMaxNum slots.
 * startDownload requests a token asynchronously, and the token listener calls prepare, which leads
 * to onPrepared selecting a track and starting. Completion, errors and token failures update the
 * row and call autoDownload again. The batch add, stop-all and delete operations do their work on
 * the RxJava io scheduler and report to listeners on the main thread, while the shared
 * DownloadConst.DOWNLOAD_STOPPING flag blocks new starts during a stop-all.
 */
package com.zalnoza.app.study.download;

import android.content.Context;
import android.text.TextUtils;

import com.aliyun.downloader.AliDownloaderFactory;
import com.aliyun.downloader.AliMediaDownloader;
import com.aliyun.player.bean.ErrorCode;
import com.aliyun.player.bean.ErrorInfo;
import com.aliyun.player.nativeclass.MediaInfo;
import com.aliyun.player.nativeclass.TrackInfo;
import com.aliyun.player.source.VidAuth;
import com.hjq.toast.ToastUtils;
import com.orhanobut.logger.Logger;
import com.zalnoza.app.study.common.UserInfoEnum;
import com.zalnoza.app.study.download.db.CourseBean;
import com.zalnoza.app.study.download.db.DownloadDBHelper;
import com.zalnoza.app.study.download.db.HandoutBean;
import com.zalnoza.app.study.download.db.ResourceBean;
import com.zalnoza.app.study.helper.NetUtil;
import com.zalnoza.app.study.helper.SPHelper;
import com.zalnoza.app.study.helper.SentryHelper;
import com.zalnoza.app.study.helper.Storage;
import com.zalnoza.component.function.app.ZalnoZaApplication;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.core.ObservableOnSubscribe;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentLinkedQueue;

/**
 * Process-wide singleton, so every screen shares one queue, one active map and one listener list.
 */
public class AliDownloadManager {
    public static final String TAG = "AliyunDownloadManager";
    public static final String MEMORY_LESS_MSG = "memory_less";
    private static final int MAX_NUM = 5;
    private static final int MIN_NUM = 1;
    /**
     * Cap on preparedList length checked by addDownloads; once 300 beans are queued, further
     * resources in a batch are not queued.
     */
    private static final int MAX_NUM_TASK = 300;
    public Context context;
    /**
     * Number of concurrent video downloads that autoDownload fills up to; it is compared against
     * both getDownloadingCount() and downloadMap.size().
     */
    private int mMaxNum = 3;
    private String downloadDir = "";
    private String encryptFilePath = "";
    /**
     * Result of the last addDownloads batch, reset to normal at the start of each batch and
     * readable through getTaskNumStatus().
     */
    private int taskNumStatus = DownloadConst.TASK_NUM_STATUS_NORMAL;
    private List<AliyunDownloadListener> mDownloadListeners = new ArrayList<>();
    /**
     * Active tasks: each key is a bean being downloaded and each value is the native downloader
     * created for it. Insertion order is kept, and most mutation happens inside
     * synchronized(downloadMap).
     */
    private volatile LinkedHashMap<ResourceBean, AliMediaDownloader> downloadMap = new LinkedHashMap<>();
    /**
     * FIFO of beans with status 1 that are waiting for a free slot; autoDownload polls from the
     * head and network failures append to the tail.
     */
    private volatile ConcurrentLinkedQueue<ResourceBean> preparedList = new ConcurrentLinkedQueue<>();
    /**
     * Volatile so the double-checked locking in getInstance publishes a fully built instance.
     */
    private static volatile AliDownloadManager mInstance;
    public static final int INTENT_STATE_START = 0;
    public static final int INTENT_STATE_STOP = 1;
    public static final int INTENT_STATE_ADD = 2;

    private AliDownloadManager(Context context) {
        // The application context is kept so the long-lived singleton does not hold on to the
        // caller's activity.
        this.context = context.getApplicationContext();
        initDownloadList();
    }

    /**
     * Double-checked lazy creation; the context argument matters only on the first call, and later
     * calls return the existing instance.
     */
    public static AliDownloadManager getInstance(Context context) {
        if (mInstance == null) {
            synchronized (AliDownloadManager.class) {
                if (mInstance == null) {
                    mInstance = new AliDownloadManager(context);
                }
            }
        }
        return mInstance;
    }

    private void initDownloadList() {
        // 0 is the default when no user id is stored, and in that case no state is reset.
        int userId = SPHelper.getInt(UserInfoEnum.USER_ID.name(), 0);
        if (userId == 0) return;
        downloadMap.clear();
        preparedList.clear();
        mDownloadListeners.clear();
        List<ResourceBean> resourceList = DownloadDBHelper.getInstance(context).queryResByUserId(userId);
        for (ResourceBean download : resourceList) {
            // After a fresh start no native downloader exists for rows still marked 1 or 2, so
            // they are rewritten to 4, the same value downloadFailure writes. They then no longer
            // count as queued or active when added again.
            if (download.status == 2 || download.status == 1) {
                download.status = 4;
                DownloadDBHelper.getInstance(context).updateResource(download);
            }
        }
    }

    public String getDownloadDir() {
        // Rebuilt on every call so the path follows the currently stored user id, for example
        // <videoDir>/42 for user 42; the native downloader's save dir and deleteFile both depend
        // on it.
        downloadDir = Storage.getVideoDir(ZalnoZaApplication.getInstance()).getAbsolutePath() + File.separator + SPHelper.getInt(UserInfoEnum.USER_ID.name(), 0);
        return downloadDir;
    }

    public String getEncryptFilePath() {
        encryptFilePath = Storage.getEncryptedFile().toString();
        return encryptFilePath;
    }

    /**
     * Returns the live list itself; changes made by a caller affect every later dispatch loop.
     */
    public List<AliyunDownloadListener> getDownloadListener() {
        return mDownloadListeners;
    }

    /**
     * Registration is idempotent: a listener already present by equals is not added twice, so it
     * receives each event once.
     */
    public void setDownloadListener(AliyunDownloadListener downloadListener) {
        if (!mDownloadListeners.contains(downloadListener)) {
            mDownloadListeners.add(downloadListener);
        }
    }

    public void removeDownloadListener(AliyunDownloadListener downloadListener) {
        if (mDownloadListeners.contains(downloadListener)) {
            mDownloadListeners.remove(downloadListener);
        }
    }

    public void removeAllDownloadListener() {
        mDownloadListeners.clear();
    }

    public int getTaskNumStatus() {
        return taskNumStatus;
    }

    /**
     * Preconditions: non-null bean, status 1 (queued) and no active downloader for the same four
     * ids. It creates the downloader, wires its callbacks, registers it in downloadMap and
     * requests a token. The actual start happens later in onPrepared, once the token listener has
     * called prepare.
     */
    private synchronized void startDownload(final ResourceBean downloadInfo) {
        if (downloadInfo == null) return;
        if (downloadInfo.status != 1) return;
        if (isDownloading(downloadInfo)) return;
        // A fresh native downloader is created per attempt; a retried bean never reuses the one
        // released after its previous failure.
        final AliMediaDownloader jniDownloader = AliDownloaderFactory.create(context);
        // The pair is registered before the token request so the token listener and onPrepared can
        // later confirm this downloader is still the one in charge.
        if (!downloadMap.containsKey(downloadInfo)) {
            downloadMap.put(downloadInfo, jniDownloader);
        }
        jniDownloader.setSaveDir(getDownloadDir());
        // Runs after prepare(vidAuth) has resolved the media info. It fails the task when no track
        // exists, otherwise checks storage and starts the chosen track.
        jniDownloader.setOnPreparedListener(new AliMediaDownloader.OnPreparedListener() {
            @Override
            public void onPrepared(MediaInfo mediaInfo) {
                List<TrackInfo> trackInfos = mediaInfo.getTrackInfos();
                if (trackInfos == null || trackInfos.size() == 0) {
                    downloadFailure(downloadInfo, ErrorCode.ERROR_UNKNOWN_ERROR, "无任何清晰度视频");
                } else {
                    TrackInfo trackInfo = trackInfos.get(0);
                    // resourceTrack 0 means no track chosen yet, so the first track's index and
                    // size are stored. A retried bean keeps its earlier choice, and the storage
                    // check uses that stored size.
                    if (downloadInfo.resourceTrack == 0) {
                        downloadInfo.resourceTrack = trackInfo.getIndex();
                        downloadInfo.resourceSize = trackInfo.getVodFileSize();
                    }
                    // A true result lets the download start; false fails the task with
                    // MEMORY_LESS_MSG, which listeners receive as the error message.
                    boolean isStorageAlarm = StorageHelper.isStorageAlarm(getDownloadDir(), (long) downloadInfo.resourceSize);
                    if (isStorageAlarm) {
                        // The prepare ran asynchronously, so this re-checks that no stop-all is
                        // running and that the bean and downloader are still registered. If either
                        // was removed, nothing starts and no listener hears onStart.
                        if (!DownloadConst.DOWNLOAD_STOPPING && downloadMap.containsKey(downloadInfo) && downloadMap.containsValue(jniDownloader)) {
                            jniDownloader.selectItem(downloadInfo.resourceTrack);
                            // start() comes before getFilePath(), because the local path is read
                            // only after the download begins; if it is still empty here, the
                            // progress callback fills it in later.
                            jniDownloader.start();
                            String filePath = jniDownloader.getFilePath();
                            if (TextUtils.isEmpty(downloadInfo.resourceLocalPath) && !TextUtils.isEmpty(filePath)) {
                                downloadInfo.resourceLocalPath = filePath;
                            }
                            // Status 2 marks an active download; the progress callback ignores
                            // events for beans in any other status.
                            downloadInfo.status = 2;
                            DownloadDBHelper.getInstance(context).updateResourceListByResourceId(downloadInfo);
                            for (AliyunDownloadListener listener : mDownloadListeners) {
                                if (listener != null) {
                                    listener.onStart(downloadInfo);
                                }
                            }
                        }
                    } else {
                        downloadFailure(downloadInfo, ErrorCode.ERROR_UNKNOWN_ERROR, MEMORY_LESS_MSG);
                    }
                }
            }
        });

        jniDownloader.setOnProgressListener(new AliMediaDownloader.OnProgressListener() {
            @Override
            public void onDownloadingProgress(int progress) {
                // Drops progress that arrives after a stop or failure has changed the status, so
                // listeners see no progress for a task that is no longer active.
                if (downloadInfo.status != 2) return;
                downloadInfo.downProgress = progress;
                String filePath = jniDownloader.getFilePath();
                // Persists the local path only the first time it becomes known, avoiding a
                // database write on every progress tick.
                if (TextUtils.isEmpty(downloadInfo.resourceLocalPath) && !TextUtils.isEmpty(filePath)) {
                    downloadInfo.resourceLocalPath = filePath;
                    DownloadDBHelper.getInstance(context).updateResourceListByResourceId(downloadInfo);
                }
                for (AliyunDownloadListener listener : mDownloadListeners) {
                    if (listener != null) {
                        listener.onProgress(downloadInfo, progress);
                    }
                }
            }

            @Override
            public void onProcessingProgress(int progress) {
            }
        });

        jniDownloader.setOnCompletionListener(new AliMediaDownloader.OnCompletionListener() {
            @Override
            public void onCompletion() {
                if (jniDownloader != null) {
                    // The native downloader is stopped and released before the bookkeeping; the
                    // map entry is removed below.
                    jniDownloader.stop();
                    jniDownloader.release();
                }
                if (downloadInfo == null) {
                    autoDownload();
                    return;
                }
                // Status 3 marks completion; removing the bean from downloadMap frees a slot, and
                // the autoDownload below fills it from the queue.
                downloadInfo.status = 3;
                DownloadDBHelper.getInstance(context).updateResourceListByResourceId(downloadInfo);
                synchronized (downloadMap) {
                    downloadMap.remove(downloadInfo);
                }

                for (AliyunDownloadListener listener : mDownloadListeners) {
                    if (listener != null) {
                        listener.onCompletion(downloadInfo);
                    }
                }
                autoDownload();
            }
        });

        // 网络类错误重新排队等待下载，其他错误记为下载失败
        jniDownloader.setOnErrorListener(new AliMediaDownloader.OnErrorListener() {
            @Override
            public void onError(ErrorInfo errorInfo) {
                if (errorInfo.getCode() == ErrorCode.DOWNLOAD_ERROR_NET_ERROR || errorInfo.getCode() == com.aliyun.player.bean.ErrorCode.DOWNLOAD_ERROR_URL_CANNOT_REACH
                        || errorInfo.getCode() == com.aliyun.player.bean.ErrorCode.DOWNLOAD_ERROR_GET_AES_KEY_FAIL) {
                    // The bean goes back to status 1 at the tail of preparedList, so a network
                    // failure retries after everything already waiting, with a new downloader.
                    downloadNetFailure(downloadInfo);
                } else {
                    // Other errors release and unregister here, so the removeAndRelease inside
                    // downloadFailure finds nothing more to release.
                    if (jniDownloader != null) {
                        jniDownloader.stop();
                        jniDownloader.release();
                        synchronized (downloadMap) {
                            downloadMap.remove(downloadInfo);
                        }
                    }
                    if (downloadInfo == null) {
                        autoDownload();
                        return;
                    }
                    downloadFailure(downloadInfo, errorInfo.getCode(), errorInfo.getMsg());
                }
            }
        });

        // The token request is asynchronous. The listener carries this bean and downloader pair,
        // so only a still-registered pair gets prepared.
        AliDownloadTokenRefreshHelper.refreshMts(downloadInfo.resourceId, downloadInfo.resourceSelfType, new AliDownloadTokenRefreshListener(downloadInfo, jniDownloader));
        // Listeners hear onPrepared as soon as the request is issued, before the native prepare or
        // start has happened.
        for (AliyunDownloadListener listener : mDownloadListeners) {
            if (listener != null) {
                listener.onPrepared(downloadInfo);
            }
        }
    }

    /**
     * Terminal failure: status 4 is persisted, the downloader is released, listeners get onError,
     * and the queue advances so the freed slot is reused.
     */
    private void downloadFailure(ResourceBean downloadInfo, ErrorCode errorCode, String errorMsg) {
        downloadInfo.status = 4;
        DownloadDBHelper.getInstance(context).updateResourceListByResourceId(downloadInfo);
        removeAndRelease(downloadInfo);
        for (AliyunDownloadListener listener : mDownloadListeners) {
            if (listener != null) {
                listener.onError(downloadInfo, errorCode, errorMsg, null);
            }
        }
        autoDownload();
    }

    private void downloadNetFailure(ResourceBean downloadInfo) {
        // Status 1 is what startDownload requires, so the re-queued bean is accepted when it is
        // polled again; no listener is told of the failure.
        downloadInfo.status = 1;
        DownloadDBHelper.getInstance(context).updateResourceListByResourceId(downloadInfo);
        removeAndRelease(downloadInfo);
        preparedList.add(downloadInfo);
        autoDownload();
    }

    /**
     * The entry is removed under the map lock, but stop and release run outside it, so native
     * teardown does not hold the lock.
     */
    private void removeAndRelease(ResourceBean downloadInfo) {
        AliMediaDownloader downloader;
        synchronized (downloadMap) {
            downloader = downloadMap.remove(downloadInfo);
        }
        if (downloader != null) {
            downloader.stop();
            downloader.release();
        }
    }

    /**
     * Gives FileDownloadManager a chance to advance handout downloads first, even when the video
     * slots are full. It then returns without work when the slots are full, the queue is empty,
     * there is no network or a stop-all is running.
     */
    public synchronized void autoDownload() {
        FileDownloadManager.getInstance(context).autoDownload();
        // Equality test against the slot count: with mMaxNum 3, two active and one queued, the
        // method goes on to start the queued bean.
        if (getDownloadingCount() == mMaxNum || preparedList.size() == 0) {
            return;
        }
        if (!NetUtil.isNetworkConnected(context)) {
            return;
        }
        if (DownloadConst.DOWNLOAD_STOPPING) return;
        synchronized (downloadMap) {
            // Entries registered without a downloader are handed to startDownload again.
            for (Map.Entry<ResourceBean, AliMediaDownloader> entry :
                    downloadMap.entrySet()) {
                AliMediaDownloader value = entry.getValue();
                if (value == null) {
                    startDownload(entry.getKey());
                }
            }
            // Fills by map size rather than by active count. Each poll removes one bean, so the
            // loop ends even when startDownload rejects it, and a rejected bean (status not 1, or
            // already active) leaves the queue. With one entry in the map, five queued and mMaxNum
            // 3, beans are polled until the map holds three.
            while (downloadMap.size() < mMaxNum && preparedList.size() > 0) {
                startDownload(preparedList.poll());
            }
        }
    }

    /**
     * Only inserts course rows; it does not queue anything or notify listeners.
     */
    public void addCourses(List<CourseBean> list) {
        if (list == null || list.size() <= 0) return;
        for (CourseBean d :
                list) {
            DownloadDBHelper.getInstance(context).insertCourse(d);
        }
    }

    /**
     * Runs the whole batch on the io scheduler and reports onAddAllCompletion on the main thread,
     * on completion and on error alike, with whatever was collected so far. It then calls
     * autoDownload to start the queued work.
     */
    public void addDownloads(List<CourseBean> courseList, List<ResourceBean> resourceList,
                             List<HandoutBean> handoutList) {
        final List<ResourceBean> resourceResultList = new ArrayList<>();
        final List<HandoutBean> handoutResultList = new ArrayList<>();
        Observable.create(new ObservableOnSubscribe<ResourceBean>() {
            @Override
            public void subscribe(ObservableEmitter<ResourceBean> emitter) throws Throwable {
                taskNumStatus = DownloadConst.TASK_NUM_STATUS_NORMAL;
                if (handoutList != null && handoutList.size() > 0) {
                    // Handouts are added through FileDownloadManager, and whatever it returns is
                    // passed to the listeners.
                    List<HandoutBean> documentResultList = FileDownloadManager.getInstance(context).addDownloads(handoutList);
                    handoutResultList.addAll(documentResultList);
                }
                if (resourceList != null && resourceList.size() > 0) {
                    for (ResourceBean d :
                            resourceList) {
                        // Queue at capacity: the batch is flagged as overrun. The resource is
                        // saved only when it already has handouts, and it is neither queued nor
                        // included in the reported results.
                        if (preparedList.size() >= MAX_NUM_TASK) {
                            if (taskNumStatus != DownloadConst.TASK_NUM_STATUS_RESOURCE_OVERRUN) {
                                taskNumStatus = DownloadConst.TASK_NUM_STATUS_RESOURCE_OVERRUN;
                            }
                            List<HandoutBean> documentList = DownloadDBHelper.getInstance(context).queryHandoutsByVid(
                                    d.userId, d.currentTopId, d.courseId, d.resourceId
                            );
                            if (documentList != null && documentList.size() > 0) {
                                DownloadDBHelper.getInstance(context).insertResourceWithResult(d);
                            }
                        } else {
                            // Save-only beans get a row only when handouts exist for them; they
                            // are never queued or reported.
                            if (d.onlySave) {
                                List<HandoutBean> documentList = DownloadDBHelper.getInstance(context).queryHandoutsByVid(
                                        d.userId, d.currentTopId, d.courseId, d.resourceId
                                );
                                if (documentList != null && documentList.size() > 0) {
                                    DownloadDBHelper.getInstance(context).insertResourceWithResult(d);
                                }
                                continue;
                            }
                            // Inserts the resource or returns the stored row for it; null means
                            // the insert failed and the resource is skipped.
                            ResourceBean temp = DownloadDBHelper.getInstance(context).insertResourceWithResult(d);
                            if (temp == null) continue;
                            // Already complete with its file still on disk: the bean is reported
                            // as added without queueing. If the path is empty or the file is gone,
                            // it falls through and is queued again.
                            if (temp.status == 3) {
                                String path = temp.resourceLocalPath;
                                if (!TextUtils.isEmpty(path)) {
                                    File file = new File(path);
                                    if (file.exists()) {
                                        resourceResultList.add(d);
                                        continue;
                                    }
                                }
                            }
                            // Rows already queued or active (1 or 2) are not queued a second time
                            // but are still reported. Any other status is reset to 1 and appended
                            // to the queue.
                            if (temp.status != 1 && temp.status != 2) {
                                temp.status = 1;
                                DownloadDBHelper.getInstance(context).updateResource(temp);
                                preparedList.add(temp);
                            }
                            resourceResultList.add(d);
                        }
                    }
                }
                // Child courses are saved only when they already have resource rows; top-level
                // courses (parentId 0) are collected and checked afterwards by querying resources
                // under them.
                if (courseList != null && courseList.size() > 0) {
                    List<CourseBean> fatherList = new ArrayList<>();
                    for (CourseBean courseBean :
                            courseList) {
                        if (courseBean.parentId == 0) {
                            fatherList.add(courseBean);
                        } else {
                            List<ResourceBean> downloadList = DownloadDBHelper.getInstance(context).queryResourcesByCourseId(
                                    courseBean.courseId, courseBean.parentId, courseBean.userId);
                            if (downloadList != null && downloadList.size() > 0) {
                                DownloadDBHelper.getInstance(context).insertCourse(courseBean);
                            }
                        }
                    }

                    for (CourseBean d :
                            fatherList) {
                        List<ResourceBean> downloadList = DownloadDBHelper.getInstance(context).queryResByParentId(
                                d.courseId, d.userId);
                        if (downloadList != null && downloadList.size() > 0) {
                            DownloadDBHelper.getInstance(context).insertCourse(d);
                        }
                    }
                }
                // Merges with the handout manager's result: if both overran, the status becomes
                // BOTH_OVERRUN; if only handouts overran, the handout manager's value is copied.
                if (FileDownloadManager.getInstance(context).getTaskNumStatus() != DownloadConst.TASK_NUM_STATUS_NORMAL) {
                    if (taskNumStatus != DownloadConst.TASK_NUM_STATUS_NORMAL) {
                        taskNumStatus = DownloadConst.TASK_NUM_STATUS_BOTH_OVERRUN;
                    } else {
                        taskNumStatus = FileDownloadManager.getInstance(context).getTaskNumStatus();
                    }
                }
                emitter.onComplete();
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<ResourceBean>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(ResourceBean downloadBean) {

            }

            @Override
            public void onError(Throwable e) {
                for (AliyunDownloadListener listener : mDownloadListeners) {
                    if (listener != null) {
                        listener.onAddAllCompletion(resourceResultList, handoutResultList);
                    }
                }
                autoDownload();
            }

            @Override
            public void onComplete() {
                for (AliyunDownloadListener listener : mDownloadListeners) {
                    if (listener != null) {
                        listener.onAddAllCompletion(resourceResultList, handoutResultList);
                    }
                }
                autoDownload();
            }
        });
    }


    /**
     * Single-item add with the same rules as the batch path, but it runs on the caller's thread
     * and reports an insert failure through onError.
     */
    public void addDownload(ResourceBean resource) {
        ResourceBean temp = DownloadDBHelper.getInstance(context).insertResourceWithResult(resource);
        if (temp == null) {
            for (AliyunDownloadListener listener : mDownloadListeners) {
                if (listener != null) {
                    listener.onError(resource, ErrorCode.ERROR_UNKNOWN_ERROR, "资源数据插入失败", null);
                }
            }
            return;
        }
        // A finished bean whose file still exists gets onAdd followed by onCompletion and is not
        // queued.
        if (temp.status == 3) {
            String path = temp.resourceLocalPath;
            if (!TextUtils.isEmpty(path)) {
                File file = new File(path);
                if (file.exists()) {
                    for (AliyunDownloadListener listener : mDownloadListeners) {
                        if (listener != null) {
                            listener.onAdd(temp);
                        }
                    }
                    for (AliyunDownloadListener listener : mDownloadListeners) {
                        if (listener != null) {
                            listener.onCompletion(temp);
                        }
                    }
                    return;
                }
            }
        }
        // A bean already queued or active produces no onAdd, but autoDownload still runs below.
        if (temp.status != 1 && temp.status != 2) {
            temp.status = 1;
            DownloadDBHelper.getInstance(context).updateResource(temp);
            preparedList.add(temp);
            for (AliyunDownloadListener listener : mDownloadListeners) {
                if (listener != null) {
                    listener.onAdd(temp);
                }
            }
        }
        autoDownload();
    }

    /**
     * The flag is set synchronously, so autoDownload, onPrepared and the token listener stop
     * starting work while the io thread clears everything. A second call during a stop returns
     * immediately.
     */
    public void stopDownloadAll(final boolean IsStopWithFile) {
        if (DownloadConst.DOWNLOAD_STOPPING) return;
        DownloadConst.DOWNLOAD_STOPPING = true;
        Observable.create(new ObservableOnSubscribe<ResourceBean>() {
            @Override
            public void subscribe(ObservableEmitter<ResourceBean> emitter) throws Throwable {
                synchronized (preparedList) {
                    Iterator<ResourceBean> iterator = preparedList.iterator();
                    while (iterator.hasNext()) {
                        ResourceBean download = iterator.next();
                        // Status 5 marks a stopped task; each queued bean is persisted and
                        // removed.
                        download.status = 5;
                        DownloadDBHelper.getInstance(context).updateResourceListByResourceId(download);
                        iterator.remove();
                    }
                }
                synchronized (downloadMap) {
                    Iterator<Map.Entry<ResourceBean, AliMediaDownloader>> iterator = downloadMap.entrySet().iterator();
                    while (iterator.hasNext()) {
                        Map.Entry<ResourceBean, AliMediaDownloader> next = iterator.next();
                        ResourceBean downloadBean = next.getKey();
                        AliMediaDownloader downloader = next.getValue();
                        // Each active native downloader is stopped and released, and its bean is
                        // persisted as 5 before the entry is removed.
                        if (downloader != null) {
                            downloader.stop();
                            downloader.release();
                        }
                        if (downloadBean != null) {
                            downloadBean.status = 5;
                            DownloadDBHelper.getInstance(context).updateResourceListByResourceId(downloadBean);
                        }
                        iterator.remove();
                    }
                }
                // When requested, the handout downloads are stopped in the same background pass.
                if (IsStopWithFile) {
                    FileDownloadManager.getInstance(context).stopDownloadAll();
                }
                // The flag is cleared here and again in both observer callbacks, so it is reset
                // even when subscribe throws before reaching this line.
                DownloadConst.DOWNLOAD_STOPPING = false;
                emitter.onComplete();
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<ResourceBean>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(ResourceBean downloadBean) {

            }

            @Override
            public void onError(Throwable e) {
                DownloadConst.DOWNLOAD_STOPPING = false;
                for (AliyunDownloadListener listener : mDownloadListeners) {
                    if (listener != null) {
                        listener.onStopAll();
                    }
                }
            }

            @Override
            public void onComplete() {
                DownloadConst.DOWNLOAD_STOPPING = false;
                for (AliyunDownloadListener listener : mDownloadListeners) {
                    if (listener != null) {
                        listener.onStopAll();
                    }
                }
            }
        });
    }

    /**
     * The one-argument form stops the task and then notifies listeners and advances the queue.
     */
    public void stopDownload(ResourceBean resource) {
        this.getSavedResource(resource);
        stopDownload(resource, true);
    }

    /**
     * Looks up the stored row, removes every queued and active match, releases native downloaders
     * and persists status 5. With isNext false, used by the delete paths, it sends no onStop and
     * does not advance the queue.
     */
    public void stopDownload(ResourceBean resource, boolean isNext) {
        ResourceBean temp = this.getSavedResource(resource);
        if (temp == null) {
            Logger.d(TAG, "未加入下载");
            return;
        }
        // A row that is neither queued nor active is left unchanged; with isNext the queue is
        // still advanced.
        if (temp.status != 2 && temp.status != 1) {
            if (isNext) {
                autoDownload();
            }
            Logger.d(TAG, "未开始下载");
            return;
        }
        synchronized (preparedList) {
            Iterator<ResourceBean> iterator = preparedList.iterator();
            while (iterator.hasNext()) {
                ResourceBean download = iterator.next();
                if (download == null) continue;
                // Matches on the four ids rather than on the bean reference, so every queued copy
                // of the same resource is removed.
                if (download.userId == temp.userId
                        && download.courseId == temp.courseId
                        && download.currentTopId == temp.currentTopId
                        && download.resourceId == temp.resourceId) {
                    iterator.remove();
                }
            }
        }
        synchronized (downloadMap) {
            Iterator<Map.Entry<ResourceBean, AliMediaDownloader>> iterator = downloadMap.entrySet().iterator();
            while (iterator.hasNext()) {
                Map.Entry<ResourceBean, AliMediaDownloader> next = iterator.next();
                ResourceBean downloadBean = next.getKey();
                if (downloadBean == null) continue;
                // Same four-id match for active entries; each match has its downloader stopped and
                // released before removal.
                if (downloadBean.userId == temp.userId
                        && downloadBean.courseId == temp.courseId
                        && downloadBean.currentTopId == temp.currentTopId
                        && downloadBean.resourceId == temp.resourceId) {
                    AliMediaDownloader downloader = next.getValue();
                    if (downloader != null) {
                        downloader.stop();
                        downloader.release();
                    }
                    iterator.remove();
                }
            }
        }
        // The stored row is written as 5 even when no queued or active copy was found in memory.
        temp.status = 5;
        DownloadDBHelper.getInstance(context).updateResourceListByResourceId(temp);
        if (isNext) {
            for (AliyunDownloadListener listener : mDownloadListeners) {
                if (listener != null) {
                    listener.onStop(temp);
                }
            }
            autoDownload();
        }
    }

    /**
     * For each course, on the io scheduler: stops its active video and handout downloads, deletes
     * the handouts, then deletes each resource's file and row, and finally removes the course
     * rows. Listeners get onDeleteAll on the main thread afterwards, and the queue is advanced.
     */
    public void deleteDownloadsInCourses(List<CourseBean> courseBeans) {
        if (courseBeans == null || courseBeans.size() == 0) return;
        Observable.create(new ObservableOnSubscribe<ResourceBean>() {
            @Override
            public void subscribe(ObservableEmitter<ResourceBean> emitter) throws Throwable {
                int userId = SPHelper.getInt(UserInfoEnum.USER_ID.name(), 0);
                List<HandoutBean> handoutList;
                List<ResourceBean> resourceList;
                for (CourseBean courseBean :
                        courseBeans) {
                    // parentId 0 marks a top-level course, so everything under it is queried;
                    // otherwise only the child course's handouts and resources are.
                    if (courseBean.parentId == 0) {
                        handoutList =
                                DownloadDBHelper.getInstance(context).queryHandoutsByParentId(userId, courseBean.courseId);
                        resourceList =
                                DownloadDBHelper.getInstance(context).queryResByParentId(courseBean.courseId, userId);
                    } else {
                        handoutList =
                                DownloadDBHelper.getInstance(context).queryHandoutsByCourseId(userId, courseBean.parentId, courseBean.courseId);
                        resourceList =
                                DownloadDBHelper.getInstance(context).queryResourcesByCourseId(courseBean.courseId, courseBean.parentId, userId);
                    }
                    if (resourceList != null && resourceList.size() > 0) {
                        for (ResourceBean d : resourceList) {
                            if (d.status != 2 && d.status != 1) {
                                Logger.d(TAG, "未开始下载");
                                continue;
                            }
                            // Stopped without notification or queue advance; the single
                            // onDeleteAll and autoDownload come at the end.
                            stopDownload(d, false);
                        }
                    }
                    if (handoutList != null && handoutList.size() > 0) {
                        for (HandoutBean hb : handoutList) {
                            if (hb.downloadStatus != 2 && hb.downloadStatus != 1) {
                                Logger.d(TAG, "未开始下载");
                                continue;
                            }
                            FileDownloadManager.getInstance(context).stopDownload(hb, false);
                        }
                    }
                    if (handoutList != null && handoutList.size() > 0) {
                        FileDownloadManager.getInstance(context).
                                deleteDownloads(handoutList);
                    }

                    if (resourceList != null && resourceList.size() > 0) {
                        for (ResourceBean d : resourceList) {
                            ResourceBean temp = getSavedResource(d);
                            if (temp == null) {
                                Logger.d(TAG, "未加入下载");
                                continue;
                            }
                            List<ResourceBean> downloadList = DownloadDBHelper.getInstance(context).queryResourceListByResourceId(temp.resourceId, temp.userId);
                            // The same video can be stored under several rows. The file is deleted
                            // only when at most one row for this resourceId and user remains; for
                            // example, a video saved in two courses gives two rows, so its file is
                            // kept.
                            if (downloadList == null || downloadList.size() <= 1) {
                                try {
                                    deleteFile(temp);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                    SentryHelper.sendSentryException(e);
                                    ToastUtils.show("未知错误，删除失败，请重试~");
                                    // If the file could not be deleted, the row is kept too, so
                                    // the database still points at the file that remains on disk.
                                    continue;
                                }
                            }
                            List<HandoutBean> documentList = DownloadDBHelper.getInstance(context).queryHandoutsByVid(
                                    temp.userId, temp.currentTopId, temp.courseId, temp.resourceId
                            );
                            // When handouts still reference the resource, the row is kept with
                            // status 0 instead of being deleted.
                            if (documentList != null && documentList.size() > 0) {
                                temp.status = 0;
                                DownloadDBHelper.getInstance(context).updateResource(temp);
                            } else {
                                DownloadDBHelper.getInstance(context).deleteResourceById(temp.resourceId, temp.courseId,
                                        temp.currentTopId, temp.userId, temp.resourceType);
                            }
                        }
                    }
                    // courseType 3 rows are removed by parent id alone; other types are removed by
                    // parent and course id together.
                    if (courseBean.courseType == 3) {
                        DownloadDBHelper.getInstance(context).deleteAllCourseByParentId(courseBean.courseId, userId);
                    } else {
                        DownloadDBHelper.getInstance(context).deleteAllCourseByParentIdAndCourseId(courseBean.courseId, courseBean.parentId, userId);
                    }
                    //一级删除
                    if (courseBean.parentId == 0) {
                        // For a top-level course, its own course row is also removed.
                        DownloadDBHelper.getInstance(context).deleteCourseByCourseId(courseBean.courseId, userId);
                    }
                    // Also called for child courses; it removes course rows that no longer have
                    // children.
                    DownloadDBHelper.getInstance(context).deleteCourseNoChild(courseBean.courseId, courseBean.parentId, userId);
                }
                emitter.onComplete();
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<ResourceBean>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(ResourceBean downloadBean) {

            }

            @Override
            public void onError(Throwable e) {
                for (AliyunDownloadListener listener : mDownloadListeners) {
                    if (listener != null) {
                        listener.onDeleteAll();
                    }
                }
                autoDownload();
            }

            @Override
            public void onComplete() {
                for (AliyunDownloadListener listener : mDownloadListeners) {
                    if (listener != null) {
                        listener.onDeleteAll();
                    }
                }
                autoDownload();
            }
        });
    }

    public void deleteDownloadsInCourse(CourseBean courseBean) {
        if (courseBean == null) return;
        // Delegates with isNext true; the actual work runs asynchronously in the four-argument
        // form.
        deleteDownloadsInCourse(courseBean.courseId, courseBean.parentId, courseBean.courseType, true);
    }

    public void deleteDownloadsInCourse(int courseId, int parentId, int courseType, boolean isNext) {
        Observable.create(new ObservableOnSubscribe<ResourceBean>() {
            @Override
            public void subscribe(ObservableEmitter<ResourceBean> emitter) throws Throwable {
                int userId = SPHelper.getInt(UserInfoEnum.USER_ID.name(), 0);
                List<HandoutBean> handoutList;
                List<ResourceBean> resourceList;
                if (parentId == 0) {
                    handoutList =
                            DownloadDBHelper.getInstance(context).queryHandoutsByParentId(userId, courseId);
                    resourceList =
                            DownloadDBHelper.getInstance(context).queryResByParentId(courseId, userId);
                } else {
                    handoutList =
                            DownloadDBHelper.getInstance(context).queryHandoutsByCourseId(userId, parentId, courseId);
                    // For a child course this uses queryResListWithHandouts, whereas
                    // deleteDownloadsInCourses uses queryResourcesByCourseId for the same case.
                    resourceList =
                            DownloadDBHelper.getInstance(context).queryResListWithHandouts(courseId, parentId, userId);
                }
                if (resourceList != null && resourceList.size() > 0) {
                    for (ResourceBean d : resourceList) {
                        if (d.status != 2 && d.status != 1) {
                            Logger.d(TAG, "未开始下载");
                            continue;
                        }
                        stopDownload(d, false);
                    }
                }
                if (handoutList != null && handoutList.size() > 0) {
                    for (HandoutBean documentBean : handoutList) {
                        if (documentBean.downloadStatus != 2 && documentBean.downloadStatus != 1) {
                            Logger.d(TAG, "未开始下载");
                            continue;
                        }
                        FileDownloadManager.getInstance(context).stopDownload(documentBean, false);
                    }
                }
                if (handoutList != null && handoutList.size() > 0) {
                    FileDownloadManager.getInstance(context).
                            deleteDownloads(handoutList);
                }

                if (resourceList != null && resourceList.size() > 0) {
                    for (ResourceBean d : resourceList) {
                        ResourceBean downloadBean = getSavedResource(d);
                        if (downloadBean == null) {
                            Logger.d(TAG, "未加入下载");
                            continue;
                        }
                        List<ResourceBean> downloadList = DownloadDBHelper.getInstance(context).queryResourceListByResourceId(downloadBean.resourceId, downloadBean.userId);
                        if (downloadList == null || downloadList.size() <= 1) {
                            try {
                                deleteFile(downloadBean);
                            } catch (Exception e) {
                                e.printStackTrace();
                                SentryHelper.sendSentryException(e);
                                ToastUtils.show("未知错误，删除失败，请重试~");
                                continue;
                            }
                        }
                        List<HandoutBean> documentList = DownloadDBHelper.getInstance(context).queryHandoutsByVid(
                                downloadBean.userId, downloadBean.currentTopId, downloadBean.courseId, downloadBean.resourceId
                        );
                        if (documentList != null && documentList.size() > 0) {
                            downloadBean.status = 0;
                            DownloadDBHelper.getInstance(context).updateResource(downloadBean);
                        } else {
                            DownloadDBHelper.getInstance(context).deleteResourceById(downloadBean.resourceId, downloadBean.courseId,
                                    downloadBean.currentTopId, downloadBean.userId, downloadBean.resourceType);
                        }
                    }
                }
                // The same rules as deleteDownloadsInCourses, applied to a single course given by
                // its ids.
                if (courseType == 3) {
                    DownloadDBHelper.getInstance(context).deleteAllCourseByParentId(courseId, userId);
                } else {
                    DownloadDBHelper.getInstance(context).deleteAllCourseByParentIdAndCourseId(courseId, parentId, userId);
                }
                //一级删除
                if (parentId == 0) {
                    DownloadDBHelper.getInstance(context).deleteCourseByCourseId(courseId, userId);
                }
                DownloadDBHelper.getInstance(context).deleteCourseNoChild(courseId, parentId, userId);
                emitter.onComplete();
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<ResourceBean>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(ResourceBean downloadBean) {

            }

            @Override
            public void onError(Throwable e) {
                for (AliyunDownloadListener listener : mDownloadListeners) {
                    if (listener != null) {
                        listener.onDeleteAll();
                    }
                }
                autoDownload();
            }

            @Override
            public void onComplete() {
                for (AliyunDownloadListener listener : mDownloadListeners) {
                    if (listener != null) {
                        listener.onDeleteAll();
                    }
                }
                autoDownload();
            }
        });

    }

    /**
     * Stops the given video and handout downloads on the caller's thread, so native downloaders
     * are released before the background pass deletes their files and rows.
     */
    public void deleteDownloads(List<ResourceBean> resourceList, List<HandoutBean> handoutList) {
        if (resourceList != null && resourceList.size() > 0) {
            for (ResourceBean d :
                    resourceList) {
                stopDownload(d, false);
            }
        }
        if (handoutList != null && handoutList.size() > 0) {
            for (HandoutBean documentBean : handoutList) {
                FileDownloadManager.getInstance(context).stopDownload(documentBean, false);
            }
        }

        Observable.create(new ObservableOnSubscribe<ResourceBean>() {
            @Override
            public void subscribe(ObservableEmitter<ResourceBean> emitter) throws Throwable {
                if (handoutList != null && handoutList.size() > 0) {
                    FileDownloadManager.getInstance(context).
                            deleteDownloads(handoutList);
                }

                // Each resource follows the same rules as the course deletes: the file is removed
                // only when this is the last row for the video, and the row is kept with status 0
                // while handouts reference it.
                if (resourceList != null && resourceList.size() > 0) {
                    for (ResourceBean d : resourceList) {
                        ResourceBean downloadBean = getSavedResource(d);
                        if (downloadBean == null) {
                            Logger.d(TAG, "未加入下载");
                            continue;
                        }
                        List<ResourceBean> downloadList = DownloadDBHelper.getInstance(context).queryResourceListByResourceId(downloadBean.resourceId, downloadBean.userId);
                        if (downloadList == null || downloadList.size() <= 1) {
                            try {
                                deleteFile(downloadBean);
                            } catch (Exception e) {
                                e.printStackTrace();
                                SentryHelper.sendSentryException(e);
                                ToastUtils.show("未知错误，删除失败，请重试~");
                                continue;
                            }
                        }
                        List<HandoutBean> documentList = DownloadDBHelper.getInstance(context).queryHandoutsByVid(
                                downloadBean.userId, downloadBean.currentTopId, downloadBean.courseId, downloadBean.resourceId
                        );
                        if (documentList != null && documentList.size() > 0) {
                            downloadBean.status = 0;
                            DownloadDBHelper.getInstance(context).updateResource(downloadBean);
                        } else {
                            DownloadDBHelper.getInstance(context).deleteResourceById(downloadBean.resourceId, downloadBean.courseId,
                                    downloadBean.currentTopId, downloadBean.userId, downloadBean.resourceType);
                        }
                    }
                }
                emitter.onComplete();
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<ResourceBean>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(ResourceBean downloadBean) {

            }

            @Override
            public void onError(Throwable e) {
                for (AliyunDownloadListener listener : mDownloadListeners) {
                    if (listener != null) {
                        listener.onDeleteAll();
                    }
                }
                autoDownload();
            }

            @Override
            public void onComplete() {
                for (AliyunDownloadListener listener : mDownloadListeners) {
                    if (listener != null) {
                        listener.onDeleteAll();
                    }
                }
                autoDownload();
            }
        });
    }

    /**
     * Fully synchronous. The one-argument stopDownload sends onStop and advances the queue before
     * the file and row are handled, so listeners see onStop before onDelete.
     */
    public void deleteDownload(ResourceBean resource) {
        ResourceBean temp = this.getSavedResource(resource);
        if (temp == null) {
            Logger.d(TAG, "未加入下载");
            return;
        }
        stopDownload(temp);
        List<ResourceBean> downloadList = DownloadDBHelper.getInstance(context).queryResourceListByResourceId(temp.resourceId, temp.userId);
        // The file is shared while other rows for the same resourceId exist; on a delete failure
        // the method returns without touching the row or sending onDelete.
        if (downloadList == null || downloadList.size() <= 1) {
            try {
                deleteFile(temp);
            } catch (Exception e) {
                e.printStackTrace();
                SentryHelper.sendSentryException(e);
                ToastUtils.show("未知错误，删除失败，请重试~");
                return;
            }
        }
        List<HandoutBean> documentList = DownloadDBHelper.getInstance(context).queryHandoutsByVid(
                temp.userId, temp.currentTopId, temp.courseId, temp.resourceId
        );
        if (documentList != null && documentList.size() > 0) {
            temp.status = 0;
            DownloadDBHelper.getInstance(context).updateResource(temp);
        } else {
            DownloadDBHelper.getInstance(context).deleteResourceById(temp.resourceId, temp.courseId,
                    temp.currentTopId, temp.userId, temp.resourceType);
        }
        for (AliyunDownloadListener listener : mDownloadListeners) {
            if (listener != null) {
                listener.onDelete(temp);
            }
        }
    }

    /**
     * Removes the downloaded file through the native factory, keyed by the current user's
     * directory, video id, file extension and track index. A bean with no stored row is skipped
     * with only a log entry.
     */
    private void deleteFile(ResourceBean resource) throws Exception {
        ResourceBean temp = this.getSavedResource(resource);
        if (temp == null) {
            Logger.d(TAG, "未加入下载");
            return;
        }
        String path = getDownloadDir();
        String vid = temp.videoId;
        int trackIndex = temp.resourceTrack;
        String resourceLocalPath = temp.resourceLocalPath;
        String suffix = "";
        // Takes the text after the last dot of the stored path. replaceFirst treats "." as a regex
        // matching any character, but the substring always starts with the dot, so that dot is
        // what is removed: "/v/abc.mp4" gives ".mp4", then "mp4". With no dot, the suffix stays
        // empty.
        if (!TextUtils.isEmpty(resourceLocalPath) && resourceLocalPath.contains(".")) {
            int lastIndex = resourceLocalPath.lastIndexOf(".");
            suffix = resourceLocalPath.substring(lastIndex);
            suffix = suffix.replaceFirst(".", "");
        }
        int ret = AliDownloaderFactory.deleteFile(path, vid, suffix, trackIndex);
        // Only these two return codes notify listeners, through onError; no exception is thrown
        // for any return value, so callers carry on to the row handling.
        if (ret == 12 || ret == 11) {
            //文件不存在时只告警，不抛出异常
            Logger.w(TAG, "deleteFile warning  ret = " + ret);
            for (AliyunDownloadListener listener : mDownloadListeners) {
                if (listener != null) {
                    listener.onError(resource, ErrorCode.ERROR_UNKNOWN_ERROR, "文件不存在", null);
                }
            }
        }
    }


    /**
     * Database lookup of the stored row matching the bean; null input returns null without a
     * query.
     */
    public ResourceBean getSavedResource(ResourceBean resource) {
        if (resource == null) {
            return null;
        }
        return DownloadDBHelper.getInstance(context).findResource(resource);
    }

    /**
     * Counts only entries that have both a bean and a downloader, so it can be lower than
     * downloadMap.size(), which the fill loop in autoDownload uses.
     */
    public int getDownloadingCount() {
        int count = 0;
        synchronized (downloadMap) {
            Set<Map.Entry<ResourceBean, AliMediaDownloader>> entrySet = downloadMap.entrySet();
            for (Map.Entry<ResourceBean, AliMediaDownloader> item :
                    entrySet) {
                AliMediaDownloader downloader = item.getValue();
                if (downloader != null) {
                    ResourceBean download = item.getKey();
                    if (download != null) {
                        count++;
                    }
                }
            }
        }
        return count;
    }

    /**
     * True while anything is active or waiting in the queue.
     */
    public boolean isDownloading() {
        return getDownloadingCount() > 0 || preparedList.size() > 0;
    }

    /**
     * Uses the same four-id match as stopDownload and ignores entries with no downloader, so such
     * an entry does not block startDownload.
     */
    private boolean isDownloading(ResourceBean download) {
        Set<Map.Entry<ResourceBean, AliMediaDownloader>> entrySet = downloadMap.entrySet();
        for (Map.Entry<ResourceBean, AliMediaDownloader> item :
                entrySet) {
            ResourceBean downloadBean = item.getKey();
            AliMediaDownloader downloader = item.getValue();
            if (downloader != null) {
                if (downloadBean == null) {
                    continue;
                }
                if (downloadBean.userId == download.userId
                        && downloadBean.courseId == download.courseId
                        && downloadBean.currentTopId == download.currentTopId
                        && downloadBean.resourceId == download.resourceId) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Loads the resources under a top-level course for the stored user id and attaches each one's
     * handouts before returning; a null or empty result is returned as is.
     */
    public List<ResourceBean> getResourcesByParentId(int courseId) {
        List<ResourceBean> list = DownloadDBHelper.getInstance(context).queryResByParentId(courseId, SPHelper.getInt(UserInfoEnum.USER_ID.name(), 0));
        if (list != null && list.size() > 0) {
            for (ResourceBean d :
                    list) {
                List<HandoutBean> handoutBeans = DownloadDBHelper.getInstance(context).queryHandoutsByVid(
                        d.userId, d.currentTopId, d.courseId, d.resourceId
                );
                d.setHandoutBeans(handoutBeans);
            }
        }
        return list;
    }

    /**
     * Carries the bean and its downloader from startDownload to the async token result. Both
     * failure paths mark a still-registered task failed and advance the queue.
     */
    private class AliDownloadTokenRefreshListener implements AliDownloadTokenRefreshHelper.RefreshCallbackListener {
        private ResourceBean downloadInfo;
        private AliMediaDownloader jniDownloader;

        public AliDownloadTokenRefreshListener(ResourceBean downloadInfo, AliMediaDownloader jniDownloader) {
            this.downloadInfo = downloadInfo;
            this.jniDownloader = jniDownloader;
        }

        @Override
        public void onSuccess(VidAuth vidAuth) {
            // A token arriving during stop-all is ignored, so nothing is prepared while the map is
            // being cleared.
            if (DownloadConst.DOWNLOAD_STOPPING) return;
            // prepare is called only while this exact pair is still registered; its result is
            // delivered to the onPrepared listener set in startDownload.
            if (downloadMap.containsKey(downloadInfo) && downloadMap.containsValue(jniDownloader)) {
                jniDownloader.prepare(vidAuth);
            }
        }

        @Override
        public void onFailure(String msg) {
            if (DownloadConst.DOWNLOAD_STOPPING) return;
            // A stopped or removed task is left as it is, so a late token failure cannot rewrite
            // its status to 4 or notify listeners.
            if (!downloadMap.containsKey(downloadInfo) || !downloadMap.containsValue(jniDownloader)) return;
            downloadFailure(downloadInfo, ErrorCode.ERROR_UNKNOWN_ERROR, "获取下载凭证失败");
        }

        @Override
        public void onLoginInvalid() {
            if (DownloadConst.DOWNLOAD_STOPPING) return;
            // Same guard as onFailure; an expired login fails only a task that is still
            // registered, and the queue then advances.
            if (!downloadMap.containsKey(downloadInfo) || !downloadMap.containsValue(jniDownloader)) return;
            downloadFailure(downloadInfo, ErrorCode.ERROR_UNKNOWN_ERROR, "登录失效");
        }
    }
}
