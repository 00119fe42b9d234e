/*
 * Shows the downloaded videos of one course class, grouped by course, and lets the user play,
 * resume or delete them. On each resume it loads the class and its courses, with their resources,
 * from the local database and rebuilds a two-level list of course rows with resource rows under
 * them. On the first visit that finds unfinished resources, it asks for a token to resume them. An
 * item click stores the chosen row in the current* fields, then passes network,
 * storage-permission, encrypted-file copy and free-space checks before download() queues it.
 * Download callbacks reach the list through SelfAliDownloadInfoListener, which is attached in
 * onResume and swapped for a global listener in onStop.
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
import com.chad.library.adapter.base.entity.node.BaseNode;
import com.google.gson.reflect.TypeToken;
import com.hjq.permissions.XXPermissions;
import com.hjq.toast.ToastUtils;
import com.zalnoza.app.study.R;
import com.zalnoza.app.study.common.UserInfoEnum;
import com.zalnoza.app.study.dialog.MessageDialog;
import com.zalnoza.app.study.dialog.base.BaseDialog;
import com.zalnoza.app.study.download.GlobalAliDownLoadInfoListener;
import com.zalnoza.app.study.download.db.CourseBean;
import com.zalnoza.app.study.download.db.ResourceBean;
import com.zalnoza.app.study.entity.request.VideoDownReqEntity;
import com.zalnoza.app.study.entity.response.AliGetStsRespEntity;
import com.zalnoza.app.study.entity.response.ResponseEntity;
import com.zalnoza.app.study.function.download.adapter.DownLoadClassVideoAdapter;
import com.zalnoza.app.study.function.video.activity.VideoPlayerActivity;
import com.zalnoza.app.study.helper.GsonHelper;
import com.zalnoza.app.study.helper.NetUtil;
import com.zalnoza.app.study.helper.SPHelper;
import com.zalnoza.app.study.helper.Storage;
import com.zalnoza.app.study.http.RxHttpConfig;
import com.zalnoza.app.study.http.RxHttpListener;
import com.zalnoza.app.study.listener.AliCopyEncryptedFileListener;
import com.zalnoza.app.study.listener.HasStoragePermissionListener;

import io.reactivex.rxjava3.disposables.Disposable;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class MyDownLoadCourseClassActivity extends BaseDownLoadActivity {
    @BindView(R.id.ll_bottom)
    LinearLayout ll_bottom;
    @BindView(R.id.tv_edit)
    TextView tv_edit;
    @BindView(R.id.tv_major_name)
    TextView tv_major_name;
    @BindView(R.id.tv_class_name)
    TextView tv_class_name;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    /**
     * Receives download callbacks only while this screen is between onResume and onStop.
     */
    SelfAliDownloadInfoListener mDownloadListener;
    private static final String TAG = "MyDownCourseClassActivity";
    /**
     * Courses of this class read from the database, each with its resource list; a course's index
     * here equals the parent position stored in its list rows.
     */
    private List<CourseBean> courseListOverDown;
    /**
     * Class id taken from the intent; it is also used as parentId for resource queries.
     */
    public int courseClassId = 0;
    int sourceType = 0;
    Integer sourceId = null;
    DownLoadClassVideoAdapter downVideoListAdapter;
    /**
     * True while edit mode is on; taps and long presses on rows are then ignored, and deleting
     * goes through the bottom bar.
     */
    boolean isShowDelete = false;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_down_course;
    }

    @Override
    protected void initView() {
        super.initView();
        // The loading dialog stays up until onResume has shown the list or has found nothing to
        // show.
        showLoadingDialog();
        mDownloadListener = new SelfAliDownloadInfoListener();
        // The handler is created here, so the copy listener's messages are handled in
        // MyHandler.handleMessage on this thread's looper.
        mHandler = new MyHandler();

    }


    @Override
    protected void initData() {
        // These keys must match the ones written by toThis; a missing extra gives 0.
        courseClassId = getIntent().getIntExtra("courseClassId", 0);
        sourceType = getIntent().getIntExtra("sourceType", 0);
        sourceId = getIntent().getIntExtra("sourceId", 0);
        userId = SPHelper.getInt(UserInfoEnum.USER_ID.name(), 0);
        // Resources are stored with the class id as their parent, so resource queries and deletes
        // pass it as parentId.
        parentId = courseClassId;
        initLiveRecyclerView();
    }


    private void initLiveRecyclerView() {
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        downVideoListAdapter = new DownLoadClassVideoAdapter();
        recyclerView.setAdapter(downVideoListAdapter);
        // The list starts empty so the empty view shows until onResume fills it.
        downVideoListAdapter.getData().clear();
        showVideoEmptyView(downVideoListAdapter, tv_edit);

        downVideoListAdapter.setOnItemClickListener((adapter, view, position) -> {
            if (isShowDelete) return;
            int itemViewType = downVideoListAdapter.getItemViewType(position);
            switch (itemViewType) {
                case DownLoadClassVideoAdapter.TYPE_LEVEL_0:
                    // Course rows only open or close their resource children.
                    downVideoListAdapter.expandOrCollapse(position);
                    break;
                case DownLoadClassVideoAdapter.TYPE_LEVEL_1:
                    DownLoadClassVideoAdapter.Level1Item itemEntity = (DownLoadClassVideoAdapter.Level1Item) adapter.getData().get(position);
                    ResourceBean resourceBean = itemEntity.getResourceBean();
                    // Row, child and parent positions plus the resource id are kept so download()
                    // can find this resource again after the asynchronous token request and check
                    // it is still the same one.
                    currentClickPosition = position;
                    currentResId = resourceBean.resourceId;
                    currentPosition = itemEntity.getChildPosition();
                    currentParentPosition = itemEntity.getParentPosition();
                    int resStatus = resourceBean.status;
                    switch (resStatus) {
                        case 2:
                            //已经在下载
                            ToastUtils.show("视频下载中");
                            break;
                        case 3:
                            //下载成功 判断是否存在
                            if (TextUtils.isEmpty(resourceBean.resourceLocalPath)) {
                                ToastUtils.show("视频资源已被删除，请重新下载");
                                return;
                            }
                            File file = new File(resourceBean.resourceLocalPath);
                            if (!file.exists()) {
                                ToastUtils.show("视频资源已被删除，请重新下载");
                                return;
                            }
                            VideoPlayerActivity.toThis(
                                    MyDownLoadCourseClassActivity.this
                                    , resourceBean.courseId
                                    , resourceBean.resourceId
                                    , resourceBean.resourceType
                                    , resourceBean.resourceLocalPath
                                    , resourceBean.resourceName
                                    , true);
                            break;
                        default:
                            //允许移动流量下载
                            if (NetUtil.isNetworkConnected(this)) {
                                // On mobile data a download needs the video_use_isp_download
                                // setting; it defaults to false, so without that setting only
                                // Wi-Fi downloads start.
                                boolean ispDown = SPHelper.getBoolean("video_use_isp_download", false);
                                boolean mobileConnect = NetUtil.isMobileConnected(this);
                                if (mobileConnect && !ispDown) {
                                    ToastUtils.show("当前设置仅在WiFi网络下载");
                                    return;
                                }
                                // When checkMyPermission returns true the copy starts here;
                                // otherwise the listener passed to it handles the outcome.
                                if (checkMyPermission(hasStoragePermissionListener)) {
                                    copyEncryptedFile(aliCopyEncryptedFileListener);
                                }
                            } else {

                                ToastUtils.show("无网络");
                            }

                            break;
                    }

                    break;
            }
        });
        downVideoListAdapter.setOnItemLongClickListener((adapter, view, position) -> {
            // In edit mode the long press is still consumed, but nothing happens.
            if (isShowDelete) return true;
            int itemViewType = downVideoListAdapter.getItemViewType(position);
            switch (itemViewType) {
                case DownLoadClassVideoAdapter.TYPE_LEVEL_0:
                    // A long press on a course row offers to delete the whole course with its
                    // resources; on a resource row it offers to delete only that resource.
                    DownLoadClassVideoAdapter.Root itemEntity = (DownLoadClassVideoAdapter.Root) (adapter.getData().get(position));
                    currentParentPosition = itemEntity.getParentPosition();
                    currentClickPosition = position;
                    showDialogForDeleteCourse("是否删除课程？");

                    break;
                case DownLoadClassVideoAdapter.TYPE_LEVEL_1:
                    DownLoadClassVideoAdapter.Level1Item itemEntity1 = (DownLoadClassVideoAdapter.Level1Item) adapter.getData().get(position);
                    ResourceBean resourceBean = itemEntity1.getResourceBean();
                    currentClickPosition = position;
                    currentResId = resourceBean.resourceId;
                    currentPosition = itemEntity1.getChildPosition();
                    currentParentPosition = itemEntity1.getParentPosition();
                    showDialogForCancelDown("是否删除资源？");


                    break;
            }
            return true;
        });

    }

    @OnClick({R.id.iv_back, R.id.tv_all_delete, R.id.tv_edit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_all_delete:
                showDialogForDeleteAll();
                break;
            case R.id.tv_edit:
                // Toggles edit mode: the label text and color change, and the bottom bar with the
                // delete-all button shows or hides.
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
        // The listener is attached again on every resume because onStop swaps it out.
        if (mDownloadManager != null && mDownloadListener != null) {
            mDownloadManager.setDownloadInfoListener(mDownloadListener);
        }

        // The purchase check runs asynchronously; its result updates courseBeanOverDown only if
        // that record has been loaded by then.
        queryBought();
        // With no database helper or no stored class record there is nothing to list, so the major
        // name is hidden and loading ends.
        if (dbHelper == null) {
            tv_major_name.setVisibility(View.GONE);
            dismissLoadingDialog();
            return;
        }
        courseBeanOverDown = dbHelper.queryCourseDetail(0, courseClassId, userId);
        if (courseBeanOverDown == null) {
            tv_major_name.setVisibility(View.GONE);
            dismissLoadingDialog();
            return;
        }
        tv_class_name.setText(courseBeanOverDown.courseName);
        tv_major_name.setText(courseBeanOverDown.majorName);
        // Order matters: resources must be attached to their courses before parserSeverData builds
        // the rows from them.
        queryCourseAndChild();
        parserSeverData();
        dismissLoadingDialog();
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Download callbacks go to a GlobalAliDownLoadInfoListener while this screen is not shown,
        // so downloads started here are still handled; onResume puts this screen's listener back.
        if (mDownloadListener != null && mDownloadManager != null) {
            mDownloadManager.removeDownloadInfoListener(mDownloadListener);
            mDownloadManager.addDownloadInfoListener(new GlobalAliDownLoadInfoListener());
        }
        // Requests are cancelled only when the activity is really finishing, not when it is just
        // hidden.
        if (isFinishing()) {
            RxHttpConfig.cancel(queryBought);
            RxHttpConfig.cancel(getPlayAuth);
            RxHttpConfig.cancel(getStsToken);
        }

        // Pending copy-result messages are dropped on finish so they cannot start a token request
        // for a closed screen.
        if (isFinishing() && mHandler != null) {
            mHandler.removeMessages(HANDLER_DOWNLOAD);
            mHandler.removeMessages(HANDLER_STOP);
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

    }


    /**
     * Rebuilds the rows from courseListOverDown and collects every resource not fully downloaded
     * into downNoSuccess. Courses that are not bought, or that have no resources, get no row.
     * Example: course A (not bought) and course B (bought, two resources) give one root with
     * parent position 1 and children (1,0) and (1,1), and allResourceCount becomes 2.
     */
    private void parserSeverData() {
        showLoadingDialog();
        downNoSuccess.clear();
        List<DownLoadClassVideoAdapter.Root> dataList = new ArrayList<>();
        allResourceCount = 0;
        // Starts at -1 and is incremented before any skip, so a course's parent position stays
        // equal to its index in courseListOverDown even when earlier courses are skipped.
        int courseCount = -1;
        for (CourseBean courseBean :
                courseListOverDown) {
            courseCount++;
            List<BaseNode> resList = new ArrayList<>();
            if (!courseBean.isBuyFlag()) {
                continue;
            }
            if (courseBean.getResourceBeanList() == null || courseBean.getResourceBeanList().size() == 0) {
                continue;
            }
            int childrenCount = 0;
            for (ResourceBean resourceBean :
                    courseBean.getResourceBeanList()) {
                resList.add(new DownLoadClassVideoAdapter.Level1Item(courseCount, childrenCount, resourceBean));
                childrenCount++;
                allResourceCount++;
                File file = null;
                if (resourceBean.resourceLocalPath != null) {
                    file = new File(resourceBean.resourceLocalPath);
                }
                // A resource counts as not downloaded unless its status is 3 and its local file
                // still exists.
                if (resourceBean.status != 3
                        || TextUtils.isEmpty(resourceBean.resourceLocalPath)
                        || file == null || !file.exists()) {//未下载成功
                    downNoSuccess.add(resourceBean);
                }
            }
            DownLoadClassVideoAdapter.Root entity = new DownLoadClassVideoAdapter.Root(courseCount, resList, courseBean);
            dataList.add(entity);

        }
        downVideoListAdapter.getData().clear();
        downVideoListAdapter.addData(dataList);
        showVideoEmptyView(downVideoListAdapter, tv_edit);
        dismissLoadingDialog();
        // Only the first rebuild that finds unfinished resources asks for a token to resume them;
        // later rebuilds after deletes or resumes do not.
        if (downNoSuccess.size() != 0 && isFirstCome) {
            getStsToken(false);
            isFirstCome = false;
        }
    }

    /**
     * Kept so onStop can cancel the request when the activity finishes.
     */
    Disposable queryBought;

    /**
     * Asks the server whether this class is bought, sending sourceType and the class id.
     */
    private void queryBought() {
        queryBought = RxHttpConfig.post(new VideoDownReqEntity(sourceType, courseClassId)
                , "/app/course/queryBought", new RxHttpListener() {
                    @Override
                    public void onSuccess(String json) {
                        // Empty or unparsable responses are ignored and leave isBuyFlag unchanged.
                        if (TextUtils.isEmpty(json)) return;
                        ResponseEntity<Boolean> responseEntity = GsonHelper.toBean(json, new TypeToken<ResponseEntity<Boolean>>() {
                        }.getType());
                        if (responseEntity == null) return;

                        switch (responseEntity.getCode()) {
                            case 1:
                                // Code 1 carries the purchase flag; the class's resourceEndFlag is
                                // recomputed from it and written back to the database.
                                isBuyFlag = responseEntity.getData();
                                if (courseBeanOverDown != null && dbHelper != null) {
                                    courseBeanOverDown.resourceEndFlag = courseBeanOverDown.getResourceEndFlag(isBuyFlag);
                                    dbHelper.updateCourseEndFlagById(courseBeanOverDown);
                                }
                                break;
                            // Code 14004 sends the user to log in; any other code shows the
                            // server's message.
                            case 14004:
                                goToLogin();
                                break;
                            default:
                                ToastUtils.show(responseEntity.getMsg());
                                break;
                        }

                    }

                    @Override
                    public void onError(Throwable error) {

                    }
                });
    }


    /**
     * Last purchase flag from the server; false until queryBought succeeds.
     */
    boolean isBuyFlag = false;
    /**
     * The class record loaded in onResume; null when the database has none.
     */
    CourseBean courseBeanOverDown;


    /**
     * Deletes the class and all listed resource files, then closes the screen. The count in the
     * message is allResourceCount from the last rebuild, which covers only resources of bought
     * courses.
     */
    private void showDialogForDeleteAll() {
        new MessageDialog.Builder(this)
                .setTitle("提示")
                .setMessage("确定删除" + allResourceCount + "个已下载课程吗？")
                .setCancel("取消")
                .setConfirm("全部删除")
                .setListener(new MessageDialog.OnListener() {
                    @Override
                    public void onConfirm(BaseDialog dialog) {
                        dialog.cancel();
                        if (courseListOverDown == null || courseListOverDown.size() == 0) return;
                        showLoadingDialog();
                        // The class record is removed from the database once; the loop then
                        // deletes each resource's downloaded file and drops its video id from the
                        // finished-id set.
                        dbHelper.deleteCourseClassAndChild(courseBeanOverDown);
                        for (CourseBean item :
                                courseListOverDown) {
                            if (item.getResourceBeanList() == null
                                    || item.getResourceBeanList().size() == 0)
                                continue;
                            for (ResourceBean resourceBean :
                                    item.getResourceBeanList()) {
                                overDownloadAliVideoIds.remove(resourceBean.videoId);
                                mDownloadManager.deleteFile(resourceBean.videoId);
                            }
                        }
                        dismissLoadingDialog();
                        finish();
                    }

                    @Override
                    public void onCancel(BaseDialog dialog) {
                        dialog.cancel();
                    }
                })
                .show();
    }


    /**
     * Deletes one long-pressed resource. It is found again through currentParentPosition and
     * currentPosition, with bounds checks, because the list may have been rebuilt while the dialog
     * was open.
     */
    private void showDialogForCancelDown(String content) {
        new MessageDialog.Builder(this)
                .setTitle("提示")
                .setMessage(content)
                .setCancel("否")
                .setConfirm("是")
                .setListener(new MessageDialog.OnListener() {
                    @Override
                    public void onConfirm(BaseDialog dialog) {
                        dialog.cancel();
                        try {
                            if (courseListOverDown == null || courseListOverDown.size() <= currentParentPosition)
                                return;
                            CourseBean courseBean = courseListOverDown.get(currentParentPosition);
                            if (courseBean.getResourceBeanList() == null
                                    || courseBean.getResourceBeanList().size() <= currentPosition)
                                return;
                            ResourceBean resourceBean = courseBean.getResourceBeanList().get(currentPosition);
                            removeResBean(resourceBean);
                        } catch (Throwable e) {
                            e.printStackTrace();
                        }

                    }

                    @Override
                    public void onCancel(BaseDialog dialog) {
                        dialog.cancel();
                    }
                })
                .show();
    }

    /**
     * Deletes the long-pressed course: first its database rows, then each resource file, then the
     * list is reloaded and rebuilt.
     */
    private void showDialogForDeleteCourse(String content) {
        new MessageDialog.Builder(this)
                .setTitle("提示")
                .setMessage(content)
                .setCancel("否")
                .setConfirm("是")
                .setListener(new MessageDialog.OnListener() {
                    @Override
                    public void onConfirm(BaseDialog dialog) {
                        dialog.cancel();
                        if (courseListOverDown == null || courseListOverDown.size() <= currentParentPosition)
                            return;
                        showLoadingDialog();
                        CourseBean courseBean = courseListOverDown.get(currentParentPosition);
                        dbHelper.deleteCourseAndChild(courseBean);
                        if (courseBean.getResourceBeanList() != null && courseBean.getResourceBeanList().size() > 0) {
                            for (int i = 0; i < courseBean.getResourceBeanList().size(); i++) {
                                ResourceBean resourceBean = courseBean.getResourceBeanList().get(i);
                                overDownloadAliVideoIds.remove(resourceBean.videoId);
                                mDownloadManager.deleteFile(resourceBean.videoId);
                            }
                        }
                        queryCourseAndChild();
                        parserSeverData();
                        dismissLoadingDialog();
                        // Closes the screen once the class has no courses left.
                        if (courseListOverDown.size() == 0) {
                            finish();
                        }

                    }

                    @Override
                    public void onCancel(BaseDialog dialog) {
                        dialog.cancel();
                    }
                })
                .show();
    }

    /**
     * Reloads this class's courses and attaches each course's resources, with handouts, from the
     * database. A course whose resource query returns nothing keeps the list it was loaded with,
     * so parserSeverData may skip it.
     */
    private void queryCourseAndChild() {
        courseListOverDown = dbHelper.queryCourseListByCourseId(courseClassId, userId);
        if (courseListOverDown == null || courseListOverDown.size() <= 0) {
            return;
        }
        for (CourseBean item : courseListOverDown) {
            List<ResourceBean> childList = dbHelper.queryResListWithHandouts(item.courseId, parentId, userId);
            if (childList != null && childList.size() > 0) {
                item.setResourceBeanList(childList);
            }
        }
    }

    //aliyun
    private class SelfAliDownloadInfoListener implements AliyunDownloadInfoListener {
        @Override
        public void onPrepared(List<AliyunDownloadMediaInfo> infos) {
            Log.d(TAG, "-----onPrepared-------------");
            if (infos != null && infos.size() > 0) {
                AliyunDownloadMediaInfo mediaInfo = infos.get(0);
                if (mediaInfo.getStatus() == AliyunDownloadMediaInfo.Status.Complete) {
                    //已下载成功，直接走下载成功的逻辑
                    onCompletion(mediaInfo);
                } else {
                    if (!mDownloadManager.startDownload(mediaInfo)) {
                        dismissLoadingDialog();
                    }

                }
            }
        }

        //点击添加到下载队列
        @Override
        public void onAdd(AliyunDownloadMediaInfo mediaInfo) {
            Log.d(TAG, "-----onAdd-------------");
            // Newly added media gets play authorization through getPlayAuth with this manager.
            getPlayAuth(mediaInfo, mDownloadManager, mediaInfo.getTitle());
        }

        @Override
        public void onStart(AliyunDownloadMediaInfo mediaInfo) {
            Log.d(TAG, "-----onStart-------------");
            String vid = mediaInfo.getVid();
        }

        @Override
        public void onProgress(AliyunDownloadMediaInfo mediaInfo, int percent) {
            Log.d(TAG, "-----onProgress-------------");
            String vid = mediaInfo.getVid();
            // Progress is matched to its row by video id.
            downVideoListAdapter.refreshItemDownPercent(vid, percent);
        }

        @Override
        public void onStop(AliyunDownloadMediaInfo mediaInfo) {
            Log.d(TAG, "-----onStop-------------");
        }

        @Override
        public void onCompletion(AliyunDownloadMediaInfo mediaInfo) {
            //下载完成
            Log.d(TAG, "-----onCompletion-------------");
            dismissLoadingDialog();
            // The database record is updated first, then the row is marked done with the saved
            // path.
            updateResDownLoadSuccess(mediaInfo);
            downVideoListAdapter.setItemDownSuccess(mediaInfo.getVid(), mediaInfo.getSavePath());

        }

        @Override
        public void onError(AliyunDownloadMediaInfo mediaInfo, ErrorCode code, String msg, String requestId) {
            Log.d(TAG, "-----onError-------------code=" + code + "--------msg=" + msg);
            // A failed download is first handled by downLoadErrorHandle and its row is reset. The
            // resource is then removed from disk and database, which may close the screen if no
            // course is left.
            downLoadErrorHandle(code, mDownloadManager, mediaInfo);
            ResourceBean resourceBean = downVideoListAdapter.setItemNotDown(mediaInfo.getVid());
            if (resourceBean == null) return;
            removeResBean(resourceBean);
        }

        @Override
        public void onWait(AliyunDownloadMediaInfo mediaInfo) {
            Log.d(TAG, "-----onWait--------------");

        }

        @Override
        public void onDelete(AliyunDownloadMediaInfo mediaInfo) {
            Log.d(TAG, "-----onDelete--------------");
        }

        @Override
        public void onDeleteAll() {
            Log.d(TAG, "-----onDeleteAll--------------");
        }

        @Override
        public void onFileProgress(AliyunDownloadMediaInfo mediaInfo) {
            Log.d(TAG, "-----onFileProgress--------------");

        }
    }

    /**
     * Handles the result of the storage-permission check started by an item click.
     */
    HasStoragePermissionListener hasStoragePermissionListener = new HasStoragePermissionListener() {
        @Override
        public void hasPermission(boolean hasPermission) {
            // When hasPermission is false, nothing is copied and no message is shown.
            if (hasPermission) {
                copyEncryptedFile(aliCopyEncryptedFileListener);
            }
        }

        @Override
        public void noPermission() {
            // On refusal the user is told the permission is needed and is taken to the permission
            // settings through XXPermissions.
            ToastUtils.show("下载必须您同意存取内存卡权限");
            XXPermissions.startPermissionActivity(MyDownLoadCourseClassActivity.this);
        }

        @Override
        public void cancel() {

        }
    };


    /**
     * Does not act directly; it posts a message so the result is handled in
     * MyHandler.handleMessage.
     */
    AliCopyEncryptedFileListener aliCopyEncryptedFileListener = (isSuccess) -> {
        if (isSuccess) {
            mHandler.sendEmptyMessage(HANDLER_DOWNLOAD);
        } else {
            mHandler.sendEmptyMessage(HANDLER_STOP);
        }
    };

    /**
     * Handles the result of the encrypted file copy. Message HANDLER_DOWNLOAD means success and HANDLER_STOP means
     * failure.
     */
    class MyHandler extends Handler {
        @Override
        public void handleMessage(Message msg) {
            // Success continues only when Storage reports enough free space; getStsToken(true)
            // then requests a token, and download below is the override that takes one for the
            // clicked resource.
            switch (msg.what) {
                case HANDLER_DOWNLOAD:
                    if (Storage.isHasAvailableSize()) {
                        getStsToken(true);
                    } else {
                        ToastUtils.show("剩余存储空间不足，请删除部分文件后下载");
                    }
                    break;
                case HANDLER_STOP:
                    ToastUtils.show("下载加密文件失败，请重试");
                    break;
            }
        }
    }

    /**
     * Selection of the last clicked or long-pressed resource, where -1 means none. The click
     * handlers fill it, and reSetResPosition clears it after download.
     */
    private int currentParentPosition = -1;
    private int currentPosition = -1;
    private int currentResId = -1;
    private int currentClickPosition = -1;
    /**
     * Number of resources in bought courses seen by the last parserSeverData; it is shown in the
     * delete-all dialog.
     */
    private int allResourceCount = 0;


    @Override
    protected void download(AliGetStsRespEntity.DataEntity token) {
        showLoadingDialog();
        if (courseListOverDown == null || currentParentPosition < 0 || courseListOverDown.size() <= currentParentPosition) {
            dismissLoadingDialog();
            return;
        }
        CourseBean courseBean = courseListOverDown.get(currentParentPosition);
        if (courseBean.getResourceBeanList() == null
                || courseBean.getResourceBeanList().size() <= currentPosition) {
            dismissLoadingDialog();
            return;
        }
        ResourceBean resourceBean = courseBean.getResourceBeanList().get(currentPosition);
        if (resourceBean.resourceId != currentResId) {
            reSetResPosition();
            dismissLoadingDialog();
            return;
        }
        // insertResource returning 3 means the resource is already stored as downloaded, so the
        // row is only refreshed.
        int status = dbHelper.insertResource(resourceBean);
        if (status == 3) {//已存在
            resourceBean.status = status;
            downVideoListAdapter.notifyItemChanged(currentClickPosition);
            reSetResPosition();
            dismissLoadingDialog();
            return;
        }
        // Marks the resource as downloading (status 2) in memory and in the database before
        // starting, so a second tap shows the downloading message instead.
        resourceBean.status = 2;
        dbHelper.updateResourceStatus(resourceBean);
        // Video ids in overDownloadAliVideoIds are already finished, so no new download is created
        // for them.
        if (!overDownloadAliVideoIds.contains(resourceBean.videoId)) {
            createDown(resourceBean.resourceId, resourceBean.videoId, token);
        }
        dismissLoadingDialog();
        downVideoListAdapter.notifyItemChanged(currentClickPosition);
        // Clearing the selection keeps a later token from downloading this resource again.
        reSetResPosition();
    }

    @Override
    protected void downloadForNotDownSuccess(AliGetStsRespEntity.DataEntity token) {
        prepareDown(token,downNoSuccess);
    }

    private void reSetResPosition() {
        currentParentPosition = -1;
        currentPosition = -1;
        currentResId = -1;
        currentClickPosition = -1;
    }

    /**
     * Forgets the finished id, deletes the file, then deletes the database row with status 3 and
     * reloads. It closes the screen when no course remains; otherwise it rebuilds the rows.
     */
    private void removeResBean(ResourceBean resourceBean) {
        overDownloadAliVideoIds.remove(resourceBean.videoId);
        mDownloadManager.deleteFile(resourceBean.videoId);
        dbHelper.deleteRes(resourceBean.videoId, resourceBean.courseId, parentId, userId, 3);
        queryCourseAndChild();
        if (courseListOverDown == null || courseListOverDown.size() == 0) {
            finish();
            return;
        }
        parserSeverData();

    }

    @Override
    public boolean onNetChange(int level) {
        switch (level) {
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
        }
        return super.onNetChange(level);
    }

    /**
     * Starts this screen; the extra keys match the ones read in initData.
     */
    public static void toThis(Context context, int courseClassId, int sourceType, Integer sourceId) {
        Intent intent = new Intent(context, MyDownLoadCourseClassActivity.class);
        intent.putExtra("courseClassId", courseClassId);
        intent.putExtra("sourceType", sourceType);
        intent.putExtra("sourceId", sourceId);
        context.startActivity(intent);
    }

}
