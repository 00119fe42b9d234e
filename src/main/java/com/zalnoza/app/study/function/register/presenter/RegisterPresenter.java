/*
 * Asks the server whether the current user has a school bound and passes the answer to the view
 * through checkUserSchool. The view is the mView held by BasePresenter, and each branch of the
 * callback below ends in one call on it.
 */
package com.zalnoza.app.study.function.register.presenter;

import android.text.TextUtils;

import com.zalnoza.app.study.base.presenter.BasePresenter;
import com.zalnoza.app.study.function.register.RegisterActivity;
import com.zalnoza.app.study.helper.GsonHelper;
import com.zalnoza.app.study.http.RxHttpConfig;
import com.zalnoza.app.study.http.RxHttpListener;
import com.zalnoza.component.entity.response.UserProfileResponseEntity;

public class RegisterPresenter extends BasePresenter<RegisterActivity> {
    /**
     * app/user/profile/perfect/new/检测院校
     */
    public void searchSchoolBind() {
        RxHttpConfig.get("app/user/profile/perfect/new/", new RxHttpListener() {
            @Override
            public void onSuccess(String s) {
                // Any answer the code cannot read counts as bound: an empty body, a failed parse,
                // a code other than 1, missing data or a request error all pass true.
                if (TextUtils.isEmpty(s)) {
                    mView.checkUserSchool(true);
                    return;
                }
                UserProfileResponseEntity responseEntity = GsonHelper.toBean(s, UserProfileResponseEntity.class);
                // Only code 1 with data uses the server's flag; for example, code 1 with a false
                // flag calls checkUserSchool(false).
                if (responseEntity != null && responseEntity.getData() != null
                        && responseEntity.getCode() == 1) {
                    boolean bindSchoolFlag = responseEntity.getData().isBindSchoolFlag();
                    mView.checkUserSchool(bindSchoolFlag);
                } else {
                    mView.checkUserSchool(true);
                }
            }

            @Override
            public void onError(Throwable e) {
                mView.checkUserSchool(true);
            }
        });
    }
}
