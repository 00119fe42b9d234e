/*
 * Shows a list of course plans with four filter tabs. initView sets up the RecyclerView and its
 * adapter, and initData asks PracticeAfterCoursePresenter for data. setData and setEmptyAdapter
 * are the public entry points that fill the list. A tab tap highlights that tab, greys the other
 * three, records the choice in mCurrentSelected and asks the presenter for the matching list.
 */
package com.zalnoza.component.function.question.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ruffian.library.RTextView;
import com.zalnoza.app.study.R;
import com.zalnoza.app.study.base.MyActivity;
import com.zalnoza.component.entity.response.WrongQuestionCourseResponseEntity;
import com.zalnoza.component.function.question.adapter.node.WrongQuestionCourseAdapter;
import com.zalnoza.component.function.question.presenter.PracticeAfterCoursePresenter;
import com.zalnoza.component.helper.EmptyListDataHelper;

import java.util.List;

public class PracticeAfterCourseActivity extends MyActivity<PracticeAfterCoursePresenter> {

    @Override
    protected PracticeAfterCoursePresenter bindPresenter() {
        return new PracticeAfterCoursePresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_practice_after_course;
    }

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;

    @BindView(R.id.tv_all)
    RTextView tvAll;
    @BindView(R.id.tv_plan)
    RTextView tvPlan;
    @BindView(R.id.tv_course_class)
    RTextView tvCourseClass;
    @BindView(R.id.tv_course)
    RTextView tvCourse;

    /**
     * One value per filter tab; mCurrentSelected holds the active one.
     */
    private enum SelectedEnum {
        ALL,
        PLAN,
        COURSE_CLASS,
        COURSE,
    }

    @BindView(R.id.rv_list)
    RecyclerView rvList;

    @Override
    protected void initView() {
        initStatusBarConfig();
        initRecyclerView();
    }

    @Override
    protected void initData() {
        mPresenter.getData();

    }


    @Override
    public void onStop() {
        super.onStop();
        // Network work is cancelled only when the activity is really closing, not when it is
        // merely stopped behind another screen.
        if (isFinishing()) {
            mPresenter.cancelNetwork();
        }
    }

    /**
     * [描述] 初始化RecyclerView
     */
    private void initRecyclerView() {
        rvList.setLayoutManager(new LinearLayoutManager(this));
        // The adapter is created here, so setData and setEmptyAdapter rely on initView having run.
        mAdapter = new WrongQuestionCourseAdapter();
        rvList.setAdapter(mAdapter);
    }

    private WrongQuestionCourseAdapter mAdapter;

    //================================
    //            设置数据
    //================================

    public void setData(List<WrongQuestionCourseResponseEntity.DataBean.PlanListBean> list) {
        // A null or empty list shows the empty-state view instead of clearing the rows.
        if (list == null || list.size() == 0) {
            setEmptyAdapter();
            return;
        }
        mAdapter.setList(list);
    }

    //================================
    //            筛选
    //================================

    private SelectedEnum mCurrentSelected;

    /**
     * mCurrentSelected starts null, so the first tap on any tab, even ALL, is handled. Tapping the
     * active tab again returns early without calling the presenter.
     */
    @OnClick({R.id.iv_back, R.id.tv_all, R.id.tv_plan, R.id.tv_course_class, R.id.tv_course})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_all:
                if (mCurrentSelected == SelectedEnum.ALL) {
                    return;
                }
                // The selected tab gets the main-colour background and white text; resetTextView
                // returns the other three tabs to the page background and grey text.
                tvAll.setBackgroundColorNormal(getResources().getColor(R.color.main_color));
                tvAll.setTextColor(getResources().getColor(R.color.white));
                resetTextView(tvPlan, tvCourseClass, tvCourse);
                mCurrentSelected = SelectedEnum.ALL;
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
        }
    }

    /**
     * Accepts any number of tabs, so each case passes exactly the three unselected ones.
     */
    private void resetTextView(RTextView... textViews) {
        for (RTextView textView : textViews) {
            textView.setBackgroundColorNormal(getResources().getColor(R.color.bg_page1));
            textView.setTextColor(getResources().getColor(R.color.text_color_a2a5a3));
        }
    }

    //================================
    //            设置缺省图
    //================================
    public void setEmptyAdapter() {
        EmptyListDataHelper.setEmptyAdapter(mAdapter, this, "暂无已购课程", null);
    }

}
