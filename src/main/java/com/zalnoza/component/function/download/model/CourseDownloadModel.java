/*
 * Builds the request bodies for the course download screen and posts them through RxHttpConfig to
 * two endpoints. One request fetches the download directory for a course id and course type; the
 * other fetches the course detail with the same two fields. Each call returns the Disposable so
 * the caller can cancel it, and the raw reply goes to the given listener.
 */
package com.zalnoza.component.function.download.model;

import com.zalnoza.app.study.base.model.BaseModel;
import com.zalnoza.app.study.entity.request.CourseInfoRequestEntity;
import com.zalnoza.app.study.http.RxHttpConfig;
import com.zalnoza.app.study.http.RxHttpListener;
import com.zalnoza.component.entity.request.VideoCatalogRequestEntity;

import io.reactivex.rxjava3.disposables.Disposable;

/**
 * 课程下载目录Model
 */
public class CourseDownloadModel extends BaseModel {

    /**
     * 获取下载目录
     *
     * @param courseId
     * @param courseType 课程类型：1：录播、2：直播 、3：录播 + 直播
     * @param listener
     */
    public Disposable getData(int courseId, int courseType, RxHttpListener listener) {
        VideoCatalogRequestEntity requestEntity = new VideoCatalogRequestEntity();
        requestEntity.courseId = courseId;
        // The course type is sent as the request's course attribute type.
        requestEntity.courseAttributeType = courseType;
       return RxHttpConfig.post(requestEntity, "/app/study/course/new/download/directory/query", listener);
    }

    /**
     * 获取课程信息
     *
     * @param courseId
     * @param courseType
     * @param listener
     */
    public Disposable getCourseInfo(int courseId, int courseType, RxHttpListener listener) {
        CourseInfoRequestEntity requestEntity = new CourseInfoRequestEntity();
        requestEntity.setCourseAttributeType(courseType);
        requestEntity.setCourseId(courseId);
        return RxHttpConfig.post(requestEntity, "/app/study/course/new/detail/query", listener);
    }
}
