/*
 * Runs a course search through SearchResultUsableModel for a search word, a major id and a coupon
 * id, then passes the parsed data to the activity's bindData. Code 1 binds the data, and code
 * 14004 leads to the login screen. Any other code shows the server message. The loading dialog is
 * closed on both success and error.
 */
package com.zalnoza.component.function.mine.presenter;

import android.text.TextUtils;

import com.google.gson.reflect.TypeToken;
import com.hjq.toast.ToastUtils;
import com.zalnoza.app.study.base.presenter.BasePresenter;
import com.zalnoza.app.study.entity.response.ResponseEntity;
import com.zalnoza.app.study.helper.GsonHelper;
import com.zalnoza.app.study.http.RxHttpConfig;
import com.zalnoza.app.study.http.RxHttpListener;
import com.zalnoza.component.entity.response.CourseCollectionResponseEntity;
import com.zalnoza.component.function.mine.activity.SearchCourseUsableActivity;
import com.zalnoza.component.function.mine.model.SearchResultUsableModel;

import io.reactivex.rxjava3.disposables.Disposable;

public class SearchCourseUsablePresenter extends BasePresenter<SearchCourseUsableActivity> {

    private SearchResultUsableModel model = new SearchResultUsableModel();
    
    /**
     * Holds only the latest search, so a new search overwrites the handle and cancleRequest can no
     * longer reach earlier ones.
     */
    private Disposable mDisposable;

    public void searchResult(String searchWord, int majorId, int couponId) {
        mDisposable = model.searchResult(searchWord, majorId, couponId, new RxHttpListener() {
            @Override
            public void onSuccess(String response) {
                // The dialog is closed before the body is checked, so it also closes on an empty
                // or unparsable reply.
                mView.dismissLoadingDialog();
                if (TextUtils.isEmpty(response)) return;
                // A TypeToken is used because ResponseEntity is generic. Parsing with a plain
                // class would lose the CourseCollectionResponseEntity type argument of the data.
                ResponseEntity<CourseCollectionResponseEntity> responseEntity
                        = GsonHelper.toBean(response, new TypeToken<ResponseEntity<CourseCollectionResponseEntity>>() {
                }.getType());
                if (responseEntity == null) return;
                if (responseEntity.getCode() == 1) {
                    mView.bindData(responseEntity.getData());
                } else if (responseEntity.getCode() == 14004) {
                    mView.goToLogin();
                } else {
                    ToastUtils.show(responseEntity.getMsg());
                }
            }

            @Override
            public void onError(Throwable error) {
                mView.dismissLoadingDialog();
            }
        });
    }


    public void cancleRequest() {
        if (mDisposable != null) {
            RxHttpConfig.cancel(mDisposable);
        }
    }
}
