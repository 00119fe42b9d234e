/*
 * Loads the after-course practice tree, parses the JSON with GsonHelper and turns it into
 * top-level PlanListBean nodes whose childNodeList holds their class and course items. configData
 * builds the full list mNodeList plus three filtered lists (the plans, a 精品班 group and a 专项课
 * group) and shows the full list; setAllList, setPlanList, setCourseClassList and setCourseList
 * then switch the view between them. Those switches only have content after a successful getData,
 * and cancelNetwork disposes the pending request.
 */
package com.zalnoza.component.function.question.presenter;

import android.text.TextUtils;

import com.hjq.toast.ToastUtils;
import com.zalnoza.app.study.base.presenter.BasePresenter;
import com.zalnoza.app.study.helper.GsonHelper;
import com.zalnoza.app.study.http.RxHttpConfig;
import com.zalnoza.app.study.http.RxHttpListener;
import com.zalnoza.component.entity.response.WrongQuestionCourseResponseEntity;
import com.zalnoza.component.function.question.activity.PracticeAfterCourseActivity;
import com.zalnoza.component.function.question.model.WrongQuestionCourseModel;

import io.reactivex.rxjava3.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

/**
 * 课后练习
 */
public class PracticeAfterCoursePresenter extends BasePresenter<PracticeAfterCourseActivity> {

    private final WrongQuestionCourseModel model = new WrongQuestionCourseModel();
    private Disposable mDisposable;

    public void getData() {
        mDisposable = model.getData(new RxHttpListener() {
            @Override
            public void onSuccess(String json) {
                // Empty or unparsable responses, like network errors, end without touching the
                // view.
                if (TextUtils.isEmpty(json)) return;
                WrongQuestionCourseResponseEntity entity = GsonHelper.toBean(
                        json, WrongQuestionCourseResponseEntity.class);
                if (entity == null) return;

                // Code 1 is success, 14004 sends the user to login, and any other code toasts the
                // server message.
                if (entity.code == 1) {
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
     * Every top-level node of the last load, shown first and again by setAllList.
     */
    private List<WrongQuestionCourseResponseEntity.DataBean.PlanListBean> mNodeList;

    private void configData(WrongQuestionCourseResponseEntity.DataBean data) {
        // mNodeList is a fresh list on each load; the three filtered lists are created on first
        // use and added to.
        mNodeList = new ArrayList<>();
        if (data.planList != null && data.planList.size() > 0) {
            if (mPlanList == null) {
                mPlanList = new ArrayList<>();
            }
            for (int i = 0; i < data.planList.size(); i++) {
                WrongQuestionCourseResponseEntity.DataBean.PlanListBean planListBean =
                        data.planList.get(i);
                // Only the first plan keeps the expanded state it arrived with; with three plans,
                // indexes 1 and 2 start collapsed.
                if (i > 0) {
                    planListBean.setExpanded(false);
                }
                // Children are the plan's classes followed by its courses; two classes and one
                // course give a three-item childNodeList with the course last.
                planListBean.childNodeList=new ArrayList<>();
                if (planListBean.planClassList != null && planListBean.planClassList.size() > 0) {
                    planListBean.childNodeList.addAll(planListBean.planClassList);
                }
                if (planListBean.planCourseList != null && planListBean.planCourseList.size() > 0) {
                    planListBean.childNodeList.addAll(planListBean.planCourseList);
                }
                mNodeList.add(planListBean);
                mPlanList.add(planListBean);
            }

        }
        if (data.classList != null && data.classList.size() > 0) {
            // Standalone classes are wrapped in a synthetic group node that has only a name and
            // children.
            WrongQuestionCourseResponseEntity.DataBean.PlanListBean planListBean = new WrongQuestionCourseResponseEntity.DataBean.PlanListBean();
            planListBean.planName = "精品班";
            // The last class is flagged before copying, so lastFlag marks the final row of this
            // group.
            data.classList.get(data.classList.size() - 1).lastFlag=true;
            planListBean.childNodeList =new ArrayList<>(data.classList);
            mNodeList.add(planListBean);
            if (mCourseClassList==null){
                mCourseClassList =new ArrayList<>();
            }
            mCourseClassList.add(planListBean);
        }
        if (data.courseList != null && data.courseList.size() > 0) {
            WrongQuestionCourseResponseEntity.DataBean.PlanListBean planListBean = new WrongQuestionCourseResponseEntity.DataBean.PlanListBean();
            planListBean.planName = "专项课";
            // Same treatment for standalone courses: the last one is flagged and the group copies
            // the list.
            data.courseList.get(data.courseList.size() - 1).lastFlag=true;
            planListBean.childNodeList =new ArrayList<>(data.courseList);
            mNodeList.add(planListBean);
            if (mCourseList==null){
                mCourseList =new ArrayList<>();
            }
            mCourseList.add(planListBean);
        }

                // A successful load always shows the full list; a null data object goes to
                // setEmptyAdapter instead and never reaches here.
                mView.setData(mNodeList);

    }

    /**
     * These stay null until a load brings matching data, so a switch to an absent section hands
     * the view null.
     */
    private List<WrongQuestionCourseResponseEntity.DataBean.PlanListBean> mPlanList;
    private List<WrongQuestionCourseResponseEntity.DataBean.PlanListBean> mCourseClassList;
    private List<WrongQuestionCourseResponseEntity.DataBean.PlanListBean> mCourseList;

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
