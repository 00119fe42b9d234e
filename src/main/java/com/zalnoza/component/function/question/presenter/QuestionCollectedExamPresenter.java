/*
 * Requests collected exam questions through QuestionCollectedModel, parses the JSON with
 * GsonHelper and forwards the data to the fragment without reshaping it. Code 1 passes entity.data
 * to setData even when it is null, 14004 sends the user to login and other codes toast the server
 * message. Empty responses, failed parses and network errors change nothing, and cancelNetwork
 * disposes the request held in mDisposable.
 */
package com.zalnoza.component.function.question.presenter;

import android.text.TextUtils;

import com.hjq.toast.ToastUtils;
import com.zalnoza.app.study.base.presenter.BasePresenter;
import com.zalnoza.app.study.helper.GsonHelper;
import com.zalnoza.app.study.http.RxHttpConfig;
import com.zalnoza.app.study.http.RxHttpListener;
import com.zalnoza.component.entity.response.QuestionCollectedExamResponseEntity;
import com.zalnoza.component.function.question.fragment.QuestionCollectedExamFragment;
import com.zalnoza.component.function.question.model.QuestionCollectedModel;

import io.reactivex.rxjava3.disposables.Disposable;

public class QuestionCollectedExamPresenter extends BasePresenter<QuestionCollectedExamFragment> {
    private final QuestionCollectedModel model = new QuestionCollectedModel();
    private Disposable mDisposable;

    public void getData() {
        mDisposable = model.getQuestionsCollectedExamination(new RxHttpListener() {
            @Override
            public void onSuccess(String json) {
                if (TextUtils.isEmpty(json)) return;
                QuestionCollectedExamResponseEntity entity = GsonHelper.toBean(
                        json, QuestionCollectedExamResponseEntity.class);
                if (entity == null) return;

                if (entity.code == 1) {
                    mView.setData(entity.data);
                } else if (entity.code == 14004) {
                    mView.goToLogin();
                } else {
                    ToastUtils.show(entity.msg);
                }
            }

            // Errors are dropped, so the fragment keeps its previous content and gets no error
            // state.
            @Override
            public void onError(Throwable e) {

            }
        });
    }

    /**
     * Disposes the latest request; each getData replaces mDisposable.
     */
    public void cancelNetwork() {
        RxHttpConfig.cancel(mDisposable);
    }
}
