/*
 * Sends one answer record for the fragment's question to the server, using belongType, dataId and
 * position from the fragment arguments. A success needs no action. Code 14004 sends the user to
 * login through the attached activity, other codes toast the server message, and an empty or
 * unparsable body is ignored.
 */
package com.zalnoza.app.study.function.exam.presenter;

import android.text.TextUtils;

import com.hjq.toast.ToastUtils;
import com.zalnoza.app.study.base.presenter.BasePresenter;
import com.zalnoza.app.study.entity.response.CommonResponseEntity;
import com.zalnoza.app.study.function.exam.fragment.PracticeFragment;
import com.zalnoza.app.study.function.exam.model.PracticeFragmentModel;
import com.zalnoza.app.study.helper.GsonHelper;
import com.zalnoza.app.study.http.RxHttpConfig;
import com.zalnoza.app.study.http.RxHttpListener;

import io.reactivex.rxjava3.disposables.Disposable;

public class PracticeFragmentPresenter extends BasePresenter<PracticeFragment> {

    /**
     * Holds only the latest record request, because each submit overwrites it. cancelNetwork
     * therefore reaches only that one.
     */
    private Disposable mDisposable;
    private final PracticeFragmentModel model = new PracticeFragmentModel();

    /**
     * isRight, answer and questionId go to the model unchanged, along with the values read from
     * the arguments. Request errors are not shown to the user.
     */
    public void submitExamRecord(boolean isRight, String answer, int questionId) {
        int belongType = 0;
        int dataId = 0;
        int userExamPosition = 0;
        // With no view or no arguments, belongType, dataId and userExamPosition are all sent as 0.
        // Position is zero-based, so position 4 is sent as question 5.
        if (mView != null && mView.getArguments() != null) {
            belongType = mView.getArguments().getInt("belongType");
            dataId = mView.getArguments().getInt("dataId");
            // 这里的userExamPosition是position + 1
            userExamPosition = mView.getArguments().getInt("position") + 1;
        }
        mDisposable = model.submitExamRecord(belongType, dataId, userExamPosition, isRight, answer, questionId, new RxHttpListener() {
            @Override
            public void onSuccess(String success) {
                if (TextUtils.isEmpty(success)) {
                    return;
                }
                CommonResponseEntity response = GsonHelper.toBean(success, CommonResponseEntity.class);
                if (response == null) {
                    return;
                }
                if (response.code == 1) {
                    // 不需要操作
                } else if (response.code == 14004) {
                    // Login goes through the attached activity. As with the argument read above,
                    // mView is null-checked here.
                    if (mView != null) {
                        mView.getAttachActivity().goToLogin();
                    }
                } else {
                    ToastUtils.show(response.msg);
                }
            }

            @Override
            public void onError(Throwable error) {
            }
        });
    }

    public void cancelNetwork() {
        RxHttpConfig.cancel(mDisposable);
    }
}
