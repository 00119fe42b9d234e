/*
 * Lists the course plans, classes, courses and offline courses of one major group, and opens the
 * matching detail page when a row is tapped. getInstance stores the group entity in the arguments.
 * initData reads it back and asks the MajorGroupCourseListPresenter for that group's data, and
 * setCourseData turns the response into rows for a CourseDataAdapter created in initView.
 * showLoadingDialog and dismissLoadingDialog pass loading state through to the host
 * MajorGroupCourseActivity. Refresh and load-more are off, so rows change only when setCourseData
 * is called.
 */
package com.zalnoza.component.function.home.fragment;

import android.os.Bundle;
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
import com.zalnoza.component.entity.response.CourseCollectionResponseEntity;
import com.zalnoza.component.entity.response.HomeDisplayModuleMajorEntity;
import com.zalnoza.component.entity.third.CoursePlanSectionEntity;
import com.zalnoza.component.function.home.activity.CoursePlanDetailActivity;
import com.zalnoza.component.function.home.activity.FaceToFaceDetailActivity;
import com.zalnoza.component.function.home.activity.MajorGroupCourseActivity;
import com.zalnoza.component.function.home.adapter.CourseDataAdapter;
import com.zalnoza.component.function.home.presenter.MajorGroupCourseListPresenter;
import com.zalnoza.component.function.study.activity.VideoCourseInfoActivity;
import com.zalnoza.component.helper.EmptyListDataHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * 班级分组
 */
public class MajorGoupCourseListFragment extends MyLazyFragment<MajorGroupCourseActivity, MajorGroupCourseListPresenter> {

  @BindView(R.id.rv_content)
  RecyclerView rvContent;

  @BindView(R.id.srl_result)
  SmartRefreshLayout srlResult;

  /**
   * Reused across calls: setCourseData clears and refills this same list, which the adapter
   * receives through setNewInstance.
   */
  private List<CoursePlanSectionEntity> listData = new ArrayList<>();

  private CourseDataAdapter courseDataAdapter;

  /**
   * Read from the arguments in initData, where only its group id is used.
   */
  private HomeDisplayModuleMajorEntity majorEntity;

  /**
   * The major entity travels in the arguments Bundle that getInstance writes, so it is still there
   * when the system recreates the fragment through this constructor.
   */
  public MajorGoupCourseListFragment() {
  }

  /**
   * Stores the entity as a Parcelable under the key major, which initData reads.
   */
  public static MajorGoupCourseListFragment getInstance(HomeDisplayModuleMajorEntity majorEntity) {
    MajorGoupCourseListFragment fragment = new MajorGoupCourseListFragment();
    Bundle bundle = new Bundle();
    bundle.putParcelable("major", majorEntity);
    fragment.setArguments(bundle);
    return fragment;
  }

  @Override
  protected int getLayoutId() {
    // Shares its layout with the course plan list, which supplies the rv_content and srl_result
    // ids bound above.
    return R.layout.fragment_course_plan_detail_list;
  }

  @Override
  protected MajorGroupCourseListPresenter bindPresenter() {
    return new MajorGroupCourseListPresenter();
  }

  @Override
  protected void initView() {
    LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
    rvContent.setLayoutManager(linearLayoutManager);
    courseDataAdapter = new CourseDataAdapter();
    rvContent.setAdapter(courseDataAdapter);
    srlResult.setEnableRefresh(false);
    srlResult.setEnableLoadMore(false);
    courseDataAdapter.setOnItemClickListener(new OnItemClickListener() {
      @Override
      public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        CoursePlanSectionEntity coursePlanSectionEntity =
            courseDataAdapter.getItem(position);
        // Dispatch is on the class of each row's object. Plans open the plan detail page, classes
        // open the video course page with CLAZZ, courses open it with their own attribute type,
        // and offline items open the face-to-face page. Any other object is ignored.
        if (coursePlanSectionEntity.getObject() instanceof CourseCollectionResponseEntity.PlanListBean) {
          CourseCollectionResponseEntity.PlanListBean planListBean =
              (CourseCollectionResponseEntity.PlanListBean) coursePlanSectionEntity.getObject();
          CoursePlanDetailActivity.toThis(getContext(), planListBean.getCoursePlanId());
        } else if (coursePlanSectionEntity.getObject() instanceof CourseCollectionResponseEntity.CourseClassBean) {
          CourseCollectionResponseEntity.CourseClassBean courseClassBean =
              (CourseCollectionResponseEntity.CourseClassBean) coursePlanSectionEntity.getObject();
          VideoCourseInfoActivity
              .toThis(
                  getContext(), courseClassBean.getCourseClassId(),
                  CourseAttributeTypeConst.CLAZZ);
        } else if (coursePlanSectionEntity.getObject() instanceof CourseCollectionResponseEntity.CourseBean) {
          CourseCollectionResponseEntity.CourseBean courseBean =
              (CourseCollectionResponseEntity.CourseBean) coursePlanSectionEntity.getObject();
          VideoCourseInfoActivity
              .toThis(getContext(), courseBean.getCourseId(), courseBean.getCourseAttributeType());
        } else if (coursePlanSectionEntity.getObject() instanceof CourseCollectionResponseEntity.OfflineListBean) {
          CourseCollectionResponseEntity.OfflineListBean offlineBean =
              (CourseCollectionResponseEntity.OfflineListBean) coursePlanSectionEntity.getObject();
          FaceToFaceDetailActivity.toThis(getContext(), offlineBean.getCourseOfflineId());
        }
      }
    });

  }

  @Override
  protected void initData() {
    // Needs the arguments written by getInstance. The group id is cast to int for the presenter
    // request.
    majorEntity = getArguments().getParcelable("major");
    mPresenter.getData((int) majorEntity.getMajorGroupId());
  }


  public void showLoadingDialog() {
    // Forwards to the host activity, which the class's type parameter fixes as
    // MajorGroupCourseActivity.
    getAttachActivity().showLoadingDialog(true);
  }

  public void dismissLoadingDialog() {
    getAttachActivity().dismissLoadingDialog();
  }

  public void setCourseData(CourseCollectionResponseEntity courseCollectionResponseEntity) {
    // A null response shows the empty placeholder and leaves the earlier rows in listData.
    if (courseCollectionResponseEntity == null) {
      EmptyListDataHelper
          .setEmptyAdapter(courseDataAdapter, getAttachActivity(), "课程内容筹备中，敬请期待...",
              R.drawable.ic_empty_placeholder_no_course, null);
      return;
    }
    // Clearing first keeps rows from a previous response from being repeated.
    listData.clear();
    // Unlike the course plan list, no header row is added. Rows go plans, then classes, courses
    // and offline items, each in response order, so one plan and two offline items give three
    // rows.
    if (courseCollectionResponseEntity.getPlanList() != null) {
      for (CourseCollectionResponseEntity.PlanListBean planListBean : courseCollectionResponseEntity
          .getPlanList()) {
        CoursePlanSectionEntity coursePlanSectionEntity = new CoursePlanSectionEntity(false, planListBean);
        listData.add(coursePlanSectionEntity);
      }
    }
    if (courseCollectionResponseEntity.getClassList() != null) {
      for (CourseCollectionResponseEntity.CourseClassBean courseClassBean : courseCollectionResponseEntity
          .getClassList()) {
        CoursePlanSectionEntity coursePlanSectionEntity = new CoursePlanSectionEntity(false, courseClassBean);
        listData.add(coursePlanSectionEntity);
      }
    }
    if (courseCollectionResponseEntity.getCourseList() != null) {
      for (CourseCollectionResponseEntity.CourseBean courseBean : courseCollectionResponseEntity.getCourseList()) {
        CoursePlanSectionEntity coursePlanSectionEntity = new CoursePlanSectionEntity(false, courseBean);
        listData.add(coursePlanSectionEntity);
      }
    }
    if (courseCollectionResponseEntity.getOfflineList() != null) {
      for (CourseCollectionResponseEntity.OfflineListBean offlineBean : courseCollectionResponseEntity
          .getOfflineList()) {
        CoursePlanSectionEntity coursePlanSectionEntity = new CoursePlanSectionEntity(false, offlineBean);
        listData.add(coursePlanSectionEntity);
      }
    }

    // Empty only when every list is null or empty; the placeholder is shown instead of an empty
    // list.
    if (listData.size() == 0) {
      EmptyListDataHelper
          .setEmptyAdapter(courseDataAdapter, getAttachActivity(), "课程内容筹备中，敬请期待...",
              R.drawable.ic_empty_placeholder_no_course, null);
      return;
    }

    // If initView has not built the adapter yet, the rows are kept only in listData.
    if (courseDataAdapter != null) {
      courseDataAdapter.setNewInstance(listData);
    }
  }

  public void getData() {
  }
}
