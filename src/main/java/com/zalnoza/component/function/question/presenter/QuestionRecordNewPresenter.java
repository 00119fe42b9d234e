/*
 * Shows the user's practice records and can clear them all. getDataList loads the list and shows
 * the empty page when the server returns none. clearAllData asks the server to delete the records
 * and, on code 1, calls getDataList again, so the screen reloads from the server. Each request
 * keeps its own Disposable, and cancleRequest cancels both. The two umengEventContinue overloads
 * log a continue action with or without a chapterId.
 */
package com.zalnoza.component.function.question.presenter;

import android.text.TextUtils;

import com.hjq.toast.ToastUtils;
import com.zalnoza.app.study.base.presenter.BasePresenter;
import com.zalnoza.app.study.helper.GsonHelper;
import com.zalnoza.app.study.http.RxHttpConfig;
import com.zalnoza.app.study.http.RxHttpListener;
import com.zalnoza.component.entity.response.QuestionRecordNewResponseEntity;
import com.zalnoza.component.function.question.activity.QuestionRecordNewActivity;
import com.zalnoza.component.function.question.model.QuestionRecordNewModel;
import com.zalnoza.component.helper.UmengEventHelper;

import io.reactivex.rxjava3.disposables.Disposable;

public class QuestionRecordNewPresenter extends BasePresenter<QuestionRecordNewActivity> {

    private final QuestionRecordNewModel model = new QuestionRecordNewModel();
    private Disposable disposableGetData;
    private Disposable disposableClear;

    public void getDataList() {
        disposableGetData = model.getDataList(new RxHttpListener() {
            @Override
            public void onSuccess(String data) {
                if (TextUtils.isEmpty(data)) return;
                QuestionRecordNewResponseEntity entity = GsonHelper.toBean(data, QuestionRecordNewResponseEntity.class);
                if (entity == null) return;
                if (entity.code == 1) {
                    // Both null and zero-length data lead to the empty page instead of an empty
                    // list.
                    if (entity.data != null && entity.data.size() != 0) {
                        mView.setDataList(entity.data);
                    } else {
                        mView.setEmptyPage();
                    }
                } else if (entity.code == 14004) {
                    mView.goToLogin();
                } else {
                    ToastUtils.show(entity.msg);
                }
            }

            @Override
            public void onError(Throwable t) {

            }
        });
    }


    public void clearAllData() {
        disposableClear = model.clearAllData(new RxHttpListener() {
            @Override
            public void onSuccess(String data) {
                if (TextUtils.isEmpty(data)) return;
                // The clear reply is parsed with the record entity only so its code and msg can be
                // read.
                QuestionRecordNewResponseEntity entity = GsonHelper.toBean(data, QuestionRecordNewResponseEntity.class);
                if (entity == null) return;
                if (entity.code == 1) {
                    // The list is not cleared locally; it is fetched again, and an empty reply
                    // then shows the empty page.
                    getDataList();
                } else if (entity.code == 14004) {
                    mView.goToLogin();
                } else {
                    ToastUtils.show(entity.msg);
                }
            }

            @Override
            public void onError(Throwable t) {

            }
        });
    }


    /**
     * parentChapterId is sent under the key sectionId, and both ids are sent as strings.
     */
    public void umengEventContinue(int chapterId, int parentChapterId) {
        UmengEventHelper.Builder(mView, "ExaminationLibrary_DoProblemRecord_Continue")
                .flowPutData("chapterId", String.valueOf(chapterId))
                .flowPutData("sectionId", String.valueOf(parentChapterId))
                .sendEvent(true, false);
    }

    /**
     * Same event as above without the chapterId key.
     */
    public void umengEventContinue(int parentChapterId) {
        UmengEventHelper.Builder(mView, "ExaminationLibrary_DoProblemRecord_Continue")
                .flowPutData("sectionId", String.valueOf(parentChapterId))
                .sendEvent(true, false);
    }

    /**
     * Cancels both the list request and the clear request; a handle for a request that never
     * started is still null.
     */
    public void cancleRequest() {
        RxHttpConfig.cancel(disposableGetData);
        RxHttpConfig.cancel(disposableClear);
    }

}
