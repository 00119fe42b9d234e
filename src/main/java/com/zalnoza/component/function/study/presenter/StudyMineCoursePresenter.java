/*
 * Builds the my-courses screen. It loads learning statistics for the header and the course list,
 * turns the list into adapter nodes grouped under up to three sections, and creates one radio tab
 * for each non-empty section. Sections are added in a fixed order: study plans first, then
 * classes, then single courses. rootPosition numbers the tabs and rootIndex numbers the non-plan
 * root nodes. A 14004 code from either request clears the activity cache and opens login. When no
 * root node results, a placeholder with a link back to the first pager page is shown.
 */
package com.zalnoza.component.function.study.presenter;

import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.ClickableSpan;
import android.view.View;

import com.chad.library.adapter.base.entity.node.BaseNode;
import com.hjq.toast.ToastUtils;
import com.orhanobut.logger.Logger;
import com.zalnoza.app.study.R;
import com.zalnoza.app.study.base.presenter.BasePresenter;
import com.zalnoza.app.study.helper.GsonHelper;
import com.zalnoza.app.study.http.RxHttpConfig;
import com.zalnoza.app.study.http.RxHttpListener;
import com.zalnoza.app.study.http.RxHttpSimpleDialogListener;
import com.zalnoza.component.entity.MineCourseEntity;
import com.zalnoza.component.entity.response.LearnStatisticsResponseEntity;
import com.zalnoza.component.entity.response.StudyMineCourseResponseEntity;
import com.zalnoza.component.function.study.adapter.node.course.CourseClassNode;
import com.zalnoza.component.function.study.adapter.node.course.CourseNode;
import com.zalnoza.component.function.study.adapter.node.course.PlanExpendNode;
import com.zalnoza.component.function.study.adapter.node.course.RootNotExpendNode;
import com.zalnoza.component.function.study.fragment.StudyMineCourseFragment;
import com.zalnoza.component.helper.UmengEventHelper;
import com.zalnoza.component.helper.ViewUtil;

import io.reactivex.rxjava3.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

public class StudyMineCoursePresenter extends BasePresenter<StudyMineCourseFragment> {
    Disposable queryLearnStatistics;
    Disposable queryCourseList;
    Disposable queryMyCourse;

    /**
     * Counts the leaf course nodes built during one presentCourseData call. presentCourseData
     * resets it, and both node builders raise it.
     */
    int nodeCount = 0;
    /**
     * Holds the position of the next radio tab, which rises by one for each section that is
     * created.
     */
    int rootPosition = 0;

    //获取个人学习数据
    public void queryLearnStatistics() {
        queryLearnStatistics = RxHttpConfig.get("/app/course/user/statistics", new RxHttpListener() {
            @Override
            public void onSuccess(String result) {
                if (TextUtils.isEmpty(result))
                    return;
                LearnStatisticsResponseEntity entity = GsonHelper.toBean(result, LearnStatisticsResponseEntity.class);
                if (entity == null)
                    return;
                // Uses the same code routing as queryCourseList, except that on success the data
                // goes straight to refreshLearnUI.
                switch (entity.getCode()) {
                    case 1:
                        mView.refreshLearnUI(entity.getData());
                        break;
                    case 14004:
                        mView.getAttachActivity().clearCache();
                        mView.getAttachActivity().toLogin();
                        break;
                    default:
                        ToastUtils.show(entity.getMsg());
                        break;
                }
            }

            @Override
            public void onError(Throwable e) {

            }
        });
    }

    //获取个人的全部课程
    public void queryCourseList() {
        // The second listener's onEnd ends the view's pull-to-refresh state.
        queryCourseList = RxHttpConfig.get("/app/study/course/new/query", new RxHttpListener() {
            @Override
            public void onSuccess(String result) {
                if (TextUtils.isEmpty(result))
                    return;
                StudyMineCourseResponseEntity entity = GsonHelper.toBean(result, StudyMineCourseResponseEntity.class);
                if (entity == null)
                    return;
                switch (entity.getCode()) {
                    case 1:
                        presentCourseData(entity.getData());
                        break;
                    case 14004:
                        mView.getAttachActivity().clearCache();
                        mView.getAttachActivity().toLogin();
                        break;
                    default:
                        ToastUtils.show(entity.getMsg());
                        break;
                }
            }

            @Override
            public void onError(Throwable e) {

            }
        }, new RxHttpSimpleDialogListener() {
            @Override
            public void onEnd() {
                mView.finishRefresh();
            }
        });
    }

    /**
     * A null data returns before anything is cleared, so the previous list and tabs stay.
     * Otherwise the adapter data and all radio tabs are cleared first, so a refresh rebuilds the
     * screen instead of appending to it.
     */
    private void presentCourseData(StudyMineCourseResponseEntity.DataEntity data) {
        if (data == null) return;
        nodeCount = 0;
        rootPosition = 0;
        mView.getMyCourseAdapter().getData().clear();
        mView.getRadioRootCourse().removeAllViews();
        // Holds the index given to each non-plan root node. It starts at 0 and moves past the plan
        // entries when plans exist.
        int rootIndex = 0;
        String rootName = "";

        List<BaseNode> rootNodes = new ArrayList<>();
        //判断是否有旗舰班
        List<StudyMineCourseResponseEntity.DataEntity.PlanListEntity> planList = data.getPlanList();

        //有学员计划 -- "旗舰班"
        if (planList != null && planList.size() > 0) {
            rootName = "旗舰班";
            // A single tab stands for all plans, however many there are.
            mView.createRadioButton(rootName, StudyMineCourseFragment.TAB_PLAN_ID, rootPosition);//创建RadioButton
            rootPosition++;

            List<PlanExpendNode> planRootNodes = new ArrayList<>();//根节点
            // Each plan becomes an expandable node that holds its class nodes followed by its
            // course nodes, with its list index i and its entity attached.
            for (int i = 0; i < planList.size(); i++) {
                StudyMineCourseResponseEntity.DataEntity.PlanListEntity planEntity = planList.get(i);
                List<BaseNode> planNode = new ArrayList<>();//计划子节点

                //计划 -- [精品班]
                List<MineCourseEntity> planClassList = planEntity.getPlanClassList();
                if (planClassList != null && planClassList.size() > 0) {
                    planNode.addAll(createCourseClassNode(planClassList));
                }
                //计划 -- [专项课]
                List<MineCourseEntity> planCourseList = planEntity.getPlanCourseList();
                if (planCourseList != null && planCourseList.size() > 0) {
                    planNode.addAll(createCourseNode(planCourseList));
                }

                PlanExpendNode planExpendNode = new PlanExpendNode(planNode, i);
                planExpendNode.setPlanEntity(planEntity);
                planRootNodes.add(planExpendNode);
            }

            rootNodes.addAll(planRootNodes);
            // With two plans, the class section root gets index 3 and the course section gets 4.
            // Without plans they get 0 and 1, and the course section gets 0 if there are no
            // classes.
            rootIndex = planList.size() + 1;
        }

        //无学员计划 -- "精品班"
        List<MineCourseEntity> classList = data.getClassList();
        if (classList != null && classList.size() > 0) {
            rootName = "精品班";
            mView.createRadioButton(rootName, StudyMineCourseFragment.TAB_COURSE_CLASS_ID, rootPosition);//创建RadioButton

            // The tab and the root node share the same rootPosition value, and it is raised only
            // after both have used it.
            RootNotExpendNode rootNotExpendNode = new RootNotExpendNode(rootName, rootPosition, rootIndex, true);
            rootPosition++;

            rootNotExpendNode.setBaseNodes(createCourseClassNode(classList));

            rootNodes.add(rootNotExpendNode);
            rootIndex++;
        }


        //无学员计划 -- "专项课"
        List<MineCourseEntity> courseList = data.getCourseList();

        // The course section does not raise rootIndex afterwards, since it is the last section.
        if (courseList != null && courseList.size() > 0) {
            rootName = "专项课";
            mView.createRadioButton(rootName, StudyMineCourseFragment.TAB_COURSE_ID, rootPosition);//创建RadioButton

            RootNotExpendNode rootNotExpendNode = new RootNotExpendNode(rootName, rootPosition, rootIndex, true);
            rootPosition++;

            rootNotExpendNode.setBaseNodes(createCourseNode(courseList));

            rootNodes.add(rootNotExpendNode);
        }

        //添加到adapter
        mView.getMyCourseAdapter().addData(rootNodes);
        // The whole list is redrawn after the earlier clear and the add.
        mView.getMyCourseAdapter().notifyDataSetChanged();

        // This holds only when no plan, class or course section produced a root node. A plan with
        // no children still adds a node.
        if(mView.getMyCourseAdapter().getData().size()==0){
            showMineCourseEmpty();
        }
    }

    //创建[精品班]
    public List<BaseNode> createCourseClassNode(List<MineCourseEntity> courseList) {
        List<BaseNode> courseClassNodes = new ArrayList<>();
        if (courseList != null && courseList.size() > 0) {
            for (int i = 0; i < courseList.size(); i++) {
                // nodeCount grows by the number of entries, and the returned list keeps their
                // order.
                nodeCount++;
                CourseClassNode courseClassNode = new CourseClassNode();
                courseClassNode.setCourseEntity(courseList.get(i));
                courseClassNodes.add(courseClassNode);
            }
        }
        return courseClassNodes;
    }

    //创建[专项课]
    public List<BaseNode> createCourseNode(List<MineCourseEntity> courseList) {
        List<BaseNode> courseNodes = new ArrayList<>();
        if (courseList != null && courseList.size() > 0) {
            for (int i = 0; i < courseList.size(); i++) {
                // Works like createCourseClassNode but builds CourseNode leaves. A null or empty
                // list yields an empty list and leaves nodeCount unchanged.
                nodeCount++;
                CourseNode courseNode = new CourseNode();
                courseNode.setCourseEntity(courseList.get(i));
                courseNodes.add(courseNode);
            }
        }

        return courseNodes;
    }

    /**
     * 课程为空时显示占位View
     */
    public void showMineCourseEmpty() {
        // Characters 9 and 10, the words 首页, become the link, so changing this text means moving
        // these offsets too.
        SpannableString string = new SpannableString("您还没有课程哦，去首页看看吧 >");
        string.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                // A null view makes the click do nothing. Otherwise the activity's pager moves to
                // page 0.
                if(mView==null)return;
                mView.getAttachActivity().setViewPagerCurrentItem(0);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                // The link is drawn in the main color, without an underline.
                ds.setColor(mView.getResources().getColor(R.color.main_color));
                ds.setUnderlineText(false);
            }
        }, 9, 11, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        ViewUtil.setAdapterEmptyView(mView.getAttachActivity(), mView.getMyCourseAdapter(), string, 0, false, null);
    }

    /**
     * 友盟统计 -- [课程分类]
     * @param classifyType  课程分类
     */
    public void umengEventCourseClassification(String classifyType){
        // The classification is logged first and then sent under the key classifyType.
        Logger.e("统计："+classifyType);
        UmengEventHelper.Builder(mView.getContext(), "Learn_MyCourse_CourseClassification").flowPutData("classifyType", classifyType)
                .sendEvent(true, false);
    }

    /**
     * Stops the requests held in the three Disposable fields.
     */
    public void cancelDisposable() {
        RxHttpConfig.cancel(queryMyCourse);
        RxHttpConfig.cancel(queryLearnStatistics);
        RxHttpConfig.cancel(queryCourseList);
    }
}
