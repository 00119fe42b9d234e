/*
 * Loads the wrong-question exam list through the model and passes the parsed data to the fragment
 * unchanged, with no collapsing or child indexing. An empty reply or a failed parse stops
 * silently. A null or empty data list shows the empty adapter instead. Code 14004 opens login, and
 * any other code toasts the reply's msg.
 */
package com.zalnoza.component.function.question.presenter;

import android.text.TextUtils;

import com.hjq.toast.ToastUtils;
import com.zalnoza.app.study.base.presenter.BasePresenter;
import com.zalnoza.app.study.helper.GsonHelper;
import com.zalnoza.app.study.http.RxHttpConfig;
import com.zalnoza.app.study.http.RxHttpListener;
import com.zalnoza.component.entity.response.WrongQuestionListResponseEntity;
import com.zalnoza.component.function.question.fragment.WrongQuestionExamFragment;
import com.zalnoza.component.function.question.model.WrongQuestionExamModel;

import io.reactivex.rxjava3.disposables.Disposable;

public class WrongQuestionExamPresenter extends BasePresenter<WrongQuestionExamFragment> {

    private final WrongQuestionExamModel model = new WrongQuestionExamModel();

    /**
     * Holds the subscription from the last getData call. It is replaced on each call and released
     * by cancelNetwork.
     */
    private Disposable mDisposable;

    public void getData() {
        mDisposable = model.getData(new RxHttpListener() {
            @Override
            public void onSuccess(String result) {
                if (TextUtils.isEmpty(result)) {
                    return;
                }
                WrongQuestionListResponseEntity responseEntity = GsonHelper.toBean(result, WrongQuestionListResponseEntity.class);
                if (responseEntity == null) {
                    return;
                }
                if (responseEntity.code == 1) {
                    if (responseEntity.data == null || responseEntity.data.size() == 0) {
                        mView.setEmptyAdapter();
                        return;
                    }
                    // Unlike the chapter and library presenters, groups and children are passed on
                    // exactly as parsed.
                    mView.setData(responseEntity.data);
                } else if (responseEntity.code == 14004) {
                    mView.goToLogin();
                } else {
                    ToastUtils.show(responseEntity.msg);
                }
            }

            @Override
            public void onError(Throwable e) {

            }
        });

    }

    public void cancelNetwork() {
        RxHttpConfig.cancel(mDisposable);
    }
}
