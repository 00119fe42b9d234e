/*
 * Loads the homework question list and routes the result by response code. Code 1 passes the
 * response to the fragment, 14004 sends the user to login, and any other code shows the server
 * message as a toast. Only one request is tracked, because each new call disposes the previous
 * one.
 */
package com.zalnoza.component.function.study.presenter;

import android.text.TextUtils;

import com.hjq.toast.ToastUtils;
import com.zalnoza.app.study.base.presenter.BasePresenter;
import com.zalnoza.app.study.helper.GsonHelper;
import com.zalnoza.app.study.http.RxHttpConfig;
import com.zalnoza.app.study.http.RxHttpListener;
import com.zalnoza.component.entity.response.HomeWorkResponse;
import com.zalnoza.component.function.study.fragment.HomeWorkFragment;

import io.reactivex.rxjava3.disposables.Disposable;

public class HomeWorkPresenter extends BasePresenter<HomeWorkFragment> {

    private Disposable disposable;

    public void getData(){
        // Disposing the earlier request first stops an older, slower response from reaching the
        // view after a newer one.
        if (disposable!=null)
            disposable.dispose();
        disposable = RxHttpConfig.get("/app/study/course/resource/question",new RxHttpListener(){

            @Override
            public void onSuccess(String result) {
                if (TextUtils.isEmpty(result))
                    return;
                HomeWorkResponse response = GsonHelper.toBean(result, HomeWorkResponse.class);
                if (response==null)
                    return;
                switch (response.getCode()) {
                    case 1:
                        mView.getData(response);
                        break;
                    case 14004:
                        mView.goToLogin();
                        break;
                    default:
                        ToastUtils.show(response.getMsg());
                        break;
                }
            }

            // Errors are ignored, so a failed load makes no call on the view.
            @Override
            public void onError(Throwable e) {

            }
        });
    }

}
