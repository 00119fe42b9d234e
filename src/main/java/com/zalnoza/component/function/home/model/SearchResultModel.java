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
     * This overload leaves pageSize null, so any default comes from SearchResultRequestEntity or
     * the server.
     */
    public Disposable searchResult(String text, int pageNum, RxHttpListener listener) {
        // The int pageNum autoboxes, so this resolves to the Integer overload.
        return searchResult(text, pageNum, null, listener);
    }

    public Disposable searchResult(String text, Integer pageNum, Integer pageSize, RxHttpListener listener) {
        // The constructor takes its arguments in the order pageNum, pageSize, text.
        SearchResultRequestEntity entity = new SearchResultRequestEntity(pageNum, pageSize, text);

        return RxHttpConfig.post(entity, "/app/index/new/search/result", listener);
    }
}
