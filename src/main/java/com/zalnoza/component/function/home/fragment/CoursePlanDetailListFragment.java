/*
 * Shows the contents of a course plan as a flat list. setPlanDetailData turns the plan's class,
 * course and offline lists into section rows, adds one header row giving the total count, and
 * hands the rows to a CoursePlanAdapter built in initView. Tapping a row opens the video course
 * page for classes and courses, or the face-to-face detail page for offline items, chosen by the
 * type of the row's object. Refresh and load-more are switched off, so the list changes only when
 * setPlanDetailData is called again. Data may arrive before the adapter exists; listData holds it
 * until initData can pass it on.
 */
package com.zalnoza.component.function.home.fragment;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zalnoza.app.study.R;
import com.zalnoza.app.study.base.MyLazyFragment;
import com.zalnoza.component.common.CourseAttributeTypeConst;
import com.zalnoza.component.entity.response.CoursePlanResponseEntity;
import com.zalnoza.component.entity.third.CoursePlanSectionEntity;
import com.zalnoza.component.function.home.activity.FaceToFaceDetailActivity;
import com.zalnoza.component.function.home.adapter.CoursePlanAdapter;
import com.zalnoza.component.function.study.activity.VideoCourseInfoActivity;
import com.zalnoza.component.helper.EmptyListDataHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * 课程包的列表
 *
 */
public class CoursePlanDetailListFragment extends MyLazyFragment {

  @BindView(R.id.rv_content)
  RecyclerView rvContent;

  @BindView(R.id.srl_result)
  SmartRefreshLayout srlResult;

  /**
   * Rows last built by setPlanDetailData. Each call replaces this with a new list rather than
   * clearing it, so the adapter keeps its previous list until setNewInstance is called.
   */
  private List<CoursePlanSectionEntity> listData = new ArrayList<>();

  /**
   * Created in initView and null before then, which is why setPlanDetailData and initData both
   * check it.
   */
  private CoursePlanAdapter coursePlanAdapter;

  @Override
  protected int getLayoutId() {
    return R.layout.fragment_course_plan_detail_list;
  }

  @Override
  protected void initView() {
    LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
    rvContent.setLayoutManager(linearLayoutManager);
    coursePlanAdapter = new CoursePlanAdapter();
    rvContent.setAdapter(coursePlanAdapter);
    // With refresh and load-more off, the SmartRefreshLayout only wraps the list; no pull gesture
    // reloads anything.
    srlResult.setEnableRefresh(false);
    srlResult.setEnableLoadMore(false);
    coursePlanAdapter.setOnItemClickListener(new OnItemClickListener() {
      @Override
      public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        CoursePlanSectionEntity coursePlanSectionEntity =
            coursePlanAdapter.getItem(position);
        // Row kinds are told apart by the class of the wrapped object. An object of any other type
        // matches no branch and the tap is ignored.
        if (coursePlanSectionEntity.getObject() instanceof CoursePlanResponseEntity.CourseClassBean) {
          CoursePlanResponseEntity.CourseClassBean courseClassBean =
              (CoursePlanResponseEntity.CourseClassBean) coursePlanSectionEntity.getObject();
          // Classes open the video course page with the fixed CLAZZ attribute type, while plain
          // courses below pass their own attribute type.
          VideoCourseInfoActivity
              .toThis(
                  getContext(), courseClassBean.getCourseClassId(),
                  CourseAttributeTypeConst.CLAZZ);
        } else if (coursePlanSectionEntity.getObject() instanceof CoursePlanResponseEntity.CourseBean) {
          CoursePlanResponseEntity.CourseBean courseBean =
              (CoursePlanResponseEntity.CourseBean) coursePlanSectionEntity.getObject();
          VideoCourseInfoActivity
              .toThis(getContext(), courseBean.getCourseId(), courseBean.getCourseAttributeType());
        } else if (coursePlanSectionEntity.getObject() instanceof CoursePlanResponseEntity.OfflineBean) {
          CoursePlanResponseEntity.OfflineBean offlineBean =
              (CoursePlanResponseEntity.OfflineBean) coursePlanSectionEntity.getObject();
          FaceToFaceDetailActivity.toThis(getContext(), offlineBean.getCourseOfflineId());
        }
      }
    });
  }

  @Override
  protected void initData() {
    // Covers data that arrived before initView created the adapter: if listData already holds rows
    // and the adapter now exists, they are shown here. An empty listData leaves the adapter
    // untouched.
    if (listData.size() != 0 && coursePlanAdapter != null) {
      coursePlanAdapter.setNewInstance(listData);
    }
  }

  public void setPlanDetailData(CoursePlanResponseEntity planDetailResponseEntity) {
    // A null response shows the empty placeholder and returns, so listData keeps whatever rows it
    // had before.
    if (planDetailResponseEntity == null) {
      EmptyListDataHelper.setEmptyAdapter(coursePlanAdapter, getAttachActivity(), "课程内容筹备中，敬请期待...",
          R.drawable.ic_empty_placeholder_no_course, null);
      return;
    }
    listData = new ArrayList<>();
    // Sums the sizes of the three lists, counting a null list as zero. For example, two classes,
    // one course and a null offline list give 3, so the rows become one header containing 3
    // followed by three item rows.
    int totalCount = 0;
    totalCount += planDetailResponseEntity.getClassList() == null ?
        0 : planDetailResponseEntity.getClassList().size();

    totalCount += planDetailResponseEntity.getCourseList() == null ?
        0 : planDetailResponseEntity.getCourseList().size();

    totalCount += planDetailResponseEntity.getOfflineList() == null ?
        0 : planDetailResponseEntity.getOfflineList().size();

    if (totalCount > 0) {
      // The true flag marks this as a header row; its text embeds totalCount.
      CoursePlanSectionEntity coursePlanSectionEntity = new CoursePlanSectionEntity(true,
          "内含" + totalCount + "个班级");
      listData.add(coursePlanSectionEntity);
    }
    // Rows are added in a fixed order: classes, then courses, then offline items, each in the
    // order the response lists them.
    if (planDetailResponseEntity.getClassList() != null) {
      for (CoursePlanResponseEntity.CourseClassBean courseClassBean : planDetailResponseEntity.getClassList()) {
        CoursePlanSectionEntity coursePlanSectionEntity = new CoursePlanSectionEntity(false, courseClassBean);
        listData.add(coursePlanSectionEntity);
      }
    }
    if (planDetailResponseEntity.getCourseList() != null) {
      for (CoursePlanResponseEntity.CourseBean courseBean : planDetailResponseEntity.getCourseList()) {
        CoursePlanSectionEntity coursePlanSectionEntity = new CoursePlanSectionEntity(false, courseBean);
        listData.add(coursePlanSectionEntity);
      }
    }
    if (planDetailResponseEntity.getOfflineList() != null) {
      for (CoursePlanResponseEntity.OfflineBean offlineBean : planDetailResponseEntity.getOfflineList()) {
        CoursePlanSectionEntity coursePlanSectionEntity = new CoursePlanSectionEntity(false, offlineBean);
        listData.add(coursePlanSectionEntity);
      }
    }
    // listData is empty here only when all three lists are null or empty, since any item also
    // causes the header to be added.
    if (listData.size() == 0) {
      EmptyListDataHelper.setEmptyAdapter(coursePlanAdapter, getAttachActivity(), "课程内容筹备中，敬请期待...",
          R.drawable.ic_empty_placeholder_no_course, null);
      return;
    }
    // If the adapter does not exist yet, the rows stay in listData for initData to show.
    if (coursePlanAdapter != null) {
      coursePlanAdapter.setNewInstance(listData);
    }
  }

}
