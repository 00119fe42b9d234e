/*
 * Builds the coupon-scoped course search: the keyword, major id and coupon id go into one map that
 * is posted to the coupon course search endpoint, and the returned Disposable lets the caller
 * cancel the request.
 */
package com.zalnoza.component.function.mine.model;

import com.zalnoza.app.study.base.model.BaseModel;
import com.zalnoza.app.study.http.RxHttpConfig;
import com.zalnoza.app.study.http.RxHttpListener;

import io.reactivex.rxjava3.disposables.Disposable;

import java.util.HashMap;

/**
 * 优惠券可用课程搜索
 */
public class SearchResultUsableModel extends BaseModel {

    /**
     * majorId 为 0 时不限专业
     */
    public Disposable searchResult(String searchWord, int majorId, int couponId, RxHttpListener listener) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("searchWord", searchWord);
        map.put("majorId", majorId);
        map.put("couponId", couponId);
        // No parsing happens here; the listener receives the outcome of the request.
        return RxHttpConfig.post(map, "/app/coupon/course/search", listener);
    }
}
