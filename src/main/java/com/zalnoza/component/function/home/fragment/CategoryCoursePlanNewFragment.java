/*
 * Shows the course plans for the major saved in shared preferences as a plain list with no header,
 * plus a compare button that opens a description dialog. loadData reads the major id and requests
 * data through the presenter. bindData takes the response entity, sets the compare button from its
 * description, and then either replaces the list or shows a placeholder empty view. A login event
 * reloads, the first onResume posts one usage record, onStop cancels pending work, and onDestroy
 * releases the EventBus registration made in initData.
 */
package com.zalnoza.component.function.home.fragment;

import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zalnoza.app.study.R;
import com.zalnoza.app.study.base.MyLazyFragment;
import com.zalnoza.app.study.event.LoginSuccessEvent;
import com.zalnoza.app.study.helper.SPHelper;
import com.zalnoza.app.study.widget.AttachButton;
import com.zalnoza.component.dialog.CoursePlanDescDialog;
import com.zalnoza.component.entity.request.UserActionRequestEntity;
import com.zalnoza.component.entity.response.CategoryCoursePlanResponseEntity;
import com.zalnoza.component.function.home.activity.CategoryCourseActivity;
import com.zalnoza.component.function.home.activity.CoursePlanDetailActivity;
import com.zalnoza.component.function.home.adapter.CategoryCoursePlanNewAdapter;
import com.zalnoza.component.function.home.presenter.CategoryCoursePlanNewPresenter;
import com.zalnoza.component.helper.EmptyListDataHelper;

import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CategoryCoursePlanNewFragment extends MyLazyFragment<CategoryCourseActivity, CategoryCoursePlanNewPresenter> {
    @BindView(R.id.srl_content)
    SmartRefreshLayout srlContent;
    @BindView(R.id.rv_course_plan)
    RecyclerView rvCoursePlan;
    @BindView(R.id.attachbtn_compare)
    AttachButton attachbtnCompare;
    private CategoryCoursePlanNewAdapter mAdapter;
    /**
     * Major id read by loadData and reused by the refresh listener. A value of 0 means no major is
     * saved.
     */
    private int majorId;
    /**
     * Cleared on the first onResume, so the usage record goes out once per instance.
     */
    private boolean firstFlag = true;
    /**
     * Description from the last non-null response. When it is empty, the compare button is hidden
     * and its click is ignored.
     */
    private String contentDesc;


    public static CategoryCoursePlanNewFragment getInstance() {
        return new CategoryCoursePlanNewFragment();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_category_course_plan_new;
    }

    @Override
    protected void initView() {
        initRecyclerView();
    }

    @Override
    protected void initData() {
        EventBus.getDefault().register(this);
        loadData();
    }

    @Override
    protected CategoryCoursePlanNewPresenter bindPresenter() {
        return new CategoryCoursePlanNewPresenter();
    }

    private void initRecyclerView() {
        LinearLayoutManager manager = new LinearLayoutManager(getAttachActivity());
        rvCoursePlan.setLayoutManager(manager);
        mAdapter = new CategoryCoursePlanNewAdapter();
        rvCoursePlan.setAdapter(mAdapter);
        rvCoursePlan.setNestedScrollingEnabled(false);

        // Both gestures start disabled. If a refresh does run, it re-requests data for the stored
        // majorId.
        srlContent.setEnableRefresh(false);
        srlContent.setEnableLoadMore(false);
        srlContent.setOnRefreshListener(refreshLayout -> {
            mPresenter.requestData(majorId);
        });
        mAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // A tap opens the detail screen for that row's coursePlanId.
                CategoryCoursePlanResponseEntity.CoursePlanBean entity = mAdapter.getItem(position);
                CoursePlanDetailActivity.toThis(getAttachActivity(), entity.coursePlanId);
            }
        });
    }

    //旗舰班对比
    @OnClick(R.id.attachbtn_compare)
    public void toShowPlanDesc(View view) {
        // With no description yet, for example before the first response, the click shows nothing
        // and posts nothing.
        if (!TextUtils.isEmpty(contentDesc)) {
            CoursePlanDescDialog.newBuilder(getAttachActivity(), contentDesc).show();
            UserActionRequestEntity requestEntity = new UserActionRequestEntity("旗舰班-对比",
                    "旗舰班-对比", null);
            mPresenter.postUserAction(requestEntity);
        }
    }

    public void loadData() {
        majorId = SPHelper.getInt("pref_select_major_id", 0);
        // A value of 0, the default when nothing is stored, skips both the loading dialog and the
        // request.
        if (majorId == 0) return;
        getAttachActivity().showLoadingDialog();
        mPresenter.requestData(majorId);
    }

    public void bindData(CategoryCoursePlanResponseEntity entity) {
        // Closing the refresh comes first, so every path, including the empty ones, ends the
        // refreshing state.
        srlContent.finishRefreshWithNoMoreData();
        // A null response returns before contentDesc is touched. The compare button therefore
        // keeps whatever the previous response set.
        if (entity == null) {
            EmptyListDataHelper.setEmptyAdapter(mAdapter, getAttachActivity(), "课程内容筹备中，敬请期待...", null);
            return;
        }

        // The description is applied before the list checks, so the compare button still updates
        // when the plan list is null or empty.
        contentDesc = entity.getDescription();
        attachbtnCompare.setVisibility(TextUtils.isEmpty(contentDesc) ? View.GONE : View.VISIBLE);

        // Null and empty plan lists both fall back to the placeholder empty view and keep the old
        // rows unchanged.
        if (entity.getPlanList() == null) {
            EmptyListDataHelper.setEmptyAdapter(mAdapter, getAttachActivity(), "课程内容筹备中，敬请期待...", null);
            return;
        }

        if (entity.getPlanList().size() == 0) {
            EmptyListDataHelper.setEmptyAdapter(mAdapter, getAttachActivity(), "课程内容筹备中，敬请期待...", null);
            return;
        }
        // Clearing first makes each non-empty response replace the rows instead of appending to
        // them.
        mAdapter.getData().clear();
        mAdapter.addData(entity.getPlanList());
        mAdapter.notifyDataSetChanged();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void loginSuccess(LoginSuccessEvent event) {
        // Reloads only on an event flagged as logged in. Main-thread delivery lets loadData touch
        // views.
        if (event != null && event.isLogin) {
            loadData();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (firstFlag) {
            firstFlag = false;

            // From the "more" entry both labels use the "more" wording. Otherwise the second label
            // appends the selected type's name. The type id is sent in the map either way.
            HashMap map = new HashMap<>();
            map.put("courseTypeId", getAttachActivity().getTypeId());
            UserActionRequestEntity requestEntity = new UserActionRequestEntity(
                    getAttachActivity().isFromMore() ? "首页-课程更多" : "首页-课程类型选择",
                    getAttachActivity().isFromMore() ? "更多" : "课程类型:" + getAttachActivity().getTypeName(getAttachActivity().getTypeId()), map);
            mPresenter.postUserAction(requestEntity);
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // Cancels any request the presenter still has running when the screen stops.
        mPresenter.cancleRequest();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Matches the register call in initData, so EventBus stops delivering login events to this
        // fragment.
        EventBus.getDefault().unregister(this);
    }
}
