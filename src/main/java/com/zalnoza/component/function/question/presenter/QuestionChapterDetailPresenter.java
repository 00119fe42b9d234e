/*
 * Requests the sections of one chapter through QuestionChapterDetailModel and routes the parsed
 * result to the activity's data, empty-or-error and login paths. A second listener's onEnd calls
 * finishRefresh, so the refresh indicator is stopped there rather than in the success or error
 * branches. cancelNetwork disposes the request held in mDisposable.
 */
package com.zalnoza.component.function.question.presenter;

import android.text.TextUtils;

import com.hjq.toast.ToastUtils;
import com.zalnoza.app.study.base.presenter.BasePresenter;
import com.zalnoza.app.study.entity.response.DoExercisesChildren1DetailResponseEntity;
import com.zalnoza.app.study.helper.GsonHelper;
import com.zalnoza.app.study.http.RxHttpConfig;
import com.zalnoza.app.study.http.RxHttpListener;
import com.zalnoza.app.study.http.RxHttpSimpleDialogListener;
import com.zalnoza.component.function.question.activity.QuestionChapterDetailActivity;
import com.zalnoza.component.function.question.model.QuestionChapterDetailModel;

import io.reactivex.rxjava3.disposables.Disposable;

public class QuestionChapterDetailPresenter extends BasePresenter<QuestionChapterDetailActivity> {

    private final QuestionChapterDetailModel model = new QuestionChapterDetailModel();
    private Disposable mDisposable;

    /**
     * Loads the sections of one chapter. Code 1 with a null or empty list marks the view empty
     * (true). A network error marks it as an error (false). Code 14004 sends the user to login,
     * and other codes toast the message.
     */
    public void getData(int chapterId) {
        mDisposable = model.getData(chapterId, new RxHttpListener() {
            @Override
            public void onSuccess(String json) {
                // Empty or unparsable JSON returns without setting the empty or error state.
                if (TextUtils.isEmpty(json))  return;
                DoExercisesChildren1DetailResponseEntity entity = GsonHelper.toBean(
                        json, DoExercisesChildren1DetailResponseEntity.class);
                if (entity == null) return;

                if (entity.code == 1) {
                    if (entity.data == null|| entity.data.size() ==0) {
                        mView.setEmptyOrErrorData(true);
                        return;
                    }
                    mView.setData(entity.data);
                } else if (entity.code == 14004) {
                    mView.goToLogin();
                } else {
                    ToastUtils.show(entity.msg);
                }
            }

            @Override
            public void onError(Throwable e) {
                // Passing false tells the view this is an error, not an empty chapter.
                mView.setEmptyOrErrorData(false);
            }
        },new RxHttpSimpleDialogListener(){
            @Override
            public void onEnd() {
                mView.finishRefresh();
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
