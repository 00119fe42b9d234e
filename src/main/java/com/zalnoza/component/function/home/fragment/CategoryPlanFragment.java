/*
 * Shows the study plan for the major picked earlier. The major id read from shared preferences
 * drives a presenter request, and the result comes in through bindData. bindData fills a header
 * (brief and HTML description) and replaces the list with one course-system entry. initView builds
 * the list and its header before initData runs, so the header views already exist when data
 * arrives. A service button opens a web chat page, and the presenter's pending request is
 * cancelled whenever the fragment stops.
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

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zalnoza.app.study.R;
import com.zalnoza.app.study.base.MyLazyFragment;
import com.zalnoza.app.study.helper.SPHelper;
import com.zalnoza.component.entity.response.CourseSystemPlanResponseEntity;
import com.zalnoza.component.entity.response.HomeResponseEntity;
import com.zalnoza.component.function.home.activity.CategoryCourseActivity;
import com.zalnoza.component.function.home.activity.CoursePlanDetailActivity;
import com.zalnoza.component.function.home.adapter.CourseSystemAdapter;
import com.zalnoza.component.function.home.adapter.HomeCourseSystemListAdapter;
import com.zalnoza.component.function.home.presenter.CategoryPlanPresenter;
import com.zalnoza.component.function.main.HtmlActivity;
import com.zalnoza.component.helper.EmptyListDataHelper;
import com.zalnoza.component.helper.HtmlDisplayHelper;
import com.zalnoza.component.widget.html.text.HtmlTextView;

public class CategoryPlanFragment extends MyLazyFragment<CategoryCourseActivity, CategoryPlanPresenter> {

    @BindView(R.id.srl_content)
    SmartRefreshLayout srlContent;
    @BindView(R.id.rv_course_system)
    RecyclerView rvCourseSystem;

    private CourseSystemAdapter mAdapter;
    /**
     * Stays 0 when no major was stored; initData then sends no request.
     */
    private int majorId;//专业id
    private TextView tvTopTitle;
    /**
     * Assigned in addHeaderView; null until the header is inflated.
     */
    private HtmlTextView tvTopDesc;//专业介绍
    private TextView tvBrief;//专业简介

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_category_plan;
    }

    @Override
    protected void initView() {
        initRecyclerView();
    }

    @Override
    protected void initData() {
        // A missing preference gives 0, which counts as no major selected: no loading dialog, no
        // request, and the list keeps its initial state.
        majorId = SPHelper.getInt("pref_select_major_id", 0);
        if (majorId == 0) {
            return;
        }
        // The loading dialog is shown only when a request actually goes out.
        getAttachActivity().showLoadingDialog();
        mPresenter.requestData(majorId);
    }

    @Override
    protected CategoryPlanPresenter bindPresenter() {
        return new CategoryPlanPresenter();
    }

    public static CategoryPlanFragment getInstance() {
        return new CategoryPlanFragment();
    }

    private void initRecyclerView() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getAttachActivity());
        rvCourseSystem.setLayoutManager(linearLayoutManager);
        mAdapter = new CourseSystemAdapter();
        rvCourseSystem.setAdapter(mAdapter);
        rvCourseSystem.setNestedScrollingEnabled(false);
        // Both pull-to-refresh and load-more are turned off, so the refresh listener below fires
        // only if refresh is enabled or triggered some other way.
        srlContent.setEnableRefresh(false);
        srlContent.setEnableLoadMore(false);
        srlContent.setOnRefreshListener(refreshLayout -> {
            mPresenter.requestData(majorId);
        });
        // Must run before the title is set at the end of this method, since addHeaderView is what
        // assigns tvTopTitle, tvBrief and tvTopDesc.
        mAdapter.addHeaderView(addHeaderView());
        mAdapter.setOnItemChildNewClickListener(new CourseSystemAdapter.OnItemChildNewClickListener() {
            @Override
            public void onChildItemClickListener(HomeCourseSystemListAdapter adapter, View view, int position) {
                // The position indexes the nested HomeCourseSystemListAdapter's data, not this
                // fragment's adapter, so the plan id comes from the inner row that was tapped.
                HomeResponseEntity.DataBean.PlanListBean bean = adapter.getData().get(position);
                CoursePlanDetailActivity.toThis(getAttachActivity(), bean.coursePlanId);
            }

            @Override
            public void onChildItemViewClickListener(HomeCourseSystemListAdapter adapter, View view, int position) {

            }
        });
        // Title comes from preferences and is empty when no name was stored.
        tvTopTitle.setText(SPHelper.getString("pref_selectmajor_coursename", ""));
    }

    @OnClick(R.id.iv_online_service)
    public void toServiceOnline(View view) {
        HtmlActivity.toThis(getAttachActivity(),
                "https://webchat.7moor.com/wapchat.html?accessId=YOUR_ACCESS_ID&fromUrl=https://www.study.example&urlTitle=Example-Android",
                getString(R.string.contact_service));
    }

    /**
     * Inflates the header with no parent and caches its three text views in fields; calling it
     * again would point the fields at a new header that is not attached.
     */
    public View addHeaderView() {
        View view = LayoutInflater.from(getAttachActivity()).inflate(R.layout.layout_course_system_header, null);
        tvTopTitle = view.findViewById(R.id.tv_top_title);
        tvBrief = view.findViewById(R.id.tv_brief);
        tvTopDesc = view.findViewById(R.id.tv_top_desc);
        return view;
    }

    public void bindData(CourseSystemPlanResponseEntity courseSystemPlanResponseEntity) {
        // Ends the refresh state first on every path, so the footer shows no more data even for an
        // empty response.
        srlContent.finishRefreshWithNoMoreData();
        if (courseSystemPlanResponseEntity == null) {
            EmptyListDataHelper.setEmptyAdapter(mAdapter, getAttachActivity(), "课程内容筹备中，敬请期待...", null);
            return;
        }
        // A response without a description also counts as empty: the placeholder is shown and the
        // brief, description and list stay as they were.
        if (TextUtils.isEmpty(courseSystemPlanResponseEntity.getDescription())) {
            EmptyListDataHelper.setEmptyAdapter(mAdapter, getAttachActivity(), "课程内容筹备中，敬请期待...", null);
            return;
        }
        tvBrief.setText(courseSystemPlanResponseEntity.getPlanBrief());
        // For example, a null or "" brief gives GONE, and any other text gives VISIBLE.
        tvBrief.setVisibility(TextUtils.isEmpty(courseSystemPlanResponseEntity.getPlanBrief()) ? View.GONE : View.VISIBLE);
        HtmlDisplayHelper.loadHtml(tvTopDesc, courseSystemPlanResponseEntity.getDescription());
        // Clear then add puts the whole response in as a single list item, so each bind replaces
        // the one entry rather than appending.
        mAdapter.getData().clear();
        mAdapter.addData(courseSystemPlanResponseEntity);
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void onStop() {
        super.onStop();
        // Runs on every stop, not only when the fragment is destroyed.
        mPresenter.cancleRequest();
    }


}
