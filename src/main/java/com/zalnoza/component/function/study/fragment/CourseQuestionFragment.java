/*
 * Shows a course's questions in a list that pages through load-more, with a question count and a
 * filter for the current user's own questions. createQueryQuestionEntity builds every request from
 * the current courseId, sourceId, pageNum and filter state, so those fields must be set before
 * refreshQuery or load-more runs. A chosen catalog resource arrives as a sticky CourseChooseEvent
 * and restarts the query from page 1. FACE courses neither register for that event nor load
 * anything.
 */
package com.zalnoza.component.function.study.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zalnoza.app.study.R;
import com.zalnoza.app.study.base.MyActivity;
import com.zalnoza.app.study.base.MyLazyFragment;
import com.zalnoza.app.study.common.UserInfoEnum;
import com.zalnoza.app.study.helper.SPHelper;
import com.zalnoza.component.common.CourseAttributeTypeConst;
import com.zalnoza.component.entity.request.CourseQuestionRequestEntity;
import com.zalnoza.component.event.CourseChooseEvent;
import com.zalnoza.component.function.study.adapter.CourseQuestionAdapter;
import com.zalnoza.component.function.study.presenter.CourseQuestionPresenter;
import com.zalnoza.component.helper.EmptyListDataHelper;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CourseQuestionFragment extends MyLazyFragment<MyActivity, CourseQuestionPresenter> {

    private static final String COURSE_ID_CONST = "course_id";
    private static final String COURSE_ATTRIBUTE_TYPE = "course_attribute_type";
    @BindView(R.id.tv_question_num)
    TextView tvQuestionNum;
    @BindView(R.id.tv_only_view_mine)
    TextView tvOnlyViewMine;
    @BindView(R.id.rv_question)
    RecyclerView rvQuestion;
    @BindView(R.id.smart_refresh)
    SmartRefreshLayout smartRefresh;

    /**
     * Fixed page size sent with every request. pageNum is 1-based and is reset to 1 whenever the
     * query changes.
     */
    private int pageSize = 10;
    private int pageNum = 1;
    private boolean isOnlyShowMine = false;

    /**
     * Both are null until set. A null sourceId means no resource is selected, and courseId stays
     * null if the fragment has no arguments.
     */
    private Integer sourceId = null;
    private Integer courseId = null;
    private int courseType;
    CourseQuestionAdapter questionAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_course_question;
    }

    @Override
    protected void initView() {
        initRecyclerView();
    }

    @Override
    protected CourseQuestionPresenter bindPresenter() {
        return new CourseQuestionPresenter();
    }

    public static CourseQuestionFragment getInstance(int courseId, final int courseAttributeType) {
        Bundle bundle = new Bundle();
        bundle.putInt(COURSE_ID_CONST, courseId);
        bundle.putInt(COURSE_ATTRIBUTE_TYPE, courseAttributeType);
        CourseQuestionFragment questionFragment = new CourseQuestionFragment();
        questionFragment.setArguments(bundle);
        return questionFragment;
    }

    @Override
    protected void initData() {
        if (getArguments() != null) {
            courseId = getArguments().getInt(COURSE_ID_CONST);
            courseType = getArguments().getInt(COURSE_ATTRIBUTE_TYPE);
        }

        if (courseType == CourseAttributeTypeConst.FACE) {
            return;
        }
        // Registering delivers any stored sticky CourseChooseEvent right away, and that event runs
        // its own query before the one on the next line.
        EventBus.getDefault().register(this);
        mPresenter.queryQuestionList(createQueryQuestionEntity());

    }

    @Override
    public void onStop() {
        super.onStop();
        // Cancels pending work only when the activity is finishing.
        if (getAttachActivity().isFinishing()) {
            mPresenter.cancelDisposable();
        }
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @OnClick({R.id.tv_only_view_mine})
    public void onViewClicked(View view) {
        if (view.getId() == R.id.tv_only_view_mine) {
            int userId = SPHelper.getInt(UserInfoEnum.USER_ID.name(), 0);
            // Without a stored user ID the filter is left as it is, and page 1 shows the empty
            // message.
            if (userId <= 0) {
                pageNum = 1;
                setEmptyList(false);
                return;
            }
            isOnlyShowMine = !isOnlyShowMine;
            refreshQuery();
        }
    }

    private void initRecyclerView() {
        rvQuestion.setLayoutManager(new LinearLayoutManager(getAttachActivity()));
        questionAdapter = new CourseQuestionAdapter();
        rvQuestion.setAdapter(questionAdapter);
        // Pull-to-refresh is off, so only load-more fetches data, and it advances pageNum before
        // each request.
        smartRefresh.setEnableRefresh(false);
        smartRefresh.setOnLoadMoreListener(layout -> {
            pageNum++;
            mPresenter.queryQuestionList(createQueryQuestionEntity());
        });
        // Passes the row position and ID reported by the adapter on to greatAnswer.
        questionAdapter.setOperateListener((position, id) -> {
            mPresenter.greatAnswer(id, position);
        });
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void chooseResourceEvent(CourseChooseEvent event) {
        chooseResource(event.getResourceId());
    }

    /**
     * 课程目录点击后的回调
     */
    public void chooseResource(Integer sourceId) {
        // Choosing a resource clears the own-only filter and reloads from page 1.
        this.sourceId = sourceId;
        this.isOnlyShowMine = false;
        refreshQuery();
    }

    public void chooseCourse(Integer courseId) {
        // Switching course drops any selected resource, so the query covers the whole course.
        this.sourceId = null;
        this.courseId = courseId;
        this.isOnlyShowMine = false;
        refreshQuery();
    }

    public void refreshQuery() {
        // The filter colour is set before the adapter check, so it changes even if the list is not
        // built yet.
        if (isOnlyShowMine) {
            mPresenter.umengEventCourseOnlyMy(courseId);
            tvOnlyViewMine.setTextColor(getResources().getColor(R.color.main_color));
        } else {
            tvOnlyViewMine.setTextColor(getResources().getColor(R.color.text_color_ccc));
        }
        if (questionAdapter == null) {
            return;
        }
        // Clears the rows in place before fetching page 1, so results from the old query are not
        // mixed with the new ones.
        questionAdapter.getData().clear();
        questionAdapter.notifyDataSetChanged();
        pageNum = 1;
        mPresenter.queryQuestionList(createQueryQuestionEntity());
    }

    private CourseQuestionRequestEntity createQueryQuestionEntity() {
        CourseQuestionRequestEntity entity = new CourseQuestionRequestEntity();
        entity.setCourseId(courseId);
        entity.setPageNum(pageNum);
        entity.setPageSize(pageSize);
        // showFlag is always true, and the course type is sent with every request.
        entity.setShowFlag(true);
        entity.setMyOwn(isOnlyShowMine);
        entity.setSourceId(sourceId);
        entity.setCourseAttributeType(courseType);
        return entity;
    }

    public void setTvQuestionNum(int count) {
        // Concatenating with an empty string yields text, because setText given a bare int would
        // treat it as a string resource ID.
        tvQuestionNum.setText("" + count);
    }

    public CourseQuestionAdapter getQuestionAdapter() {
        return questionAdapter;
    }

    public SmartRefreshLayout getSmartRefreshLayout() {
        return smartRefresh;
    }

    public void setEmptyList(boolean isNetError) {
        // Later pages are ignored so the rows already shown stay. On page 1, load-more is turned
        // off and the message depends on isNetError.
        if (pageNum > 1) {
            return;
        }
        smartRefresh.setEnableLoadMore(false);
        if (isNetError) {
            EmptyListDataHelper.setEmptyAdapter(questionAdapter, getAttachActivity(), "网络加载出错", null);
        } else {
            EmptyListDataHelper.setEmptyAdapter(questionAdapter, getAttachActivity(), "名师在线答疑，快来提问吧~", null);
        }
    }
}
