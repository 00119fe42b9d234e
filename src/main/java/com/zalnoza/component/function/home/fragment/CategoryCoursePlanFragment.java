/*
 * Shows the course plans for the major saved in shared preferences. The screen has a list of plan
 * rows under a header, which carries the selected course name and a plan brief, plus a floating
 * compare button that opens a description dialog. loadData reads the major id and asks the
 * presenter for data. bindData takes the response entity, fills the brief, replaces the list and
 * decides whether the compare button shows. A login event reloads the data, the first onResume
 * posts one usage record, onStop cancels the pending request, and onDestroy releases the EventBus
 * registration made in initData.
 */
package com.zalnoza.component.function.home.fragment;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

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
import com.zalnoza.component.function.home.adapter.CategoryCoursePlanAdapter;
import com.zalnoza.component.function.home.presenter.CategoryCoursePlanPresenter;
import com.zalnoza.component.helper.EmptyListDataHelper;

import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CategoryCoursePlanFragment extends MyLazyFragment<CategoryCourseActivity, CategoryCoursePlanPresenter> {
    @BindView(R.id.srl_content)
    SmartRefreshLayout srlContent;
    @BindView(R.id.rv_course_plan)
    RecyclerView rvCoursePlan;
    @BindView(R.id.attachbtn_compare)
    AttachButton attachbtnCompare;
    private CategoryCoursePlanAdapter mAdapter;
    /**
     * Header views assigned by addHeaderView. They stay null until initRecyclerView has built the
     * header.
     */
    private TextView tvTopTitle;
    private TextView tvBrief;
    /**
     * Major id last read by loadData. The refresh listener reuses it, so it stays 0 when no major
     * was saved.
     */
    private int majorId;
    /**
     * True until the first onResume, so the usage record there is posted once per fragment
     * instance.
     */
    private boolean firstFlag = true;
    /**
     * Description from the last accepted response. While it is null or empty, the compare button
     * stays hidden and a click on it does nothing.
     */
    private String contentDesc;

    public static CategoryCoursePlanFragment getInstance() {
        return new CategoryCoursePlanFragment();
    }
    @Override
    protected int getLayoutId() {
        return R.layout.fragment_category_course_plan;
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
    protected CategoryCoursePlanPresenter bindPresenter() {
        return new CategoryCoursePlanPresenter();
    }

    private void initRecyclerView() {
        LinearLayoutManager manager = new LinearLayoutManager(getAttachActivity());
        rvCoursePlan.setLayoutManager(manager);
        mAdapter = new CategoryCoursePlanAdapter();
        rvCoursePlan.setAdapter(mAdapter);
        rvCoursePlan.setNestedScrollingEnabled(false);

        // Pull-to-refresh and load-more both start switched off. If a refresh does run, the
        // listener re-requests data for the stored majorId.
        srlContent.setEnableRefresh(false);
        srlContent.setEnableLoadMore(false);
        srlContent.setOnRefreshListener(refreshLayout -> {
            mPresenter.requestData(majorId);
        });
        mAdapter.addHeaderView(addHeaderView());
        mAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                CategoryCoursePlanResponseEntity.CoursePlanBean entity = mAdapter.getItem(position);
                CoursePlanDetailActivity.toThis(getAttachActivity(), entity.coursePlanId);
            }
        });

        // This must run after addHeaderView, because that call is what assigns tvTopTitle. The
        // text is the saved course name, or empty when none is stored.
        tvTopTitle.setText(SPHelper.getString("pref_selectmajor_coursename", ""));
    }

    //旗舰班对比
    @OnClick(R.id.attachbtn_compare)
    public void toShowPlanDesc(View view) {
        // Before any response arrives, or when the response had no description, the click is
        // ignored and no usage record is sent.
        if (!TextUtils.isEmpty(contentDesc)) {
            CoursePlanDescDialog.newBuilder(getAttachActivity(), contentDesc).show();
            UserActionRequestEntity requestEntity = new UserActionRequestEntity("旗舰班-对比",
                    "旗舰班-对比", null);
            mPresenter.postUserAction(requestEntity);
        }
    }

    public View addHeaderView() {
        // Besides returning the header, this stores its title and brief TextViews in fields, which
        // initRecyclerView and bindData then write to.
        View view = LayoutInflater.from(getAttachActivity()).inflate(R.layout.layout_category_course_plan_header, null);
        tvTopTitle = view.findViewById(R.id.tv_top_title);
        tvBrief = view.findViewById(R.id.tv_brief);
        return view;
    }

    public void loadData() {
        majorId = SPHelper.getInt("pref_select_major_id", 0);
        // A stored 0, which is also the default when nothing is saved, means no major is chosen.
        // In that case no loading dialog is shown and no request is sent.
        if (majorId == 0) return;

        getAttachActivity().showLoadingDialog();
        mPresenter.requestData(majorId);
    }

    public void bindData(CategoryCoursePlanResponseEntity entity) {
        // The refresh is closed first, so the layout leaves its refreshing state even on the empty
        // paths below.
        srlContent.finishRefreshWithNoMoreData();
        // A null response and a blank brief both show the placeholder empty view. They return
        // early and leave the rows, the brief and the compare button as they were.
        if (entity == null) {
            EmptyListDataHelper.setEmptyAdapter(mAdapter, getAttachActivity(), "课程内容筹备中，敬请期待...", null);
            return;
        }
        if (TextUtils.isEmpty(entity.getPlanBrief())){
            EmptyListDataHelper.setEmptyAdapter(mAdapter, getAttachActivity(), "课程内容筹备中，敬请期待...", null);
            return;
        }
        tvBrief.setText(entity.getPlanBrief());
        tvBrief.setVisibility(TextUtils.isEmpty(entity.getPlanBrief()) ? View.GONE : View.VISIBLE);

        // Old rows are cleared before new ones are added, so each response replaces the list. A
        // null plan list leaves the list empty.
        mAdapter.getData().clear();
        if (entity.getPlanList() != null) {
            mAdapter.addData(entity.getPlanList());
        }
        mAdapter.notifyDataSetChanged();

        contentDesc = entity.getDescription();
        // The button shows only for a non-empty description; both null and "" hide it.
        attachbtnCompare.setVisibility(TextUtils.isEmpty(contentDesc)?View.GONE:View.VISIBLE);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void loginSuccess(LoginSuccessEvent event) {
        // Only an event flagged as logged in triggers a reload. Main-thread delivery matters
        // because loadData touches views.
        if (event != null && event.isLogin) {
            loadData();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (firstFlag) {
            firstFlag = false;

            // The labels depend on how the screen was opened. From the "more" entry both labels
            // use the "more" wording; otherwise the second label appends the selected type's name.
            // The type id goes into the map in both cases.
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
        mPresenter.cancleRequest();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // This pairs with the register call in initData. Without it, EventBus would keep
        // delivering login events to this destroyed fragment.
        EventBus.getDefault().unregister(this);
    }
}
