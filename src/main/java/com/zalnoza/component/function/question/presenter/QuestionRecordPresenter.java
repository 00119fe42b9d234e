/*
 * Loads the user's practice records and shows either the list or an empty page, with 14004 sending
 * the view to login and other error codes shown as a toast. It keeps no handle to the request and
 * has no cancel method, unlike the other presenters here. umengEventContinue logs a continue
 * action with both chapter ids.
 */
package com.zalnoza.component.function.question.presenter;

import android.text.TextUtils;

import com.hjq.toast.ToastUtils;
import com.zalnoza.app.study.base.presenter.BasePresenter;
import com.zalnoza.app.study.helper.GsonHelper;
import com.zalnoza.app.study.http.RxHttpListener;
import com.zalnoza.component.entity.response.QuestionRecordResponseEntity;
import com.zalnoza.component.function.question.activity.QuestionRecordActivity;
import com.zalnoza.component.function.question.model.QuestionRecordModel;
import com.zalnoza.component.helper.UmengEventHelper;

public class QuestionRecordPresenter extends BasePresenter<QuestionRecordActivity> {

    private final QuestionRecordModel model = new QuestionRecordModel();

    public void getDataList() {
        model.getDataList(new RxHttpListener() {
            @Override
            public void onSuccess(String data) {
                if (TextUtils.isEmpty(data)) return;
                QuestionRecordResponseEntity entity = GsonHelper.toBean(data, QuestionRecordResponseEntity.class);
                if (entity == null) return;
                if (entity.code == 1) {
                    // Both null and zero-length data lead to the empty page.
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

            // Network errors are ignored; the view is not told.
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
}
