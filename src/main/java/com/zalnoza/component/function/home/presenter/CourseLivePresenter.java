/*
 * Fetches the live course list for the activity. getLiveList stores the request handle for
 * cancelNetwork and maps the body into CourseLiveResponseEntity. On code 1 it gives the whole
 * entity, not just its data, to setLiveList. Code 14004 leads to login, and other codes toast the
 * message. A failed request leaves the activity unchanged.
 */
package com.zalnoza.component.function.home.presenter;

import android.text.TextUtils;

import com.hjq.toast.ToastUtils;
import com.zalnoza.app.study.base.presenter.BasePresenter;
import com.zalnoza.app.study.helper.GsonHelper;
import com.zalnoza.app.study.http.RxHttpConfig;
import com.zalnoza.app.study.http.RxHttpListener;
import com.zalnoza.component.entity.response.CourseLiveResponseEntity;
import com.zalnoza.component.function.home.activity.CourseLiveActivity;
import com.zalnoza.component.function.home.model.CourseLiveModel;

import io.reactivex.rxjava3.disposables.Disposable;

public class CourseLivePresenter extends BasePresenter<CourseLiveActivity> {
    private final CourseLiveModel model = new CourseLiveModel();
    /**
     * Each getLiveList call overwrites this handle, so only the latest request can be cancelled.
     */
    private Disposable mLiveListDisposable;

    public void getLiveList() {
        mLiveListDisposable = model.getLiveList(new RxHttpListener() {
            @Override
            public void onSuccess(String s) {
                // An empty or unmappable body leaves the activity as it was.
                if (TextUtils.isEmpty(s)) {
                    return;
                }
                CourseLiveResponseEntity entity = GsonHelper.toBean(s, CourseLiveResponseEntity.class);
                if (entity == null) {
                    return;
                }
                if(entity.code == 1){
                    mView.setLiveList(entity);
                }else if(entity.code == 14004){
                    //登录过期
                    mView.goToLogin();
                }else {
                    ToastUtils.show(entity.msg);
                }
            }

            @Override
            public void onError(Throwable e) {

            }
        });
    }

    /**
     * Cancels the list request held in mLiveListDisposable.
     */
    public void cancelNetwork() {
        RxHttpConfig.cancel(mLiveListDisposable);
    }

}
