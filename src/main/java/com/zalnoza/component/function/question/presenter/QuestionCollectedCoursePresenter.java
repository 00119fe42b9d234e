/*
 * Loads collected questions grouped by plan, class and course using WrongQuestionCourseModel's
 * request and arranges them into top-level PlanListBean nodes. configData fills mNodeList and
 * three filtered lists, marks each group's last child with lastFlag and the last top-level node
 * with isEnd, then calls the view's no-argument setData. setAllList, setPlanList,
 * setCourseClassList and setCourseList push one list to the view. The filtered lists are cleared
 * before each fill, so a reload replaces their contents.
 */
package com.zalnoza.component.function.question.presenter;

import android.text.TextUtils;

import com.hjq.toast.ToastUtils;
import com.zalnoza.app.study.base.presenter.BasePresenter;
import com.zalnoza.app.study.helper.GsonHelper;
import com.zalnoza.app.study.http.RxHttpConfig;
import com.zalnoza.app.study.http.RxHttpListener;
import com.zalnoza.component.entity.response.QuestionCollectedCourseResponseEntity;
import com.zalnoza.component.function.question.fragment.QuestionCollectedCourseFragment;
import com.zalnoza.component.function.question.model.WrongQuestionCourseModel;

import io.reactivex.rxjava3.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

public class QuestionCollectedCoursePresenter extends BasePresenter<QuestionCollectedCourseFragment> {

    private final WrongQuestionCourseModel model = new WrongQuestionCourseModel();
    private Disposable mDisposable;

    public void getData() {
        mDisposable = model.getData(new RxHttpListener() {
            @Override
            public void onSuccess(String json) {
                // Empty or unparsable responses and network errors leave the view unchanged.
                if (TextUtils.isEmpty(json)) return;
                QuestionCollectedCourseResponseEntity entity = GsonHelper.toBean(
                        json, QuestionCollectedCourseResponseEntity.class);
                if (entity == null) return;

                if (entity.code == 1) {
                    // A null data object gets an empty adapter and skips configData.
                    if (entity.data == null) {
                        mView.setEmptyAdapter();
                        return;
                    }
                    configData(entity.data);
                } else if (entity.code == 14004) {
                    mView.goToLogin();
                } else {
                    ToastUtils.show(entity.msg);
                }
            }

            @Override
            public void onError(Throwable e) {

            }
        });
    }

    /**
     * Full top-level node list, rebuilt on each load and pushed by setAllList.
     */
    private List<QuestionCollectedCourseResponseEntity.DataBean.PlanListBean> mNodeList;

    private void configData(QuestionCollectedCourseResponseEntity.DataBean data) {
        mNodeList = new ArrayList<>();
        if (data.planList != null && data.planList.size() > 0) {
            if (mPlanList == null) {
                mPlanList = new ArrayList<>();
            }
            // Clearing before the loop keeps a reload from duplicating plans in the filtered list.
            mPlanList.clear();
            for (int i = 0; i < data.planList.size(); i++) {
                QuestionCollectedCourseResponseEntity.DataBean.PlanListBean planListBean =
                        data.planList.get(i);
                if (i > 0) {
                    planListBean.setExpanded(false);
                }
                planListBean.childNodeList=new ArrayList<>();
                // One child per plan gets lastFlag: the last course if there are courses,
                // otherwise the last class. Classes are added first, so the flagged item is the
                // final child; two classes and three courses flag course index 2, child 5 of 5.
                if(planListBean.planCourseList != null && planListBean.planCourseList.size() > 0){
                    planListBean.planCourseList.get(planListBean.planCourseList.size()-1).lastFlag=true;
                }else if (planListBean.planClassList != null && planListBean.planClassList.size() > 0){
                    planListBean.planClassList.get(planListBean.planClassList.size()-1).lastFlag=true;
                }
                if (planListBean.planClassList != null && planListBean.planClassList.size() > 0) {
                    planListBean.childNodeList.addAll(planListBean.planClassList);
                }
                if (planListBean.planCourseList != null && planListBean.planCourseList.size() > 0) {
                    planListBean.childNodeList.addAll(planListBean.planCourseList);
                }
                mNodeList.add(planListBean);
                mPlanList.add(planListBean);

                // The last plan is the end node only if no class or course group follows; three
                // plans with a non-empty classList leave isEnd to the class group.
                if (i+1 == data.planList.size()&&(data.classList==null||data.classList.size()==0)
                        &&(data.courseList==null||data.courseList.size()==0)) {
                    planListBean.isEnd = true;
                }
            }


        }
        if (data.classList != null && data.classList.size() > 0) {
            QuestionCollectedCourseResponseEntity.DataBean.PlanListBean planListBean = new QuestionCollectedCourseResponseEntity.DataBean.PlanListBean();
            planListBean.planName = "精品班";
            data.classList.get(data.classList.size() - 1).lastFlag=true;
            planListBean.childNodeList =new ArrayList<>(data.classList);
            mNodeList.add(planListBean);
            if (mCourseClassList==null){
                mCourseClassList =new ArrayList<>();
            }
            mCourseClassList.clear();
            mCourseClassList.add(planListBean);
            // The class group is the end node only when no course group follows it.
            if (data.courseList==null||data.courseList.size()==0) {
                planListBean.isEnd=true;
            }

        }
        if (data.courseList != null && data.courseList.size() > 0) {
            QuestionCollectedCourseResponseEntity.DataBean.PlanListBean planListBean = new QuestionCollectedCourseResponseEntity.DataBean.PlanListBean();
            planListBean.planName = "专项课";
            // The course group is always added last when present, so it always carries isEnd.
            planListBean.isEnd=true;
            data.courseList.get(data.courseList.size() - 1).lastFlag=true;
            planListBean.childNodeList =new ArrayList<>(data.courseList);
            mNodeList.add(planListBean);
            if (mCourseList==null){
                mCourseList =new ArrayList<>();
            }
            mCourseList.clear();
            mCourseList.add(planListBean);
        }
        // This call passes no list; mNodeList reaches the view only through setAllList.
        mView.setData();
    }

    /**
     * These stay null until a load brings matching data, so a switch to an absent section hands
     * the view null.
     */
    private List<QuestionCollectedCourseResponseEntity.DataBean.PlanListBean> mPlanList;
    private List<QuestionCollectedCourseResponseEntity.DataBean.PlanListBean> mCourseClassList;
    private List<QuestionCollectedCourseResponseEntity.DataBean.PlanListBean> mCourseList;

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

    /**
     * Disposes the request stored by the latest getData.
     */
    public void cancelNetwork() {
        RxHttpConfig.cancel(mDisposable);
    }
}
