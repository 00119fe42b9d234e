/*
 * Shows the downloadable items under one course node as a selectable list and lets the user
 * download or delete the selected ones. toThis packs course id, parent id, attribute type and two
 * display names into the Intent. initData reads them back and asks the presenter for the list,
 * which arrives through setDataList. AliDownloadManager and FileDownloadManager report per-item
 * events to the two listener fields here, which pass a numeric status and progress to the
 * presenter; the bulk add-all, delete-all and stop-all events reload the list and reset the
 * selection UI. The listeners are registered in initView and removed in onStop only when the
 * activity is finishing.
 */
package com.zalnoza.component.function.download;

import android.content.Intent;
import android.os.Build;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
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
import com.zalnoza.app.study.base.BaseActivity;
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
import com.zalnoza.component.function.download.adapter.MyDownloadDetailAdapter;
import com.zalnoza.component.function.download.presenter.MyDownloadDetailPresenter;
import com.zalnoza.component.helper.UmengEventHelper;

import java.util.List;

/**
 * 我的下载页详情
 */
public class MyDownloadDetailActivity extends MyActivity<MyDownloadDetailPresenter> {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_course_name)
    TextView tvCourseName;
    @BindView(R.id.tv_major_name)
    TextView tvMajorName;
    @BindView(R.id.tv_select_all)
    TextView tvSelectAll;
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.group_bottom_bar)
    Group groupBottomBar;
    @BindView(R.id.tv_delete)
    TextView tvDelete;
    @BindView(R.id.tv_download)
    RTextView tvDownload;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.view_top_bg)
    View viewTopBg;
    @BindView(R.id.view_bottom_bg)
    View viewBottomBg;
    @BindView(R.id.view_bottom_divider)
    View viewBottomDivider;

    /**
     * Created in initRecyclerView, which initData calls, so click handlers and presenter callbacks
     * that touch it assume initData has already run.
     */
    private MyDownloadDetailAdapter mAdapter;
    /**
     * Number of selected items the presenter counts as deletable. configDeleteTextView sets it,
     * initDeleteTextView resets it to 0, and the delete button does nothing while it is 0.
     */
    private int mDeleteCount;
    /**
     * Whether the select-all button is in its "cancel" state. The button toggles it; the adapter
     * selection callbacks recompute it from the presenter's total-count checks.
     */
    private boolean mSelectedAllFlag;
    /**
     * Also decides the download button's colour and icon in configDownloadTextView, and the
     * download click recomputes it before using it.
     */
    private boolean mCanBeDownloadFlag;//能否点击下载

    private static final String COURSE_ID = "COURSE_ID";
    private static final String PARENT_ID = "PARENT_ID";
    private static final String COURSE_ATTRIBUTE_TYPE = "COURSE_ATTRIBUTE_TYPE";
    private static final String COURSE_NAME = "COURSE_NAME";
    private static final String MAJOR_NAME = "MAJOR_NAME";
    /**
     * All three default to 0 when the extra is missing. They are passed unchanged to every
     * presenter call so each reload asks for the same node.
     */
    private int mCourseId, mParentId, mCourseAttributeType;//课程id，父布局id，课程属性

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_download_detail;
    }

    @Override
    protected MyDownloadDetailPresenter bindPresenter() {
        return new MyDownloadDetailPresenter();
    }

    @Override
    protected void initView() {
        initStatusBarConfig();
        initListener();
    }

    @Override
    protected void initData() {
        // With no Intent the ids keep their defaults, the adapter is never created and no data is
        // requested.
        if (getIntent() == null) return;
        mCourseId = getIntent().getIntExtra(COURSE_ID, 0);
        mParentId = getIntent().getIntExtra(PARENT_ID, 0);
        String courseName = getIntent().getStringExtra(COURSE_NAME);
        String majorName = getIntent().getStringExtra(MAJOR_NAME);
        mCourseAttributeType = getIntent().getIntExtra(COURSE_ATTRIBUTE_TYPE, 0);

        // The adapter takes the attribute type in its constructor, so the type has to be read
        // before this call.
        initRecyclerView();

        // Attribute type 3 hides the top background; initRecyclerView also gives the list a
        // different top margin for the same value.
        viewTopBg.setVisibility(mCourseAttributeType == 3 ? View.GONE : View.VISIBLE);
        tvCourseName.setText(courseName);
        tvMajorName.setText(majorName);

        // Loads asynchronously; the presenter delivers the nodes back through setDataList.
        mPresenter.getData(mCourseAttributeType, mCourseId, mParentId);
    }

    private void initListener() {
        // Both managers are obtained with getInstance, so these listeners stay attached until
        // onStop removes them when the activity finishes.
        AliDownloadManager.getInstance(this).setDownloadListener(mDownloadListener);
        FileDownloadManager.getInstance(this).setDownloadListener(mFileDownloadListener);
    }

    /**
     * Receives per-resource video download events. Each callback that updates the row passes a
     * fixed status number to the presenter: onAdd 1, onProgress 2 with its progress value,
     * onCompletion 3, onError 4, onStop 5; onPrepared and onStart only log, and onWait and
     * onDelete do nothing.
     */
    private AliyunDownloadListener mDownloadListener = new AliyunDownloadListener() {

        @Override
        public void onPrepared(ResourceBean resourceBean) {
            Log.i("Robin", "onPrepared: " + resourceBean.resourceName);
        }

        @Override
        public void onStart(ResourceBean resourceBean) {
            Log.i("Robin", "onStart: " + resourceBean.resourceName);
        }

        @Override
        public void onProgress(ResourceBean resourceBean, int i) {
            Log.i("Robin", "onProgress: " + resourceBean.resourceName + "，进度：" + i);
            // The progress value i is passed straight through, so the row updates on every
            // progress event.
            mPresenter.updateResourceDownloadStatus(resourceBean, 2, i);
        }

        @Override
        public void onCompletion(ResourceBean resourceBean) {
            Log.i("Robin", "onCompletion: " + resourceBean.resourceName);
            mPresenter.updateResourceDownloadStatus(resourceBean, 3, 0);
        }

        @Override
        public void onWait(ResourceBean resourceBean) {
        }

        @Override
        public void onError(ResourceBean resourceBean, ErrorCode errorCode, String errorMsg, String requestId) {
            Log.i("Robin", "onError: " + resourceBean.resourceName + ", 错误码为: " + errorCode + ", 错误信息为: " + errorMsg);
            mPresenter.updateResourceDownloadStatus(resourceBean, 4, 0);
        }

        @Override
        public void onStop(ResourceBean resourceBean) {
            Log.i("Robin", "onStop: " + resourceBean.resourceName);
            mPresenter.updateResourceDownloadStatus(resourceBean, 5, 0);
        }

        @Override
        public void onAdd(ResourceBean resourceBean) {
            Log.i("Robin", "onAdd: " + resourceBean.resourceName);
            mPresenter.updateResourceDownloadStatus(resourceBean, 1, 0);
        }

        @Override
        public void onDelete(ResourceBean resourceBean) {
        }

        @Override
        public void onAddAllCompletion(List<ResourceBean> resources, List<HandoutBean> handouts) {
            // A batch add has finished: clear select-all, hide the bottom bar, reload the list,
            // and close the loading dialog that the download click opened.
            mSelectedAllFlag = false;
            tvSelectAll.setText("全选");
            configBottomBar(mSelectedAllFlag);
            mPresenter.getData(mCourseAttributeType, mCourseId, mParentId);
            dismissLoadingDialog();
            // A task-number status of 0 shows the "added" toast; any other value shows the message
            // that the download task limit has been reached.
            if (AliDownloadManager.getInstance(MyDownloadDetailActivity.this).getTaskNumStatus() == 0) {
                toast("已添加至下载任务");
            } else {
                toast("下载任务已达300个，请稍后重新选择下载任务");
            }
        }

        @Override
        public void onStopAll() {
            // Reloads from the presenter so the rows show the stopped state.
            getData();
        }

        @Override
        public void onDeleteAll() {
            // Sets result code 10002 so the activity that launched this one with toThis can see
            // that items were deleted, then resets the delete count, select-all label and bottom
            // bar, and closes the loading dialog opened in the delete confirmation.
            setResult(10002);
            getData();
            initDeleteTextView();
            initSelectedAllTextView();
            configBottomBar(false);
            dismissLoadingDialog();
        }
    };

    /**
     * Same scheme as the video listener for handout files: onAdd 1, onProgress 2 with its progress
     * value, onCompletion 3, onError 4, onStop 5, all sent to updateHandoutDownloadStatus; onStart
     * and onDelete only log.
     */
    private FileDownloadListener mFileDownloadListener = new FileDownloadListener() {
        @Override
        public void onAdd(HandoutBean handoutBean) {
            Log.i("Robin", "onAdd: " + handoutBean.fileName);
            mPresenter.updateHandoutDownloadStatus(handoutBean, 1, 0);
        }

        @Override
        public void onStart(HandoutBean handoutBean) {
            Log.i("Robin", "onStart: " + handoutBean.fileName);
        }

        @Override
        public void onProgress(HandoutBean handoutBean, int i) {
            Log.i("Robin", "onStart: " + handoutBean.fileName + "进度：" + i);
            mPresenter.updateHandoutDownloadStatus(handoutBean, 2, i);
        }

        @Override
        public void onStop(HandoutBean handoutBean) {
            Log.i("Robin", "onStop: " + handoutBean.fileName);
            mPresenter.updateHandoutDownloadStatus(handoutBean, 5, 0);
        }

        @Override
        public void onCompletion(HandoutBean handoutBean) {
            Log.i("Robin", "onCompletion: " + handoutBean.fileName);
            mPresenter.updateHandoutDownloadStatus(handoutBean, 3, 0);
        }

        @Override
        public void onDelete(HandoutBean handoutBean) {
            Log.i("Robin", "onDelete: " + handoutBean.fileName);
        }

        @Override
        public void onError(HandoutBean handoutBean, String s) {
            Log.i("Robin", "onError: " + handoutBean.fileName + ", 错误信息为: " + s);
            mPresenter.updateHandoutDownloadStatus(handoutBean, 4, 0);
        }

        @Override
        public void onDeleteAll() { }
    };

    /**
     * Handles the back, select-all, delete and download views bound through the annotation; each
     * branch returns early on its guard conditions.
     */
    @OnClick({R.id.iv_back, R.id.tv_select_all, R.id.tv_delete, R.id.tv_download})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_select_all:
                // With an empty list there is nothing to select, so the flag is not toggled.
                if (mAdapter.getData().size() == 0) return;
                mSelectedAllFlag = !mSelectedAllFlag;
                // The presenter marks every node selected or unselected and returns whether
                // anything selected can still be downloaded, which then sets the download button's
                // look.
                mCanBeDownloadFlag = mPresenter.configSelectedAll(mAdapter.getData(), mSelectedAllFlag, mCourseAttributeType);
                tvSelectAll.setText(mSelectedAllFlag ? "取消全选" : "全选");
                configDownloadTextView();

                configBottomBar(mSelectedAllFlag);

                if (mSelectedAllFlag)
                    UmengEventHelper.Builder(getActivity(), "Mine_Download_AllSelected", true, false)
                            .flowPutData("downLoadType", "下载详情")
                            .sendEvent();
                else
                    UmengEventHelper.Builder(getActivity(), "Mine_Download_CancelAllSelected", true, false)
                            .flowPutData("downLoadType", "下载详情")
                            .sendEvent();

                break;
            case R.id.tv_delete:
                // Clicks less than 500 ms apart are ignored so that two taps cannot open two
                // confirmation dialogs.
                if (DoubleClickHelper.isOnDoubleClick(500)) return;

                // Nothing deletable is selected, so no dialog is shown.
                if (mDeleteCount == 0) return;

                BaseDialog dialog = new MessageDialog.Builder(this)
                        .setTitle("提示")
                        .setMessage("是否确认删除已下载文件？")
                        .setListener(new MessageDialog.OnListener() {
                            @Override
                            public void onConfirm(BaseDialog dialog) {
                                // The delete is posted to the clicked view's message queue. The
                                // loading dialog stays up until onDeleteAll dismisses it.
                                view.post(() -> {
                                    showLoadingDialog();
                                    mPresenter.deleteResource(mAdapter.getData(), mCourseAttributeType);
                                    UmengEventHelper.Builder(getActivity(), "Mine_Download_Delete", true, false)
                                            .flowPutData("downLoadType", "下载详情")
                                            .sendEvent();

                                });
                            }

                            @Override
                            public void onCancel(BaseDialog dialog) {
                            }
                        }).create();
                // The dialog is only shown while the activity is not finishing.
                if (isFinishing()) return;
                dialog.show();
                break;
            case R.id.tv_download:
                if (DoubleClickHelper.isOnDoubleClick(500)) return;

                // The checks run in order: network, mobile data policy, free storage, a
                // downloadable selection, then permission. The first one that fails shows its
                // toast and stops.
                if (!NetUtil.isNetworkConnected(this)) {
                    toast("无网络");
                    return;
                }

                // 判断有没有开启运营商网络下载视频
                boolean useIspDownload = SPHelper.getBoolean("video_use_isp_download", false);
                // On mobile data the download only goes ahead if the stored
                // "video_use_isp_download" preference is true; it defaults to false.
                if (NetUtil.isMobileConnected(this) && !useIspDownload) {
                    toast("当前设置仅在WiFi网络下载");
                    return;
                }

                if (!Storage.isHasAvailableSize()) {
                    toast("剩余存储空间不足，请删除部分文件后下载");
                    return;
                }

                // Recomputed from the current list at click time rather than trusting the cached
                // flag.
                mCanBeDownloadFlag = mPresenter.getSelectedCanDownload(getListData(), mCourseAttributeType) > 0;
                if (!mCanBeDownloadFlag) {
                    toast("请选择需要下载的资源");
                    return;
                }

                // When permission is already held, the loading dialog is shown and the download
                // starts here; onAddAllCompletion dismisses the dialog.
                if (hasPermission()) {
                    showLoadingDialog();
                    mPresenter.startDownload(mAdapter.getData(), mCourseAttributeType);
                    UmengEventHelper.Builder(getActivity(), "Mine_Download_Download", true, false)
                            .flowPutData("courseid", mCourseId + "")
                            .sendEvent();
                } else {
                    // When permission is missing it is requested first; the onGranted path in
                    // requestPermission starts the download without showing the loading dialog.
                    requestPermission();
                }

                break;
        }
    }

    private void initRecyclerView() {
        // For attribute type 3 the list's top margin is replaced with the dp_px_3 dimension,
        // matching the hidden top background in initData.
        if (mCourseAttributeType == 3) {
            ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) rvList.getLayoutParams();
            layoutParams.topMargin = getResources().getDimensionPixelOffset(R.dimen.dp_px_3);
            rvList.setLayoutParams(layoutParams);
        }
        rvList.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new MyDownloadDetailAdapter(mCourseAttributeType);
        rvList.setAdapter(mAdapter);
        // Fired when a root node's selection changes. The select-all flag comes from comparing the
        // selected count with the root total, while the item listener below compares it with the
        // item total.
        mAdapter.setRootProviderSelectedListener((deepSelectedCount, deepCanSelectedCount) -> {
            mSelectedAllFlag = mPresenter.compareTotalRootCount(deepSelectedCount);
            mCanBeDownloadFlag = mPresenter.getSelectedCanDownload(mAdapter.getData(), mCourseAttributeType) > 0;
            configDownloadTextView();
            configDeleteTextView();
            // The bottom bar with the delete and download buttons is visible only while at least
            // one node is selected.
            configBottomBar(deepSelectedCount > 0);

            tvSelectAll.setText(mSelectedAllFlag ? "取消全选" : "全选");

        });

        // Same UI refresh as the root listener, but select-all is decided by compareTotalCount.
        mAdapter.setItemProviderSelectedListener((deepSelectedCount, deepCanSelectedCount) -> {
            mSelectedAllFlag = mPresenter.compareTotalCount(deepSelectedCount);
            mCanBeDownloadFlag = mPresenter.getSelectedCanDownload(mAdapter.getData(), mCourseAttributeType) > 0;
            configDownloadTextView();
            configDeleteTextView();
            configBottomBar(deepSelectedCount > 0);

            tvSelectAll.setText(mSelectedAllFlag ? "取消全选" : "全选");
        });
    }

    public void getData() {
        mPresenter.getData(mCourseAttributeType, mCourseId, mParentId);
    }

    public void setDataList(List<BaseNode> list) {
        mAdapter.setList(list);
        // An empty result closes the page; for example, once every item has been deleted, the
        // reload that follows delete-all finishes the activity.
        if (mAdapter.getData().size() == 0) finish();
    }

    public List<BaseNode> getListData() {
        return mAdapter.getData();
    }

    public void notifyItemChanged(int position, Object o) {
        mAdapter.notifyItemChanged(position, o);
    }

    public void notifyDataSetChanged() {
        mAdapter.notifyDataSetChanged();
    }


    /**
     * Reads mCanBeDownloadFlag only, so callers must update the flag before calling this.
     */
    public void configDownloadTextView() {
        if (mCanBeDownloadFlag) {
            tvDownload.setTextColor(getResources().getColor(R.color.text_color));
            tvDownload.setIconNormal(getDrawable(R.drawable.ic_download));
        } else {
            tvDownload.setTextColor(getResources().getColor(R.color.text_color_ccc));
            tvDownload.setIconNormal(getDrawable(R.drawable.ic_download_unselected));
        }
    }

    /**
     * Lets the presenter set the flag; configDownloadTextView must still be called for the button
     * to change.
     */
    public void setCanBeDownloadFlag(boolean canBeDownloadFlag) {
        mCanBeDownloadFlag = canBeDownloadFlag;
    }

    /**
     * Asks the presenter to count deletable selected nodes, then shows "删除" when the count is 0
     * and "删除 (n)" otherwise, for example "删除 (3)" for three.
     */
    public void configDeleteTextView() {
        mDeleteCount = mPresenter.getDeleteCount(mAdapter.getData(), mCourseAttributeType);
        if (mDeleteCount == 0) {
            tvDelete.setText("删除");
        } else {
            tvDelete.setText("删除 (" + mDeleteCount + ")");
        }
    }

    /**
     * Resets the label and the count together so the delete click guard sees 0.
     */
    public void initDeleteTextView() {
        tvDelete.setText("删除");
        mDeleteCount = 0;
    }


    /**
     * The group toggles every view it references at once.
     */
    public void configBottomBar(boolean isShow) {
        groupBottomBar.setVisibility(isShow ? View.VISIBLE : View.GONE);
    }


    /**
     * Puts the select-all button back to its unselected label and clears the flag.
     */
    public void initSelectedAllTextView() {
        mSelectedAllFlag = false;
        tvSelectAll.setText("全选");
    }

    /**
     * Starts this activity for a result through the caller's callback; the five extras use the
     * same keys that initData reads back.
     */
    public static void toThis(MyActivity activity,
                              int courseId, int parentId, int courseAttributeType,
                              String courseName, String majorName,
                              BaseActivity.ActivityCallback callback) {
        Intent intent = new Intent(activity, MyDownloadDetailActivity.class);
        intent.putExtra(COURSE_ID, courseId);
        intent.putExtra(PARENT_ID, parentId);
        intent.putExtra(COURSE_ATTRIBUTE_TYPE, courseAttributeType);
        intent.putExtra(COURSE_NAME, courseName);
        intent.putExtra(MAJOR_NAME, majorName);
        activity.startActivityForResult(intent, callback);
    }


    @Override
    protected void onStop() {
        super.onStop();
        // Cleanup only happens when the activity is really finishing, so listeners survive a plain
        // trip to the background and keep updating rows when the user returns.
        if (isFinishing()) {
            mPresenter.cancelNetwork();
            AliDownloadManager.getInstance(this).removeDownloadListener(mDownloadListener);
            FileDownloadManager.getInstance(this).removeAllDownloadListener(mFileDownloadListener);
        }
    }


    // 申请权限
    private void requestPermission() {
        // Requests the whole storage permission group.
        XXPermissions.with(this)
                .permission(Permission.Group.STORAGE)
                .request(new OnPermissionCallback() {
                    @Override
                    public void onGranted(List<String> permissions, boolean all) {
                        // Starts the download once permission is granted, without a second look at
                        // the network or storage checks done in the click handler.
                        mPresenter.startDownload(mAdapter.getData(), mCourseAttributeType);
                    }

                    @Override
                    public void onDenied(List<String> permissions, boolean never) {
                        // When the user has denied permanently, a dialog points to the settings
                        // screen; a one-time denial only shows a toast.
                        if (never) {
                            showWaningDialog();
                        } else {
                            ToastUtils.show("获取权限失败");
                        }
                    }
                });
    }

    /**
     * 获取权限失败的提示对话框
     */
    protected void showWaningDialog() {
        // Confirm opens the app's permission settings page; cancel just closes the dialog.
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
                })
                .show();
    }

    /**
     * 跳转到权限设置界面
     */
    private void goSetting() {
        XXPermissions.startPermissionActivity(this);
    }

    @Override
    public boolean hasPermission() {

        // Below API 23 runtime permissions do not exist, so storage access is granted at install
        // and the check returns true.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {// Android 6.0 以下默认授予
            return true;
        }
        return XXPermissions.isGranted(this, Permission.Group.STORAGE);
    }

}
