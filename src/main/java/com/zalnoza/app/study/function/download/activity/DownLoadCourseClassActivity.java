/*
 * Lists a course class's video resources grouped by course and downloads them one at a time or all
 * together through the Aliyun download manager, recording the state in a local database. initData
 * fetches the class detail, and parserSeverData merges it with the database records loaded in
 * onResume to build courseBeanList and the adapter tree, whose parent and child positions index
 * that list. An item click saves the current selection and the download-all button clears it, both
 * before the permission and encrypted-file steps. When MyHandler receives HANDLER_DOWNLOAD it
 * requests STS credentials or asks to confirm downloading everything, and download reads the saved
 * selection to pick one resource or all. SelfAliDownloadInfoListener turns manager callbacks into
 * adapter and database updates between onResume and onStop.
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
import com.hjq.toast.ToastUtils;
import com.zalnoza.app.study.R;
import com.zalnoza.app.study.dialog.MessageDialog;
import com.zalnoza.app.study.dialog.base.BaseDialog;
import com.zalnoza.app.study.download.GlobalAliDownLoadInfoListener;
import com.zalnoza.app.study.download.db.CourseBean;
import com.zalnoza.app.study.download.db.ResourceBean;
import com.zalnoza.app.study.entity.request.CourseReqEntity;
import com.zalnoza.app.study.entity.response.AliGetStsRespEntity;
import com.zalnoza.app.study.entity.response.CourseClassInfoRespEntity;
import com.zalnoza.app.study.function.download.adapter.DownLoadClassVideoAdapter;
import com.zalnoza.app.study.helper.GsonHelper;
import com.zalnoza.app.study.helper.NetUtil;
import com.zalnoza.app.study.helper.SPHelper;
import com.zalnoza.app.study.helper.Storage;
import com.zalnoza.app.study.http.RxHttpConfig;
import com.zalnoza.app.study.http.RxHttpListener;

import io.reactivex.rxjava3.disposables.Disposable;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class DownLoadCourseClassActivity extends BaseDownLoadActivity {
    private static final String TAG = "DownCourseClassActivity";
    CourseClassInfoRespEntity classInfoRepEntity;
    /**
     * Set from the first successful response and read by parserSeverData, download and
     * downloadForNotDownSuccess for the class name and buy flag, so none of them may run while it
     * is null.
     */
    CourseClassInfoRespEntity.DataEntity dataEntity;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.ll_bottom)
    LinearLayout ll_bottom;
    DownLoadClassVideoAdapter downVideoListAdapter;
    /**
     * One entry per kept course, in the same order as the adapter's root nodes, so a Level1Item's
     * parent position indexes this list and its child position indexes that course's resource
     * list.
     */
    private List<CourseBean> courseBeanList;
    /**
     * Database records for this class's courses, reloaded with their resources on every onResume;
     * parserSeverData copies status and local path from them.
     */
    private List<CourseBean> courseListOverDown;
    /**
     * -1 in these four fields means no single resource is selected, and download and MyHandler
     * then take the download-all path.
     */
    private int currentParentPosition = -1;
    private int currentPosition = -1;
    private int currentResId = -1;
    private int currentClickPosition = -1;
    @BindView(R.id.tv_class_name)
    TextView tv_class_name;
    Disposable requestCourseClassInfoDate;

    /**
     * Also copied into parentId, so course and resource rows are stored under this class ID.
     */
    public int courseClassId = 0;
    int sourceType = 0;
    Integer sourceId = null;

    SelfAliDownloadInfoListener mDownloadListener;
    @BindView(R.id.tv_my_down)
    TextView tv_my_down;

    @Override
    protected void initView() {
        super.initView();
        showLoadingDialog();
        initLiveRecyclerView();
        // Attached to the download manager in onResume and swapped out in onStop.
        mDownloadListener = new SelfAliDownloadInfoListener();
        mHandler = new MyHandler();
    }

    @Override
    protected void initData() {
        courseClassId = getIntent().getIntExtra("courseClassId", 0);
        sourceType = getIntent().getIntExtra("sourceType", 0);
        // getIntExtra returns a primitive, so sourceId is 0 rather than null when the extra is
        // absent.
        sourceId = getIntent().getIntExtra("sourceId", 0);

        parentId = courseClassId;

        requestCourseClassInfoDate();
    }

    private void initLiveRecyclerView() {
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        downVideoListAdapter = new DownLoadClassVideoAdapter();
        recyclerView.setAdapter(downVideoListAdapter);
        // Starts empty, so the empty view shows until the class detail is parsed.
        downVideoListAdapter.getData().clear();

        showVideoEmptyView(downVideoListAdapter, ll_bottom);

        downVideoListAdapter.setOnItemClickListener((adapter, view1, position) -> {
            // Root rows are courses and toggle open or closed; child rows are single video
            // resources.
            int itemViewType = downVideoListAdapter.getItemViewType(position);
            switch (itemViewType) {
                case DownLoadClassVideoAdapter.TYPE_LEVEL_0://课程
                    downVideoListAdapter.expandOrCollapse(position);
                    break;
                case DownLoadClassVideoAdapter.TYPE_LEVEL_1://视频资源
                    DownLoadClassVideoAdapter.Level1Item itemLevel1 = (DownLoadClassVideoAdapter.Level1Item) adapter.getData().get(position);
                    ResourceBean bean = itemLevel1.getResourceBean();
                    // Setting these fields is what makes download() and the HANDLER_DOWNLOAD handler treat the
                    // request as a single download rather than a download of everything.
                    currentClickPosition = position;
                    currentResId = bean.resourceId;
                    currentPosition = itemLevel1.getChildPosition();
                    currentParentPosition = itemLevel1.getParentPosition();
                    // Status 2 offers to cancel the running download, 3 only reports completion,
                    // and any other status starts a download once the network, mobile-data setting
                    // and permission checks pass.
                    switch (bean.status) {
                        case 2://下载中
                            showDialogForCancelDown();
                            break;
                        case 3://下载完成
                            ToastUtils.show("视频已下载完成");
                            break;
                        default:
                            if (!NetUtil.isNetworkConnected(DownLoadCourseClassActivity.this)) {
                                ToastUtils.show("无网络");
                                return;
                            }
                            boolean videoUseISPDownload = SPHelper.getBoolean("video_use_isp_download", false);
                            // When the mobile connection check is true, downloading needs the
                            // video_use_isp_download preference turned on.
                            if (NetUtil.isMobileConnected(DownLoadCourseClassActivity.this) && !videoUseISPDownload) {
                                ToastUtils.show("当前设置仅在WiFi网络下载");
                                return;
                            }

                            // The encrypted-file copy starts here only when checkMyPermission
                            // returns true.
                            if (checkMyPermission(hasStoragePermissionListener)) {
                                copyEncryptedFile(aliCopyEncryptedFileListener);
                            }
                            break;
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
                if (!NetUtil.isNetworkConnected(DownLoadCourseClassActivity.this)) {
                    ToastUtils.show("无网络");
                    return;
                }
                boolean videoUseISPDownload = SPHelper.getBoolean("video_use_isp_download", false);
                if (NetUtil.isMobileConnected(DownLoadCourseClassActivity.this) && !videoUseISPDownload) {
                    ToastUtils.show("当前设置仅在WiFi网络下载");
                    return;
                }

                // Clears any earlier single selection so the later steps treat this request as a
                // download of everything.
                reSetResPosition();
                showLoadingDialog();
                if (checkMyPermission(hasStoragePermissionListener)) {
                    copyEncryptedFile(aliCopyEncryptedFileListener);
                }
                break;
            case R.id.tv_my_down:
                startActivity(MyDownLoadClassActivity.class);
                break;
        }
    }

    @Override
    public boolean onNetChange(int netMobile) {
        // Codes 0 and 1 both set adapter status 1; code 3 sets status 3 and shows a toast but does
        // not redraw the list.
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
        }
        return super.onNetChange(netMobile);
    }

    public void requestCourseClassInfoDate() {
        // The returned Disposable is kept so onStop can cancel the request when the activity is
        // finishing.
        CourseReqEntity reqEntity = new CourseReqEntity(courseClassId, sourceType, sourceId);
        requestCourseClassInfoDate = RxHttpConfig.post(reqEntity, "/app/index/classes/detail/", new RxHttpListener() {
            @Override
            public void onSuccess(String response) {
                // Closes the loading dialog from initView on every response, even an empty or
                // unparsable one.
                dismissLoadingDialog();

                if (TextUtils.isEmpty(response)) {
                    return;
                }

                classInfoRepEntity = GsonHelper.toBean(response, CourseClassInfoRespEntity.class);
                if (classInfoRepEntity == null) return;
                int code = classInfoRepEntity.getCode();
                // Code 1 carries data, 14004 sends the user to login, and any other code shows the
                // server message.
                switch (code) {
                    case 1:
                        dataEntity = classInfoRepEntity.getData();
                        if (dataEntity == null
                                || dataEntity.getGroupAppVOList() == null
                                || dataEntity.getGroupAppVOList().size() == 0
                                || dataEntity.getGroupAppVOList() == null) {
                            showVideoEmptyView(downVideoListAdapter, ll_bottom);
                        } else {
                            // The poster image is requested before the list is built from the
                            // groups.
                            downLoadImage(dataEntity.getCourseClassId(), dataEntity.getPosterKey());
                            parserSeverData(dataEntity.getGroupAppVOList());
                        }
                        break;
                    case 14004:
                        goToLogin();
                        break;
                    default:
                        ToastUtils.show(classInfoRepEntity.getMsg());
                        break;
                }
            }

            @Override
            public void onError(Throwable e) {
                dismissLoadingDialog();
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Re-attaches this activity's listener, undoing the swap made in onStop.
        if (mDownloadManager != null && mDownloadListener != null) {
            mDownloadManager.setDownloadInfoListener(mDownloadListener);
        }

        // Reloads the records on each resume, so the rebuilt list reflects the database as it
        // stands at that moment.
        courseListOverDown = dbHelper.queryCourseListByCourseId(courseClassId, userId);
        if (courseListOverDown != null && courseListOverDown.size() > 0) {
            for (CourseBean courseBean : courseListOverDown) {
                List<ResourceBean> resourceBeans = dbHelper.queryResListWithHandouts(courseBean.courseId, parentId, userId);
                if (resourceBeans != null && resourceBeans.size() > 0) {
                    courseBean.setResourceBeanList(resourceBeans);
                }
            }
        }

        // dataEntity is null until the first successful response, so the first build happens in
        // the request callback instead.
        if (dataEntity != null) {
            parserSeverData(dataEntity.getGroupAppVOList());
        }
    }

    @Override
    protected void onStop() {
        super.onStop();

        if (mDownloadListener != null && mDownloadManager != null) {
            // After this swap, manager callbacks no longer reach this activity's adapter.
            mDownloadManager.removeDownloadInfoListener(mDownloadListener);
            mDownloadManager.addDownloadInfoListener(new GlobalAliDownLoadInfoListener());
        }

        // Requests and queued handler messages are cancelled only when finishing; a plain stop
        // leaves them pending.
        if (isFinishing()) {
            RxHttpConfig.cancel(requestCourseClassInfoDate);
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
    }

    private void showDialogForCancelDown() {
        new MessageDialog.Builder(DownLoadCourseClassActivity.this)
                .setTitle("提示")
                .setMessage("是否取消下载？")
                .setCancel("否")
                .setConfirm("是")
                .setListener(new MessageDialog.OnListener() {
                    @Override
                    public void onConfirm(BaseDialog dialog) {
                        dialog.cancel();

                        // Looks the resource up by the positions saved on the item click; the
                        // bounds checks skip the cancel when the list no longer reaches those
                        // positions.
                        if (courseBeanList != null && courseBeanList.size() > currentParentPosition) {
                            CourseBean courseBean = courseBeanList.get(currentParentPosition);
                            if (courseBean.getResourceBeanList() != null && courseBean.getResourceBeanList().size() > currentPosition) {
                                ResourceBean resourceBean = courseBean.getResourceBeanList().get(currentPosition);
                                //取消下载，恢复为未下载状态
                                downVideoListAdapter.setItemNotDown(currentClickPosition);
                                // Resets the row first, then removes the download-list entry, the
                                // manager file and the database row.
                                removeResBean(resourceBean);
                            }
                        }
                    }

                    @Override
                    public void onCancel(BaseDialog dialog) {
                        // Declining also closes the loading dialog.
                        dismissLoadingDialog();
                        dialog.cancel();
                    }
                })
                .show();
    }

    /**
     * HANDLER_DOWNLOAD continues the download once storage has room. It picks a single download when a
     * resource was clicked, otherwise it asks to confirm downloading everything. HANDLER_STOP reports a
     * failed encrypted-file copy.
     */
    class MyHandler extends Handler {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case HANDLER_DOWNLOAD:
                    if (Storage.isHasAvailableSize()) {
                        // A single download needs both the child position and the resource ID set;
                        // otherwise the user is asked to confirm downloading everything.
                        if (currentPosition != -1 && currentResId != -1) {
                            getStsToken(true);
                        } else {
                            showDialogForDownAll();
                        }
                    } else {
                        ToastUtils.show("剩余存储空间不足，请删除部分文件后下载");
                        dismissLoadingDialog();
                    }
                    break;
                case HANDLER_STOP:
                    ToastUtils.show("下载加密文件失败，请重试");
                    dismissLoadingDialog();
                    break;
            }
        }
    }

    private void parserSeverData(List<CourseClassInfoRespEntity.DataEntity.GroupAppVOListEntity> groupAppVOList) {
        if (groupAppVOList == null) return;
        // Reads the class name from dataEntity, so it must be set before this runs.
        tv_class_name.setText(dataEntity.getClassName());
        // Rebuilt from scratch on each call, so positions saved by an earlier click can point at
        // different entries after onResume parses again.
        courseBeanList = new ArrayList<>();
        showLoadingDialog();
        //解析每一个章节
        List<DownLoadClassVideoAdapter.Root> setViewBeanList = new ArrayList<>();
        // courseCount advances only for kept courses, so it equals the course's index in
        // courseBeanList. Example: if the first course has no resources it is skipped, the next
        // course gets parent position 0, and its first two video resources get child positions 0
        // and 1, matching its resourceBeanList.
        int courseCount = 0;
        int courseNum_child = 0;
        for (CourseClassInfoRespEntity.DataEntity.GroupAppVOListEntity groupAppVOListEntity : groupAppVOList) {
            int courseAttributeType = groupAppVOListEntity.getCourseAttributeType();

            if (courseAttributeType == 2) {//此类型的课程不下载
                continue;
            }

            //获取视频的列表
            List<CourseClassInfoRespEntity.DataEntity.GroupAppVOListEntity.VideoListEntity> videoList = groupAppVOListEntity.getVideoList();

            //遍历课程的列表
            for (CourseClassInfoRespEntity.DataEntity.GroupAppVOListEntity.VideoListEntity videoListEntity : videoList) {
                if (videoListEntity == null) continue;

                CourseBean bean = new CourseBean();
                bean.majorName = SPHelper.getMajorName();
                bean.parentId = parentId;
                bean.userId = userId;
                bean.courseId = videoListEntity.getCourseId();
                bean.courseType = 3;
                bean.courseName = videoListEntity.getCourseName();
                // The end flag depends on whether the class was bought.
                bean.resourceEndFlag = bean.getResourceEndFlag(dataEntity.isBuyFlag());

                List<CourseClassInfoRespEntity.DataEntity.GroupAppVOListEntity.VideoListEntity.VideoResourceListEntity> videoResourceList = videoListEntity.getVideoResourceList();
                // Courses with no resources are left out of both courseBeanList and the adapter,
                // while a course whose resources are all non-video is still added with no
                // children.
                if (videoResourceList == null || videoResourceList.size() == 0) {
                    continue;
                }

                List<ResourceBean> resourceBeanList = new ArrayList<>();
                List<BaseNode> level1Items = new ArrayList<>();
                int courseCount_child = 0;

                //从已下载列表 根据课程ID 找到对应的课程
                CourseBean resource_courseBean = null;
                // Linear search of the database records by course ID; the first match wins.
                if (courseListOverDown != null && courseListOverDown.size() > 0) {
                    for (CourseBean courseBean : courseListOverDown) {
                        if (bean.courseId == courseBean.courseId) {
                            resource_courseBean = courseBean;
                            break;
                        }
                    }
                }

                //遍历课节下的所有资源
                for (CourseClassInfoRespEntity.DataEntity.GroupAppVOListEntity.VideoListEntity.VideoResourceListEntity videoResourceListEntity : videoResourceList) {
                    //非视频剔除
                    if (!videoResourceListEntity.isVideoFlag()) continue;

                    ResourceBean resourceBean = newResourceBean(videoListEntity.getCourseId(),
                            videoListEntity.getLecturerName(),
                            videoResourceListEntity.getVideoId(),
                            videoResourceListEntity.getVideoCourseResourceId(),
                            videoResourceListEntity.getDuration(),
                            videoResourceListEntity.getFileSize(),
                            videoResourceListEntity.getCourseResourceTitle(),
                            3,
                            1);

                    // A resource already in the database takes its stored status and local path,
                    // so its row shows the recorded download state.
                    if (resource_courseBean != null && resource_courseBean.getResourceBeanList() != null && resource_courseBean.getResourceBeanList().size() > 0) {
                        for (ResourceBean resourceBean_over : resource_courseBean.getResourceBeanList()) {
                            if (resourceBean_over.resourceId == resourceBean.resourceId) {
                                resourceBean.status = resourceBean_over.status;
                                resourceBean.resourceLocalPath = resourceBean_over.resourceLocalPath;

                                // Videos the manager already tracks are left to it and not queued
                                // for a retry.
                                if (mDownloadManager.isInList(resourceBean.videoId)) {
                                    Log.d("yxm---create_item", "----------isInDownLoadList====------------------------------------");
                                } else {
                                    File file = null;
                                    if (resourceBean_over.resourceLocalPath != null) {
                                        file = new File(resourceBean_over.resourceLocalPath);
                                    }

                                    //未下载完成或本地文件不存在的，加入待重新下载列表
                                    if (resourceBean_over.status != 3
                                            || TextUtils.isEmpty(resourceBean.resourceLocalPath)
                                            || file == null
                                            || !file.exists()
                                    ) {
                                        downNoSuccess.add(resourceBean);
                                    }
                                }
                                break;
                            }
                        }
                    }

                    resourceBeanList.add(resourceBean);
                    Log.d("yxm---create_item", "----------courseCount====" + courseCount_child
                            + "--------courseNum_child--=" + courseNum_child);
                    // The parent and child positions are courseCount and courseCount_child, the
                    // indexes this resource has in courseBeanList and in its course's
                    // resourceBeanList.
                    DownLoadClassVideoAdapter.Level1Item level1Item = new DownLoadClassVideoAdapter.Level1Item(courseCount, courseCount_child, resourceBean);
                    level1Items.add(level1Item);
                    courseNum_child++;
                    courseCount_child++;
                }

                bean.setResourceBeanList(resourceBeanList);
                courseCount++;
                courseBeanList.add(bean);

                setViewBeanList.add(new DownLoadClassVideoAdapter.Root(level1Items, bean));
            }
        }

        downVideoListAdapter.getData().clear();
        downVideoListAdapter.addData(setViewBeanList);
        showVideoEmptyView(downVideoListAdapter, ll_bottom);
        dismissLoadingDialog();

        Log.d("yxm---downNoSuccess", "----------downNoSuccess====" + downNoSuccess.size());
        Log.d("yxm---isFirstCome", "----------isFirstCome====" + isFirstCome);

        //这只适用于第一次进来时，有下载未成功的任务，尝试去下载
        if (downNoSuccess.size() != 0 && isFirstCome) {
            getStsToken(false);

            // Cleared so later rebuilds from onResume do not start this retry again.
            isFirstCome = false;
        }
    }

    @Override
    protected void download(AliGetStsRespEntity.DataEntity stsData) {

        // There is nothing to download until the class detail has been parsed.
        if (this.courseBeanList == null || this.courseBeanList.size() == 0) {
            dismissLoadingDialog();
            return;
        }

        /**
         * 插入课程到课程表
         */
        CourseBean courseDetail = dbHelper.queryCourseDetail(0, courseClassId, userId);
        // Parent 0 with the class ID is the class-level row; it is inserted once, before any
        // course or resource row.
        if (courseDetail == null) {
            insertCourse(courseClassId, dataEntity.isBuyFlag(), dataEntity.getClassName(), 3);
        }

        //一键下载 和 单个下载 公用：已有对应视频信息
        if (currentResId != -1 || currentPosition != -1) {//单个下载
            // The saved parent and child positions index courseBeanList and that course's
            // resources, and each bounds check closes the loading dialog when they no longer fit.
            if (this.courseBeanList == null || this.courseBeanList.size() <= currentParentPosition) {
                dismissLoadingDialog();
                return;
            }

            CourseBean courseBean = this.courseBeanList.get(currentParentPosition);

            //检查课节是否插入课程表
            courseDetail = dbHelper.queryCourseDetail(parentId, courseBean.courseId, userId);
            if (courseDetail == null) {
                dbHelper.insertCourse(courseBean);
            }

            if (courseBean.getResourceBeanList() == null || courseBean.getResourceBeanList().size() <= currentPosition) {
                dismissLoadingDialog();
                return;
            }

            ResourceBean resourceBean = courseBean.getResourceBeanList().get(currentPosition);
            // Confirms the resource at the saved positions is still the clicked one, because
            // parserSeverData rebuilds courseBeanList on every resume.
            if (resourceBean.resourceId == currentResId) {
                // The status returned by insertResource decides the branch: 3 means the database
                // already holds a completed download, so no download task is created.
                int status = dbHelper.insertResource(resourceBean);
                //数据库中已是下载完成状态，直接更新UI
                if (status == 3) {
                    resourceBean.status = status;
                    downVideoListAdapter.notifyItemChanged(currentClickPosition);
                    reSetResPosition();
                    dismissLoadingDialog();
                } else {
                    // Marked as downloading in memory and in the database before the download task
                    // is created.
                    resourceBean.status = 2;
                    //更新数据库
                    dbHelper.updateResourceStatus(resourceBean);
                    // A video already in overDownloadAliVideoIds gets no new task, and only the
                    // loading dialog is closed.
                    if (!overDownloadAliVideoIds.contains(resourceBean.videoId)) {
                        createDown(resourceBean.resourceId, resourceBean.videoId, stsData);
                    } else {
                        dismissLoadingDialog();
                    }
                    //更新UI
                    downVideoListAdapter.notifyItemChanged(currentClickPosition);
                    //重置全局变量
                    reSetResPosition();
                }
            }
        } else {//全部下载
            // Each course with resources gets its course row if missing, then prepareDown runs
            // over its whole resource list.
            for (CourseBean courseBean : this.courseBeanList) {
                List<ResourceBean> resourceBeanList = courseBean.resourceBeanList;
                if (resourceBeanList == null || resourceBeanList.size() == 0) {
                    continue;
                }
                //检查课节是否插入课程表
                courseDetail = dbHelper.queryCourseDetail(parentId, courseBean.courseId, userId);
                if (courseDetail == null) {
                    dbHelper.insertCourse(courseBean);
                }

                prepareDown(stsData, resourceBeanList);
            }
        }
    }

    @Override
    protected void downloadForNotDownSuccess(AliGetStsRespEntity.DataEntity entity) {
        /**
         * 插入课程到课程表
         */
        CourseBean courseDetail = dbHelper.queryCourseDetail(0, courseClassId, userId);
        // Same class-level insert as in download; it reads dataEntity, so that must be set before
        // the retry starts.
        if (courseDetail == null) {
            insertCourse(courseClassId, dataEntity.isBuyFlag(), dataEntity.getClassName(), 3);
        }

        // Retries the resources that parserSeverData collected in downNoSuccess.
        prepareDown(entity, downNoSuccess);
    }

    /**
     * Called after a single download is handled and before a download-all, so a stale selection
     * never sends the next request down the single-download path.
     */
    private void reSetResPosition() {
        //重置当前选中的资源位置
        currentParentPosition = -1;
        currentPosition = -1;
        currentResId = -1;
        currentClickPosition = -1;
    }

    private void removeResBean(ResourceBean resourceBean) {
        // Dropping the video ID from overDownloadAliVideoIds keeps a later download of it from
        // being skipped; the manager's file and the course-type-3 database row under this class
        // are then deleted.
        overDownloadAliVideoIds.remove(resourceBean.videoId);
        mDownloadManager.deleteFile(resourceBean.videoId);
        dbHelper.deleteRes(resourceBean.videoId, resourceBean.courseId, parentId, userId, 3);
    }

    /**
     * Routes download-manager callbacks to adapter rows by video ID and to the database.
     */
    private class SelfAliDownloadInfoListener implements AliyunDownloadInfoListener {
        @Override
        public void onPrepared(List<AliyunDownloadMediaInfo> list) {
            Log.d("yxm", "-----onPrepared-------------");
            // Only the first prepared item is used: one already complete goes straight to
            // onCompletion, and a failed start closes the loading dialog.
            if (list != null && list.size() > 0) {
                AliyunDownloadMediaInfo aliyunDownloadMediaInfo = list.get(0);
                if (aliyunDownloadMediaInfo.getStatus() == AliyunDownloadMediaInfo.Status.Complete) {
                    this.onCompletion(aliyunDownloadMediaInfo);
                } else if (!mDownloadManager.startDownload(aliyunDownloadMediaInfo)) {
                    dismissLoadingDialog();
                }
            }
        }

        @Override
        public void onAdd(AliyunDownloadMediaInfo aliyunDownloadMediaInfo) {
            Log.d("yxm", "-----onAdd-------------");
            getPlayAuth(aliyunDownloadMediaInfo, mDownloadManager, aliyunDownloadMediaInfo.getTitle());
        }

        @Override
        public void onStart(AliyunDownloadMediaInfo aliyunDownloadMediaInfo) {
            // Start and progress both close the loading dialog and update the row that matches the
            // video ID.
            dismissLoadingDialog();
            Log.d("yxm", "-----onStart-------------");
            String vid = aliyunDownloadMediaInfo.getVid();
            downVideoListAdapter.setItemCurrentDown(vid);
        }

        @Override
        public void onProgress(AliyunDownloadMediaInfo aliyunDownloadMediaInfo, int percentage) {
            dismissLoadingDialog();
            Log.d("yxm", "-----onProgress-------------");
            String vid = aliyunDownloadMediaInfo.getVid();
            downVideoListAdapter.refreshItemDownPercent(vid, percentage);
        }

        @Override
        public void onStop(AliyunDownloadMediaInfo aliyunDownloadMediaInfo) {
            Log.d("yxm", "-----onStop-------------");
        }

        @Override
        public void onCompletion(AliyunDownloadMediaInfo aliyunDownloadMediaInfo) {
            dismissLoadingDialog();
            Log.d("yxm", "-----onCompletion-------------");
            // The database is marked done before the row is redrawn.
            updateResDownLoadSuccess(aliyunDownloadMediaInfo);
            String vid = aliyunDownloadMediaInfo.getVid();
            //更改UI
            downVideoListAdapter.setItemDownSuccess(vid);
        }

        @Override
        public void onError(AliyunDownloadMediaInfo aliyunDownloadMediaInfo, ErrorCode errorCode, String msg, String requestId) {
            Log.d("yxm", "-----onError-------------code=" + errorCode + "--------msg=" + msg);
            // After the error handling, the row is reset and its task, file and record are removed
            // so it can be downloaded again; a video ID with no matching row stops here.
            downLoadErrorHandle(errorCode, mDownloadManager, aliyunDownloadMediaInfo);
            //重置UI、状态
            ResourceBean resourceBean = downVideoListAdapter.setItemNotDown(aliyunDownloadMediaInfo.getVid());
            if (resourceBean == null) return;
            //删除此次的下载任务信息和文件，都是为了重新下载
            removeResBean(resourceBean);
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

    @Override
    protected int getLayoutId() {
        return R.layout.activity_course_down;
    }

    /**
     * The extra keys match those read back in initData.
     */
    public static void toThis(Context context, int courseClassId, int sourceType, Integer sourceId) {
        Intent intent = new Intent(context, DownLoadCourseClassActivity.class);
        intent.putExtra("courseClassId", courseClassId);
        intent.putExtra("sourceType", sourceType);
        intent.putExtra("sourceId", sourceId);
        context.startActivity(intent);
    }
}
