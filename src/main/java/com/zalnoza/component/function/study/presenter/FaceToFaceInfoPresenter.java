/*
 * Requests the detail of one offline course by appending the course id to the request path, and
 * passes the parsed FaceToFaceDetailEntity to the attached fragment's configData.
 */
package com.zalnoza.component.function.study.presenter;

import com.zalnoza.app.study.base.presenter.BasePresenter;
import com.zalnoza.app.study.http.EntityConsumer;
import com.zalnoza.app.study.http.RxHttpConfig;
import com.zalnoza.component.entity.response.FaceToFaceDetailEntity;
import com.zalnoza.component.function.study.fragment.FaceToFaceCourseInfoFragment;

public class FaceToFaceInfoPresenter extends BasePresenter<FaceToFaceCourseInfoFragment> {

    public void getData(int courseId){
        RxHttpConfig.get(new EntityConsumer<FaceToFaceDetailEntity>() {
            @Override
            public void success(FaceToFaceDetailEntity entity) {
                // Only the success callback is overridden, so this presenter takes no other action
                // when the request fails.
                mView.configData(entity);
            }
        },"/app/course/offline/detail/"+courseId);
    }

}
