/*
 * Fetches the majors for a coupon with a GET whose last path segment is the coupon id, and returns
 * the Disposable so the caller can cancel it.
 */
package com.zalnoza.component.function.mine.model;

import com.zalnoza.app.study.base.model.BaseModel;
import com.zalnoza.app.study.http.RxHttpConfig;
import com.zalnoza.app.study.http.RxHttpListener;

import io.reactivex.rxjava3.disposables.Disposable;

/**
 * 优惠券可用课程所属的专业
 */
public class SelectMajorUsableModel extends BaseModel {

    public Disposable requestMajor(int couponId, RxHttpListener listener) {
        return RxHttpConfig.get("/app/coupon/course/major/" + couponId, listener);
    }
}
