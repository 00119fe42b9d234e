/*
 * Shows the course system for one major: a header with a title, a brief and an HTML description,
 * above a list whose single item is the whole plan response. initData resolves the major id from
 * the intent or a saved preference, then asks the presenter for data, and bindData fills the
 * header and the list. The header views exist only after addHeaderView has inflated them, so
 * initRecyclerView has to attach the header before it writes the title. Tapping a plan inside the
 * list opens CoursePlanDetailActivity, and the title bar offers back and share actions.
 */
package com.zalnoza.component.function.home.activity;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zalnoza.app.study.R;
import com.zalnoza.app.study.base.MyActivity;
import com.zalnoza.app.study.common.UserInfoEnum;
import com.zalnoza.app.study.dialog.ShareDialogBuilder;
import com.zalnoza.app.study.dialog.bottom_sheet.BaseBottomSheetDialog;
import com.zalnoza.app.study.helper.SPHelper;
import com.zalnoza.component.entity.response.CourseSystemPlanResponseEntity;
import com.zalnoza.component.entity.response.HomeResponseEntity;
import com.zalnoza.component.function.home.adapter.CourseSystemAdapter;
import com.zalnoza.component.function.home.adapter.HomeCourseSystemListAdapter;
import com.zalnoza.component.function.home.presenter.CourseSystemNewPresenter;
import com.zalnoza.component.function.main.HtmlActivity;
import com.zalnoza.component.helper.EmptyListDataHelper;
import com.zalnoza.component.helper.HtmlDisplayHelper;
import com.zalnoza.component.widget.TitleViewCommon;
import com.zalnoza.component.widget.html.text.HtmlTextView;

public class CourseSystemNewActivity extends MyActivity<CourseSystemNewPresenter> {

    @BindView(R.id.title_view)
    TitleViewCommon titleView;
    @BindView(R.id.srl_content)
    SmartRefreshLayout srlContent;
    @BindView(R.id.rv_course_system)
    RecyclerView rvCourseSystem;
    @BindView(R.id.iv_online_service)
    ImageView ivOnlineService;

    /**
     * Zero means no major is selected. After initData, a zero here means the activity is already
     * finishing.
     */
    private int majorId;
    /**
     * This header view and the next two are assigned only in addHeaderView and stay null until
     * that method runs.
     */
    private TextView tvTopTitle;
    private TextView tvBrief;
    private HtmlTextView tvTopDesc;
    private CourseSystemAdapter mAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_course_system_new;
    }

    @Override
    protected void initView() {
        // initRecyclerView has to run after the Butter Knife fields exist and before any header
        // text is set, which this order ensures.
        initStatusBarConfig();
        initTitle();
        initRecyclerView();
    }

    @Override
    protected void initData() {
        if (getIntent() != null) {
            majorId = getIntent().getIntExtra("majorId", 0);
        }
        if (majorId == 0) {
            // Fallback used when the intent carries no id or carries 0: the major last saved in
            // preferences.
            majorId = SPHelper.getInt("pref_select_major_id", 0);
        }
        if (majorId == 0) {
            // Neither source gave a major, so the screen closes before any request is sent.
            finish();
            return;
        }
        showLoadingDialog();
        mPresenter.requestData(majorId);
    }

    @Override
    protected CourseSystemNewPresenter bindPresenter() {
        return new CourseSystemNewPresenter();
    }

    private void initTitle() {
        titleView.setOnBackListener(v -> finish());
        titleView.setTitleText(getString(R.string.course_syetem_title));
        titleView.setRightIvBtn(R.drawable.ic_share, v -> {
            // A stored user id of 0 counts as logged out, so sharing sends the user to login
            // instead.
            if (SPHelper.getInt(UserInfoEnum.USER_ID.name(), 0) == 0) {
                toLogin();
                return;
            }
            if (majorId <= 0) return;
            BaseBottomSheetDialog dialog = new ShareDialogBuilder(CourseSystemNewActivity.this, 5, majorId).build();
            // The dialog is built first but is not shown if the activity is already closing.
            if (isFinishing()) return;
            dialog.show();
        });
    }

    private void initRecyclerView() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        rvCourseSystem.setLayoutManager(linearLayoutManager);
        mAdapter = new CourseSystemAdapter();
        rvCourseSystem.setAdapter(mAdapter);
        // Pull-to-refresh and load-more are both turned off. The refresh listener below would
        // re-request the same majorId.
        srlContent.setEnableRefresh(false);
        srlContent.setEnableLoadMore(false);
        srlContent.setOnRefreshListener(refreshLayout -> mPresenter.requestData(majorId));
        // The header must be attached here because it assigns tvTopTitle, which the last line of
        // this method uses.
        mAdapter.addHeaderView(addHeaderView());
        mAdapter.setOnItemChildNewClickListener(new CourseSystemAdapter.OnItemChildNewClickListener() {
            @Override
            public void onChildItemViewClickListener(HomeCourseSystemListAdapter adapter, View view, int position) {

            }

            @Override
            public void onChildItemClickListener(HomeCourseSystemListAdapter adapter, View view, int position) {
                // The position indexes the nested plan-list adapter that raised the click, not
                // mAdapter.
                HomeResponseEntity.DataBean.PlanListBean item = adapter.getData().get(position);
                CoursePlanDetailActivity.toThis(CourseSystemNewActivity.this, item.coursePlanId);
            }
        });
        // The header title comes from a saved preference, not from the response, so it is set
        // before any data arrives.
        tvTopTitle.setText(SPHelper.getString("pref_selectmajor_coursename", ""));
    }

    @OnClick(R.id.iv_online_service)
    public void toServiceOnline(View view) {
        // Opens the online customer-service chat in the in-app web page, titled with the
        // contact-service string.
        HtmlActivity.toThis(CourseSystemNewActivity.this,
                "https://webchat.7moor.com/wapchat.html?accessId=YOUR_7MOOR_ACCESS_ID&fromUrl=https://www.study.example&urlTitle=Study-Android",
                getString(R.string.contact_service));
    }

    public View addHeaderView() {
        // Inflated with no parent, so the header is attached only when the adapter adds it.
        View headerView = LayoutInflater.from(CourseSystemNewActivity.this).inflate(R.layout.layout_course_system_header, null, false);
        tvTopTitle = (TextView) headerView.findViewById(R.id.tv_top_title);
        tvBrief = (TextView) headerView.findViewById(R.id.tv_brief);
        tvTopDesc = (HtmlTextView) headerView.findViewById(R.id.tv_top_desc);
        return headerView;
    }

    public void bindData(CourseSystemPlanResponseEntity courseSystemResponseEntity) {
        // Stops the refresh indicator on every path, including the two empty-state returns below.
        srlContent.finishRefreshWithNoMoreData();
        if (courseSystemResponseEntity == null) {
            EmptyListDataHelper.setEmptyAdapter(mAdapter, getActivity(), "课程内容筹备中，敬请期待...", null);
            return;
        }
        // A response with an empty description is treated the same as no response: the list shows
        // the empty-state message and the header is left unfilled.
        if (TextUtils.isEmpty(courseSystemResponseEntity.getDescription())) {
            EmptyListDataHelper.setEmptyAdapter(mAdapter, getActivity(), "课程内容筹备中，敬请期待...", null);
            return;
        }
        tvBrief.setText(courseSystemResponseEntity.getPlanBrief());
        // An empty brief hides its view, so the header never shows a blank line.
        tvBrief.setVisibility(TextUtils.isEmpty(courseSystemResponseEntity.getPlanBrief()) ? View.GONE : View.VISIBLE);
        HtmlDisplayHelper.loadHtml(tvTopDesc, courseSystemResponseEntity.getDescription());
        // The adapter ends up with exactly one item, the whole response, which replaces anything
        // bound before.
        mAdapter.getData().clear();
        mAdapter.addData(courseSystemResponseEntity);
        mAdapter.notifyDataSetChanged();
    }

    @Override
    protected void onDestroy() {
        // The presenter cancels its request before base teardown, so a late response does not
        // reach a destroyed activity.
        mPresenter.cancleRequest();
        super.onDestroy();
    }

    public static void toThis(Context context, int majorId) {
        Intent intent = new Intent(context, CourseSystemNewActivity.class);
        // The key has to match the one initData reads. Passing 0 makes the screen fall back to the
        // saved major.
        intent.putExtra("majorId", majorId);
        context.startActivity(intent);
    }
}
