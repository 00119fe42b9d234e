/*
 * Lists a course's video resources for offline download and drives single-row or whole-course
 * downloads through the inherited Aliyun download manager. onResume reloads the saved resource
 * records from the local database and then posts the course detail request. parserSeverData merges
 * the response with those records, so each row shows its stored status and unfinished rows collect
 * in downNoSuccess. A row tap or the download-all button checks the network and the mobile-data
 * setting, then starts copying the encrypted file. MyHandler and download() choose between one row
 * and all rows from the currentResId/currentPosition pair. SelfAliDownloadInfoListener feeds
 * download manager callbacks back into the adapter and the database.
 */
package com.zalnoza.app.study.function.download.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.aliyun.player.bean.ErrorCode;
import com.aliyun.vodplayerview.utils.download.AliyunDownloadInfoListener;
import com.aliyun.vodplayerview.utils.download.AliyunDownloadMediaInfo;
import com.hjq.toast.ToastUtils;
import com.zalnoza.app.study.R;
import com.zalnoza.app.study.dialog.MessageDialog;
import com.zalnoza.app.study.dialog.base.BaseDialog;
import com.zalnoza.app.study.download.GlobalAliDownLoadInfoListener;
import com.zalnoza.app.study.download.db.ResourceBean;
import com.zalnoza.app.study.entity.request.CourseReqEntity;
import com.zalnoza.app.study.entity.response.AliGetStsRespEntity;
import com.zalnoza.app.study.entity.response.VideoInfoRespEntity;
import com.zalnoza.app.study.function.download.adapter.DownLoadVideoListAdapter;
import com.zalnoza.app.study.helper.GsonHelper;
import com.zalnoza.app.study.helper.NetUtil;
import com.zalnoza.app.study.helper.SPHelper;
import com.zalnoza.app.study.helper.Storage;
import com.zalnoza.app.study.http.RxHttpConfig;
import com.zalnoza.app.study.http.RxHttpListener;

import io.reactivex.rxjava3.disposables.Disposable;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DownLoadCourseActivity extends BaseDownLoadActivity {

    private static final String TAG = "DownCourseActivity";
    @BindView(R.id.tv_class_name)
    TextView tv_class_name;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.tv_my_down)
    TextView tv_my_down;
    Disposable requestInfo;
    VideoInfoRespEntity videoInfoRespEntity;
    VideoInfoRespEntity.DataEntity dataEntity;
    @BindView(R.id.ll_bottom)
    LinearLayout ll_bottom;
    DownLoadVideoListAdapter downVideoListAdapter;
    SelfAliDownloadInfoListener mDownloadListener;
    /**
     * These default to 0 when the launching intent lacks the extra; initData overwrites all three.
     */
    int courseId = 0;
    int sourceType = 0;
    Integer sourceId = null;

    List<ResourceBean> resourceBeansOverDown;//数据库里记录的下载资源
    /**
     * Rebuilt from each successful response and holding only video entries, in the order handed to
     * the adapter, so showDialogForCancelDown and download() index it by adapter position.
     */
    List<ResourceBean> resourceBeanList;
    List<String> netErrorDownloadAliVideoIds = new ArrayList<>();
    /**
     * Keyed by videoId and holding the beans passed to createDown; cancelling a row removes its
     * entry.
     */
    HashMap<String, ResourceBean> prepareDownResList = new HashMap<>();

    /**
     * Both stay -1 when no single row is pending. download() and the HANDLER_DOWNLOAD message read that pair
     * as "download all".
     */
    private int currentResId = -1;//选择下载按钮记录，准备下载按钮的位置信息
    private int currentPosition = -1;//选择下载按钮记录，准备下载按钮的位置信息

    @Override
    protected void initView() {
        super.initView();
        showLoadingDialog();
        initLiveRecyclerView();
        // The listener is only created here; onResume registers it with the download manager.
        mDownloadListener = new SelfAliDownloadInfoListener();
        // Assigned to the inherited mHandler, so HANDLER_DOWNLOAD and HANDLER_STOP messages reach
        // MyHandler below.
        mHandler = new MyHandler();
    }

    @Override
    protected void initData() {
        courseId = getIntent().getIntExtra("courseId", 0);
        sourceType = getIntent().getIntExtra("sourceType", 0);
        sourceId = getIntent().getIntExtra("sourceId", 0);
        // parentId equals courseId, so the database calls that pass both courseId and parentId
        // target the same course id twice.
        parentId = courseId;
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_course_down;
    }


    private void initLiveRecyclerView() {
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        downVideoListAdapter = new DownLoadVideoListAdapter();
        recyclerView.setAdapter(downVideoListAdapter);
        // The list starts empty so that the empty view shows until the detail response arrives.
        downVideoListAdapter.getData().clear();
        showVideoEmptyView(downVideoListAdapter, ll_bottom);
        downVideoListAdapter.setOnItemClickListener((adapter, view, position) -> {
            ResourceBean resourceBean = downVideoListAdapter.getData().get(position);
            switch (resourceBean.status) {
                case 2://正在下载，可取消
                    showDialogForCancelDown(position);
                    break;
                case 3://下载完成
                    ToastUtils.show("视频已下载完成");
                    break;
                default://未下载或下载失败
                    if (!NetUtil.isNetworkConnected(this)) {
                        ToastUtils.show("无网络");
                        return;
                    }
                    // Example: on mobile data with this setting false, the tap only shows a toast
                    // and records no pending row.
                    boolean video_use_isp_download = SPHelper.getBoolean("video_use_isp_download", false);
                    if (NetUtil.isMobileConnected(this) && !video_use_isp_download) {
                        ToastUtils.show("当前设置仅在WiFi网络下载");
                        return;
                    }
                    showLoadingDialog();
                    // These are recorded before the copy starts, so download() and message HANDLER_DOWNLOAD
                    // treat this as a single-row download.
                    currentResId = resourceBean.resourceId;
                    currentPosition = position;
                    // The copy starts only when checkMyPermission returns true; otherwise the pair
                    // recorded above stays set.
                    if (checkMyPermission(hasStoragePermissionListener)) {
                        copyEncryptedFile(aliCopyEncryptedFileListener);
                    }
                    break;
            }
        });
    }

    @OnClick({R.id.iv_back, R.id.tv_all_down, R.id.tv_my_down})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_all_down:
                //点击全部下载
                if (!NetUtil.isNetworkConnected(this)) {
                    ToastUtils.show("无网络");
                    return;
                }
                boolean video_use_isp_download = SPHelper.getBoolean("video_use_isp_download", false);
                if (NetUtil.isMobileConnected(this) && !video_use_isp_download) {
                    ToastUtils.show("当前设置仅在WiFi网络下载");
                    return;
                }
                // This path never sets currentResId/currentPosition, so when the pair is still -1
                // it later selects the all-rows branch.
                if (checkMyPermission(hasStoragePermissionListener)) {
                    copyEncryptedFile(aliCopyEncryptedFileListener);
                }
                break;
            case R.id.tv_my_down:
                startActivity(MyDownLoadClassActivity.class);
                break;
        }
    }

    private void requestInfo() {
        // Posts courseId, sourceType and sourceId; the returned Disposable is kept so that onStop
        // can cancel it when the screen finishes.
        requestInfo = RxHttpConfig.post(new CourseReqEntity(courseId, sourceType, sourceId), "/app/study/course/detail/", new RxHttpListener() {
            @Override
            public void onSuccess(String body) {
                dismissLoadingDialog();
                // An empty body or one that fails to parse ends the request silently, with the
                // loading dialog already dismissed.
                if (TextUtils.isEmpty(body)) {
                    return;
                }
                videoInfoRespEntity = GsonHelper.toBean(body, VideoInfoRespEntity.class);
                if (videoInfoRespEntity == null) return;
                switch (videoInfoRespEntity.getCode()) {
                    // Code 1 is success; 14004 sends the user to login, and any other code shows
                    // the server's message.
                    case 1:
                        dataEntity = videoInfoRespEntity.getData();
                        // With no data, no video list or no adapter, only the empty view is shown,
                        // and no image download or parsing happens.
                        if (dataEntity == null || dataEntity.getVideoResourceAppVOList() == null || dataEntity.getVideoResourceAppVOList().size() == 0 || downVideoListAdapter == null) {
                            showVideoEmptyView(downVideoListAdapter, ll_bottom);
                            return;
                        }

                        downLoadImage(dataEntity.getCourseId(), dataEntity.getLecturerPhotoUrl());
                        parserSeverData(dataEntity);

                        break;
                    default:
                        if (videoInfoRespEntity.getCode() == 14004) {
                            goToLogin();
                        } else {
                            ToastUtils.show(videoInfoRespEntity.getMsg());
                        }

                        break;
                }
            }

            @Override
            public void onError(Throwable error) {
                dismissLoadingDialog();
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The screen's listener is registered again on every resume; onDestroy swaps it for a
        // global one.
        if (mDownloadManager != null && mDownloadListener != null) {
            mDownloadManager.setDownloadInfoListener(mDownloadListener);
        }
        if (dbHelper != null) {
            // This must run before requestInfo(), because parserSeverData reads these records to
            // restore each row's status.
            resourceBeansOverDown = dbHelper.queryResListWithHandouts(courseId, courseId, userId);
        }
        requestInfo();
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Requests and pending HANDLER_DOWNLOAD/HANDLER_STOP messages are dropped only when finishing, not when the
        // screen is merely stopped.
        if (isFinishing()) {
            RxHttpConfig.cancel(requestInfo);
            RxHttpConfig.cancel(getStsToken);
            RxHttpConfig.cancel(getPlayAuth);
            RxHttpConfig.cancel(downLoadImage);
        }
        if (isFinishing() && mHandler != null) {
            mHandler.removeMessages(HANDLER_DOWNLOAD);
            mHandler.removeMessages(HANDLER_STOP);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // After removing the screen's listener, a GlobalAliDownLoadInfoListener is added so that
        // downloads still running keep receiving callbacks after the screen is gone.
        if (mDownloadListener != null && mDownloadManager != null) {
            mDownloadManager.removeDownloadInfoListener(mDownloadListener);
            mDownloadManager.addDownloadInfoListener(new GlobalAliDownLoadInfoListener());
        }
    }

    private void showDialogForCancelDown(final int clickPosition) {
        new MessageDialog.Builder(DownLoadCourseActivity.this)
                .setTitle("提示")
                .setMessage("是否取消下载？")
                .setCancel("否")
                .setConfirm("是")
                .setListener(new MessageDialog.OnListener() {
                    @Override
                    public void onConfirm(BaseDialog dialog) {
                        dialog.cancel();
                        // Indexes resourceBeanList with the adapter position of the tapped row.
                        ResourceBean resourceBean = resourceBeanList.get(clickPosition);
                        //1取消文件准备和下载
                        //防止子线程中文件的准备完成了，再去取消下载无效
                        if (overDownloadAliVideoIds.contains(resourceBean.videoId)) {
                            prepareDownResList.remove(resourceBean.videoId);
                            overDownloadAliVideoIds.remove(resourceBean.videoId);
                        }
                        // The manager's file for this video is deleted whether or not preparation
                        // had already finished.
                        mDownloadManager.deleteFile(resourceBean.videoId);

                        //2更新数据库,删除记录
                        dbHelper.deleteRes(resourceBean.videoId, courseId, parentId, userId, 1);
                        //3刷新界面
                        downVideoListAdapter.setItemNotDown(clickPosition);
                    }

                    @Override
                    public void onCancel(BaseDialog dialog) {
                        // Declining also hides any loading dialog still showing.
                        dismissLoadingDialog();
                        dialog.cancel();
                    }
                }).show();

    }

    /**
     * 视频解析和设置
     *
     * @param mData 服务器返回的视频信息
     */
    private void parserSeverData(VideoInfoRespEntity.DataEntity mData) {
        tv_class_name.setText(mData.getCourseName());
        resourceBeanList = new ArrayList<>();
        for (VideoInfoRespEntity.DataEntity.VideoResourceAppVOListEntity entity : mData.getVideoResourceAppVOList()) {
            // Entries without the video flag are skipped, so list positions count videos only.
            if (!entity.isVideoFlag()) {
                continue;
            }
            ResourceBean resourceBean = newResourceBean(mData.getCourseId(), mData.getLecturerName(), entity.getVideoId(), entity.getVideoCourseResourceId(), entity.getDuration(), entity.getFileSize(), entity.getCourseResourceTitle(), 1, 1);

            //与数据库中的记录匹配，同步状态；不在下载队列中且未完整下载完成的资源加入 downNoSuccess
            if (resourceBeansOverDown != null && resourceBeansOverDown.size() > 0) {
                for (ResourceBean r : resourceBeansOverDown) {
                    if (r.resourceId == resourceBean.resourceId) {
                        resourceBean.status = r.status;
                        resourceBean.resourceLocalPath = r.resourceLocalPath;
                        // Records whose video the manager already holds are left to the manager
                        // and are not queued again.
                        if (!mDownloadManager.isInList(resourceBean.videoId)) {
                            File file = null;
                            if (r.resourceLocalPath != null) {
                                file = new File(r.resourceLocalPath);
                            }

                            // Example: a status-3 record whose local file still exists is skipped;
                            // a status-3 record whose file was deleted, or a status-2 record, is
                            // added to downNoSuccess.
                            if (!(r.status == 3 && !TextUtils.isEmpty(resourceBean.resourceLocalPath) && file != null && file.exists())) {
                                downNoSuccess.add(resourceBean);
                            }

                        }
                        // Only the first record with a matching resourceId is used.
                        break;
                    }
                }
            }
            resourceBeanList.add(resourceBean);
        }
        downVideoListAdapter.getData().clear();
        downVideoListAdapter.addData(resourceBeanList);
        showVideoEmptyView(downVideoListAdapter, ll_bottom);
        // isFirstCome limits this to the first parse, so later resumes that reparse do not request
        // a token again; here the flag is false, while MyHandler's single-row path passes true.
        if (downNoSuccess.size() != 0 && isFirstCome) {
            getStsToken(false);
            isFirstCome = false;
        }
    }

    @Override
    protected void download(AliGetStsRespEntity.DataEntity dataEntity) {
        // The course row is inserted only if it is absent, and it uses this.dataEntity (the detail
        // response), not the STS parameter.
        if (dbHelper.queryCourseDetail(0, courseId, userId) == null) {
            insertCourse(courseId, this.dataEntity.isBuyFlag(), this.dataEntity.getCourseName(), 1);
        }
        // Both values at -1 means no single row is pending, so every row in resourceBeanList is
        // prepared.
        if (currentResId == -1 && currentPosition == -1) {
            if (resourceBeanList == null || resourceBeanList.size() == 0) {
                dismissLoadingDialog();
                return;
            }
            prepareDown(dataEntity, resourceBeanList);
        } else {
            // The position is checked against the list size, and the bean's resourceId must match
            // the recorded one, because the list may have been rebuilt since the tap.
            ResourceBean resourceBean = currentPosition < resourceBeanList.size() ? resourceBeanList.get(currentPosition) : null;
            if (resourceBean != null && resourceBean.resourceId == currentResId) {
                // If insertResource reports status 3, the row is marked complete and no download
                // is created.
                int status = dbHelper.insertResource(resourceBean);
                if (status == 3) {
                    resourceBean.status = status;
                    downVideoListAdapter.notifyItemChanged(currentPosition);
                    currentPosition = -1;
                    currentResId = -1;
                    dismissLoadingDialog();
                    return;
                }
                // Otherwise the row is stored as status 2 (downloading) before createDown runs.
                resourceBean.status = 2;
                dbHelper.updateResourceStatus(resourceBean);
                // If the video id is already in overDownloadAliVideoIds, no second download is
                // created and only the dialog is dismissed.
                if (!overDownloadAliVideoIds.contains(resourceBean.videoId)) {
                    prepareDownResList.put(resourceBean.videoId, resourceBean);
                    createDown(resourceBean.resourceId, resourceBean.videoId, dataEntity);
                    downVideoListAdapter.notifyItemChanged(currentPosition);
                    currentPosition = -1;
                    currentResId = -1;
                } else {
                    dismissLoadingDialog();
                }
                downVideoListAdapter.notifyItemChanged(currentPosition);
                currentPosition = -1;
                currentResId = -1;
            } else {
                // A stale or mismatched selection is dropped without downloading anything.
                currentPosition = -1;
                currentResId = -1;
                dismissLoadingDialog();
            }
        }
    }

    @Override
    protected void downloadForNotDownSuccess(AliGetStsRespEntity.DataEntity dataEntity) {
        if (dbHelper.queryCourseDetail(0, courseId, userId) == null) {
            insertCourse(courseId, this.dataEntity.isBuyFlag(), this.dataEntity.getCourseName(), 1);
        }
        // Same course-row check as download(), then only the records gathered in downNoSuccess are
        // prepared.
        prepareDown(dataEntity, downNoSuccess);

    }

    @Override
    public boolean onNetChange(int param) {
        switch (param) {
            // States 0 and 1 both set adapter net status 1; state 2 sets 2; state 3 sets 3 and
            // shows a toast without redrawing the list; other values go only to super.
            case 0:
            case 1:
                if (downVideoListAdapter != null) {
                    downVideoListAdapter.setNetStatus(1);
                    downVideoListAdapter.notifyDataSetChanged();
                }
                break;
            case 2:
                if (downVideoListAdapter != null) {
                    downVideoListAdapter.setNetStatus(2);
                    downVideoListAdapter.notifyDataSetChanged();
                }
                break;
            case 3://网络异常
                if (downVideoListAdapter != null) {
                    downVideoListAdapter.setNetStatus(3);
                    ToastUtils.show("网络异常");
                }
                break;

        }
        return super.onNetChange(param);
    }


    /**
     * Maps manager callbacks onto rows by video id, using the adapter's helpers and the database.
     */
    private class SelfAliDownloadInfoListener implements AliyunDownloadInfoListener {
        @Override
        public void onPrepared(List<AliyunDownloadMediaInfo> list) {
            Log.d("yxm", "-----onPrepared-------------");
            if (list != null && list.size() > 0) {
                // Only the first prepared item is considered.
                AliyunDownloadMediaInfo aliyunDownloadMediaInfo = list.get(0);
                // An item that is already complete is passed straight to onCompletion instead of
                // being started.
                if (aliyunDownloadMediaInfo.getStatus() == AliyunDownloadMediaInfo.Status.Complete) {
                    onCompletion(aliyunDownloadMediaInfo);
                } else {
                    boolean isStart = mDownloadManager.startDownload(aliyunDownloadMediaInfo);
                    // If the manager refuses to start, the loading dialog is hidden so the screen
                    // is not left blocked.
                    if (!isStart) {
                        dismissLoadingDialog();
                    }
                }
            }
        }

        @Override
        public void onAdd(AliyunDownloadMediaInfo aliyunDownloadMediaInfo) {
            Log.d("yxm", "-----onAdd-------------");
            // A newly added item gets a play auth request, passing the manager and the item's
            // title.
            getPlayAuth(aliyunDownloadMediaInfo, mDownloadManager, aliyunDownloadMediaInfo.getTitle());
        }

        @Override
        public void onStart(AliyunDownloadMediaInfo aliyunDownloadMediaInfo) {
            dismissLoadingDialog();
            Log.d("yxm", "-----onStart-------------");
            String videoId = aliyunDownloadMediaInfo.getVid();
            ResourceBean resourceBean = prepareDownResList.get(videoId);
            downVideoListAdapter.setItemCurrentDown(videoId);
        }


        @Override
        public void onProgress(AliyunDownloadMediaInfo aliyunDownloadMediaInfo, int i) {
            // The dialog is dismissed on progress as well, covering the case where onStart did not
            // fire first.
            dismissLoadingDialog();
            Log.d("yxm", "-----onProgress-------------");
            String videoId = aliyunDownloadMediaInfo.getVid();
            downVideoListAdapter.refreshItemDownPercent(videoId, i);
        }

        @Override
        public void onStop(AliyunDownloadMediaInfo aliyunDownloadMediaInfo) {
            Log.d("yxm", "-----onStop-------------");
        }

        @Override
        public void onCompletion(AliyunDownloadMediaInfo aliyunDownloadMediaInfo) {
            Log.d("yxm", "-----onCompletion-------------");
            dismissLoadingDialog();
            downVideoListAdapter.setItemDownSuccess(aliyunDownloadMediaInfo.getVid());
            // The adapter row is marked done before the database record is updated.
            updateResDownLoadSuccess(aliyunDownloadMediaInfo);
        }

        @Override
        public void onError(AliyunDownloadMediaInfo aliyunDownloadMediaInfo, ErrorCode errorCode, String msg, String requestId) {
            Log.d("yxm", "-----onError-------------code=" + errorCode + "--------msg=" + msg);
            // The inherited error handling runs first, then the row is reset; if no row matches
            // the video id, the database is left untouched.
            downLoadErrorHandle(errorCode, mDownloadManager, aliyunDownloadMediaInfo);
            ResourceBean resourceBean = downVideoListAdapter.setItemNotDown(aliyunDownloadMediaInfo.getVid());
            if (resourceBean == null) return;
            //更新数据库

            dbHelper.deleteRes(aliyunDownloadMediaInfo.getVid(), resourceBean.courseId, resourceBean.currentTopId, userId, 1);
            // Removing the id lets a later retry pass the overDownloadAliVideoIds check in
            // download().
            overDownloadAliVideoIds.remove(aliyunDownloadMediaInfo.getVid());
        }

        @Override
        public void onWait(AliyunDownloadMediaInfo aliyunDownloadMediaInfo) {
            Log.d("yxm", "-----onWait--------------");
        }

        @Override
        public void onDelete(AliyunDownloadMediaInfo aliyunDownloadMediaInfo) {
            Log.d("yxm", "-----onDelete--------------");
        }

        @Override
        public void onDeleteAll() {
            Log.d("yxm", "-----onDeleteAll--------------");
        }

        @Override
        public void onFileProgress(AliyunDownloadMediaInfo aliyunDownloadMediaInfo) {
            Log.d("yxm", "-----onFileProgress--------------");
        }
    }

    /**
     * The extra keys here match the ones read in initData.
     */
    public static void toThis(Context context, int id, int sourceType, Integer sourceID) {
        Intent intent = new Intent(context, DownLoadCourseActivity.class);
        intent.putExtra("courseId", id);
        intent.putExtra("sourceType", sourceType);
        intent.putExtra("sourceId", sourceID);
        context.startActivity(intent);

    }


    /**
     * HANDLER_DOWNLOAD goes on only if storage has room. A recorded row goes straight to getStsToken(true),
     * and anything else goes to the download-all dialog. HANDLER_STOP reports a failed copy of the
     * encrypted file.
     */
    public class MyHandler extends Handler {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case HANDLER_STOP:
                    ToastUtils.show("下载加密文件失败，请重试");
                    // A failed copy clears the pending row so that the next tap or download-all
                    // starts fresh.
                    currentPosition = -1;
                    currentResId = -1;
                    dismissLoadingDialog();
                    break;

                case HANDLER_DOWNLOAD:
                    if (Storage.isHasAvailableSize()) {
                        // Both values must be set for the single-row path; otherwise the
                        // download-all dialog is shown.
                        if (currentPosition != -1 && currentResId != -1) {
                            getStsToken(true);
                        } else {
                            showDialogForDownAll();
                        }
                    } else {
                        ToastUtils.show("剩余存储空间不足，请删除部分文件后下载");
                        // When storage is short, the pending row is cleared and the dialog is
                        // hidden, so nothing starts.
                        currentPosition = -1;
                        currentResId = -1;
                        dismissLoadingDialog();
                    }
                    break;
            }
        }
    }
}
