/*
 * Displays one course plan passed as JSON in the fragment arguments. getInstance stores the string
 * and initView sets up the list with a PlanAdapter. initData parses the JSON into a plan entity,
 * and refreshData shows the brief and the HTML description in a WebView, then posts the list
 * population. Class rows come before single-course rows. A row click shows a toast chosen by the
 * plan's purchase flag, and onResume and onDestroy pass lifecycle calls on to the WebView.
 */
package com.zalnoza.app.study.function.home.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.hjq.toast.ToastUtils;
import com.zalnoza.app.study.R;
import com.zalnoza.app.study.base.MyLazyFragment;
import com.zalnoza.app.study.entity.response.CourseSystemRespEntity;
import com.zalnoza.app.study.function.home.adapter.PlanAdapter;
import com.zalnoza.app.study.helper.GsonHelper;

import java.util.ArrayList;
import java.util.List;

public class PlanFragment extends MyLazyFragment {
    private static final String DATAJSON = "dataJson";
    @BindView(R.id.tv_plan_brief)
    TextView tv_plan_brief;
    @BindView(R.id.wb_plan_des)
    WebView wb_plan_des;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    CourseSystemRespEntity.CoursePlanListEntity  coursePlanListBean;
    PlanAdapter planAdapter;

    /**
     * The string must be a serialized CoursePlanListEntity, since initData parses it as one.
     */
    public static PlanFragment getInstance(String json) {
        PlanFragment fragment = new PlanFragment();
        Bundle bundle = new Bundle();
        bundle.putString(DATAJSON, json);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_course_system_look_dream;
    }

    @Override
    protected void initView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getAttachActivity());
        recyclerView.setLayoutManager(layoutManager);
        // The posted block in refreshData appends to this adapter, so it must exist before
        // refreshData runs.
        planAdapter = new PlanAdapter();
        recyclerView.setAdapter(planAdapter);
    }

    @Override
    protected void initData() {
        // With no arguments an empty string is parsed; refreshData returns early if the result is
        // null.
        String json = getArguments() != null ? getArguments().getString(DATAJSON) : "";
        coursePlanListBean = GsonHelper.toBean(json, CourseSystemRespEntity.CoursePlanListEntity.class);
        refreshData(coursePlanListBean);
    }

    private void refreshData(CourseSystemRespEntity.CoursePlanListEntity coursePlanListBean) {
        if (coursePlanListBean==null){
            return;
        }
        tv_plan_brief.setText(coursePlanListBean.getPlanBrief());
        String htmlData = getHtmlData(coursePlanListBean.getDescription());
        // A zero-alpha colour makes the WebView transparent.
        wb_plan_des.setBackgroundColor(Color.parseColor("#00000000"));//避免WebView背景默认白色
        // Loaded as a string with no base URL, as UTF-8 HTML.
        wb_plan_des.loadDataWithBaseURL(null, htmlData, "text/html", "utf-8", null);
        //在WebView设置之后再填充列表
        wb_plan_des.post(() -> {
            // Classes are appended before courses, so class rows always come first; addData
            // appends rather than replaces.
            List<MultiItemEntity> data = new ArrayList<>();
            List<CourseSystemRespEntity.CoursePlanListEntity.CourseClassListEntity> courseClassList = coursePlanListBean.getCourseClassList();//课程计划班级
            if (courseClassList != null && courseClassList.size() > 0) {
                for (int j = 0; j < courseClassList.size(); j++) {
                    PlanAdapter.CourseClassItem courseClassItem = new PlanAdapter.CourseClassItem();
                    courseClassItem.entity = courseClassList.get(j);
                    data.add(courseClassItem);
                }
            }
            List<CourseSystemRespEntity.CoursePlanListEntity.CourseListEntity> courseList = coursePlanListBean.getCourseList();//课程计划课程
            if (courseList != null && courseList.size() > 0) {
                for (int j = 0; j < courseList.size(); j++) {
                    PlanAdapter.CourseItem courseItem = new PlanAdapter.CourseItem();
                    courseItem.entity = courseList.get(j);
                    data.add(courseItem);
                }
            }
            planAdapter.addData(data);
            // Both branches show the same toast chosen by the plan's purchase flag, not the row's;
            // the casts rely on getItemType matching each wrapper class.
            planAdapter.setOnItemClickListener((adapter, view, position) -> {
                if (planAdapter.getData().get(position).getItemType() == PlanAdapter.COURSE){
                    PlanAdapter.CourseItem  courseItem = (PlanAdapter.CourseItem) planAdapter.getData().get(position);
                    CourseSystemRespEntity.CoursePlanListEntity.CourseListEntity  courseDetailBean = courseItem.entity;
                    if (coursePlanListBean.isBuyFlag()){
                        ToastUtils.show("已购课程计划，可前往学习中心观看");
                    }else {
                        ToastUtils.show("购买课程计划后可观看");
                    }
                }else{
                    PlanAdapter.CourseClassItem  classItem = (PlanAdapter.CourseClassItem) planAdapter.getData().get(position);
                    CourseSystemRespEntity.CoursePlanListEntity.CourseClassListEntity  classDetailBean = classItem.entity;
                    if (coursePlanListBean.isBuyFlag()){
                        ToastUtils.show("已购课程计划，可前往学习中心观看");
                    }else {
                        ToastUtils.show("购买课程计划后可观看");
                    }
                }
            });
        });
    }

    //保证网页恢复、销毁，不再占用cpu资源
    @Override
    public void onResume() {
        super.onResume();
        // The binding's unbind sets this field to null, hence the check.
        if (wb_plan_des != null) {
            wb_plan_des.onResume();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (wb_plan_des != null) {
            // Releases the WebView; it must not be used after this.
            wb_plan_des.destroy();
        }
    }
}
