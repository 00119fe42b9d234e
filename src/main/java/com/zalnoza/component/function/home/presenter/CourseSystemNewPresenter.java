/*
 * Requests the course system data for a major id and binds it to CourseSystemNewActivity. The
 * request goes through CourseSystemNewModel, and its listener closes the loading dialog on every
 * reply. It then reads a ResponseEntity envelope: code 1 calls bindData, 14004 sends the user to
 * login, and any other code shows the server message as a toast.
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
import com.zalnoza.component.entity.response.CourseSystemPlanResponseEntity;
import com.zalnoza.component.function.home.activity.CourseSystemNewActivity;
import com.zalnoza.component.function.home.model.CourseSystemNewModel;

import io.reactivex.rxjava3.disposables.Disposable;

public class CourseSystemNewPresenter extends BasePresenter<CourseSystemNewActivity> {

    /**
     * Set by each requestData call and read by cancleRequest, which stops only the last request
     * started.
     */
    Disposable mDisposable;
    private CourseSystemNewModel requestModel = new CourseSystemNewModel();


    public void requestData(int majorId) {
        mDisposable = requestModel.requestCourseSystemData(majorId, new RxHttpListener() {
            @Override
            public void onSuccess(String result) {
                mView.dismissLoadingDialog();
                // Empty bodies and unparseable replies are dropped after the dialog is closed, so
                // the view receives no data and no message.
                if (TextUtils.isEmpty(result)) return;
                ResponseEntity<CourseSystemPlanResponseEntity> responseEntity = GsonHelper.toBean(result, new TypeToken<ResponseEntity<CourseSystemPlanResponseEntity>>() {
                }.getType());
                if (responseEntity == null) return;
                if (responseEntity.getCode() == 1) {
                    mView.bindData(responseEntity.getData());
                } else if (responseEntity.getCode() == 14004) {
                    mView.goToLogin();
                } else {
                    ToastUtils.show(responseEntity.getMsg());
                }
            }

            @Override
            public void onError(Throwable error) {
                // Network failures show nothing beyond closing the dialog.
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
