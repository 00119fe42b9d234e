/*
 * Posts the two lookups a video course screen uses, its directory and its detail. Both are keyed
 * by course id and attribute type, and both return the Disposable for cancellation.
 */
package com.zalnoza.component.function.study.model;

import com.zalnoza.app.study.base.model.BaseModel;
import com.zalnoza.app.study.entity.request.CourseInfoRequestEntity;
import com.zalnoza.app.study.http.RxHttpConfig;
import com.zalnoza.app.study.http.RxHttpListener;
import com.zalnoza.component.entity.request.VideoCatalogRequestEntity;

import io.reactivex.rxjava3.disposables.Disposable;

public class VideoCatalogModel extends BaseModel {

    /**
     * Fills the request's public fields directly, while getCourseInfo below goes through setters
     * on a different request class.
     */
    public Disposable getData(int courseId, int courseAttributeType, RxHttpListener listener) {
        VideoCatalogRequestEntity requestEntity = new VideoCatalogRequestEntity();
        requestEntity.courseId = courseId;
        requestEntity.courseAttributeType = courseAttributeType;
        return RxHttpConfig.post(requestEntity, "/app/study/course/new/directory/query", listener);
    }

    /**
     * Posts to the same endpoint as CourseInfoPresenter.queryCourseInfo, with only the course id
     * and attribute type filled in.
     */
    public Disposable getCourseInfo(int courseId, int courseAttributeType, RxHttpListener listener) {
        CourseInfoRequestEntity requestEntity = new CourseInfoRequestEntity();
        requestEntity.setCourseAttributeType(courseAttributeType);
        requestEntity.setCourseId(courseId);
        return RxHttpConfig.post(requestEntity, "/app/study/course/new/detail/query", listener);
    }
}
