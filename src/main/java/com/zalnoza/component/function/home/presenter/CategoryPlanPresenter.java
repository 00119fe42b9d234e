/*
 * Requests the course-system plan data for one course id and binds it into the plan fragment.
 * requestData keeps the request handle for cancleRequest. Both callbacks return early if the view
 * is gone, and otherwise close the activity's loading dialog before anything else. A reply with
 * code 1 is mapped into ResponseEntity of CourseSystemPlanResponseEntity and bound. Code 14004
 * leads to login, and any other code toasts the message.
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
import com.zalnoza.component.function.home.fragment.CategoryPlanFragment;
import com.zalnoza.component.function.home.model.CourseSystemNewModel;

import io.reactivex.rxjava3.disposables.Disposable;

public class CategoryPlanPresenter extends BasePresenter<CategoryPlanFragment> {

    private CourseSystemNewModel requestModel = new CourseSystemNewModel();
    /**
     * This field is package-private, and the latest requestData call overwrites it.
     */
    Disposable mDisposable;
    public void requestData(int courseId){
        mDisposable = requestModel.requestCourseSystemData(courseId, new RxHttpListener() {
            @Override
            public void onSuccess(String s) {
                // The view may have detached while the request was in flight; this check keeps the
                // later calls off a null view.
                if (mView == null) {
                    return;
                }
                // Closing the dialog first means an empty or unparseable body still ends the
                // loading state.
                mView.getAttachActivity().dismissLoadingDialog();
                if (TextUtils.isEmpty(s)) {
                    return;
                }
                // A TypeToken subclass carries the nested generic type, so data is mapped into
                // CourseSystemPlanResponseEntity.
                ResponseEntity<CourseSystemPlanResponseEntity> entity = GsonHelper.toBean(s,new TypeToken<ResponseEntity<CourseSystemPlanResponseEntity>>(){}.getType());
                if (entity == null) {
                    return;
                }

                if(entity.getCode() == 1){
                    mView.bindData(entity.getData());
                }else if(entity.getCode() == 14004){
                    //登录过期
                    mView.goToLogin();
                }else {
                    ToastUtils.show(entity.getMsg());
                }
            }

            @Override
            public void onError(Throwable e) {
                if (mView == null) {
                    return;
                }
                // Failures only close the dialog.
                mView.getAttachActivity().dismissLoadingDialog();
            }
        });
    }

    public void cancleRequest(){
        if(mDisposable != null){
            RxHttpConfig.cancel(mDisposable);
        }
    }
}
