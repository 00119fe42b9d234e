/*
 * Redeems course exchange codes and shows the user's exchange records in CourseExchangeActivity. A
 * successful redemption shows the success dialog, clears the input and calls getExchangeRecordList
 * again, so the list picks up the new entry. Each request keeps its Disposable in a field, so
 * cancelNetwork can cancel both pending calls together.
 */
package com.zalnoza.component.function.mine.presenter;

import android.text.TextUtils;

import com.google.gson.reflect.TypeToken;
import com.hjq.toast.ToastUtils;
import com.zalnoza.app.study.base.presenter.BasePresenter;
import com.zalnoza.app.study.entity.response.ExchangeResponseEntity;
import com.zalnoza.app.study.entity.response.ResponseEntity;
import com.zalnoza.app.study.helper.GsonHelper;
import com.zalnoza.app.study.http.RxHttpConfig;
import com.zalnoza.app.study.http.RxHttpListener;
import com.zalnoza.app.study.http.RxLoadingDialogListener;
import com.zalnoza.component.common.GoodsTypeConst;
import com.zalnoza.component.entity.third.CourseExchangeEntity;
import com.zalnoza.component.function.mine.activity.CourseExchangeActivity;

import io.reactivex.rxjava3.disposables.Disposable;

import java.util.List;

/**
 * 课程兑换：兑换码兑换与兑换记录
 */
public class CourseExchangePresenter extends BasePresenter<CourseExchangeActivity> {

    /**
     * Handles of the latest record and exchange requests; a new call overwrites its field, so only
     * the most recent request of each kind can be cancelled.
     */
    private Disposable mRecordDisposable;
    private Disposable mExchangeDisposable;

    public void getExchangeRecordList() {
        mRecordDisposable = RxHttpConfig.get("/app/exchange/record/new/query", new RxHttpListener() {
            @Override
            public void onSuccess(String response) {
                if (mView == null) return;
                // The refresh indicator is stopped before any parsing, so it ends even when the
                // body turns out to be empty.
                mView.finishRefresh();
                if (TextUtils.isEmpty(response)) return;
                ResponseEntity<List<CourseExchangeEntity.DataBean>> entity = GsonHelper.toBean(response,
                        new TypeToken<ResponseEntity<List<CourseExchangeEntity.DataBean>>>() {
                        }.getType());
                if (entity == null) return;
                // Code 1 is treated as success, 14004 sends the user to login, and any other code
                // shows the server message as a toast.
                if (entity.getCode() == 1) {
                    if (entity.getData() == null || entity.getData().size() == 0) {
                        // A missing or empty record list passes false to setEmptyList, while a
                        // network error in onError passes true, so the view can tell the two cases
                        // apart.
                        mView.setEmptyList(false);
                    } else {
                        mView.setExchangeRecordList(entity.getData());
                    }
                } else if (entity.getCode() == 14004) {
                    mView.goToLogin();
                } else {
                    ToastUtils.show(entity.getMsg());
                }
            }

            @Override
            public void onError(Throwable e) {
                if (mView == null) return;
                mView.finishRefresh();
                mView.setEmptyList(true);
            }
        });
    }

    /**
     * 兑换成功后清空输入并刷新记录；兑换码不正确时弹出提示
     */
    public void exchangeCourse(String exchangeCode) {
        // The exchange code forms the last path segment, and RxLoadingDialogListener is given the
        // view so a loading dialog accompanies the request.
        mExchangeDisposable = RxHttpConfig.get("/app/exchange/fetch/" + exchangeCode, new RxHttpListener() {
            @Override
            public void onSuccess(String response) {
                if (mView == null || TextUtils.isEmpty(response)) return;
                ExchangeResponseEntity entity = GsonHelper.toBean(response, ExchangeResponseEntity.class);
                if (entity == null) return;
                // Any code other than 1 or 14004 shows the error dialog instead of a toast.
                if (entity.code == 1) {
                    mView.showExchangeDialog(GoodsTypeConst.SUCCESS);
                    mView.clearEditText();
                    getExchangeRecordList();
                } else if (entity.code == 14004) {
                    mView.goToLogin();
                } else {
                    mView.showExchangeDialog(GoodsTypeConst.ERROR);
                }
            }

            @Override
            public void onError(Throwable e) {
            }
        }, new RxLoadingDialogListener(mView));
    }

    /**
     * Cancels both stored requests; a field that was never assigned is still null when it is
     * passed to RxHttpConfig.cancel.
     */
    public void cancelNetwork() {
        RxHttpConfig.cancel(mRecordDisposable);
        RxHttpConfig.cancel(mExchangeDisposable);
    }
}
