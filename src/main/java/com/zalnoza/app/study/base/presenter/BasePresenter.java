/*
 * Holds one view reference between attachView and detachView, and forwards user-action reports to
 * RxHttpConfig.
 */
package com.zalnoza.app.study.base.presenter;

import com.zalnoza.app.study.http.RxHttpConfig;
import com.zalnoza.component.entity.request.UserActionRequestEntity;

/**
 * MVP 的 Presenter 基类，V 为对应的 Activity / Fragment / View
 */
public class BasePresenter<V> {
    /**
     * Null before attachView and after detachView, so code running later must check it before use.
     */
    protected V mView;

    public void attachView(V view) {
        mView = view;
    }

    /**
     * 页面销毁后置空，异步回调据此判断页面是否还在
     */
    public void detachView() {
        mView = null;
    }

    /**
     * 用户行为埋点上报
     */
    public void postUserAction(UserActionRequestEntity entity) {
        RxHttpConfig.postActionReport(entity);
    }
}
