/*
 * Shows the user's collected items in one list that four text views filter into all, plan,
 * course-class and course. mCurrentSelected is the shared state: onViewClicked writes it and
 * restyles the tabs, and setData() reads it to choose which presenter list method to call.
 * setData(list) fills the adapter. Data is requested on every resume, and pending requests are
 * cancelled on stop only when the host activity is finishing.
 */
package com.zalnoza.component.function.question.fragment;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ruffian.library.RTextView;
import com.zalnoza.app.study.R;
import com.zalnoza.app.study.base.MyLazyFragment;
import com.zalnoza.component.entity.response.QuestionCollectedCourseResponseEntity;
import com.zalnoza.component.function.question.activity.QuestionCollectedActivity;
import com.zalnoza.component.function.question.adapter.collected.QuestionCollectedCourseAdapter;
import com.zalnoza.component.function.question.presenter.QuestionCollectedCoursePresenter;
import com.zalnoza.component.helper.EmptyListDataHelper;

import java.util.List;

public class QuestionCollectedCourseFragment extends MyLazyFragment<QuestionCollectedActivity, QuestionCollectedCoursePresenter> {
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
     * The filter choices, one per text view; a null mCurrentSelected means no tab has been chosen
     * yet.
     */
    private enum SelectedEnum{
        ALL,PLAN,COURSE_CLASS,COURSE
    }
    /**
     * Null until the first tab click; onViewClicked sets it after restyling, and setData() reads
     * it.
     */
    private SelectedEnum mCurrentSelected;
    private QuestionCollectedCourseAdapter mAdapter;
    @Override
    protected QuestionCollectedCoursePresenter bindPresenter() {
        return new QuestionCollectedCoursePresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_question_collected_course;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        initRecyclerView();
    }

    /**
     * Reloads on every resume, not only the first lazy load, so coming back to this screen
     * refreshes the collection.
     */
    @Override
    public void onResume() {
        super.onResume();
        mPresenter.getData();
    }

    /**
     * Cancels requests only when the host activity is going away; a stop from backgrounding leaves
     * them running.
     */
    @Override
    public void onStop() {
        super.onStop();
        if (getAttachActivity().isFinishing()){
            mPresenter.cancelNetwork();
        }
    }

    private void initRecyclerView() {
        rvList.setLayoutManager(new LinearLayoutManager(getAttachActivity()));
        mAdapter = new QuestionCollectedCourseAdapter();
        rvList.setAdapter(mAdapter);
    }

    /**
     * Calls the presenter method for the current filter directly, so the same-tab guard in
     * onViewClicked does not apply. With no tab chosen yet it clicks the all tab instead, which
     * styles that tab and sets mCurrentSelected to ALL before the all list is requested.
     */
    public void setData() {
        if (mCurrentSelected == null){
            tvAll.performClick();
            return;
        }
        switch (mCurrentSelected){
            case ALL:
                mPresenter.setAllList();
                break;
            case PLAN:
                mPresenter.setPlanList();
                break;
            case COURSE_CLASS:
                mPresenter.setCourseClassList();
                break;
            case COURSE:
                mPresenter.setCourseList();
                break;
            default:
                tvAll.performClick();
                break;
        }
    }

    /**
     * A null list clears the items already shown instead of keeping them. After either branch an
     * empty adapter gets the empty-state view, so null and an empty list end the same way.
     */
    public void setData(List<QuestionCollectedCourseResponseEntity.DataBean.PlanListBean> list) {
        if (list != null) {
            mAdapter.setList(list);
        } else {
            mAdapter.getData().clear();
            mAdapter.notifyDataSetChanged();
        }
        if (mAdapter.getData().size() == 0) {
            EmptyListDataHelper.setEmptyAdapter(mAdapter, getAttachActivity(), "您还没有任何收藏~", null);
        }
    }

    /**
     * Each branch returns early when its tab is already selected, so tapping the active tab
     * neither restyles nor requests again. Otherwise it highlights the tapped view, resets the
     * other three, records the choice and asks the presenter for that list. Example: with PLAN
     * active, tapping course-class gives tvCourseClass main_color with white text and resets
     * tvPlan, tvAll and tvCourse.
     */
    @OnClick({R.id.tv_all, R.id.tv_plan, R.id.tv_course_class, R.id.tv_course})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_all:
                if (mCurrentSelected == SelectedEnum.ALL){
                    return;
                }
                tvAll.setBackgroundColorNormal(getResources().getColor(R.color.main_color));
                tvAll.setTextColor(getResources().getColor(R.color.white));
                resetTextView(tvPlan, tvCourseClass, tvCourse);
                mCurrentSelected = SelectedEnum.ALL;
                mPresenter.setAllList();
                break;
            case R.id.tv_plan:
                if (mCurrentSelected == SelectedEnum.PLAN){
                    return;
                }
                tvPlan.setBackgroundColorNormal(getResources().getColor(R.color.main_color));
                tvPlan.setTextColor(getResources().getColor(R.color.white));
                resetTextView(tvAll, tvCourseClass, tvCourse);
                mCurrentSelected = SelectedEnum.PLAN;
                mPresenter.setPlanList();
                break;
            case R.id.tv_course_class:
                if (mCurrentSelected == SelectedEnum.COURSE_CLASS){
                    return;
                }
                tvCourseClass.setBackgroundColorNormal(getResources().getColor(R.color.main_color));
                tvCourseClass.setTextColor(getResources().getColor(R.color.white));
                resetTextView(tvPlan, tvAll, tvCourse);
                mCurrentSelected = SelectedEnum.COURSE_CLASS;
                mPresenter.setCourseClassList();
                break;
            case R.id.tv_course:
                if (mCurrentSelected == SelectedEnum.COURSE){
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
     * Puts each given view back in the unselected style, with a bg_page1 background and
     * text_color_a2a5a3 text.
     */
    private void resetTextView(RTextView... view) {
        for (RTextView tv : view) {
            tv.setBackgroundColorNormal(getResources().getColor(R.color.bg_page1));
            tv.setTextColor(getResources().getColor(R.color.text_color_a2a5a3));
        }
    }

    /**
     * Shows the empty-state view with its own message, separate from the one setData(list) uses.
     */
    public void setEmptyAdapter() {
        EmptyListDataHelper.setEmptyAdapter(mAdapter, getAttachActivity(), "暂无已购课程", null);
    }
}
