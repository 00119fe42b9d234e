/*
 * Loads the question list for a live or video resource and hands it to the attached fragment.
 * getData starts the request through the model and keeps its Disposable so that cancleRequest can
 * stop it. On success the JSON is parsed into a ResponseEntity. Code 1 passes the data to the
 * view, 14004 sends the user to login, and any other code shows the message as a toast. On an
 * error the user sees a toast and the view shows its empty state.
 */
package com.zalnoza.component.function.live.presenter;

import com.google.gson.reflect.TypeToken;
import com.hjq.toast.ToastUtils;
import com.zalnoza.app.study.base.presenter.BasePresenter;
import com.zalnoza.app.study.entity.response.ResponseEntity;
import com.zalnoza.app.study.helper.GsonHelper;
import com.zalnoza.app.study.http.RxHttpConfig;
import com.zalnoza.app.study.http.RxHttpListener;
import com.zalnoza.component.entity.response.CourseLiveQuestionResponseEntity;
import com.zalnoza.component.function.live.fragment.CourseLiveAnswerFragment;
import com.zalnoza.component.function.live.model.CourseLiveAnswerModel;

import io.reactivex.rxjava3.disposables.Disposable;

public class CourseLiveAnswerPresenter extends BasePresenter<CourseLiveAnswerFragment> {

    private CourseLiveAnswerModel model;

    /**
     * Only the latest request is kept. Calling getData again overwrites it, so cancleRequest stops
     * only the newest one.
     */
    private Disposable mDisposable;

    public CourseLiveAnswerPresenter() {

        this.model = new CourseLiveAnswerModel();
    }

    public void getData(int page, int resourceType, int resourceId){
        mDisposable = model.getCourseLiveQuestions(page, resourceType, resourceId, new RxHttpListener() {
            @Override
            public void onSuccess(String result) {
                // The view may detach before the response arrives. Returning here skips both
                // hiding the loader and parsing.
                if (null == mView) {
                    return;
                }
                mView.hiddenLoading();
                ResponseEntity<CourseLiveQuestionResponseEntity> entity = GsonHelper.toBean(result, new TypeToken<ResponseEntity<CourseLiveQuestionResponseEntity>>() {
                }.getType());
                // If parsing yields null, the method returns without a toast, and the loader is
                // already hidden.
                if (null == entity) {
                    return;
                }
                if (entity.getCode() == 1) {
                    mView.formatData(entity.getData());
                } else if (entity.getCode() == 14004) {
                    mView.goToLogin();
                } else {
                    ToastUtils.show(entity.getMsg());
                }
            }

            @Override
            public void onError(Throwable error) {
                // The toast is shown before the view check, so it appears even after the view has
                // gone.
                ToastUtils.show(error.getMessage());
                if (null == mView) {
                    return;
                }
                mView.hiddenLoading();
                mView.showEmptyStatus();
            }
        });
    }

    public void cancleRequest() {

        RxHttpConfig.cancel(mDisposable);
    }

}
