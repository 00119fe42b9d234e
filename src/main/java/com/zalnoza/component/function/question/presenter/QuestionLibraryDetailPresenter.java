/*
 * Requests the contents of one library by id and has the detail activity show the data, an empty
 * state or an error state. setEmptyOrErrorData gets true for a successful but empty reply and
 * false for a network error. The Disposable of the latest request is kept so cancelNetwork can
 * cancel it.
 */
package com.zalnoza.component.function.question.presenter;

import android.text.TextUtils;

import com.hjq.toast.ToastUtils;
import com.zalnoza.app.study.base.presenter.BasePresenter;
import com.zalnoza.app.study.entity.response.StudyDoExercisesListResponseEntity;
import com.zalnoza.app.study.helper.GsonHelper;
import com.zalnoza.app.study.http.RxHttpConfig;
import com.zalnoza.app.study.http.RxHttpListener;
import com.zalnoza.app.study.http.RxHttpSimpleDialogListener;
import com.zalnoza.component.function.question.activity.QuestionLibraryDetailActivity;
import com.zalnoza.component.function.question.model.QuestionLibraryDetailModel;

import io.reactivex.rxjava3.disposables.Disposable;

/**
 * Loads the unit list of one library for the detail screen.
 */
public class QuestionLibraryDetailPresenter extends BasePresenter<QuestionLibraryDetailActivity> {

    private final QuestionLibraryDetailModel model = new QuestionLibraryDetailModel();
    private Disposable mDisposable;

    public void getData(int libraryId) {
        mDisposable = model.getData(libraryId, new RxHttpListener() {
            @Override
            public void onSuccess(String data) {
                if (TextUtils.isEmpty(data)) return;
                StudyDoExercisesListResponseEntity entity = GsonHelper.toBean(data, StudyDoExercisesListResponseEntity.class);
                if (entity == null) return;
                // A 14004 reply goes to login and any other non-1 code shows a toast; neither one
                // changes the empty or error state.
                if (entity.code == 1) {
                    if (entity.data != null && entity.data.size() != 0) {
                        mView.setData(entity.data);
                    } else {
                        mView.setEmptyOrErrorData(true);
                    }
                } else if (entity.code == 14004) {
                    mView.goToLogin();
                } else {
                    ToastUtils.show(entity.msg);
                }
            }

            @Override
            public void onError(Throwable t) {
                mView.setEmptyOrErrorData(false);
            }
        }, new RxHttpSimpleDialogListener() {
            @Override
            public void onEnd() {
                // finishRefresh is called only from this onEnd, not from any branch of onSuccess
                // or onError.
                mView.finishRefresh();
            }
        });
    }

    public void cancelNetwork() {
        RxHttpConfig.cancel(mDisposable);
    }
}
