/*
 * Shows a paged list of face-to-face courses under three checkable filter tabs (all, high level,
 * double teacher), and opens a course's info screen when a row is tapped. Each request goes
 * through the presenter's getData with the current filter and a 1-based page. The first request is
 * sent on the first onResume with a null filter while the all tab is checked. Pull-to-refresh and
 * the adapter's load-more module share mPageNum and lastClickPosition. Outside callers report back
 * through setErrorAdapter, finishRefresh and setEmptyView, which all rely on mAdapter being built
 * in initView.
 */
package com.zalnoza.component.function.home.fragment;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.zalnoza.app.study.R;
import com.zalnoza.app.study.base.MyLazyFragment;
import com.zalnoza.app.study.widget.CheckableTextView;
import com.zalnoza.component.common.CategoryCourseConst;
import com.zalnoza.component.common.CourseAttributeTypeConst;
import com.zalnoza.component.entity.response.CategoryFaceToFaceResponseEntity;
import com.zalnoza.component.function.home.activity.CategoryCourseActivity;
import com.zalnoza.component.function.home.adapter.FaceToFaceAdapter;
import com.zalnoza.component.function.home.presenter.CategoryFaceToFacePresenter;
import com.zalnoza.component.function.study.activity.VideoCourseInfoActivity;
import com.zalnoza.component.helper.EmptyListDataHelper;

public class CategoryFaceToFaceFragment extends MyLazyFragment<CategoryCourseActivity, CategoryFaceToFacePresenter> {

    @BindView(R.id.tv_all)
    CheckableTextView tvAll;
    @BindView(R.id.tv_high_level)
    CheckableTextView tvHighLevel;
    @BindView(R.id.tv_double_teacher)
    CheckableTextView tvDoubleTeacher;
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.smart_refresh)
    SmartRefreshLayout smartRefresh;

    /**
     * Filter sent with each request. It stays null until a tab is clicked, so refresh and
     * load-more before that also send null. configTextViewChecked reads it as the previously
     * selected tab.
     */
    private Integer lastClickPosition = null;
    private FaceToFaceAdapter mAdapter;
    /**
     * 1-based page index; reset to 1 by refresh and by a click that changes the tab.
     */
    private int mPageNum = 1;
    /**
     * Set only by pull-to-refresh, so finishRefresh stops the refresh animation only for a refresh
     * this fragment started.
     */
    private boolean isRefreshing;
    /**
     * Makes onResume load the first page once; later resumes leave the list as it is.
     */
    private boolean firstFlag = true;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_category_course_face_to_face;
    }

    @Override
    protected CategoryFaceToFacePresenter bindPresenter() {
        return new CategoryFaceToFacePresenter();
    }

    @Override
    protected void initView() {
        // The all tab starts checked to match the unfiltered first request.
        tvAll.setChecked(true);
        initRecyclerView();
    }

    @Override
    protected void initData() {

    }

    @Override
    public void onResume() {
        super.onResume();
        if (firstFlag) {
            mPresenter.getData(null, mPageNum);
            firstFlag = false;
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // Requests are cancelled only when the host activity is going away, not when the screen is
        // merely stopped.
        if (getAttachActivity().isFinishing()) {
            mPresenter.cancelNetwork();
        }
    }

    public static CategoryFaceToFaceFragment getInstance() {
        return new CategoryFaceToFaceFragment();
    }

    private void initRecyclerView() {
        // The refresh layout's own load-more is turned off, because paging is handled by the
        // adapter's load-more module.
        smartRefresh.setEnableLoadMore(false);
        smartRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Adapter load-more is paused during a refresh, so a later-page request cannot run
                // alongside the page-1 reload.
                mAdapter.getLoadMoreModule().setEnableLoadMore(false);
                isRefreshing = true;
                mPageNum = 1;
                mPresenter.getData(lastClickPosition, mPageNum);
            }
        });
        rvList.setLayoutManager(new LinearLayoutManager(getAttachActivity()));
        mAdapter = new FaceToFaceAdapter();
        rvList.setAdapter(mAdapter);
        mAdapter.getLoadMoreModule().setAutoLoadMore(true);
        // Load-more fires once the user scrolls within 5 items of the end, and not at all when the
        // first page does not fill the screen.
        mAdapter.getLoadMoreModule().setPreLoadNumber(5);
        mAdapter.getLoadMoreModule().setEnableLoadMoreIfNotFullPage(false);
        mAdapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // The page is advanced before the request is sent; setErrorAdapter steps it back
                // if that request fails.
                mPageNum++;
                mPresenter.getData(lastClickPosition, mPageNum);
            }
        });
        mAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // The row is cast to ListBean, so the adapter's data must hold that type; its
                // courseOfflineId is passed along with the FACE attribute type.
                CategoryFaceToFaceResponseEntity.DataBean.ListBean data = (CategoryFaceToFaceResponseEntity.DataBean.ListBean) adapter.getData().get(position);
                VideoCourseInfoActivity.toThis(getAttachActivity(), data.courseOfflineId, CourseAttributeTypeConst.FACE);
            }
        });
    }

    public void setListData(CategoryFaceToFaceResponseEntity.DataBean data) {

    }

    public void setErrorAdapter() {
        if (mAdapter.getLoadMoreModule().isLoading()) {
            // Only a failed load-more rolls back the page. If page 3 fails, mPageNum returns to 2
            // and the next load-more asks for 3 again; a failed refresh or tab request leaves it
            // at 1.
            mPageNum--;
            mAdapter.getLoadMoreModule().loadMoreFail();
        }
    }

    public void finishRefresh() {
        if (isRefreshing) {
            // smartRefresh is null once the view bindings are cleared, so the flag is reset only
            // while the layout still exists.
            if (smartRefresh != null) {
                smartRefresh.finishRefresh();
                isRefreshing = false;
            }
        }
    }

    public void setEmptyView() {
        // Past the first page, an empty result keeps the rows already shown instead of replacing
        // them with the empty view.
        if (mPageNum > 1) {
            return;
        }
        EmptyListDataHelper.setEmptyAdapter(mAdapter, getAttachActivity(), "课程内容筹备中，敬请期待...", null);
    }

    @OnClick({R.id.tv_all, R.id.tv_high_level, R.id.tv_double_teacher})
    public void onViewClicked(View view) {
        // The page index is reset only when a different tab is selected and a request is sent.
        switch (view.getId()) {
            case R.id.tv_all:
                // Clicking the tab that is already checked does nothing, so no duplicate request
                // is sent.
                if (!tvAll.isChecked()) {
                    tvAll.setChecked(true);
                    // Must run before lastClickPosition is updated, because it unchecks the tab
                    // stored there, which is still the previous selection.
                    configTextViewChecked();
                    lastClickPosition = CategoryCourseConst.FaceToFace.ALL;
                    mPageNum =1;
                    mPresenter.getData(lastClickPosition, mPageNum);
                }
                break;
            case R.id.tv_high_level:
                if (!tvHighLevel.isChecked()) {
                    tvHighLevel.setChecked(true);
                    configTextViewChecked();
                    lastClickPosition = CategoryCourseConst.FaceToFace.HIGH_LEVEL;
                    mPageNum =1;
                    mPresenter.getData(lastClickPosition, mPageNum);
                }
                break;
            case R.id.tv_double_teacher:
                if (!tvDoubleTeacher.isChecked()) {
                    tvDoubleTeacher.setChecked(true);
                    configTextViewChecked();
                    lastClickPosition = CategoryCourseConst.FaceToFace.DOUBLE_TEACHER;
                    mPageNum =1;
                    mPresenter.getData(lastClickPosition, mPageNum);
                }
                break;
        }
    }

    /**
     * Unchecks the tab that matches lastClickPosition; if it matches none of the three constants,
     * no tab changes.
     */
    private void configTextViewChecked() {
        if (lastClickPosition == CategoryCourseConst.FaceToFace.ALL) {
            tvAll.setChecked(false);
        } else if (lastClickPosition == CategoryCourseConst.FaceToFace.HIGH_LEVEL) {
            tvHighLevel.setChecked(false);
        } else if (lastClickPosition == CategoryCourseConst.FaceToFace.DOUBLE_TEACHER) {
            tvDoubleTeacher.setChecked(false);
        }
    }

}
