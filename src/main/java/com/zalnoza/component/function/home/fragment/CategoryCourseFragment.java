/*
 * Shows a category's courses as a paged list with five filter tabs, pull-to-refresh and load-more
 * on scroll. The first load happens on first resume, when the tab may be switched to FREE first,
 * and a successful login reloads the list. lastClickPosition and mPageNum together say what to
 * fetch: tab taps, pull refresh and login reset the page to 1, and each load-more adds one. The
 * presenter's results come back through setListData, setErrorAdapter, setEmptyView and
 * finishRefresh, where page 1 replaces the list and later pages are appended.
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
import com.zalnoza.app.study.event.LoginSuccessEvent;
import com.zalnoza.app.study.widget.CheckableTextView;
import com.zalnoza.component.common.CategoryCourseConst;
import com.zalnoza.component.entity.request.UserActionRequestEntity;
import com.zalnoza.component.entity.response.CategoryCourseFragmentResponseEntity;
import com.zalnoza.component.function.home.activity.CategoryCourseActivity;
import com.zalnoza.component.function.home.adapter.CategoryCourseAdapter;
import com.zalnoza.component.function.home.presenter.CategoryCourseFragmentPresenter;
import com.zalnoza.component.function.study.activity.VideoCourseInfoActivity;
import com.zalnoza.component.helper.EmptyListDataHelper;

import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CategoryCourseFragment extends MyLazyFragment<CategoryCourseActivity, CategoryCourseFragmentPresenter> {
    @BindView(R.id.tv_all)
    CheckableTextView tvAll;
    @BindView(R.id.tv_live)
    CheckableTextView tvLive;
    @BindView(R.id.tv_video)
    CheckableTextView tvVideo;
    @BindView(R.id.tv_has_voice)
    CheckableTextView tvHasVoice;
    @BindView(R.id.tv_free)
    CheckableTextView tvFree;
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.smart_refresh)
    SmartRefreshLayout smartRefresh;

    private CategoryCourseAdapter mAdapter;

    /**
     * Starts as null even though tvAll is checked, so the first request and any pull refresh
     * before a tab tap send null as the filter, unless the FREE preselect sets it.
     */
    private Integer lastClickPosition = null;

    private boolean isRefreshing;
    /**
     * The 1-based page that the next getData call asks for; setListData and setEmptyView both read
     * it to decide whether to replace or append.
     */
    private int mPageNum = 1;
    private boolean firstFlag = true;

    @Override
    protected CategoryCourseFragmentPresenter bindPresenter() {
        return new CategoryCourseFragmentPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_category_course;
    }

    @Override
    protected void initView() {
        tvAll.setChecked(true);
        initRecyclerView();
    }

    @Override
    protected void initData() {
        EventBus.getDefault().register(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        if (firstFlag) {
            // When the activity asks for free courses, the FREE tab is selected before the first
            // load, so that request is already filtered.
            if (getAttachActivity().isFreeFlag()) {
                lastClickPosition = CategoryCourseConst.Course.FREE;
                tvFree.setChecked(true);
                tvAll.setChecked(false);
            }
            mPresenter.getData(lastClickPosition, mPageNum);
            firstFlag = false;
            HashMap<String, Object> properties = new HashMap<>();
            properties.put("courseTypeId", getAttachActivity().getTypeId());
            UserActionRequestEntity event = new UserActionRequestEntity(getAttachActivity().isFromMore() ? "首页-课程更多" : "首页-课程类型选择",
                    getAttachActivity().isFromMore() ? "更多" : "课程类型:" + getAttachActivity().getTypeName(getAttachActivity().getTypeId()), properties);
            mPresenter.postUserAction(event);
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        if (getAttachActivity().isFinishing())
            mPresenter.cancelNetwork();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }


    public static CategoryCourseFragment getInstance() {
        return new CategoryCourseFragment();
    }

    private void initRecyclerView() {
        smartRefresh.setEnableLoadMore(false);
        smartRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Load-more is paused during a pull refresh so a scroll load cannot ask for page 2
                // while the page is being reset to 1; setListData turns it back on.
                mAdapter.getLoadMoreModule().setEnableLoadMore(false);
                isRefreshing = true;
                mPageNum = 1;
                mPresenter.getData(lastClickPosition, mPageNum);
            }
        });
        rvList.setLayoutManager(new LinearLayoutManager(getAttachActivity()));
        mAdapter = new CategoryCourseAdapter(R.layout.item_course_plan_content);
        rvList.setAdapter(mAdapter);
        // Loads start by themselves once the user scrolls to within 5 items of the end, but not
        // when the first page is too short to fill the screen.
        mAdapter.getLoadMoreModule().setAutoLoadMore(true);
        mAdapter.getLoadMoreModule().setPreLoadNumber(5);
        mAdapter.getLoadMoreModule().setEnableLoadMoreIfNotFullPage(false);
        mAdapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // The page is advanced before the request is sent, so if the request fails
                // setErrorAdapter has to step it back.
                mPageNum++;
                mPresenter.getData(lastClickPosition, mPageNum);
            }
        });

        mAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // Unlike the class list, each row carries its own courseAttributeType, and that is
                // passed on when the course is opened.
                CategoryCourseFragmentResponseEntity.DataBean.ListBean bean = (CategoryCourseFragmentResponseEntity.DataBean.ListBean) adapter.getData().get(position);

                VideoCourseInfoActivity.toThis(getAttachActivity(), bean.courseId, bean.courseAttributeType);
            }
        });
    }


    public void setListData(CategoryCourseFragmentResponseEntity.DataBean dataBean) {
        if (null == dataBean.list || dataBean.list.size() == 0) {
            setEmptyView();
        }
        // Turned back on after each result, which undoes the pause set by the pull listener.
        mAdapter.getLoadMoreModule().setEnableLoadMore(true);
        // Page 1 replaces the whole list, which is how a tab change, refresh or login reload
        // clears what was shown before.
        if (mPageNum == 1) {
            if (dataBean.list == null || dataBean.list.size() == 0) {
                setEmptyView();
            } else {
                mAdapter.setList(dataBean.list);
            }
        } else if (dataBean.list != null) {
            mAdapter.addData(dataBean.list);
        }
        // A page with fewer than 10 items is treated as the last one. Example: 7 items calls
        // loadMoreEnd, so no more pages are requested; exactly 10 calls loadMoreComplete, so
        // scrolling asks for the next page, and if that page is empty it ends there.
        if (dataBean.list == null || dataBean.list.size() < 10) {
            mAdapter.getLoadMoreModule().loadMoreEnd();
        } else {
            mAdapter.getLoadMoreModule().loadMoreComplete();
        }

    }

    public void setErrorAdapter() {
        // Only a failed load-more steps the page back. Example: page 3 fails, so mPageNum goes
        // from 3 back to 2, and the retry increments it to 3 again.
        if (mAdapter.getLoadMoreModule().isLoading()) {
            mAdapter.getLoadMoreModule().loadMoreFail();
            mPageNum--;
        }
    }

    public void finishRefresh() {
        if (isRefreshing) {
            if (null != smartRefresh) {
                smartRefresh.finishRefresh();
                isRefreshing = false;
            }

        }
    }

    public void setEmptyView() {
        // The empty placeholder is only for the first page; an empty later page must not hide the
        // rows already loaded.
        if (mPageNum > 1) {
            return;
        }
        EmptyListDataHelper.setEmptyAdapter(mAdapter, getAttachActivity(), "课程内容筹备中，敬请期待...", null);
    }

    @OnClick({R.id.tv_all, R.id.tv_live, R.id.tv_video, R.id.tv_has_voice, R.id.tv_free})
    public void onViewClicked(View view) {
        // The page index is reset only when a different tab is selected and a request is sent.
        switch (view.getId()) {
            case R.id.tv_all:
                if (!tvAll.isChecked()) {
                    tvAll.setChecked(true);
                    // Must run before lastClickPosition is updated, since it unchecks the tab that
                    // matches the previous selection.
                    configTextViewChecked();
                    lastClickPosition = CategoryCourseConst.Course.ALL;
                    mPageNum = 1;
                    mPresenter.getData(lastClickPosition, mPageNum);
                }
                break;
            case R.id.tv_live:
                if (!tvLive.isChecked()) {
                    tvLive.setChecked(true);
                    configTextViewChecked();
                    lastClickPosition = CategoryCourseConst.Course.LIVE;
                    mPageNum = 1;
                    mPresenter.getData(lastClickPosition, mPageNum);
                }
                break;
            case R.id.tv_video:
                if (!tvVideo.isChecked()) {
                    tvVideo.setChecked(true);
                    configTextViewChecked();
                    lastClickPosition = CategoryCourseConst.Course.VIDEO;
                    mPageNum = 1;
                    mPresenter.getData(lastClickPosition, mPageNum);
                }
                break;
            case R.id.tv_has_voice:
                if (!tvHasVoice.isChecked()) {
                    tvHasVoice.setChecked(true);
                    configTextViewChecked();
                    lastClickPosition = CategoryCourseConst.Course.HAS_VOICE;
                    mPageNum = 1;
                    mPresenter.getData(lastClickPosition, mPageNum);
                }
                break;
            case R.id.tv_free:
                if (!tvFree.isChecked()) {
                    tvFree.setChecked(true);
                    configTextViewChecked();
                    lastClickPosition = CategoryCourseConst.Course.FREE;
                    mPageNum = 1;
                    mPresenter.getData(lastClickPosition, mPageNum);
                }
                break;
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void loginSuccess(LoginSuccessEvent event) {
        if (null != event && event.isLogin) {
            // Reloads from page 1 so the list is replaced rather than appended.
            mPageNum = 1;
            mPresenter.getData(lastClickPosition, mPageNum);
        }
    }

    private void configTextViewChecked() {
        // Unchecks only the previously selected tab; a value that matches none of the five leaves
        // all of them as they are.
        if (lastClickPosition == CategoryCourseConst.Course.ALL) {
            tvAll.setChecked(false);
        } else if (lastClickPosition == CategoryCourseConst.Course.LIVE) {
            tvLive.setChecked(false);
        } else if (lastClickPosition == CategoryCourseConst.Course.VIDEO) {
            tvVideo.setChecked(false);
        } else if (lastClickPosition == CategoryCourseConst.Course.HAS_VOICE) {
            tvHasVoice.setChecked(false);
        } else if (lastClickPosition == CategoryCourseConst.Course.FREE) {
            tvFree.setChecked(false);
        }

    }
}
