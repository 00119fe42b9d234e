/*
 * Runs a keyword search for SearchResultActivity, scoped to a major id read from preferences, and
 * binds the returned course collection to the activity. The activity must be attached when
 * searchResult is called, because its flag is read before the request starts.
 */
package com.zalnoza.component.function.home.presenter;

import android.text.TextUtils;

import com.google.gson.reflect.TypeToken;
import com.hjq.toast.ToastUtils;
import com.zalnoza.app.study.base.presenter.BasePresenter;
import com.zalnoza.app.study.entity.response.ResponseEntity;
import com.zalnoza.app.study.helper.GsonHelper;
import com.zalnoza.app.study.helper.SPHelper;
import com.zalnoza.app.study.http.RxHttpConfig;
import com.zalnoza.app.study.http.RxHttpListener;
import com.zalnoza.component.entity.response.CourseCollectionResponseEntity;
import com.zalnoza.component.function.home.activity.SearchResultActivity;
import com.zalnoza.component.function.home.model.SearchResultModel;

import io.reactivex.rxjava3.disposables.Disposable;

public class SearchResultPresenter extends BasePresenter<SearchResultActivity> {
    private SearchResultModel model;

    private Disposable mDisposable;

    public SearchResultPresenter() {
        model = new SearchResultModel();
    }

    /**
     * The activity's useParentMajorId flag picks between the parent major and the selected major
     * preference. The value is 0 when the chosen key is not stored.
     */
    public void searchResult(String keyword) {
        // With useParentMajorId true and a saved parent id of 12, 12 is sent. With nothing saved
        // under the chosen key, 0 is sent.
        int major = SPHelper.getInt(mView.useParentMajorId ? "pref_selectmajor_parentid" : "pref_select_major_id", 0);
        // This overload takes only the keyword and the major id, unlike the four-argument group
        // search in MajorGroupCourseListPresenter.
        mDisposable = model.searchResult(keyword, major,new RxHttpListener(){
            @Override
            public void onSuccess(String response) {
                // The loading dialog is dismissed on both success and error before any check, so a
                // blank reply still clears it. This presenter never shows the dialog itself.
                mView.dismissLoadingDialog();
                if (TextUtils.isEmpty(response)) {
                    return;
                }
                ResponseEntity<CourseCollectionResponseEntity> entity = GsonHelper.toBean(response,
                        new TypeToken<ResponseEntity<CourseCollectionResponseEntity>>() {
                        }.getType());
                if (entity == null) {
                    return;
                }
                // Code 1 binds the course collection, 14004 goes to login, and any other code
                // toasts the server message.
                if (entity.getCode() == 1) {
                    mView.bindData(entity.getData());
                } else if (entity.getCode() == 14004) {
                    mView.goToLogin();
                } else {
                    ToastUtils.show(entity.getMsg());
                }
            }

            @Override
            public void onError(Throwable e) {
                mView.dismissLoadingDialog();
            }
        });
    }

    /**
     * Only the most recent search is cancelled, since each call replaces mDisposable.
     */
    public void cancleRequest() {
        if (mDisposable != null) {
            RxHttpConfig.cancel(mDisposable);
        }
    }
}
