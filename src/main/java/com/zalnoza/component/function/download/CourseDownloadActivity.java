/*
 * Shows the downloadable items of one course as a selectable list and queues the chosen items for
 * download. Launch data arrives as Intent extras written by toThis and read in initData, which
 * asks the presenter to load the list, creates the adapter and registers both download-manager
 * listeners. Adapter selection callbacks and the select-all button keep mAllSelectedFlag and
 * mDownloadFlag in step with the select-all icon and the download button colour. The download
 * click runs a chain of checks before handing the job to the presenter. Events from the video and
 * file download managers go back to the presenter so it can update the status of each matching
 * row.
 */
package com.zalnoza.component.function.download;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.aliyun.player.bean.ErrorCode;
import com.chad.library.adapter.base.entity.node.BaseNode;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.Permission;
import com.hjq.permissions.XXPermissions;
import com.hjq.toast.ToastUtils;
import com.ruffian.library.RTextView;
import com.zalnoza.app.study.R;
import com.zalnoza.app.study.base.MyActivity;
import com.zalnoza.app.study.dialog.MessageDialog;
import com.zalnoza.app.study.dialog.base.BaseDialog;
import com.zalnoza.app.study.download.AliDownloadManager;
import com.zalnoza.app.study.download.AliyunDownloadListener;
import com.zalnoza.app.study.download.FileDownloadListener;
import com.zalnoza.app.study.download.FileDownloadManager;
import com.zalnoza.app.study.download.db.HandoutBean;
import com.zalnoza.app.study.download.db.ResourceBean;
import com.zalnoza.app.study.helper.DoubleClickHelper;
import com.zalnoza.app.study.helper.NetUtil;
import com.zalnoza.app.study.helper.SPHelper;
import com.zalnoza.app.study.helper.Storage;
import com.zalnoza.component.function.download.adapter.CourseDownloadAdapter;
import com.zalnoza.component.function.download.presenter.CourseDownloadPresenter;
import com.zalnoza.component.helper.EmptyListDataHelper;
import com.zalnoza.component.helper.UmengEventHelper;

import java.util.List;

/**
 *    Description:　课程下载列表
 */
public class CourseDownloadActivity extends MyActivity<CourseDownloadPresenter> {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_course_name)
    TextView tvCourseName;
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.tv_select_all)
    RTextView tvSelectAll;
    @BindView(R.id.tv_download)
    TextView tvDownload;
    @BindView(R.id.group_bottom_bar)
    Group groupBottomBar;

    /**
     * Created in initRecyclerView, so it stays null if initData returns early for a missing
     * intent.
     */
    private CourseDownloadAdapter mAdapter;
    private int mCourseId;
    private int mCourseAttributeType;
    private String mCourseName;
    private String mMajorName;
    private String mCover;
    /**
     * True while every selectable row is chosen; it drives the select-all icon and is flipped only
     * when a select-all tap actually changes the rows.
     */
    private boolean mAllSelectedFlag;
    /**
     * True only while at least one row is selected. It is written only through
     * setDownloadTextViewColor, and the download click does nothing while it is false.
     */
    private boolean mDownloadFlag;

    /**
     * These keys are shared by toThis, which writes the extras, and initData, which reads them, so
     * both sides must use the same constants.
     */
    private static final String COURSE_ID = "COURSE_ID";
    private static final String COURSE_ATTRIBUTE_TYPE = "COURSE_ATTRIBUTE_TYPE";
    private static final String COURSE_NAME = "COURSE_NAME";
    private static final String MAJOR_NAME = "MAJOR_NAME";
    private static final String COVER = "COVER";

    @Override
    protected CourseDownloadPresenter bindPresenter() {
        return new CourseDownloadPresenter();
    }

    @Override
    protected void initView() {
        initStatusBarConfig();
    }

    @Override
    protected void initData() {
        // Without an intent the method returns before loading data, creating the adapter or
        // registering any listener.
        if (getIntent() == null) {
            return;
        }

        // Missing extras fall back to 0 for the ints and null for the strings. COURSE_NAME in
        // particular is absent when toThis was given an empty name.
        mCourseId = getIntent().getIntExtra(COURSE_ID, 0);
        mCourseAttributeType = getIntent().getIntExtra(COURSE_ATTRIBUTE_TYPE, 0);
        mCourseName = getIntent().getStringExtra(COURSE_NAME);
        mMajorName = getIntent().getStringExtra(MAJOR_NAME);
        mCover = getIntent().getStringExtra(COVER);

        //获取页面list数据
        mPresenter.getData(mCourseId, mCourseAttributeType);

        tvCourseName.setText(mCourseName);

        // Only attribute type 3 gets the extra top margin of dimension dp_px_3 on the list; every
        // other type keeps the margin from the layout.
        if (mCourseAttributeType == 3) {
            ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) rvList.getLayoutParams();
            layoutParams.topMargin = getResources().getDimensionPixelOffset(R.dimen.dp_px_3);
            rvList.setLayoutParams(layoutParams);
        }

        initRecyclerView();

        initListener();
    }


    /**
     * Registers with both singleton managers. onStop removes these same listener instances once
     * the activity is finishing, so the instances passed here and there must match.
     */
    private void initListener() {
        AliDownloadManager.getInstance(this).setDownloadListener(mDownloadListener);
        FileDownloadManager.getInstance(this).setDownloadListener(mFileDownloadListener);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_course_download;
    }

    @Override
    protected void onStop() {
        super.onStop();

        // Cleanup runs only when the screen is really closing. A stop caused by moving to the
        // background keeps the network call and both listeners, so rows keep receiving progress.
        if (isFinishing()) {
            mPresenter.cancelNetwork();
            AliDownloadManager.getInstance(this).removeDownloadListener(mDownloadListener);
            FileDownloadManager.getInstance(this).removeDownloadListener(mFileDownloadListener);
        }
    }

    private void initRecyclerView() {
        rvList.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new CourseDownloadAdapter(mCourseAttributeType);
        rvList.setAdapter(mAdapter);

        // The adapter reports how many root rows are selected, and the presenter compares that
        // with its root total. For example, 2 of 3 selected enables the download button but leaves
        // the select-all icon off.
        mAdapter.setRootProviderSelectedListener(totalSelectedCount -> {
            setDownloadTextViewColor(totalSelectedCount > 0);
            //判断是否已全部选中
            mAllSelectedFlag = mPresenter.compareTotalRootCount(totalSelectedCount);
            setAllSelected();
        });

        // Same handling for child items, except the count is checked against the presenter's total
        // item count instead of the root count.
        mAdapter.setItemProviderSelectedListener(totalSelectedCount -> {
            setDownloadTextViewColor(totalSelectedCount > 0);
            //判断是否已全部选中
            mAllSelectedFlag = mPresenter.compareTotalCount(totalSelectedCount);
            setAllSelected();
        });
    }

    @OnClick({R.id.iv_back, R.id.tv_my_download, R.id.tv_download, R.id.tv_select_all})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                //返回
                finish();
                break;
            // Coming back from the downloads screen reloads the list and clears the select-all
            // state, whatever result code is returned.
            case R.id.tv_my_download:
                //我的下载
                startActivityForResult(MyDownloadActivity.class, (resultCode, data) -> {
                    //刷新页面数据
                    mPresenter.getData(mCourseId, mCourseAttributeType);
                    //重置全选状态
                    setAllSelected(false);
                });
                break;
            // Each check ends the click: a repeat tap within 500 ms, an empty list, no network,
            // mobile data, too little storage, nothing selected, then missing storage permission.
            case R.id.tv_download:
                //下载
                if (DoubleClickHelper.isOnDoubleClick(500)) {
                    return;
                }

                if (mAdapter.getData().size() == 0) {
                    return;
                }

                if (!NetUtil.isNetworkConnected(this)) {
                    toast("无网络");
                    return;
                }

                //当前是否使用ISP直接下载
                boolean useIspDownload = SPHelper.getBoolean("video_use_isp_download", false);
                // On mobile data the download goes ahead only if the stored
                // "video_use_isp_download" preference is true; an unset preference reads as false.
                if (NetUtil.isMobileConnected(this) && !useIspDownload) {
                    toast("当前设置仅在WiFi网络下下载");
                    return;
                }

                if (!Storage.isHasAvailableSize()) {
                    toast("剩余存储空间不足，请删除部分文件后下载");
                    return;
                }

                // Reached with nothing selected, so the click ends without a message.
                if (!mDownloadFlag) {
                    return;
                }

                // When permission is granted, the callback starts the download itself, so this tap
                // ends here.
                if (!hasPermission()) {
                    requestPermission();
                    return;
                }

                // The loading dialog is closed in onAddAllCompletion of the video listener once
                // the manager has finished adding tasks.
                showLoadingDialog();
                //开始下载文件
                mPresenter.startDownload(mCourseId, mCourseName, mCourseAttributeType, mCover, mMajorName);
                //下载按钮恢复灰色
                setDownloadTextViewColor(false);

                // The analytics event is sent only on this path, after a download has been
                // started.
                UmengEventHelper.Builder(getActivity(), "Mine_Download_Download", true, false)
                        .flowPutData("courseid", "" + mCourseId).sendEvent();
                break;
            case R.id.tv_select_all:
                //全选
                if (mAdapter.getData().size() == 0) {
                    return;
                }
                // Asks the presenter to set every row to the opposite of the current select-all
                // state. The presenter reports through isCanBeSelected whether that change was
                // possible, and only then does the screen flip its flag, icon and button and
                // redraw the list. The presenter flag is reset afterwards so the next tap is
                // judged on its own.
                mPresenter.configSelectedAllData(mAdapter.getData(), !mAllSelectedFlag, mCourseAttributeType);

                if (mPresenter.isCanBeSelected()) {
                    mAllSelectedFlag = !mAllSelectedFlag;
                    //刷新全选图标
                    setAllSelected();
                    //设置下载按钮是否可点击
                    setDownloadTextViewColor(mAllSelectedFlag);
                    mAdapter.notifyDataSetChanged();
                    //重置mCanBeSelected为false
                    mPresenter.setCanBeSelected(false);
                }
                // Sent on every tap with a non-empty list, even when the selection did not change.
                UmengEventHelper.Builder(getActivity(), "Mine_Download_AllSelected", true, false)
                        .flowPutData("downLoadType", "选择下载资源").sendEvent();
                break;
            default:
                break;
        }
    }

    /**
     * Replaces the adapter's whole list, which rebuilds all rows.
     */
    public void setData(List<BaseNode> listData) {
        mAdapter.setList(listData);
    }

    public List<BaseNode> getListData() {
        return mAdapter.getData();
    }

    /**
     * The payload lets the adapter redraw only part of a row, such as its progress, instead of
     * rebinding the whole row.
     */
    public void notifyItemChanged(int position, Object payload) {
        mAdapter.notifyItemChanged(position, payload);
    }

    public void notifyDataSetChanged() {
        mAdapter.notifyDataSetChanged();
    }

    /**
     * Shows an empty-state view whose text tells a load error apart from a course with nothing to
     * download.
     */
    public void setEmptyList(boolean networkError) {
        if (networkError) {
            EmptyListDataHelper.setEmptyAdapter(mAdapter, this, "网络加载出错", null);
        } else {
            EmptyListDataHelper.setEmptyAdapter(mAdapter, this, "暂无可下载的课程", null);
        }
    }

    /**
     * Builds the launch intent. An empty or null course name is not stored, so initData reads null
     * for it, while majorName and cover are stored even when null.
     */
    public static void toThis(Context context, int courseId, int courseAttributeType, String courseName, String majorName, String cover) {
        Intent intent = new Intent(context, CourseDownloadActivity.class);
        intent.putExtra(COURSE_ID, courseId);
        intent.putExtra(COURSE_ATTRIBUTE_TYPE, courseAttributeType);
        if (!TextUtils.isEmpty(courseName)) {
            intent.putExtra(COURSE_NAME, courseName);
        }
        intent.putExtra(MAJOR_NAME, majorName);
        intent.putExtra(COVER, cover);
        context.startActivity(intent);
    }

    /**
     * Redraws the icon from the current flag without changing it; the public overload below sets
     * the flag first.
     */
    private void setAllSelected() {
        tvSelectAll.setIconNormal(mAllSelectedFlag ? getResources().getDrawable(R.drawable.ic_green_dot_size18) : getResources().getDrawable(R.drawable.shape_bg_oval_e6e6e6_size18));
    }

    /**
     * Sets the flag and the icon together, so the selection state can be reset without touching
     * mDownloadFlag.
     */
    public void setAllSelected(boolean canSelect) {
        mAllSelectedFlag = canSelect;
        tvSelectAll.setIconNormal(canSelect ? getResources().getDrawable(R.drawable.ic_green_dot_size18) : getResources().getDrawable(R.drawable.shape_bg_oval_e6e6e6_size18));
    }

    /**
     * Only writer of mDownloadFlag, so the button colour and the click guard always change
     * together.
     */
    private void setDownloadTextViewColor(boolean canClick) {
        mDownloadFlag = canClick;
        if (mDownloadFlag) {
            tvDownload.setTextColor(getResources().getColor(R.color.text_color));
        } else {
            tvDownload.setTextColor(getResources().getColor(R.color.text_color_ccc));
        }
    }

    /**
     * On grant it starts the download and greys the button, but unlike the click path it shows no
     * loading dialog and ignores whether every requested permission was granted. A permanent
     * denial opens a dialog that leads to settings; any other denial only shows a toast.
     */
    private void requestPermission() {
        XXPermissions.with(this)
                .permission(Permission.Group.STORAGE)
                .request(new OnPermissionCallback() {
                    @Override
                    public void onGranted(List<String> permissions, boolean all) {
                        mPresenter.startDownload(mCourseId, mCourseName, mCourseAttributeType, mCover, mMajorName);
                        setDownloadTextViewColor(false);
                    }

                    @Override
                    public void onDenied(List<String> permissions, boolean never) {
                        if (never) {
                            showWaningDialog();
                        } else {
                            ToastUtils.show("获取权限失败");
                        }
                    }
                });
    }

    /**
     * Confirm opens the settings page and cancel only dismisses the dialog, so the user has to tap
     * download again after granting permission.
     */
    protected void showWaningDialog() {
        new MessageDialog.Builder(this)
                .setTitle("权限拒绝")
                .setMessage("读取内存卡权限被永久拒绝授权，请手动授予权限")
                .setListener(new MessageDialog.OnListener() {
                    @Override
                    public void onConfirm(BaseDialog dialog) {
                        goSetting();
                    }

                    @Override
                    public void onCancel(BaseDialog dialog) {
                        dialog.dismiss();
                    }
                }).show();
    }

    private void goSetting() {
        XXPermissions.startPermissionActivity(this);
    }

    /**
     * Below API 23 storage permissions are granted at install time, so there is no runtime check.
     */
    @Override
    public boolean hasPermission() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return true;
        }
        return XXPermissions.isGranted(this, Permission.Group.STORAGE);
    }

    /**
     * -----------------------------------下载文件-----------------------------------------------
     */
    private AliyunDownloadListener mDownloadListener = new AliyunDownloadListener() {
        // Each video event is passed to the presenter with a status code for its row: 1 after add,
        // 2 with progress, 3 on completion, 4 on error, 5 on stop.
        @Override
        public void onAdd(ResourceBean resourceBean) {
            //添加下载任务成功
            Log.i("Alex", "onAdd: " + resourceBean.resourceName);

            //刷新列表的下载状态
            mPresenter.updateResourceDownloadStatus(resourceBean, 1, 0);
        }

        // Runs once the batch of add requests is finished. Statuses for the whole list are rebuilt
        // from the manager, the loading dialog is closed, and any non-zero task-number status from
        // the manager gets the toast about the 300-task cap.
        @Override
        public void onAddAllCompletion(List<ResourceBean> resources, List<HandoutBean> handouts) {
            //添加下载任务结束
            mPresenter.configListDataDownloadStatus(mCourseId, mCourseAttributeType, mAdapter.getData());

            dismissLoadingDialog();
            if (AliDownloadManager.getInstance(CourseDownloadActivity.this).getTaskNumStatus() == 0) {
                toast("已添加至下载任务");
            } else {
                toast("下载任务已达300个，请稍后重新选择下载任务");

            }
        }

        @Override
        public void onStart(ResourceBean resourceBean) {
            //开始下载
            Log.i("Alex", "onStart: " + resourceBean.resourceName);


        }

        @Override
        public void onPrepared(ResourceBean resourceBean) {
            Log.i("Alex", "onPrepared: " + resourceBean.resourceName);
        }

        @Override
        public void onStop(ResourceBean resourceBean) {
            Log.i("Alex", "onStop: " + resourceBean.resourceName);
            //刷新列表 暂停下载

            mPresenter.updateResourceDownloadStatus(resourceBean, 5, 0);

        }

        // Stopping all tasks rebuilds the statuses of the whole list instead of updating single
        // rows.
        @Override
        public void onStopAll() {
            mPresenter.configListDataDownloadStatus(mCourseId, mCourseAttributeType, mAdapter.getData());
        }

        // The progress value is passed to the presenter unchanged, together with status 2.
        @Override
        public void onProgress(ResourceBean resourceBean, int progress) {
            Log.i("Alex", "onProgress: " + resourceBean.resourceName + "，进度：" + progress);

            mPresenter.updateResourceDownloadStatus(resourceBean, 2, progress);

        }

        @Override
        public void onCompletion(ResourceBean resourceBean) {
            //下载完成
            Log.i("Alex", "onCompletion: " + resourceBean.resourceName);

            //刷新列表 下载完成
            mPresenter.updateResourceDownloadStatus(resourceBean, 3, 0);
        }

        // No status update is made, so the row keeps the state it had before.
        @Override
        public void onWait(ResourceBean resourceBean) {
            //等待下载

        }

        @Override
        public void onError(ResourceBean bean, ErrorCode code, String message, String requestId) {
            Log.i("Alex", "onError: " + bean.resourceName + ", 错误码为: " + code + ", 错误信息为: " + message);

            //刷新列表 下载失败
            mPresenter.updateResourceDownloadStatus(bean, 4, 0);
        }

        // Delete events leave the list as it is.
        @Override
        public void onDelete(ResourceBean resourceBean) {
            //删除下载文件
        }

        @Override
        public void onDeleteAll() {
            //删除所有下载文件
        }
    };

    /**
     * Handout file events use the same status codes through the presenter's handout updater. This
     * listener has no add-all callback.
     */
    private FileDownloadListener mFileDownloadListener = new FileDownloadListener() {
        @Override
        public void onAdd(HandoutBean bean) {
            //添加下载任务
            Log.i("Alex", "onAdd: " + bean.fileName);

            //刷新列表的下载状态
            mPresenter.updateHandoutDownloadStatus(bean, 1, 0);
        }

        @Override
        public void onStart(HandoutBean bean) {
            //开始下载
            Log.i("Alex", "onStart: " + bean.fileName);
        }

        @Override
        public void onProgress(HandoutBean bean, int progress) {
            Log.i("Alex", "onStart: " + bean.fileName + "进度：" + progress);

            mPresenter.updateHandoutDownloadStatus(bean, 2, progress);

        }

        @Override
        public void onStop(HandoutBean bean) {
            //停止下载
            Log.i("Alex", "onStop: " + bean.fileName);
            //刷新列表 暂停下载
            mPresenter.updateHandoutDownloadStatus(bean, 5, 0);
        }

        @Override
        public void onCompletion(HandoutBean bean) {
            //下载完成
            Log.i("Alex", "onCompletion: " + bean.fileName);

            //刷新列表 下载完成
            mPresenter.updateHandoutDownloadStatus(bean, 3, 0);
        }

        @Override
        public void onError(HandoutBean bean, String reason) {
            //下载出错
            Log.i("Alex", "onError: " + bean.fileName + ", 错误信息为: " + reason);

            //刷新列表 下载失败
            mPresenter.updateHandoutDownloadStatus(bean, 4, 0);
        }

        // Only logged; the row status is not changed.
        @Override
        public void onDelete(HandoutBean bean) {
            //删除下载文件
            Log.i("Alex", "onDelete: " + bean.fileName);
        }

        // The list is not refreshed when every file is deleted.
        @Override
        public void onDeleteAll() {
            //删除所有下载文件
        }
    };
}
