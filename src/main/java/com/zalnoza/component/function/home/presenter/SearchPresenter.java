/*
 * Requests search suggestions for a keyword and shows the returned strings as autosuggestions in
 * SearchActivity. Code 14004 sends the user to login, other non-1 codes toast the message, and
 * network errors are ignored.
 */
package com.zalnoza.component.function.home.presenter;

import android.text.TextUtils;

import com.google.gson.reflect.TypeToken;
import com.hjq.toast.ToastUtils;
import com.zalnoza.app.study.base.presenter.BasePresenter;
import com.zalnoza.app.study.entity.response.ResponseEntity;
import com.zalnoza.app.study.helper.GsonHelper;
import com.zalnoza.app.study.http.RxHttpConfig;
import com.zalnoza.app.study.http.RxHttpListener;
import com.zalnoza.component.function.home.activity.SearchActivity;
import com.zalnoza.component.function.home.model.SearchModel;

import io.reactivex.rxjava3.disposables.Disposable;

import java.util.List;

public class SearchPresenter extends BasePresenter<SearchActivity> {

    public SearchPresenter(){
        // The field has no initializer, so its later declaration does not undo this assignment.
        model = new SearchModel();
    }

    private SearchModel model;
    private Disposable mDisposable;

    /**
     * Returns the same Disposable it stores, so the caller can cancel a single request on its own.
     * Each call replaces mDisposable, so cancleRequest reaches only the latest suggestion request.
     */
    public Disposable searchSuggest(String keyword){
        mDisposable = model.requestSearchSuggest(keyword, new RxHttpListener() {
            @Override
            public void onSuccess(String response) {
                if (TextUtils.isEmpty(response)){
                    return;
                }
                // The TypeToken keeps the List<String> element type, which Gson would otherwise
                // lose.
                ResponseEntity<List<String>> entity = GsonHelper.toBean(response, new TypeToken<ResponseEntity<List<String>>>(){}.getType());
                if (entity == null){
                    return;
                }
                if (entity.getCode() == 1){
                    mView.showAutosuggest(entity.getData());
                }else if (entity.getCode() == 14004){
                    mView.goToLogin();
                }else {
                    ToastUtils.show(entity.getMsg());
                }
            }

            @Override
            public void onError(Throwable e) {

            }
        });
        return mDisposable;
    }

    public void cancleRequest(){
        if(mDisposable != null){
            RxHttpConfig.cancel(mDisposable);
        }
    }
}
