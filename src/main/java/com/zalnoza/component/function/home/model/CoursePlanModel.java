/*
 * Fetches course plan details with a GET on a path ending in the course id.
 */
package com.zalnoza.component.function.home.model;

import com.zalnoza.app.study.http.RxHttpConfig;
import com.zalnoza.app.study.http.RxHttpListener;

import io.reactivex.rxjava3.disposables.Disposable;

public class CoursePlanModel {

    /**
     * 获取课程计划详情
     */
    public Disposable coursePlanDetail(int courseId, RxHttpListener listener) {
        return RxHttpConfig.get("/app/course/plan/new/details/" + courseId, listener);
    }
}
