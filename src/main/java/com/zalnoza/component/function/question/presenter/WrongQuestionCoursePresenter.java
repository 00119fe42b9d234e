/*
 * Loads the wrong-question course data and splits one reply into four group lists that the
 * fragment can switch between. configData turns each plan into a node whose children are its class
 * entries followed by its course entries. It then wraps the reply's flat classList and courseList
 * into one labelled synthetic group each. The combined list is shown straight away. The four
 * setter methods later swap the view between the stored lists without a new request. Before the
 * first reply has been handled, most of these lists are still null.
 */
package com.zalnoza.component.function.question.presenter;

import android.text.TextUtils;

import com.hjq.toast.ToastUtils;
import com.zalnoza.app.study.base.presenter.BasePresenter;
import com.zalnoza.app.study.helper.GsonHelper;
import com.zalnoza.app.study.http.RxHttpConfig;
import com.zalnoza.app.study.http.RxHttpListener;
import com.zalnoza.component.entity.response.WrongQuestionCourseResponseEntity;
import com.zalnoza.component.function.question.fragment.WrongQuestionCourseFragment;
import com.zalnoza.component.function.question.model.WrongQuestionCourseModel;

import io.reactivex.rxjava3.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

public class WrongQuestionCoursePresenter extends BasePresenter<WrongQuestionCourseFragment> {

    private final WrongQuestionCourseModel model = new WrongQuestionCourseModel();

    private Disposable mDisposable;

    /**
     * Every group built from the latest reply, in display order: plans first, then the class
     * group, then the course group.
     */
    private List<WrongQuestionCourseResponseEntity.DataBean.PlanListBean> mNodeList;
    /**
     * These three lists back the filter views. Each holds the same group objects that also sit in
     * mNodeList.
     */
    private List<WrongQuestionCourseResponseEntity.DataBean.PlanListBean> mCourseClassList;
    private List<WrongQuestionCourseResponseEntity.DataBean.PlanListBean> mPlanList;
    private List<WrongQuestionCourseResponseEntity.DataBean.PlanListBean> mCourseList;

    public void getData() {
        mDisposable = model.getData(new RxHttpListener() {
            @Override
            public void onSuccess(String result) {
                if (TextUtils.isEmpty(result)) {
                    return;
                }
                WrongQuestionCourseResponseEntity responseEntity = GsonHelper.toBean(result, WrongQuestionCourseResponseEntity.class);
                if (responseEntity == null) {
                    return;
                }
                if (responseEntity.code == 1) {
                    // Only a null data object counts as empty here. A data object whose lists are
                    // all empty still goes through configData, and the view receives an empty list
                    // rather than the empty adapter.
                    if (responseEntity.data == null) {
                        mView.setEmptyAdapter();
                        return;
                    }
                    configData(responseEntity.data);
                } else if (responseEntity.code == 14004) {
                    mView.goToLogin();
                } else {
                    ToastUtils.show(responseEntity.msg);
                }

            }

            @Override
            public void onError(Throwable e) {

            }
        });

    }

    private void configData(WrongQuestionCourseResponseEntity.DataBean data) {
        // Rebuilt on every call, so the combined view reflects only the reply being handled.
        mNodeList = new ArrayList<>();

        if (data.planList != null && data.planList.size() > 0) {
            if (mPlanList == null) {
                mPlanList = new ArrayList<>();
            }
            for (int i = 0; i < data.planList.size(); i++) {
                WrongQuestionCourseResponseEntity.DataBean.PlanListBean planListBean = data.planList.get(i);
                // As in the other presenters, only the first plan keeps its incoming expanded
                // state.
                if (i > 0) {
                    planListBean.setExpanded(false);
                }
                // Children are ordered classes first, then courses. A plan with two classes and
                // one course gets three children in that order.
                planListBean.childNodeList = new ArrayList<>();
                if (planListBean.planClassList != null && planListBean.planClassList.size() > 0) {
                    planListBean.childNodeList.addAll(planListBean.planClassList);
                }
                if (planListBean.planCourseList != null && planListBean.planCourseList.size() > 0) {
                    planListBean.childNodeList.addAll(planListBean.planCourseList);
                }

                mNodeList.add(planListBean);
                // The same bean goes into both lists, so state held in it, such as expansion, is
                // shared between the combined view and the plan view.
                mPlanList.add(planListBean);
            }
        }

        if (data.classList != null && data.classList.size() > 0) {
            // A synthetic group that only carries a fixed label and the class entries as its
            // children.
            WrongQuestionCourseResponseEntity.DataBean.PlanListBean courseClassPlanListBean = new WrongQuestionCourseResponseEntity.DataBean.PlanListBean();
            courseClassPlanListBean.planName = "课程班";
            // Flags the final entry, for example index 3 when there are four classes. Assigning to
            // get(size - 1) relies on the size check above.
            data.classList.get(data.classList.size() - 1).lastFlag = true;
            courseClassPlanListBean.childNodeList = new ArrayList<>(data.classList);
            mNodeList.add(courseClassPlanListBean);

            if (mCourseClassList == null) {
                mCourseClassList = new ArrayList<>();
            }
            mCourseClassList.add(courseClassPlanListBean);
        }
        // Mirrors the class block, but with courseList and its own fixed label.
        if (data.courseList != null && data.courseList.size() > 0) {
            WrongQuestionCourseResponseEntity.DataBean.PlanListBean courseListPlanListBean = new WrongQuestionCourseResponseEntity.DataBean.PlanListBean();
            courseListPlanListBean.planName = "专项课";
            data.courseList.get(data.courseList.size() - 1).lastFlag = true;
            courseListPlanListBean.childNodeList = new ArrayList<>(data.courseList);
            mNodeList.add(courseListPlanListBean);

            if (mCourseList == null) {
                mCourseList = new ArrayList<>();
            }
            mCourseList.add(courseListPlanListBean);
        }

        mView.setData(mNodeList);
    }

    /**
     * Shows the combined list from the latest configData run. Passes null if no reply has produced
     * one yet.
     */
    public void setAllList() {
        mView.setData(mNodeList);
    }

    public void setPlanList() {
        mView.setData(mPlanList);
    }

    public void setCourseClassList() {
        mView.setData(mCourseClassList);
    }

    public void setCourseList() {
        mView.setData(mCourseList);
    }

    public void cancelNetwork() {
        RxHttpConfig.cancel(mDisposable);
    }
}
