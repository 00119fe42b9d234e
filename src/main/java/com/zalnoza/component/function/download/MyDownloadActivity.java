/*
 * Shows the courses that have downloaded content in a selectable list, lets the user select some
 * or all of them and delete their downloads, and opens a detail screen for a tapped course. The
 * list comes from the presenter's getData(). Selection lives in each CourseBean's selectedFlag and
 * is mirrored by mSelectedCount and allSelectedFlag, which drive the select-all label and the
 * bottom delete bar. Deletion is handed to the AliDownloadManager singleton, whose listener
 * reloads the list and resets selection when onDeleteAll arrives, and the detail screen's result
 * callback does the same reset when it reports code 10002.
 */
package com.zalnoza.component.function.download;

import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.aliyun.player.bean.ErrorCode;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.hjq.toast.ToastUtils;
import com.zalnoza.app.study.R;
import com.zalnoza.app.study.base.MyActivity;
import com.zalnoza.app.study.dialog.MessageDialog;
import com.zalnoza.app.study.dialog.base.BaseDialog;
import com.zalnoza.app.study.download.AliDownloadManager;
import com.zalnoza.app.study.download.AliyunDownloadListener;
import com.zalnoza.app.study.download.db.CourseBean;
import com.zalnoza.app.study.download.db.HandoutBean;
import com.zalnoza.app.study.download.db.ResourceBean;
import com.zalnoza.app.study.helper.DoubleClickHelper;
import com.zalnoza.component.function.download.adapter.MyDownloadAdapter;
import com.zalnoza.component.function.download.presenter.MyDownloadPresenter;
import com.zalnoza.component.helper.EmptyListDataHelper;
import com.zalnoza.component.helper.UmengEventHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的下载
 */
public class MyDownloadActivity extends MyActivity<MyDownloadPresenter> {

    @BindView(R.id.tv_select_all)
    TextView tvSelectAll;
    @BindView(R.id.rv_list)
    RecyclerView rvList;

    @BindView(R.id.view_bottom_bg)
    View viewBottomBg;
    @BindView(R.id.tv_delete)
    TextView tvDelete;
    @BindView(R.id.group_bottom_bar)
    Group groupBottomBar;

    /**
     * Created in initRecyclerView, called from initView; initData and every listener dereference
     * it, so initView has to run before initData.
     */
    private MyDownloadAdapter mAdapter;
    /**
     * Count of selected courses kept by hand next to each item's selectedFlag: select-all sets it
     * to the list size, deselect-all and post-delete reloads set it to 0, and each single toggle
     * adds or subtracts 1.
     */
    private int mSelectedCount;
    /**
     * True when every course is selected; it decides whether the select-all button reads 全选 or
     * 取消全选 and what the next tap on it applies to all items.
     */
    private boolean allSelectedFlag;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_download;
    }

    @Override
    protected MyDownloadPresenter bindPresenter() {
        return new MyDownloadPresenter();
    }

    @Override
    protected void initView() {
        initStatusBarConfig();
        initRecyclerView();
        // Sets result code 10002 up front, the same code the detail screen's callback below checks
        // for, so the caller receives it however this screen is closed unless another result is
        // set later.
        setResult(10002);
        // Registers mDownloadListener so that delete completion (onDeleteAll) refreshes this list;
        // it is removed in onStop only once the activity is finishing.
        AliDownloadManager.getInstance(this).setDownloadListener(mDownloadListener);
    }

    @Override
    protected void initData() {
        mAdapter.setList(mPresenter.getData());
        // An empty list switches the adapter to an empty-state view with the text 暂无数据~ instead of
        // a blank list.
        if (mAdapter.getData().size() == 0) {
            EmptyListDataHelper.setEmptyAdapter(mAdapter, getActivity(), "暂无数据~", null);
        }
    }

    @OnClick(
            {
                    R.id.iv_back,
                    R.id.tv_select_all,
                    R.id.tv_delete
            }
    )
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_select_all:
                // 全选/取消全选：切换标记并应用到整个列表
                if (mAdapter.getData().size() == 0) {
                    ToastUtils.show("暂无下载内容");
                    return;
                }
                // The flag flips first and is then written into every item, so a mixed selection
                // becomes fully selected; e.g. 2 of 5 selected with the flag false becomes 5 of 5
                // and the flag true.
                allSelectedFlag = !allSelectedFlag;
                for (CourseBean courseDownloadData : mAdapter.getData()) {
                    courseDownloadData.selectedFlag = allSelectedFlag;
                }
                mAdapter.notifyDataSetChanged();
                // The bar is shown only when the presenter reports a selected item, and the delete
                // label's count is refreshed only while the bar is visible.
                groupBottomBar.setVisibility(mPresenter.isSelectedItemInList(mAdapter.getData()) ? View.VISIBLE : View.GONE);
                if (groupBottomBar.getVisibility() == View.VISIBLE) {
                    tvDelete.setText("删除 (" + mPresenter.getSelectedCountInList(mAdapter.getData()) + ")");
                }
                tvSelectAll.setText(allSelectedFlag ? "取消全选" : "全选");
                if (allSelectedFlag) {
                    // Keeps the manual counter in step with the bulk change so later single
                    // toggles count from the right base: for 5 courses it becomes 5, and unticking
                    // one then gives 4.
                    mSelectedCount = mAdapter.getData().size();
                    UmengEventHelper.Builder(getActivity(), "Mine_Download_AllSelected", true, false)
                            .flowPutData("downLoadType", "课程列表")
                            .sendEvent();
                } else {
                    mSelectedCount = 0;
                    UmengEventHelper.Builder(getActivity(), "Mine_Download_CancelAllSelected", true, false)
                            .flowPutData("downLoadType", "课程列表")
                            .sendEvent();
                }
                break;
            case R.id.tv_delete: {
                // Taps within 500 ms of a previous one, as judged by DoubleClickHelper, are
                // ignored so the confirmation dialog is not opened twice.
                if (DoubleClickHelper.isOnDoubleClick(500)) {
                    return;
                }
                BaseDialog dialog = new MessageDialog.Builder(this)
                        .setTitle("提示")
                        .setMessage("是否确认删除已下载文件？")
                        .setListener(
                                new MessageDialog.OnListener() {
                                    @Override
                                    public void onConfirm(BaseDialog dialog) {
                                        // The deletion is posted to the clicked view's message
                                        // queue, so it runs on the UI thread after the confirm
                                        // callback returns.
                                        view.post(new Runnable() {
                                            @Override
                                            public void run() {
                                                // This loading dialog is dismissed either just below
                                                // when nothing is selected, or later by the
                                                // listener's onDeleteAll or onAddAllCompletion
                                                // callback.
                                                showLoadingDialog();
                                                List<CourseBean> selectedCourseList = new ArrayList<>();
                                                for (CourseBean courseBean : mAdapter.getData()) {
                                                    if (courseBean.selectedFlag) {
                                                        selectedCourseList.add(courseBean);
                                                    }
                                                }
                                                // A confirmed delete with nothing selected only
                                                // closes the loading dialog and sends no event.
                                                if (selectedCourseList.size() == 0) {
                                                    dismissLoadingDialog();
                                                    return;
                                                }
                                                // Only the request is made here; the list itself is
                                                // reloaded later, when the manager reports
                                                // onDeleteAll to mDownloadListener.
                                                AliDownloadManager.getInstance(MyDownloadActivity.this).deleteDownloadsInCourses(selectedCourseList);

                                                UmengEventHelper.Builder(getActivity(), "Mine_Download_Delete", true, false)
                                                        .flowPutData("downLoadType", "课程列表")
                                                        .sendEvent();
                                            }
                                        });
                                    }

                                    @Override
                                    public void onCancel(BaseDialog dialog) {

                                    }
                                }
                        ).create();
                // The dialog is built but not shown if the activity is already finishing, so
                // nothing is attached to a window that is going away.
                if (isFinishing()) {
                    return;
                }
                dialog.show();
            }
            break;
            default:
                break;

        }
    }

    private void initRecyclerView() {
        rvList.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new MyDownloadAdapter(R.layout.item_my_download);
        rvList.setAdapter(mAdapter);

        mAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // The course is read from the adapter's data at the tapped position, and its
                // courseId fills two separate parameters of toThis.
                CourseBean itemData = (CourseBean) adapter.getData().get(position);
                MyDownloadDetailActivity.toThis(
                        MyDownloadActivity.this,
                        itemData.courseId,
                        itemData.courseId,
                        itemData.courseType,
                        itemData.courseName,
                        itemData.majorName,
                        (resultCode, data) -> {
                            // Only result 10002 from the detail screen triggers a reload; any
                            // other code leaves the list and the selection as they are.
                            if (resultCode != 10002) {
                                return;
                            }
                            // After the reload the screen's selection state is reset to
                            // unselected: bottom bar hidden, label back to 全选, counter 0, flag
                            // false.
                            mAdapter.setList(mPresenter.getData());
                            groupBottomBar.setVisibility(View.GONE);
                            tvSelectAll.setText("全选");
                            mSelectedCount = 0;
                            allSelectedFlag = false;
                            if (mAdapter.getData().size() == 0) {
                                EmptyListDataHelper.setEmptyAdapter(mAdapter, getActivity(), "暂无数据~", null);
                            }
                        }
                );
            }
        });
        mAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                switch (view.getId()) {
                    case R.id.iv_selected: {
                        // 取反操作
                        CourseBean item = (CourseBean) adapter.getData().get(position);
                        // Toggles only this course and redraws only its row, passing payload 1 so
                        // the adapter can do a partial bind rather than a full rebind.
                        item.selectedFlag = !item.selectedFlag;
                        adapter.notifyItemChanged(position, 1);
                        groupBottomBar.setVisibility(mPresenter.isSelectedItemInList(mAdapter.getData()) ? View.VISIBLE : View.GONE);
                        if (groupBottomBar.getVisibility() == View.VISIBLE) {
                            tvDelete.setText("删除 (" + mPresenter.getSelectedCountInList(mAdapter.getData()) + ")");
                        }
                        // 计算逻辑：当前状态为true且上一次状态为false 为增加1，当前状态为false且上一次状态为true为减1
                        mSelectedCount = item.selectedFlag ? (mSelectedCount + 1) : (mSelectedCount - 1);
                        // Select-all becomes true exactly when the counter equals the list size;
                        // e.g. ticking the last unticked of 3 courses moves the count from 2 to 3
                        // and flips the label to 取消全选.
                        allSelectedFlag = mSelectedCount == adapter.getData().size();
                        tvSelectAll.setText(allSelectedFlag ? "取消全选" : "全选");
                    }
                    break;
                    default:
                        break;
                }
            }
        });
    }


    @Override
    protected void onStop() {
        super.onStop();
        // The listener stays registered while the screen is merely stopped, for instance under the
        // detail screen, and is unregistered only when the activity is really finishing.
        if (isFinishing()) {
            AliDownloadManager.getInstance(MyDownloadActivity.this).removeDownloadListener(mDownloadListener);
        }
    }

    /**
     * Only the add-completion and delete-all callbacks change the screen; the others only log the
     * resource name or do nothing.
     */
    private AliyunDownloadListener mDownloadListener = new AliyunDownloadListener() {

        @Override
        public void onAdd(ResourceBean v) {
            Log.i("Robin", "onAdd: " + v.resourceName);
        }

        @Override
        public void onAddAllCompletion(List<ResourceBean> resources, List<HandoutBean> handouts) {
            // Closes the loading dialog without touching the list.
            dismissLoadingDialog();
        }

        @Override
        public void onPrepared(ResourceBean v) {
            Log.i("Robin", "onPrepared: " + v.resourceName);
        }

        @Override
        public void onStart(ResourceBean v) {
            Log.i("Robin", "onStart: " + v.resourceName);
        }

        @Override
        public void onWait(ResourceBean v) {

        }

        @Override
        public void onProgress(ResourceBean v, int progress) {
            Log.i("Robin", "onProgress: " + v.resourceName + "，进度：" + progress);
        }

        @Override
        public void onStop(ResourceBean v) {
            Log.i("Robin", "onStop: " + v.resourceName);
        }

        @Override
        public void onCompletion(ResourceBean v) {
            Log.i("Robin", "onCompletion: " + v.resourceName);
        }

        @Override
        public void onError(ResourceBean v, ErrorCode code, String msg, String requestId) {
            Log.i("Robin", "onError: " + v.resourceName + ", 错误码为: " + code + ", 错误信息为: " + msg);
        }

        @Override
        public void onDelete(ResourceBean v) {

        }

        @Override
        public void onDeleteAll() {
            // Unbinding nulls tvSelectAll and groupBottomBar, so a callback that arrives after
            // that, or before setup, returns without doing anything.
            if (mPresenter == null || groupBottomBar == null || mAdapter == null || tvSelectAll == null) {
                return;
            }

            // Reloads from the presenter and resets all selection state, matching the detail
            // screen's result handler, then closes the loading dialog opened by the delete action.
            List<CourseBean> data = mPresenter.getData();
            mAdapter.setList(data);
            groupBottomBar.setVisibility(View.GONE);
            tvSelectAll.setText("全选");
            mSelectedCount = 0;
            allSelectedFlag = false;
            dismissLoadingDialog();

            // If the deletion emptied the list, the empty-state view takes over.
            if (mAdapter.getData().size() == 0) {
                EmptyListDataHelper.setEmptyAdapter(mAdapter, getActivity(), "暂无数据~", null);
            }
        }

        @Override
        public void onStopAll() {

        }
    };

}
