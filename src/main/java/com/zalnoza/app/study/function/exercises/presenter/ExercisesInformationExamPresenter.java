/*
 * Fetches the exam list for the attached fragment through ExercisesInformationExamModel, then
 * decodes the reply with GsonHelper. By response code, it either fills the list, shows an empty
 * state, opens login or toasts the message. Refresh is finished from the dialog listener's onEnd.
 * The latest request handle is kept for cancelNetwork.
 */
package com.zalnoza.app.study.function.exercises.presenter;

import android.text.TextUtils;

import com.hjq.toast.ToastUtils;
import com.zalnoza.app.study.base.presenter.BasePresenter;
import com.zalnoza.app.study.entity.response.ExercisesInformationExamResponseEntity;
import com.zalnoza.app.study.function.exercises.fragment.ExercisesInformationExamFragment;
import com.zalnoza.app.study.function.exercises.model.ExercisesInformationExamModel;
import com.zalnoza.app.study.helper.GsonHelper;
import com.zalnoza.app.study.http.RxHttpConfig;
import com.zalnoza.app.study.http.RxHttpListener;
import com.zalnoza.app.study.http.RxHttpSimpleDialogListener;

import io.reactivex.rxjava3.disposables.Disposable;

public class ExercisesInformationExamPresenter extends BasePresenter<ExercisesInformationExamFragment> {

    private final ExercisesInformationExamModel model;

    /**
     * Overwritten by each getData call, so only the newest exam request can be cancelled.
     */
    private Disposable mDisposable;

    public ExercisesInformationExamPresenter() {
        model = new ExercisesInformationExamModel();
    }

    public void getData() {
        mDisposable = model.getData(new RxHttpListener() {
            @Override
            public void onSuccess(String result) {
                // Blank or unmappable replies end the callback early and leave the list unchanged.
                if (TextUtils.isEmpty(result)) {
                    return;
                }
                ExercisesInformationExamResponseEntity entity = GsonHelper.toBean(result, ExercisesInformationExamResponseEntity.class);
                if (entity == null) {
                    return;
                }
                // Data only reaches setListData when code is 1 and the list holds at least one
                // item. An empty or null list gives setEmptyAdapter(false). 14004 routes to the
                // activity's login, and other codes surface entity.msg as a toast.
                if (entity.code == 1) {
                    if (entity.data != null && entity.data.size() != 0) {
                        mView.setListData(entity);
                    } else {
                        mView.setEmptyAdapter(false);
                    }
                } else if (entity.code == 14004) {
                    mView.getAttachActivity().goToLogin();
                } else {
                    ToastUtils.show(entity.msg);
                }
            }

            @Override
            public void onError(Throwable throwable) {
                // The true flag marks this empty state as coming from a failed request rather than
                // from an empty reply.
                mView.setEmptyAdapter(true);
            }
        }, new RxHttpSimpleDialogListener() {
            @Override
            public void onEnd() {
                mView.finishRefresh();
            }
        });
    }

    public void cancelNetwork() {
        RxHttpConfig.cancel(mDisposable);
    }

}
