/*
 * Loads the ranking list for a belong type and data id through ExamResultModel, parses the raw
 * response and passes its data to the activity. Only the latest request's Disposable is kept, so a
 * second call replaces the first handle and cancelNetwork stops just the newest one.
 */
package com.zalnoza.component.function.question.presenter;

import android.text.TextUtils;

import com.hjq.toast.ToastUtils;
import com.zalnoza.app.study.base.presenter.BasePresenter;
import com.zalnoza.app.study.entity.response.RankingResponseEntity;
import com.zalnoza.app.study.function.exam.model.ExamResultModel;
import com.zalnoza.app.study.helper.GsonHelper;
import com.zalnoza.app.study.http.RxHttpConfig;
import com.zalnoza.app.study.http.RxHttpListener;
import com.zalnoza.component.function.question.activity.ExerciseRankListActivity;

import io.reactivex.rxjava3.disposables.Disposable;

public class ExerciseRankListPresenter extends BasePresenter<ExerciseRankListActivity> {
    private Disposable mDisposable;
    private ExamResultModel model = new ExamResultModel();

    /**
     * 获取排行榜
     * @param belongType 题目所属的业务类型
     * @param dataId     数据id
     */
    public void getRankingData(int belongType, int dataId) {
        // Code 1 shows the ranking data, 14004 sends the user to login, and any other code shows
        // the server's message. An empty or unparseable body is dropped without touching the view.
        mDisposable = model.getRankingData(belongType, dataId, new RxHttpListener() {
            @Override
            public void onSuccess(String result) {

                if (TextUtils.isEmpty(result)) {
                    return;
                }
                RankingResponseEntity responseEntity = GsonHelper.toBean(result, RankingResponseEntity.class);
                if (responseEntity == null) {
                    return;
                }

                if (responseEntity.code == 1) {
                    mView.showRankingData(responseEntity.data);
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

    /**
     * 取消网络
     */
    public void cancelNetwork() {
        // Cancels whatever request was started last by getRankingData.
        RxHttpConfig.cancel(mDisposable);
    }
}
