/*
 * Builds the plan-detail URL from the plan id and sends a GET, returning the Disposable so the
 * caller can cancel it.
 */
package com.zalnoza.app.study.function.study.model;

import com.zalnoza.app.study.http.RxHttpConfig;
import com.zalnoza.app.study.http.RxHttpListener;

import io.reactivex.rxjava3.disposables.Disposable;

public class CourseDetailModel {

	// 获取详情数据
	public Disposable getCoursePlanDetail(int planId,RxHttpListener listener) {
		String url = "/app/course/plan/detail/" + planId;
		return RxHttpConfig.get(url, listener);
	}
}
