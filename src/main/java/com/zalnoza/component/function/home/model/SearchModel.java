/*
 * Requests search suggestions with a GET whose path holds the key and the stored major id, for
 * example key abc with major 12 giving /app/index/new/search/abc/12.
 */
package com.zalnoza.component.function.home.model;

import com.zalnoza.app.study.base.model.BaseModel;
import com.zalnoza.app.study.helper.SPHelper;
import com.zalnoza.app.study.http.RxHttpConfig;
import com.zalnoza.app.study.http.RxHttpListener;

import io.reactivex.rxjava3.disposables.Disposable;

/**
 * 获取搜索关键字
 */

public class SearchModel extends BaseModel {
    public Disposable requestSearchSuggest(String key,RxHttpListener listener){
        return RxHttpConfig.get("/app/index/new/search/"+key+"/"+SPHelper.getInt("pref_select_major_id",0),listener);
    }
}
