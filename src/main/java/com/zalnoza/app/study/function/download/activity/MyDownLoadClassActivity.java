/*
 * Shows the current user's downloaded courses from the local download database and lets them be
 * opened or deleted. initView shows a loading dialog and sets up the list adapter, the database
 * helper and the download manager. initData reads the user id from preferences, and onResume
 * reloads the list for that id and dismisses the loading dialog. An edit toggle shows a bottom bar
 * with delete-all, a long press deletes one course after confirmation, and a tap opens one of two
 * screens depending on courseType.
 */
package com.zalnoza.app.study.function.download.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.aliyun.vodplayerview.utils.download.AliyunDownloadManager;
import com.gyf.immersionbar.ImmersionBar;
import com.hjq.toast.ToastUtils;
import com.zalnoza.app.study.R;
import com.zalnoza.app.study.base.MyActivity;
import com.zalnoza.app.study.common.UserInfoEnum;
import com.zalnoza.app.study.dialog.MessageDialog;
import com.zalnoza.app.study.dialog.base.BaseDialog;
import com.zalnoza.app.study.download.AliDownLoadConfig;
import com.zalnoza.app.study.download.db.CourseBean;
import com.zalnoza.app.study.download.db.DownloadDBHelper;
import com.zalnoza.app.study.function.download.adapter.MyDownLoadClassAdapter;
import com.zalnoza.app.study.helper.SPHelper;

import java.util.List;

/**
 * 描述:我的下载课程
 */
public class MyDownLoadClassActivity extends MyActivity {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.ll_bottom)
    RelativeLayout ll_bottom;
    @BindView(R.id.tv_edit)
    TextView tv_edit;

    /**
     * True while in edit mode; item taps and long presses do nothing then.
     */
    boolean isShowDelete = false;
    /**
     * Stays 0 until initData runs, and is 0 when no id was saved, so the query then uses 0.
     */
    private int userId = 0;
    private AliyunDownloadManager mDownloadManager;
    DownloadDBHelper dbHelper;
    /**
     * Snapshot loaded in onResume; delete-all walks this list, not the adapter's own data.
     */
    List<CourseBean> courseList;
    MyDownLoadClassAdapter myDownLoadClassAdapter;
    /**
     * Count shown in the delete-all prompt: set from the query, then lowered by each single
     * delete.
     */
    int courseCount;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_down;
    }

    @Override
    protected void initView() {
        // This dialog is only dismissed inside onResume's reload branch.
        showLoadingDialog();
        ImmersionBar.with(this).fitsSystemWindows(true).statusBarColor(R.color.white).statusBarDarkFont(true).init();
        initLiveRecyclerView();
        dbHelper = DownloadDBHelper.getInstance(this);
        // The download configuration is applied before the manager instance is fetched.
        AliDownLoadConfig.downloadConfig();
        mDownloadManager = AliyunDownloadManager.getInstance(getApplicationContext());
    }

    @Override
    protected void initData() {
        userId = SPHelper.getInt(UserInfoEnum.USER_ID.name(), 0);
    }

    @OnClick({R.id.iv_back, R.id.tv_edit, R.id.tv_all_delete})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                //退出
                finish();
                break;
            case R.id.tv_edit:
                // Each tap flips the mode: the first sets the label to 取消 in orange and shows the
                // bar, the second restores 编辑 in text color and hides it.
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
            case R.id.tv_all_delete:
                showDialogForDeleteAll();
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Both are set in initView; if either is missing the reload is skipped and the loading
        // dialog stays up.
        if (dbHelper != null && myDownLoadClassAdapter != null) {
            courseList = dbHelper.queryCourseListByUid(userId);
            courseCount = courseList.size();
            // The data is cleared and then refilled, so resuming repeatedly never appends
            // duplicate rows.
            myDownLoadClassAdapter.getData().clear();
            myDownLoadClassAdapter.addData(courseList);
            myDownLoadClassAdapter.notifyDataSetChanged();
            // Runs after the reload so the empty view and the edit button match the new data.
            showVideoEmptyView();
            dismissLoadingDialog();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    private void initLiveRecyclerView() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(linearLayoutManager);
        myDownLoadClassAdapter = new MyDownLoadClassAdapter();
        recyclerView.setAdapter(myDownLoadClassAdapter);
        myDownLoadClassAdapter.getData().clear();
        myDownLoadClassAdapter.setOnItemClickListener((adapter, view, position) -> {
            if (isShowDelete) {
                return;
            }
            CourseBean courseBean = myDownLoadClassAdapter.getData().get(position);
            // A course whose buy flag is false cannot be opened; the toast asks the user to buy it
            // again.
            if (!courseBean.isBuyFlag()) {
                ToastUtils.show("课程已结课,请重新购买");
                return;
            }
            // courseType 1 opens the course screen directly; any other type goes to the class
            // screen with a second-level list. Both get the same three ids.
            if (courseBean.courseType == 1) {
                //不用二级列表
                MyDownLoadCourseActivity.toThis(this, courseBean.courseId,courseBean.courseType,courseBean.parentId);
            } else {
                //二级列表
                MyDownLoadCourseClassActivity.toThis(this, courseBean.courseId,courseBean.courseType,courseBean.parentId);
            }
        });
        myDownLoadClassAdapter.setOnItemLongClickListener((adapter, view, position) -> {
            if (isShowDelete) {
                // Returning true consumes the long press even in edit mode, so no tap fires after
                // it.
                return true;
            }
            //长按点击的课表 删除
            showDialogForDeleteCourse(position);
            return true;
        });
    }

    private void showVideoEmptyView() {
        if (myDownLoadClassAdapter == null) {
            return;
        }
        // With no rows the adapter gets the empty view and the edit button is hidden, since there
        // is nothing to edit.
        if (myDownLoadClassAdapter.getData().size() == 0) {
            //暂无课程的界面
            setAdapterEmptyView(myDownLoadClassAdapter, "暂无下载的课程", R.drawable.ic_empty_video_list, false, null);
            if (tv_edit != null) {
                tv_edit.setVisibility(View.GONE);
            }
        } else {
            if (tv_edit != null) {
                tv_edit.setVisibility(View.VISIBLE);
            }
        }
    }

    private void showDialogForDeleteAll() {
        new MessageDialog.Builder(this)
                .setTitle("提示")
                .setMessage("确定删除" + courseCount + "个已下载课程吗？")
                .setCancel("取消")
                .setConfirm("全部删除")
                .setListener(new MessageDialog.OnListener() {

                    @Override
                    public void onConfirm(BaseDialog dialog) {
                        dialog.cancel();
                        showLoadingDialog();
                        // All downloaded files are removed through the manager, then each course
                        // in the snapshot and its children are removed from the database.
                        mDownloadManager.deleteDownLoadAllFile();
                        // A null or empty snapshot skips the database step, but the files are
                        // still deleted.
                        if (courseList != null && courseList.size() > 0) {
                            for (CourseBean courseBean : courseList) {
                                //数据库删
                                dbHelper.deleteCourseClassAndChild(courseBean);
                            }
                        }
                        dismissLoadingDialog();
                        // Nothing is left to list, so the screen closes.
                        finish();
                    }

                    @Override
                    public void onCancel(BaseDialog dialog) {
                        dialog.cancel();
                    }
                }).show();
    }

    private void showDialogForDeleteCourse(int position) {
        new MessageDialog.Builder(this)
                .setTitle("提示")
                .setMessage("确定删除下载课程吗？")
                .setCancel("取消")
                .setConfirm("删除")
                .setListener(new MessageDialog.OnListener() {

                    @Override
                    public void onConfirm(BaseDialog dialog) {
                                dialog.cancel();
                                //数据库删
                                CourseBean courseBean = myDownLoadClassAdapter.getData().get(position);
                                dbHelper.deleteCourseClassAndChild(courseBean);
                                //页面删
                                myDownLoadClassAdapter.remove(courseBean);
                                myDownLoadClassAdapter.notifyItemChanged(position);
                                // The count is kept for the delete-all prompt and is never lowered
                                // below zero.
                                if (courseCount > 0) {
                                    courseCount--;
                                }
                                // When the last course is removed the screen closes instead of
                                // showing an empty list.
                                if (myDownLoadClassAdapter.getData().size() == 0) {
                                    finish();
                                }
                    }

                    @Override
                    public void onCancel(BaseDialog dialog) {
                        dialog.cancel();
                    }
                }).show();
    }
}
