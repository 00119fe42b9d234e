/*
 * Requests course information from a fixed endpoint with no parameters and passes the raw response
 * to the listener; the returned Disposable allows cancelling.
 */
package com.zalnoza.component.function.question.model;

import com.zalnoza.app.study.base.model.BaseModel;
import com.zalnoza.app.study.http.RxHttpConfig;
import com.zalnoza.app.study.http.RxHttpListener;

import io.reactivex.rxjava3.disposables.Disposable;

public class WrongQuestionCourseModel extends BaseModel {

    /**
     * 获取课程信息
     */
    public Disposable getData(RxHttpListener listener) {
        return RxHttpConfig.get("/app/study/course/new/query", listener);
    }
}
