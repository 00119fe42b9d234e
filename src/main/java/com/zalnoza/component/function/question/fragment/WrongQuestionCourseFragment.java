/*
 * Shows purchased courses with four filter tabs (all, plan, course class, course) above a list.
 * The presenter loads the data in initData and can fill the list through setData or
 * setEmptyAdapter. Each tab click highlights that tab, resets the other three to the idle colours,
 * records the choice in mCurrentSelected and asks the presenter for the matching list. Repeat
 * clicks on the tab that is already selected are ignored. Network work is cancelled in onStop only
 * when the host activity is finishing.
 */
package com.zalnoza.component.function.question.fragment;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ruffian.library.RTextView;
import com.zalnoza.app.study.R;
import com.zalnoza.app.study.base.MyActivity;
import com.zalnoza.app.study.base.MyLazyFragment;
import com.zalnoza.component.entity.response.WrongQuestionCourseResponseEntity;
import com.zalnoza.component.function.question.adapter.node.WrongQuestionCourseAdapter;
import com.zalnoza.component.function.question.presenter.WrongQuestionCoursePresenter;
import com.zalnoza.component.helper.EmptyListDataHelper;

import java.util.List;

public class WrongQuestionCourseFragment extends MyLazyFragment<MyActivity, WrongQuestionCoursePresenter> {

    @BindView(R.id.tv_all)
    RTextView tvAll;

    @BindView(R.id.tv_plan)
    RTextView tvPlan;

    @BindView(R.id.tv_course_class)
    RTextView tvCourseClass;

    @BindView(R.id.tv_course)
    RTextView tvCourse;

    @BindView(R.id.rv_list)
    RecyclerView rvList;

    /**
     * Starts as null, so no tab counts as selected at first and the first click on any tab, All
     * included, runs its full branch.
     */
    private SelectedEnum mCurrentSelected;

    private WrongQuestionCourseAdapter mAdapter;

    /**
     * Only identifies which tab was last chosen; it is never passed to the presenter, since each
     * tab calls its own presenter method.
     */
    private enum SelectedEnum {
        ALL,
        PLAN,
        COURSE_CLASS,
        COURSE
    }

    @Override
    protected WrongQuestionCoursePresenter bindPresenter() {
        return new WrongQuestionCoursePresenter();
    }

    @Override
    protected void initView() {
        initRecyclerView();
    }

    @Override
    protected void initData() {
        mPresenter.getData();
    }


    @Override
    public void onStop() {
        super.onStop();
        // Cancelling only on finish keeps in-flight loads across a temporary stop, such as the app
        // going to the background.
        if (getAttachActivity().isFinishing()) {
            mPresenter.cancelNetwork();
        }
    }

    private void initRecyclerView() {
        // rvList is already set by the generated binding at this point, unlike the fragments that
        // call findViewById themselves.
        rvList.setLayoutManager(new LinearLayoutManager(getAttachActivity()));
        mAdapter = new WrongQuestionCourseAdapter();
        rvList.setAdapter(mAdapter);
    }

    public void setData(List<WrongQuestionCourseResponseEntity.DataBean.PlanListBean> list) {
        mAdapter.setList(list);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_wrong_question_course;
    }


    @OnClick({R.id.tv_all, R.id.tv_plan, R.id.tv_course_class, R.id.tv_course})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_all:
                // The early return skips both the recolouring and the presenter call, so a double
                // tap on the active tab does not reload its list.
                if (mCurrentSelected == SelectedEnum.ALL) {
                    return;
                }
                tvAll.setBackgroundColorNormal(getResources().getColor(R.color.main_color));
                tvAll.setTextColor(getResources().getColor(R.color.white));

                // Every branch resets exactly the three tabs it did not pick. When adding a tab,
                // each branch must list all the others, or an old highlight stays on screen.
                resetTextView(tvPlan, tvCourseClass, tvCourse);

                mCurrentSelected = SelectedEnum.ALL;
                // The presenter is told the filter only after mCurrentSelected is updated, so the
                // state already matches the highlighted tab.
                mPresenter.setAllList();
                break;
            case R.id.tv_plan:
                if (mCurrentSelected == SelectedEnum.PLAN) {
                    return;
                }
                tvPlan.setBackgroundColorNormal(getResources().getColor(R.color.main_color));
                tvPlan.setTextColor(getResources().getColor(R.color.white));

                resetTextView(tvAll, tvCourseClass, tvCourse);
                mCurrentSelected = SelectedEnum.PLAN;
                mPresenter.setPlanList();
                break;

            case R.id.tv_course_class:
                if (mCurrentSelected == SelectedEnum.COURSE_CLASS) {
                    return;
                }
                tvCourseClass.setBackgroundColorNormal(getResources().getColor(R.color.main_color));
                tvCourseClass.setTextColor(getResources().getColor(R.color.white));

                resetTextView(tvPlan, tvAll, tvCourse);

                mCurrentSelected = SelectedEnum.COURSE_CLASS;
                mPresenter.setCourseClassList();
                break;
            case R.id.tv_course:
                if (mCurrentSelected == SelectedEnum.COURSE) {
                    return;
                }
                tvCourse.setBackgroundColorNormal(getResources().getColor(R.color.main_color));
                tvCourse.setTextColor(getResources().getColor(R.color.white));
                resetTextView(tvPlan, tvCourseClass, tvAll);

                mCurrentSelected = SelectedEnum.COURSE;
                mPresenter.setCourseList();
                break;
            default:
                break;
        }
    }


    /**
     * The idle colours set here are the counterpart of main_color with white text used for the
     * selected tab.
     */
    private void resetTextView(RTextView... tvArray) {
        for (RTextView it : tvArray) {
            it.setBackgroundColorNormal(getResources().getColor(R.color.bg_page1));
            it.setTextColor(getResources().getColor(R.color.text_color_a2a5a3));
        }
    }

    public void setEmptyAdapter() {
        // The empty-state view shows "暂无已购课程" with no action, because the last argument is null.
        EmptyListDataHelper.setEmptyAdapter(mAdapter, getAttachActivity(), "暂无已购课程", null);
    }
}
