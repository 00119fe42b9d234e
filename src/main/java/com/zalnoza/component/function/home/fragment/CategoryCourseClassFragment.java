/*
 * Shows a category's course classes as a list that the user filters with five checkable tabs and
 * refreshes by pulling down; it loads once on first resume and reloads after a successful login.
 * The presenter does the loading and calls back into setListData, setEmptyView and finishRefresh.
 * lastClickPosition holds the selected tab across tab taps, pull refreshes and login reloads, and
 * configTextViewChecked reads it to uncheck the old tab. The fragment registers with EventBus in
 * initData and unregisters in onDestroy.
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
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.zalnoza.app.study.R;
import com.zalnoza.app.study.base.MyLazyFragment;
import com.zalnoza.app.study.event.LoginSuccessEvent;
import com.zalnoza.app.study.widget.CheckableTextView;
import com.zalnoza.component.common.CategoryCourseConst;
import com.zalnoza.component.common.CourseAttributeTypeConst;
import com.zalnoza.component.entity.request.UserActionRequestEntity;
import com.zalnoza.component.entity.response.CategoryCourseClassResponseEntity;
import com.zalnoza.component.function.home.activity.CategoryCourseActivity;
import com.zalnoza.component.function.home.adapter.CategoryCourseAdapter;
import com.zalnoza.component.function.home.presenter.CategoryCourseClassPresenter;
import com.zalnoza.component.function.study.activity.VideoCourseInfoActivity;
import com.zalnoza.component.helper.EmptyListDataHelper;

import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Opening a row starts VideoCourseInfoActivity with the class id and the CLAZZ attribute type,
 * whatever tab the row was listed under.
 */
public class CategoryCourseClassFragment extends MyLazyFragment<CategoryCourseActivity, CategoryCourseClassPresenter> {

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

    /**
     * Created in initRecyclerView; setListData, setEmptyView and the item click listener all use
     * this one adapter.
     */
    private CategoryCourseAdapter mAdapter;

    /**
     * Starts at ALL to match tvAll being checked in initView, so the first pull refresh or login
     * reload asks for the same filter as the first load.
     */
    private int lastClickPosition = CategoryCourseConst.CourseClass.ALL;

    /**
     * Set only by the pull listener, so finishRefresh stops the refresh header only for loads the
     * user started by pulling.
     */
    private boolean isRefreshing;
    /**
     * onResume runs on every return to this fragment, so this flag limits the first load and the
     * user action report to one per fragment instance.
     */
    private boolean firstFlag = true;

    @Override
    protected CategoryCourseClassPresenter bindPresenter() {
        return new CategoryCourseClassPresenter();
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
        // Must pair with the unregister in onDestroy; without registering, loginSuccess never
        // receives LoginSuccessEvent.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The first data request waits for onResume, not initView, so the attached activity can be
        // asked for its type id, type name and isFromMore flag.
        if (firstFlag) {
            mPresenter.getData(CategoryCourseConst.CourseClass.ALL);
            firstFlag = false;

            HashMap<String, Object> properties = new HashMap<>();
            properties.put("courseTypeId", getAttachActivity().getTypeId());

            // The event name and its label both depend on isFromMore; when it is false the label
            // adds the type name looked up from the activity's own type id.
            UserActionRequestEntity event = new UserActionRequestEntity(getAttachActivity().isFromMore() ? "首页-课程更多" : "首页-课程类型选择",
                    getAttachActivity().isFromMore() ? "更多" : "课程类型:" + getAttachActivity().getTypeName(getAttachActivity().getTypeId()), properties);
            mPresenter.postUserAction(event);
        }

    }

    @Override
    public void onStop() {
        super.onStop();
        // Requests are cancelled only when the activity is finishing, so a load still in flight
        // while the app is merely backgrounded still delivers its result.
        if (getAttachActivity().isFinishing())
            mPresenter.cancelNetwork();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }


    public static CategoryCourseClassFragment getInstance() {
        return new CategoryCourseClassFragment();
    }

    private void initRecyclerView() {
        // This list has no paging: the layout's load more is turned off here and the adapter's
        // load more module is turned off at the end of this method.
        smartRefresh.setEnableLoadMore(false);
        smartRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                isRefreshing = true;
                mPresenter.getData(lastClickPosition);
            }
        });
        rvList.setLayoutManager(new LinearLayoutManager(getAttachActivity()));
        mAdapter = new CategoryCourseAdapter(R.layout.item_course_plan_content);
        rvList.setAdapter(mAdapter);

        mAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // Assumes every adapter item is a CategoryCourseClassResponseEntity.DataBean,
                // which holds while setListData is the only thing filling the list.
                CategoryCourseClassResponseEntity.DataBean bean = (CategoryCourseClassResponseEntity.DataBean) adapter.getData().get(position);

                VideoCourseInfoActivity.toThis(getAttachActivity(), bean.courseClassId, CourseAttributeTypeConst.CLAZZ);
            }
        });
        mAdapter.getLoadMoreModule().setEnableLoadMore(false);
    }


    /**
     * Replaces the whole list; no rows are appended.
     */
    public void setListData(List<CategoryCourseClassResponseEntity.DataBean> dataBean) {
        mAdapter.setList(dataBean);
    }

    public void finishRefresh() {
        // The null check covers a callback that arrives after the bound views have been cleared.
        if (isRefreshing) {
            if (null != smartRefresh) {
                smartRefresh.finishRefresh();
                isRefreshing = false;
            }

        }
    }

    public void setEmptyView() {
        // Installs the placeholder message through EmptyListDataHelper.
        EmptyListDataHelper.setEmptyAdapter(mAdapter, getAttachActivity(), "课程内容筹备中，敬请期待...", null);
    }

    @OnClick({R.id.tv_all, R.id.tv_live, R.id.tv_video, R.id.tv_has_voice, R.id.tv_free})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_all:
                // Tapping the tab that is already checked does nothing, so the presenter is not
                // called again for the same filter.
                if (!tvAll.isChecked()) {
                    tvAll.setChecked(true);
                    // Must run before lastClickPosition changes, because it unchecks the tab that
                    // matches the old value. Example: with ALL selected, tapping LIVE checks
                    // tvLive, this unchecks tvAll, and only then does lastClickPosition become
                    // LIVE.
                    configTextViewChecked();
                    lastClickPosition = CategoryCourseConst.CourseClass.ALL;
                    // Tab taps go through setData, while the first load, pull refresh and login
                    // reload go through getData.
                    mPresenter.setData(lastClickPosition);
                }
                break;
            case R.id.tv_live:
                if (!tvLive.isChecked()) {
                    tvLive.setChecked(true);
                    configTextViewChecked();
                    lastClickPosition = CategoryCourseConst.CourseClass.LIVE;
                    mPresenter.setData(lastClickPosition);
                }
                break;
            case R.id.tv_video:
                if (!tvVideo.isChecked()) {
                    tvVideo.setChecked(true);
                    configTextViewChecked();
                    lastClickPosition = CategoryCourseConst.CourseClass.VIDEO;
                    mPresenter.setData(lastClickPosition);
                }
                break;
            case R.id.tv_has_voice:
                if (!tvHasVoice.isChecked()) {
                    tvHasVoice.setChecked(true);
                    configTextViewChecked();
                    lastClickPosition = CategoryCourseConst.CourseClass.HAS_VOICE;
                    mPresenter.setData(lastClickPosition);
                }
                break;
            case R.id.tv_free:
                if (!tvFree.isChecked()) {
                    tvFree.setChecked(true);
                    configTextViewChecked();
                    lastClickPosition = CategoryCourseConst.CourseClass.FREE;
                    mPresenter.setData(lastClickPosition);
                }
                break;
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void loginSuccess(LoginSuccessEvent event) {
        // Delivered on the main thread because of ThreadMode.MAIN, and reloads only the tab that
        // is currently selected.
        if (null != event && event.isLogin) {
            mPresenter.getData(lastClickPosition);
        }
    }

    /**
     * Unchecks just the previously selected tab; the caller has already checked the new one, so
     * exactly one tab stays checked.
     */
    private void configTextViewChecked() {
        switch (lastClickPosition) {
            case CategoryCourseConst.CourseClass.ALL:
                tvAll.setChecked(false);
                break;
            case CategoryCourseConst.CourseClass.LIVE:
                tvLive.setChecked(false);
                break;
            case CategoryCourseConst.CourseClass.VIDEO:
                tvVideo.setChecked(false);
                break;
            case CategoryCourseConst.CourseClass.HAS_VOICE:
                tvHasVoice.setChecked(false);
                break;
            case CategoryCourseConst.CourseClass.FREE:
                tvFree.setChecked(false);
                break;
        }

    }
}
