package com.zalnoza.component.function.home.model;

import com.zalnoza.app.study.base.model.BaseModel;
import com.zalnoza.app.study.http.RxHttpConfig;
import com.zalnoza.app.study.http.RxHttpListener;
import com.zalnoza.component.entity.request.SearchResultRequestEntity;

import io.reactivex.rxjava3.disposables.Disposable;

/**
 * 获取搜索结果
 */

public class SearchResultModel extends BaseModel {
    /**
     * This overload leaves majorGroupId null, so any default comes from SearchResultRequestEntity or
     * the server.
     */
    public Disposable searchResult(String text, int majorId, RxHttpListener listener) {
        // The int majorId autoboxes, so this resolves to the Integer overload.
        return searchResult(text, majorId, null, listener);
    }

    public Disposable searchResult(String text, Integer majorId, Integer majorGroupId, RxHttpListener listener) {
        // The constructor takes its arguments in the order majorId, majorGroupId, text.
        SearchResultRequestEntity entity = new SearchResultRequestEntity(majorId, majorGroupId, text);

        return RxHttpConfig.post(entity, "/app/index/new/search/result", listener);
    }
}
