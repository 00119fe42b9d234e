/*
 * Fetches the subject course plan for a major whose id the caller supplies, rather than one read
 * from preferences.
 */
package com.zalnoza.component.function.home.model;

import com.zalnoza.app.study.base.model.BaseModel;
import com.zalnoza.app.study.http.RxHttpConfig;
import com.zalnoza.app.study.http.RxHttpListener;

import io.reactivex.rxjava3.disposables.Disposable;

public class CourseSystemNewModel extends BaseModel {
    public Disposable requestCourseSystemData(int majorId, RxHttpListener listener) {
        return RxHttpConfig.get("/app/course/plan/new/subject/" + majorId, listener);
    }
}
