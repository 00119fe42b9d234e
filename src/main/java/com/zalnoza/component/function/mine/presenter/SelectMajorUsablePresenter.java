/*
 * Loads the majors a coupon can be used for through SelectMajorUsableModel and passes a non-empty
 * list to the activity's updateUI. The loading dialog is closed on both success and error. There
 * is no separate login branch, so any code other than 1 only shows the server message.
 * cancleRequest cancels the most recent request if one was started.
 */
package com.zalnoza.component.function.mine.presenter;

import android.text.TextUtils;

import com.hjq.toast.ToastUtils;
import com.zalnoza.app.study.base.presenter.BasePresenter;
import com.zalnoza.app.study.helper.GsonHelper;
import com.zalnoza.app.study.http.RxHttpConfig;
import com.zalnoza.app.study.http.RxHttpListener;
import com.zalnoza.component.entity.response.MajorItemEntity;
import com.zalnoza.component.entity.response.MajorResponseEntity;
import com.zalnoza.component.function.mine.activity.SelectMajorUsableActivity;
import com.zalnoza.component.function.mine.model.SelectMajorUsableModel;

import io.reactivex.rxjava3.disposables.Disposable;

import java.util.List;

public class SelectMajorUsablePresenter extends BasePresenter<SelectMajorUsableActivity> {
    private SelectMajorUsableModel model = new SelectMajorUsableModel();
    /**
     * Holds the latest request only, and each call of requestMajor overwrites it.
     */
    Disposable mDisposable;

    /**
     * 获取专业列表
     *
     * @param couponId 优惠券id
     */
    public void requestMajor(int couponId) {
        mDisposable = model.requestMajor(couponId, new RxHttpListener() {
            @Override
            public void onSuccess(String response) {
                mView.dismissLoadingDialog();
                if (TextUtils.isEmpty(response)) return;
                MajorResponseEntity responseEntity = GsonHelper.toBean(response, MajorResponseEntity.class);
                if (responseEntity == null) return;
                if (responseEntity.getCode() == 1) {
                    List<MajorItemEntity> dataList = responseEntity.getData();
                    // A null or empty list shows a "no data" toast and does not call updateUI, so
                    // whatever the view already shows stays in place.
                    if (dataList != null && dataList.size() > 0) {
                        mView.updateUI(dataList);

                    } else {
                        ToastUtils.show("暂无数据");
                    }

                } else {
                    ToastUtils.show(responseEntity.getMsg());
                }
            }

            @Override
            public void onError(Throwable error) {
                mView.dismissLoadingDialog();
            }
        });
    }

    public void cancleRequest() {
        if (mDisposable != null) {
            RxHttpConfig.cancel(mDisposable);
        }
    }
}
