/*
 * Shows the user's watch records and lets them clear them all. initView builds the list and
 * adapter, and initData asks CourseRecordPresenter for the records. The presenter fills the list
 * through getMoreAdapter and calls showEmptyList when there is nothing to show. The clear button
 * opens a confirm dialog, and only its confirm action asks the presenter to clear the records.
 */
package com.zalnoza.component.function.mine.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zalnoza.app.study.R;
import com.zalnoza.app.study.base.MyActivity;
import com.zalnoza.app.study.dialog.MessageDialog;
import com.zalnoza.app.study.dialog.base.BaseDialog;
import com.zalnoza.component.function.mine.adapter.CourseRecordMoreAdapter;
import com.zalnoza.component.function.mine.presenter.CourseRecordPresenter;
import com.zalnoza.component.helper.EmptyListDataHelper;
import com.zalnoza.component.helper.UmengEventHelper;

/**
 * @tips : 观看记录
 */
public class CourseRecordActivity extends MyActivity<CourseRecordPresenter> {

    /**
     * Created in initView; getMoreAdapter returns null before that.
     */
    CourseRecordMoreAdapter moreAdapter;

    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.tv_delete_all)
    TextView tvDeleteAll;

    @Override
    protected CourseRecordPresenter bindPresenter() {
        return new CourseRecordPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_mine_course_record;
    }

    @Override
    protected void initView() {
        initStatusBarConfig();
        rvList.setLayoutManager(new LinearLayoutManager(this));
        moreAdapter = new CourseRecordMoreAdapter();
        rvList.setAdapter(moreAdapter);
    }

    @Override
    protected void initData() {
        mPresenter.queryCourseRecodeList();
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Requests are cancelled only when the activity is closing, not when it is just going to
        // the background.
        if (isFinishing()) {
            mPresenter.cancelDisposable();
        }
    }

    @OnClick({R.id.iv_back, R.id.tv_delete_all})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_delete_all:
                // 清空观看记录
                showDeleteWaring();
                // The event is sent on every tap of clear, before and regardless of the user's
                // choice in the dialog.
                UmengEventHelper.Builder(getActivity(), "Mine_WatchRecord_RecordClear", true, false).sendEvent();
                break;
        }
    }

    private void showDeleteWaring() {
        MessageDialog.Builder builder = new MessageDialog.Builder(this);
        builder.setTitle("提示");
        builder.setMessage("是否清空浏览记录？");
        // Auto dismiss is off, so each listener below closes the dialog itself before doing
        // anything else.
        builder.setAutoDismiss(false);
        builder.setCancel("取消");
        builder.setConfirm("清空");
        builder.setListener(new MessageDialog.OnListener() {
            @Override
            public void onConfirm(BaseDialog dialog) {
                dialog.dismiss();
                mPresenter.clearCourseRecodeList();//清空
            }

            @Override
            public void onCancel(BaseDialog dialog) {
                dialog.dismiss();
            }
        });
        builder.show();
    }

    /**
     * The presenter fills or updates the list through this adapter.
     */
    public CourseRecordMoreAdapter getMoreAdapter() {
        return moreAdapter;
    }

    public void showEmptyList() {
        // Swaps the list content for the "no watch records" placeholder.
        EmptyListDataHelper.setEmptyAdapter(moreAdapter, this, "暂无观看记录", null);
    }
}
