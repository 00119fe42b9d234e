/*
 * Requests the library list through ExercisesInformationLibraryModel for the attached fragment and
 * parses the reply with GsonHelper. Its decision rules by response code match the chapter and exam
 * presenters. onEnd in the dialog listener finishes the refresh. mDisposable keeps the last
 * request so cancelNetwork can stop it.
 */
package com.zalnoza.app.study.function.exercises.presenter;

import android.text.TextUtils;

import com.hjq.toast.ToastUtils;
import com.zalnoza.app.study.base.presenter.BasePresenter;
import com.zalnoza.app.study.entity.response.ExercisesInformationLibraryResponseEntity;
import com.zalnoza.app.study.function.exercises.fragment.ExercisesInformationLibraryFragment;
import com.zalnoza.app.study.function.exercises.model.ExercisesInformationLibraryModel;
import com.zalnoza.app.study.helper.GsonHelper;
import com.zalnoza.app.study.http.RxHttpConfig;
import com.zalnoza.app.study.http.RxHttpListener;
import com.zalnoza.app.study.http.RxHttpSimpleDialogListener;

import io.reactivex.rxjava3.disposables.Disposable;

public class ExercisesInformationLibraryPresenter extends BasePresenter<ExercisesInformationLibraryFragment> {

    private final ExercisesInformationLibraryModel model;

    /**
     * Replaced on each getData call, so earlier requests can no longer be cancelled through this
     * field.
     */
    private Disposable mDisposable;

    public ExercisesInformationLibraryPresenter() {
        model = new ExercisesInformationLibraryModel();
    }

    public void getData() {
        mDisposable = model.getData(new RxHttpListener() {
            @Override
            public void onSuccess(String result) {
                // Returns quietly when the body is empty or cannot be mapped to the response
                // entity.
                if (TextUtils.isEmpty(result)) {
                    return;
                }
                ExercisesInformationLibraryResponseEntity entity = GsonHelper.toBean(result, ExercisesInformationLibraryResponseEntity.class);
                if (entity == null) {
                    return;
                }
                // Success code 1 splits on the data list: non-empty goes to setListData, while
                // null or empty goes to setEmptyAdapter(false). Code 14004 sends the user to login
                // through the attached activity, and every other code shows msg.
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
                // Passing true tells the view that this empty state follows a failed request.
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
