/*
 * Shows two lists for a face-to-face course: related courses and the course catalog. It reads a
 * serialized FaceToFaceDetailEntity from the arguments. initData merges the entity's class list
 * and course list into one related list, with a click handler that opens a different screen per
 * item type. It then asks the presenter for the catalog by the offline id. The catalog reaches
 * configData later, and configData's empty-state handling reads the tv2 visibility that initData
 * set, so initData has to run before it.
 */
package com.zalnoza.component.function.study.fragment;

import android.os.Bundle;
import android.view.View;

import com.orhanobut.logger.Logger;
import com.zalnoza.app.study.R;
import com.zalnoza.app.study.base.MyActivity;
import com.zalnoza.app.study.base.MyLazyFragment;
import com.zalnoza.app.study.databinding.FragmentFaceToFaceCourseCatalogBinding;
import com.zalnoza.app.study.entity.response.FaceCourseListRespEntity;
import com.zalnoza.component.common.CourseAttributeTypeConst;
import com.zalnoza.component.entity.response.CourseCollectionResponseEntity;
import com.zalnoza.component.entity.response.FaceToFaceDetailEntity;
import com.zalnoza.component.function.home.activity.CoursePlanDetailActivity;
import com.zalnoza.component.function.home.adapter.SearchResultAdapter;
import com.zalnoza.component.function.study.activity.VideoCourseInfoActivity;
import com.zalnoza.component.function.study.adapter.FaceToFaceCatalogAdapter;
import com.zalnoza.component.function.study.presenter.FaceToFaceCatalogPresenter;

import java.util.ArrayList;
import java.util.List;

public class FaceToFaceCatalogFragment extends MyLazyFragment<MyActivity, FaceToFaceCatalogPresenter> {

    /**
     * Created in initView and read by initData and configData, so initView must run before either
     * of them.
     */
    private  FragmentFaceToFaceCourseCatalogBinding bind;
    /**
     * Bundle key shared by getInstance, which writes the entity, and initData, which reads it
     * back.
     */
    private static final String COURSE_BEAN = "COURSE_BEAN";

    @Override
    protected FaceToFaceCatalogPresenter bindPresenter() {
        return new FaceToFaceCatalogPresenter();
    }

    @Override
    protected void initView() {
        bind = FragmentFaceToFaceCourseCatalogBinding.bind(getView());
    }

    @Override
    protected void initData() {
        if (getArguments() == null) {
            return;
        }
        Logger.e("开始请求目录数据了---");
        // The Serializable is cast straight to FaceToFaceDetailEntity, so the key must only ever
        // hold that type.
        FaceToFaceDetailEntity detailEntity = (FaceToFaceDetailEntity) getArguments().getSerializable(COURSE_BEAN);
        //  加载关联课程
        List list = new ArrayList();
        list.addAll(detailEntity.getCourseClassList());
        list.addAll(detailEntity.getCourseList());
        // Hiding tv2 when there are no related courses also marks that case for configData, which
        // checks tv2's visibility.
        if (list.size()==0){
            bind.tv2.setVisibility(View.GONE);
        }
        else {
            SearchResultAdapter adapter = new SearchResultAdapter(false);
            Logger.e("推荐课程数量："+list.size());
            adapter.setList(list);
            bind.freeList.setAdapter(adapter);
            // Opens a screen chosen by the item's runtime type; an item of any of the four other
            // types is ignored.
            adapter.setOnItemClickListener((adapter1, view, position) -> {
                Object object = adapter.getItem(position);
                if (object instanceof CourseCollectionResponseEntity.PlanListBean) {
                    CourseCollectionResponseEntity.PlanListBean bean = (CourseCollectionResponseEntity.PlanListBean) object;
                    // Plan items go to the plan detail screen by their plan id.
                    CoursePlanDetailActivity.toThis(getContext(), bean.getCoursePlanId());
                } else if (object instanceof CourseCollectionResponseEntity.CourseClassBean) {
                    CourseCollectionResponseEntity.CourseClassBean bean = (CourseCollectionResponseEntity.CourseClassBean) object;
                    // Course-class items open the video info screen with the CLAZZ attribute type.
                    VideoCourseInfoActivity.toThis(getContext(), bean.getCourseClassId(),
                            CourseAttributeTypeConst.CLAZZ);
                } else if (object instanceof CourseCollectionResponseEntity.CourseBean) {
                    CourseCollectionResponseEntity.CourseBean bean = (CourseCollectionResponseEntity.CourseBean) object;
                    // Plain course items pass on their own attribute type rather than a fixed
                    // constant.
                    VideoCourseInfoActivity.toThis(getContext(), bean.getCourseId(),
                            bean.getCourseAttributeType());
                } else if (object instanceof CourseCollectionResponseEntity.OfflineListBean) {
                    CourseCollectionResponseEntity.OfflineListBean bean = (CourseCollectionResponseEntity.OfflineListBean) object;
                    // Offline items reuse the video info screen with their offline id and the FACE
                    // attribute type.
                    VideoCourseInfoActivity.toThis(getContext(), bean.getCourseOfflineId(),
                            CourseAttributeTypeConst.FACE);
                }
            });
        }


        // 加载目录
        mPresenter.getData(detailEntity.getCourseOfflineId());
    }

    /**
     * Builds the fragment with the detail entity stored under COURSE_BEAN, which initData needs;
     * without it, initData returns early.
     */
    public static FaceToFaceCatalogFragment getInstance(FaceToFaceDetailEntity entity) {
        FaceToFaceCatalogFragment fragment = new FaceToFaceCatalogFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable(COURSE_BEAN, entity);
        fragment.setArguments(bundle);
        return fragment;
    }
    @Override
    protected int getLayoutId() {
        return R.layout.fragment_face_to_face_course_catalog;
    }
// 显示目录
    public void configData(List<FaceCourseListRespEntity.DataEntity> data) {
        // A null or empty catalog with no related courses (tv2 GONE) shows the page-wide empty
        // view and its text. If related courses exist, only the catalog group is hidden so the
        // related list stays visible.
        if (data==null||data.size()==0){
            if (bind.tv2.getVisibility()==View.GONE){
                bind.empty.getRoot().setVisibility(View.VISIBLE);
                bind.empty.tvText.setText("课程内容筹备中, 敬请期待...");
            }
            else {
                bind.catalogGroup.setVisibility(View.GONE);
            }

            return;
        }
        // Hides the empty view in case an earlier call with no data showed it.
        bind.empty.getRoot().setVisibility(View.GONE);
        // A new adapter is made on every call, so each call replaces the whole catalog.
        FaceToFaceCatalogAdapter adapter = new FaceToFaceCatalogAdapter();
        adapter.setList(data);
        bind.list.setAdapter(adapter);
    }
}
