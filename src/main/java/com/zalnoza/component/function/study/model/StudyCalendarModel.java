/*
 * Wraps three study-calendar requests: a calendar query over a date range, a recommendation list
 * tied to the stored major, and a toggle for a live-resource reminder. Each method builds its
 * request and returns the Disposable from RxHttpConfig, so the caller owns cancellation.
 */
package com.zalnoza.component.function.study.model;

import com.zalnoza.app.study.base.model.BaseModel;
import com.zalnoza.app.study.helper.SPHelper;
import com.zalnoza.app.study.http.RxHttpConfig;
import com.zalnoza.app.study.http.RxHttpListener;
import com.zalnoza.component.entity.request.HomeRequestEntity;
import com.zalnoza.component.entity.request.StudyCalendarRequestEntity;

import io.reactivex.rxjava3.disposables.Disposable;

public class StudyCalendarModel extends BaseModel {

    /**
     * startDate and endDate are passed through as strings with no parsing or checking here, so
     * callers must supply the format the endpoint accepts.
     */
    public Disposable getCalendarData(String startDate, String endDate, boolean queryDetailFlag, RxHttpListener listener) {
        StudyCalendarRequestEntity requestEntity = new StudyCalendarRequestEntity();
        requestEntity.endDate = endDate;
        requestEntity.startDate = startDate;
        requestEntity.queryDetailFlag = queryDetailFlag;
        return RxHttpConfig.post(requestEntity, "/app/course/live/calendar/query", listener);
    }

    public Disposable getRecommendListData(RxHttpListener listener) {
        HomeRequestEntity homeRequestEntity = new HomeRequestEntity();
        // The major comes from preferences and falls back to 0 when none is stored. Only live
        // resources are asked for, four of them, and every other section count is set to 0.
        homeRequestEntity.majorId = SPHelper.getInt("pref_select_major_id", 0);
        homeRequestEntity.showLiveResourceNum = 4;
        homeRequestEntity.showFreeCourseNum = 0;
        homeRequestEntity.showCourseClassNum = 0;
        homeRequestEntity.showVideoCourseNum = 0;
        homeRequestEntity.showLiveCourseNum = 0;
        homeRequestEntity.showCourseOfflineNum = 0;
        return RxHttpConfig.post(homeRequestEntity, "/app/home/v3/major/home", listener);
    }

    public Disposable courseLiveRemind(int resourceId, boolean remindFlag, RxHttpListener listener) {
        // Both values travel in the path, so resource 42 with remindFlag true requests
        // /app/course/live/resource/remind/42/true.
        return RxHttpConfig.get("/app/course/live/resource/remind/" + resourceId + "/" + remindFlag,  listener);
    }

}
