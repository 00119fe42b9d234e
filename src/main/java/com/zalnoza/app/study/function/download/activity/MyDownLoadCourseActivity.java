/*
 * Shows one course's downloaded and partly downloaded resources from the local database, plays
 * finished files, resumes unfinished downloads and deletes one or all entries, while reflecting
 * the download manager's callbacks in the list. initData reads the intent extras and builds the
 * adapter. Each onResume installs this screen's download listener, asks the server whether the
 * course is bought and reloads the list through parserData. Tapping an unfinished row stores
 * currentResId and currentPosition, and download() later reads them with the token result.
 * SelfAliDownloadInfoListener updates rows by video id, and onDestroy swaps it for a
 * GlobalAliDownLoadInfoListener.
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
import com.google.gson.reflect.TypeToken;
import com.hjq.toast.ToastUtils;
import com.zalnoza.app.study.R;
import com.zalnoza.app.study.dialog.MessageDialog;
import com.zalnoza.app.study.dialog.base.BaseDialog;
import com.zalnoza.app.study.download.GlobalAliDownLoadInfoListener;
import com.zalnoza.app.study.download.db.CourseBean;
import com.zalnoza.app.study.download.db.ResourceBean;
import com.zalnoza.app.study.entity.request.VideoDownReqEntity;
import com.zalnoza.app.study.entity.response.AliGetStsRespEntity;
import com.zalnoza.app.study.entity.response.ResponseEntity;
import com.zalnoza.app.study.function.download.adapter.DownLoadVideoListAdapter;
import com.zalnoza.app.study.function.video.activity.VideoPlayerActivity;
import com.zalnoza.app.study.helper.GsonHelper;
import com.zalnoza.app.study.helper.NetUtil;
import com.zalnoza.app.study.helper.SPHelper;
import com.zalnoza.app.study.helper.Storage;
import com.zalnoza.app.study.http.RxHttpConfig;
import com.zalnoza.app.study.http.RxHttpListener;

import io.reactivex.rxjava3.disposables.Disposable;

import java.io.File;
import java.lang.reflect.Type;
import java.util.List;

/**
 * Also relies on mDownloadManager, dbHelper, mHandler, parentId, userId, downNoSuccess,
 * overDownloadAliVideoIds and isFirstCome, which are not declared here and so come from the
 * superclass chain.
 */
public class MyDownLoadCourseActivity extends BaseDownLoadActivity {

    private static final String TAG = "MyDownCourseActivity";

    /**
     * Read from the "courseId" extra in initData, with 0 when the extra is absent, and also copied
     * into parentId.
     */
    public int courseId = 0;

    int sourceType = 0;

    Integer sourceId = null;

    @BindView(R.id.tv_class_name)
    TextView tv_class_name;
    @BindView(R.id.tv_major_name)
    TextView tv_major_name;

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    DownLoadVideoListAdapter downVideoListAdapter;

    /**
     * Course row loaded in parserData; it stays null when the database has no row for this course
     * and user, so every use checks it first.
     */
    CourseBean courseBeanOverDown;

    /**
     * Set to the list size in parserData and lowered by one for each single delete.
     */
    int resourceCount;
    /**
     * Installed on the download manager in every onResume and removed in onDestroy.
     */
    SelfAliDownloadInfoListener mDownloadListener;
    /**
     * Kept so onStop can cancel the bought-status request when the activity is finishing.
     */
    Disposable queryBought;
    /**
     * Edit mode; while true, taps and long presses on rows return at once.
     */
    boolean isShowDelete = false;
    /**
     * Filled from the server answer in queryBought and passed to getResourceEndFlag.
     */
    boolean isBuyFlag = false;

    @BindView(R.id.ll_bottom)
    LinearLayout ll_bottom;

    @BindView(R.id.tv_edit)
    TextView tv_edit;
    /**
     * Rows loaded in parserData in the same order they are added to the adapter, so adapter
     * positions also index this list in the delete dialog and in download().
     */
    List<ResourceBean> resourceBeansOverDown;

    /**
     * Set together on a tap of an unfinished row and reset to -1 by download(), which acts only
     * when the row at currentPosition still has currentResId.
     */
    private int currentResId = -1;
    private int currentPosition = -1;

    @Override
    protected void initView() {
        super.initView();

        // Dismissed at the end of onResume or on an early return in parserData.
        showLoadingDialog();

        mDownloadListener = new SelfAliDownloadInfoListener();
        // Replaces the inherited handler with MyHandler so HANDLER_DOWNLOAD and HANDLER_STOP reach
        // the switch below; the no-argument Handler binds to the Looper of the calling thread.
        mHandler = new MyHandler();
    }

    @Override
    protected void initData() {
        courseId = getIntent().getIntExtra("courseId", 0);
        sourceType = getIntent().getIntExtra("sourceType", 0);
        sourceId = getIntent().getIntExtra("sourceId", 0);
        // Courses use their own id as parent, so the resource query in parserData and the delete
        // in removeResBean both pass courseId twice.
        parentId = courseId;
        initLiveRecyclerView();
    }

    private void initLiveRecyclerView() {
        recyclerView.setLayoutManager(new LinearLayoutManager(this));

        downVideoListAdapter = new DownLoadVideoListAdapter();
        recyclerView.setAdapter(downVideoListAdapter);

        // Emptied before the empty-view check so the empty view shows until parserData adds rows.
        downVideoListAdapter.getData().clear();

        showVideoEmptyView(downVideoListAdapter, tv_edit);


        // Chooses by the row's stored status: 3 plays the local file, 2 only shows a toast, and
        // any other value starts a download.
        downVideoListAdapter.setOnItemClickListener((adapter, view, position) -> {
            if (isShowDelete) {
                return;
            }
            ResourceBean resDown = downVideoListAdapter.getData().get(position);
            int status = resDown.status;

            // A status-3 row plays only when its local path is non-empty and the file still
            // exists; otherwise the user is told to download it again.
            if(status == 3){
                if (TextUtils.isEmpty(resDown.resourceLocalPath)) {
                    ToastUtils.show("视频资源已被删除，请重新下载");
                    return;
                }

                File file = new File(resDown.resourceLocalPath);
                if(!file.exists()){
                    ToastUtils.show("视频资源已被删除，请重新下载");
                    return;
                }

                // Opens the player on the local file path instead of streaming.
                VideoPlayerActivity.toThis(
                        MyDownLoadCourseActivity.this,
                        resDown.courseId,
                        resDown.resourceId,
                        resDown.resourceType,
                        resDown.resourceLocalPath,
                        resDown.resourceName,
                        true);
            }else if(status == 2){
                ToastUtils.show("视频下载中");
            }else{
                //下载暂停/未下载
                if (!NetUtil.isNetworkConnected(this)) {
                    ToastUtils.show("无网络");
                    return;
                }

                // Mobile data is allowed only when the "video_use_isp_download" preference is
                // true; it defaults to false, so on mobile data with the preference unset the tap
                // only shows a toast.
                boolean allowDownWithISP = SPHelper.getBoolean("video_use_isp_download", false);
                boolean isMobileConnect = NetUtil.isMobileConnected(this);

                if(isMobileConnect && !allowDownWithISP){
                    ToastUtils.show("当前设置仅在WiFi网络下载");
                    return;
                }

                // Stored for download(), which runs only after the storage check and the token
                // request finish.
                currentResId = resDown.resourceId;
                currentPosition = position;

                // When checkMyPermission returns false, this tap copies nothing here;
                // hasStoragePermissionListener is what is passed to the check.
                if (checkMyPermission(hasStoragePermissionListener)) {
                    copyEncryptedFile(aliCopyEncryptedFileListener);
                }
            }

        });

        // Always returns true so the long press is consumed and no click follows; it asks for
        // confirmation before removing the row at this position.
        downVideoListAdapter.setOnItemLongClickListener((adapter, view, position) -> {
            if (isShowDelete) {
                return true;
            }

            ResourceBean resDown = downVideoListAdapter.getData().get(position);
            showDialogForCancelDown("是否删除资源？", position);

            return true;
        });
    }

    class MyHandler extends Handler{

        @Override
        public void handleMessage(Message msg) {
            // What HANDLER_DOWNLOAD does is check free storage and then request an STS token with true. What
            // HANDLER_STOP does is show the failure toast.
            switch (msg.what) {

                case HANDLER_DOWNLOAD:
                    // Returns early, so no token is requested while storage is short.
                    if (!Storage.isHasAvailableSize()) {
                        //存储空间不够
                        ToastUtils.show("剩余存储空间不足，请删除部分文件后下载");
                        return;
                    }

                    getStsToken(true);
                    break;

                case HANDLER_STOP:
                    ToastUtils.show("下载加密文件失败，请重试");
                    break;

                default:
                    break;
            }
        }

    }

    /**
     * Called through the debouncing click listeners set up in
     * MyDownLoadCourseActivity_ViewBinding.
     */
    @OnClick({R.id.iv_back, R.id.tv_all_delete, R.id.tv_edit})
    public void onViewClicked(View view) {
        switch(view.getId()){
            case R.id.iv_back:
                finish();
                break;

            case R.id.tv_all_delete:
                showDialogForDeleteAll();
                break;

            case R.id.tv_edit:
                // Toggles edit mode; the label, its colour and the bottom bar visibility always
                // switch together with isShowDelete.
                if (isShowDelete) {
                    isShowDelete = false;
                    tv_edit.setText("编辑");
                    tv_edit.setTextColor(getResources().getColor(R.color.text_color));
                    ll_bottom.setVisibility(View.GONE);
                } else {
                    isShowDelete = true;
                    tv_edit.setText("取消");
                    tv_edit.setTextColor(getResources().getColor(R.color.orange));
                    ll_bottom.setVisibility(View.VISIBLE);
                }
                break;

        }
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Set on every resume so this screen's listener is the active one whenever the screen is
        // visible.
        if (mDownloadManager != null && mDownloadListener != null) {
            mDownloadManager.setDownloadInfoListener(mDownloadListener);
        }

        // Asynchronous, so its answer can arrive before or after parserData has set
        // courseBeanOverDown, which is why the callback checks for null.
        queryBought();

        if(resourceBeansOverDown != null){
            resourceBeansOverDown.clear();
        }

        parserData();//已下载列表
        dismissLoadingDialog();
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Requests are cancelled only when the activity is finishing, so a stop caused by another
        // screen opening on top keeps them running.
        if (this.isFinishing()) {
            RxHttpConfig.cancel(queryBought);
            RxHttpConfig.cancel(getStsToken);
            RxHttpConfig.cancel(getPlayAuth);
        }
        // Drops pending messages so no storage check, token request or toast runs after the screen
        // is gone.
        if (this.isFinishing() && mHandler != null) {
            mHandler.removeMessages(HANDLER_DOWNLOAD);
            mHandler.removeMessages(HANDLER_STOP);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // After this screen's listener is removed, a new GlobalAliDownLoadInfoListener is added so
        // downloads still in progress keep a listener.
        if (mDownloadListener != null && mDownloadManager != null) {
            mDownloadManager.removeDownloadInfoListener(mDownloadListener);
            // 添加全局的下载监听
            mDownloadManager.addDownloadInfoListener(new GlobalAliDownLoadInfoListener());
        }
    }

    private void queryBought() {
        VideoDownReqEntity reqEntity = new VideoDownReqEntity(sourceType, courseId);
        queryBought = RxHttpConfig.post(reqEntity, "/app/course/queryBought", new RxHttpListener() {
            @Override
            public void onSuccess(String data) {
                // An empty body, an unparsable body or a network error (onError is empty) leaves
                // isBuyFlag and the database unchanged.
                if (TextUtils.isEmpty(data)) {
                    return;
                }
                Type bean = new TypeToken<ResponseEntity<Boolean>>() {
                }.getType();

                ResponseEntity<Boolean> response = (ResponseEntity<Boolean>) GsonHelper.toBean(data, bean);
                if(response == null){
                    return;
                }
                // Code 1 stores the bought flag and, when a course row is loaded, writes its
                // recomputed end flag to the database; code 14004 opens login; any other code
                // shows the server message.
                switch (response.getCode()) {
                    case 1:
                        isBuyFlag = response.getData();
                        if(courseBeanOverDown != null && dbHelper != null){
                            courseBeanOverDown.resourceEndFlag = courseBeanOverDown.getResourceEndFlag(isBuyFlag);
                            dbHelper.updateCourseEndFlagById(courseBeanOverDown);
                        }
                        break;
                    case 14004:
                        goToLogin();
                        break;
                    default:
                        ToastUtils.show(response.getMsg());
                        break;
                }
            }

            @Override
            public void onError(Throwable e) {

            }
        });
    }

    private void showDialogForDeleteAll() {
        new MessageDialog.Builder(this)
                .setTitle("提示")
                .setMessage("确定删除" + resourceCount + "个已下载资源吗？")
                .setCancel("取消")
                .setConfirm("全部删除")
                .setListener(new MessageDialog.OnListener() {

                    @Override
                    public void onConfirm(BaseDialog dialog) {
                        dialog.cancel();

                        // With nothing loaded the dialog closes and nothing is deleted.
                        if(resourceBeansOverDown == null || resourceBeansOverDown.size() == 0){
                            return;
                        }

                        showLoadingDialog();

                        // Deletes the course and its child rows in the database, then each video
                        // file through the download manager, removes each id from the finished set
                        // and closes the screen.
                        dbHelper.deleteCourseClassAndChild(courseBeanOverDown);

                        for(int i = 0; i<resourceBeansOverDown.size(); i++){
                            ResourceBean res = resourceBeansOverDown.get(i);
                            overDownloadAliVideoIds.remove(res.videoId);
                            mDownloadManager.deleteFile(res.videoId);
                        }
                        dismissLoadingDialog();
                        finish();
                    }

                    @Override
                    public void onCancel(BaseDialog dialog) {
                        dismissLoadingDialog();
                        dialog.cancel();
                    }
                })
                .show();
    }

    /**
     * clickPosition indexes both the adapter and resourceBeansOverDown, which holds only while
     * both lists keep the same order.
     */
    private void showDialogForCancelDown(String msg, int clickPosition) {
        new MessageDialog.Builder(this)
                .setTitle("提示")
                .setMessage(msg)
                .setCancel("否")
                .setConfirm("是")
                .setListener(new MessageDialog.OnListener() {
                    @Override
                    public void onConfirm(BaseDialog dialog) {
                        dialog.cancel();

                        ResourceBean res = resourceBeansOverDown.get(clickPosition);
                        overDownloadAliVideoIds.remove(res.videoId);
                        resourceBeansOverDown.remove(clickPosition);
                        downVideoListAdapter.notifyItemChanged(clickPosition);
                        // removeResBean then lowers the count, deletes the file and database row,
                        // removes the row from the adapter and finishes the activity when no rows
                        // remain.
                        removeResBean(res);
                    }

                    @Override
                    public void onCancel(BaseDialog dialog) {
                        dismissLoadingDialog();
                        dialog.cancel();
                    }

                })
                .show();
    }

    /**
     * 网络监听
     */
    @Override
    public boolean onNetChange(int netMobile) {

        // Case 0 falls through to case 1, so statuses 0 and 1 both give the adapter status 1 and
        // redraw every row; status 3 is stored without a redraw but with a toast.
        switch (netMobile) {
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
            case 3:
                if (downVideoListAdapter != null) {
                    downVideoListAdapter.setNetStatus(3);
                    ToastUtils.show("网络异常");
                }
                break;
            default:
                break;
        }

        return super.onNetChange(netMobile);
    }

    /**
     * Loads the course and its resources for the current user; an empty result leaves the adapter
     * as it was.
     */
    private void parserData() {

        courseBeanOverDown = dbHelper.queryCourseDetail(0, courseId, userId);
        if (courseBeanOverDown == null) {
            //找不到已下载的视频
            tv_major_name.setVisibility(View.GONE);
            dismissLoadingDialog();
            return;
        }

        tv_class_name.setText(courseBeanOverDown.courseName);
        tv_major_name.setText(courseBeanOverDown.majorName);

        // resourceCount is the number shown in the delete-all dialog.
        resourceBeansOverDown = dbHelper.queryResListWithHandouts(courseId, parentId, userId);
        if (resourceBeansOverDown == null || resourceBeansOverDown.size() == 0) {
            dismissLoadingDialog();
            return;
        }

        resourceCount = resourceBeansOverDown.size();
        downVideoListAdapter.getData().clear();
        downVideoListAdapter.addData(resourceBeansOverDown);

        File file = null;


        // A row is queued in downNoSuccess when its status is not 3, its path is empty, no file
        // has been built yet or the file is missing.
        for(ResourceBean res : resourceBeansOverDown){

            if(res.resourceLocalPath != null){
                file = new File(res.resourceLocalPath);
            }
            if (res.status != 3 || TextUtils.isEmpty(res.resourceLocalPath) || file == null || !file.exists()) {
                downNoSuccess.add(res);
            }
        }

        showVideoEmptyView(downVideoListAdapter, tv_edit);

        // Nothing unfinished means no token request.
        if (downNoSuccess.size() == 0) {
            return;
        }

        // Only the first load that finds unfinished rows asks for a token with false; isFirstCome
        // is then cleared so later onResume calls skip the request.
        if (isFirstCome) {
            getStsToken(false);
            isFirstCome = false;
        }
    }

    /**
     * 获取Sts token，下载鉴权
     */
    @Override
    protected void download(AliGetStsRespEntity.DataEntity result) {

        // Guards against a token that arrives after every row was deleted.
        if (resourceBeansOverDown == null || resourceBeansOverDown.size() == 0) {
            return;
        }

            ResourceBean res = resourceBeansOverDown.get(currentPosition);

            // If the list was reloaded or edited after the tap and the row at currentPosition has
            // another id, the token is ignored and the tap fields stay set.
            if(res.resourceId == currentResId){
                //更新数据库下载状态
                int status = dbHelper.insertResource(res);    //判断是否存在
                if (status == 3) {
                    res.status = status;
                    downVideoListAdapter.notifyItemChanged(currentPosition);
                    currentPosition = -1;
                    currentResId = -1;
                    return;
                }
                // Marked as downloading in memory and in the database before the download is
                // created, so a reload shows it as in progress.
                res.status = 2;
                dbHelper.updateResourceStatus(res);

                // Video ids already in the finished set are not downloaded again, though the row
                // keeps status 2.
                if (!overDownloadAliVideoIds.contains(res.videoId)) {
                    createDown(res.resourceId, res.videoId, result);
                }
                downVideoListAdapter.notifyItemChanged(currentPosition);
                currentPosition = -1;
                currentResId = -1;
            }
    }

    @Override
    protected void downloadForNotDownSuccess(AliGetStsRespEntity.DataEntity result) {
        // Passes the token and every queued unfinished row to prepareDown in one call.
        prepareDown(result, downNoSuccess);
    }

    private void removeResBean(ResourceBean resDown) {
        // resourceCount never goes below 0.
        if(resourceCount > 0){
            resourceCount--;
        }

        // The file is deleted by video id and the database row by video id, course, parent and
        // user.
        mDownloadManager.deleteFile(resDown.videoId);
        dbHelper.deleteRes(resDown.videoId, courseId, parentId, userId,1);

        downVideoListAdapter.remove(resDown);

        // Deleting the last row closes the screen.
        if (downVideoListAdapter.getData().size() == 0) {
            finish();
        }
    }

    /**
     * Receives the download manager's callbacks and finds adapter rows by video id.
     */
    private class SelfAliDownloadInfoListener implements AliyunDownloadInfoListener {

        @Override
        public void onPrepared(List<AliyunDownloadMediaInfo> infos) {
            Log.d("yxm", "-----onPrepared-------------");
            // Only the first prepared item is used; a completed item goes straight to
            // onCompletion, and if startDownload returns false the loading dialog is closed.
            if (infos != null && infos.size() > 0) {
                AliyunDownloadMediaInfo info = infos.get(0);
                if (info.getStatus() == AliyunDownloadMediaInfo.Status.Complete) {//已经下载好的资源直接回调存储地址
                    this.onCompletion(info);
                } else if (!mDownloadManager.startDownload(info)) {
                    dismissLoadingDialog();
                }
            }
        }

        @Override
        public void onAdd(AliyunDownloadMediaInfo alyunDownloadMediaInfo) {
            Log.d("yxm", "-----onAdd-------------");
            // Requests playback auth for the added item, passing the manager and the item's title.
            getPlayAuth(alyunDownloadMediaInfo, mDownloadManager, alyunDownloadMediaInfo.getTitle());

        }

        @Override
        public void onStart(AliyunDownloadMediaInfo info) {
            Log.d("yxm", "-----onStart-------------");
            String vid = info.getVid();
            // Marks the row with this video id as the one now downloading.
            downVideoListAdapter.setItemCurrentDown(vid);
        }

        @Override
        public void onProgress(AliyunDownloadMediaInfo info, int percent) {
            Log.d("yxm", "-----onProgress-------------");
            String vid = info.getVid();
            if(downVideoListAdapter != null){
                // The adapter may still be null if a callback arrives before initData, so progress
                // is skipped then.
                downVideoListAdapter.refreshItemDownPercent(vid, percent);
            }
        }

        @Override
        public void onStop(AliyunDownloadMediaInfo aliyunDownloadMediaInfo) {
            Log.d("yxm", "-----onStop-------------");
        }

        @Override
        public void onCompletion(AliyunDownloadMediaInfo info) {
            Log.d("yxm", "-----onCompletion-------------");
            dismissLoadingDialog();
            // The success is stored first, then the adapter row gets the saved path used for
            // playback.
            updateResDownLoadSuccess(info);

            downVideoListAdapter.setItemDownSuccess(info.getVid(), info.getSavePath());
        }

        @Override
        public void onError(AliyunDownloadMediaInfo info, ErrorCode code, String msg, String requestId) {
            Log.d("yxm", "-----onError-------------" + "code=" + code + "--------" + "msg=" + msg);
            // After the error is handled, the row with this video id is reset; when the adapter
            // finds none, nothing more happens, otherwise the row is removed from the list, the
            // database and the file store, and the screen closes if it was the last.
            downLoadErrorHandle(code, mDownloadManager, info);
            if(dbHelper != null && downVideoListAdapter != null){
                ResourceBean resDown = downVideoListAdapter.setItemNotDown(info.getVid());
                if(resDown == null) return;
                if (resourceBeansOverDown != null) resourceBeansOverDown.remove(resDown);
                removeResBean(resDown);
            }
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
     * Puts the three extras under the same keys initData reads.
     */
    public static void toThis(Context context, int courseId, int sourceType, Integer sourceId) {
        Intent intent = new Intent(context, MyDownLoadCourseActivity.class);
        intent.putExtra("courseId", courseId);
        intent.putExtra("sourceType", sourceType);
        intent.putExtra("sourceId", sourceId);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_down_course;
    }
}
