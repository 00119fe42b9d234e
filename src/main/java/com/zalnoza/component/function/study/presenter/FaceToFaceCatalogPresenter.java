/*
 * Requests the face-to-face teaching list for one course and hands the parsed list straight to the
 * FaceToFaceCatalogFragment.
 */
package com.zalnoza.component.function.study.presenter;

import com.zalnoza.app.study.base.presenter.BasePresenter;
import com.zalnoza.app.study.entity.response.FaceCourseListRespEntity;
import com.zalnoza.app.study.http.EntityConsumer;
import com.zalnoza.app.study.http.RxHttpConfig;
import com.zalnoza.component.function.study.fragment.FaceToFaceCatalogFragment;

import java.util.List;

public class FaceToFaceCatalogPresenter extends BasePresenter<FaceToFaceCatalogFragment> {

    /**
     * The course id is appended to the path, so course 15 requests /app/course/offline/teach/15,
     * the same path VideoCourseInfoModel.getFaceToFaceList uses.
     */
    public void getData(int courseId) {
        RxHttpConfig.get(new EntityConsumer<List<FaceCourseListRespEntity.DataEntity>>() {
            @Override
            public void success(List<FaceCourseListRespEntity.DataEntity> entity) {
                mView.configData(entity);
            }
        }, "/app/course/offline/teach/" + courseId);
    }
}
