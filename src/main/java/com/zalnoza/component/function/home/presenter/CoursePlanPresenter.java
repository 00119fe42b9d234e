/*
 * Fetches a course plan by id and hands it to CoursePlanActivity, in the same way as the detail
 * screen's presenter. The model request's listener closes the loading dialog on every reply, then
 * parses a ResponseEntity: code 1 shows the plan, 14004 opens login, and other codes show the
 * server message.
 */
package com.zalnoza.component.function.home.presenter;

import android.text.TextUtils;

import com.google.gson.reflect.TypeToken;
import com.hjq.toast.ToastUtils;
import com.zalnoza.app.study.base.presenter.BasePresenter;
import com.zalnoza.app.study.entity.response.ResponseEntity;
import com.zalnoza.app.study.helper.GsonHelper;
import com.zalnoza.app.study.http.RxHttpConfig;
import com.zalnoza.app.study.http.RxHttpListener;
import com.zalnoza.component.entity.response.CoursePlanResponseEntity;
import com.zalnoza.component.function.home.activity.CoursePlanActivity;
import com.zalnoza.component.function.home.model.CoursePlanModel;

import io.reactivex.rxjava3.disposables.Disposable;

public class CoursePlanPresenter extends BasePresenter<CoursePlanActivity> {

    CoursePlanModel model = new CoursePlanModel();
    /**
     * Only the most recent request is kept, so cancleRequest cannot stop an earlier one that is
     * still in flight.
     */
    Disposable mDisposable;


    public void getCoursePlanDetail(int planId) {
        mDisposable = model.coursePlanDetail(planId, new RxHttpListener() {
            @Override
            public void onSuccess(String result) {
                mView.dismissLoadingDialog();
                // An empty body or a null parse result ends handling silently, with the dialog
                // already closed.
                if (TextUtils.isEmpty(result)) return;
                ResponseEntity<CoursePlanResponseEntity> responseEntity = GsonHelper.toBean(result, new TypeToken<ResponseEntity<CoursePlanResponseEntity>>() {
                }.getType());
                if (responseEntity == null) return;
                if (responseEntity.getCode() == 1) {
                    mView.setPlanData(responseEntity.getData());
                } else if (responseEntity.getCode() == 14004) {
                    mView.goToLogin();
                } else {
                    ToastUtils.show(responseEntity.getMsg());
                }
            }

            @Override
            public void onError(Throwable error) {
                // Errors only close the dialog; no message is shown.
                mView.dismissLoadingDialog();
            }
        });
    }


    //取消网络请求
    public void cancleRequest() {
        if (mDisposable != null) {
            RxHttpConfig.cancel(mDisposable);
        }
    }
}
