/*
 * Shows a live course's interactive quiz list, made of exercise sets and question papers that
 * CourseLiveAnswerPresenter fetches for one course attribute type, course id and resource id.
 * initData reads those ids from the arguments and sends the first request. The result comes back
 * through formatData, which rebuilds the adapter and falls back to an empty placeholder. Tapping a
 * row needs a logged-in user and opens either the practice screen or the result screen. The tap
 * also sets needRefresh so onResume reloads the list when the user comes back, and onStop cancels
 * any pending request.
 */
package com.zalnoza.component.function.live.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.zalnoza.app.study.R;
import com.zalnoza.app.study.base.MyActivity;
import com.zalnoza.app.study.base.MyLazyFragment;
import com.zalnoza.app.study.common.UserInfoEnum;
import com.zalnoza.app.study.helper.SPHelper;
import com.zalnoza.component.entity.response.CourseLiveQuestionResponseEntity;
import com.zalnoza.component.function.live.adapter.CourseLiveAnswerAdapter;
import com.zalnoza.component.function.live.presenter.CourseLiveAnswerPresenter;
import com.zalnoza.component.function.question.activity.CoursePracticeActivity;
import com.zalnoza.component.function.question.activity.ExercisesActivity;
import com.zalnoza.component.function.question.activity.ExercisesResultActivity;
import com.zalnoza.component.helper.EmptyListDataHelper;

/**
 * 直播模块-互动问答
 *
 */

public class CourseLiveAnswerFragment extends MyLazyFragment<MyActivity, CourseLiveAnswerPresenter> {
    /**
     * getInstance writes the first three keys and initData reads them back.
     */
    public static final String COURSE_ATTRIBUTE_TYPE_CONST = "COURSE_ATTRIBUTE_TYPE";
    public static final String COURSE_ID_CONST = "COURSE_ID_CONST";
    public static final String RESOURCE_ID_CONST = "RESOURCE_ID_CONST";
    public static final String BELONG_TYPE = "BELONG_TYPE";
    @BindView(R.id.srl_content)
    SmartRefreshLayout srlContent;
    @BindView(R.id.rv_content)
    RecyclerView rvContent;
    @BindView(R.id.fl_lottie)
    FrameLayout flLottie;
    private CourseLiveAnswerAdapter mAdapter;
    private int mCourseAttributeType;
    private int mCourseId;
    private int mResourceId;
    /**
     * Set when a row opens another screen; onResume fetches once and clears it, so the list is
     * requested again after returning from that screen.
     */
    private boolean needRefresh;

    /**
     * 获取实例
     *
     * @param courseId     课程id
     * @param resourceId   资源id
     * @param courseAttributeType 上/公开课
     */
    public static CourseLiveAnswerFragment getInstance(int courseAttributeType, int courseId, int resourceId) {
        // The ids go into the arguments Bundle, so the framework can restore them if it recreates
        // the fragment, and initData reads them from there.
        CourseLiveAnswerFragment fragment = new CourseLiveAnswerFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(COURSE_ATTRIBUTE_TYPE_CONST, courseAttributeType);
        bundle.putInt(COURSE_ID_CONST, courseId);
        bundle.putInt(RESOURCE_ID_CONST, resourceId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected CourseLiveAnswerPresenter bindPresenter() {
        return new CourseLiveAnswerPresenter();
    }

    @Override
    protected void initView() {
        // Only pull-to-refresh is used, because each response replaces the whole list in
        // formatData.
        srlContent.setEnableLoadMore(false);
        srlContent.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                mPresenter.getData(mCourseAttributeType, mCourseId, mResourceId);
                // finishRefresh runs right after the request is sent, so the header closes without
                // waiting for the response.
                srlContent.finishRefresh();
            }
        });
        rvContent.setLayoutManager(new LinearLayoutManager(getAttachActivity()));
        mAdapter = new CourseLiveAnswerAdapter();
        rvContent.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // A stored user id of 0, which is also the default when none is saved, means no
                // login: toLogin and finish are called and nothing is opened.
                if (SPHelper.getInt(UserInfoEnum.USER_ID.name(), 0) == 0) {
                    toLogin();
                    finish();
                    return;
                }
                // Set before navigating, so onResume fetches again when the user returns.
                needRefresh = true;
                // Exercise beans and paper beans share one adapter, so the runtime type of the row
                // decides which screen opens.
                Object o = mAdapter.getData().get(position);
                if (o instanceof CourseLiveQuestionResponseEntity.QuestionExerciseBean) {
                    CourseLiveQuestionResponseEntity.QuestionExerciseBean courseLiveQuestionResponseEntity = (CourseLiveQuestionResponseEntity.QuestionExerciseBean) o;
                    // A set counts as finished when the position has reached the question count.
                    // For example, userPosition 5 with questionNum 5 opens the results, while 3
                    // with 5 reopens practice.
                    if (courseLiveQuestionResponseEntity.userPosition >= courseLiveQuestionResponseEntity.questionNum) {
                        ExercisesResultActivity.toThis(getActivity(), 2, mCourseId, mResourceId);
                    } else {
                        CoursePracticeActivity.toThis(getActivity(), 2, mCourseId, mResourceId);
                    }

                    // Only the exercise branch applies the bottom slide-in transition.
                    getAttachActivity().overridePendingTransition(R.anim.activity_bottom_in, R.anim.activity_bottom_out);
                }
                if (o instanceof CourseLiveQuestionResponseEntity.QuestionPaperBean) {
                    CourseLiveQuestionResponseEntity.QuestionPaperBean bean = (CourseLiveQuestionResponseEntity.QuestionPaperBean) o;
                    // Papers use the same completion rule but open by questionPaperId and also
                    // pass the course attribute type.
                    if (bean.userPosition >= bean.questionNum) {
                        ExercisesResultActivity.toThis(getAttachActivity(), bean.questionPaperId, 7, mCourseId, mCourseAttributeType, mResourceId, 2, null);
                    } else {
                        ExercisesActivity.questionPaperToThis(getAttachActivity(), bean.questionPaperId, 7, mCourseId, mCourseAttributeType, mResourceId, 2, null);
                    }
                }
            }
        });

    }

    @Override
    protected void initData() {
        // Without arguments the ids stay 0, and neither the loading overlay nor a request is
        // started.
        if (getArguments() == null) return;
        mCourseAttributeType = getArguments().getInt(COURSE_ATTRIBUTE_TYPE_CONST);
        mCourseId = getArguments().getInt(COURSE_ID_CONST);
        mResourceId = getArguments().getInt(RESOURCE_ID_CONST);
        // Shows the loading overlay; this class never hides it itself, and hiddenLoading is public
        // for callers.
        showLoading();
        mPresenter.getData(mCourseAttributeType, mCourseId, mResourceId);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_live_answer;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Fetches only after a row click; an ordinary resume does not fetch.
        if (needRefresh) {
            mPresenter.getData(mCourseAttributeType, mCourseId, mResourceId);
            needRefresh = false;
        }

    }

    /**
     * A null response keeps the current rows. Otherwise the list is cleared and refilled with all
     * exercises first, then the question papers, and the empty placeholder is applied if nothing
     * was added.
     */
    public void formatData(CourseLiveQuestionResponseEntity courseLiveQuestionResponseEntity) {
        if (courseLiveQuestionResponseEntity != null) {
            mAdapter.getData().clear();
            if (courseLiveQuestionResponseEntity.exerciseList != null) {
                mAdapter.addData(courseLiveQuestionResponseEntity.exerciseList);
            }
            if (courseLiveQuestionResponseEntity.questionPaper != null) {
                mAdapter.addData(courseLiveQuestionResponseEntity.questionPaper);
            }
        }
        mAdapter.notifyDataSetChanged();
        showEmptyStatus();
    }

    public void showEmptyStatus() {
        //列表无数据时显示空的占位图
        if (mAdapter.getData().size() == 0) {
            // Clicking the placeholder repeats the same request with the stored ids.
            EmptyListDataHelper.setEmptyAdapter(mAdapter, getAttachActivity(), "暂无试题~", v -> {
                mPresenter.getData(mCourseAttributeType, mCourseId, mResourceId);
            });

        }
    }

    public void showLoading() {
        flLottie.setVisibility(View.VISIBLE);
    }

    public void hiddenLoading() {
        flLottie.setVisibility(View.GONE);
    }


    @Override
    public void onStop() {
        super.onStop();
        // Cancels the presenter's pending request when the fragment stops; a set needRefresh still
        // triggers a reload on the next resume.
        mPresenter.cancleRequest();
    }
}
