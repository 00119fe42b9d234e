/*
 * Backs SelectMajorDataActivity. It loads the major list, loads banners of a type chosen by the
 * caller, and reports the chosen major to the server when the user is logged in. Replies are
 * parsed with GsonHelper and pushed to the activity. Each request keeps its Disposable so that the
 * list and banner requests can be cancelled together.
 */
package com.zalnoza.component.function.home.presenter;

import android.text.TextUtils;

import com.hjq.toast.ToastUtils;
import com.orhanobut.logger.Logger;
import com.zalnoza.app.study.base.presenter.BasePresenter;
import com.zalnoza.app.study.entity.response.BannerRespEntity;
import com.zalnoza.app.study.helper.GsonHelper;
import com.zalnoza.app.study.http.RxHttpConfig;
import com.zalnoza.app.study.http.RxHttpListener;
import com.zalnoza.component.entity.response.MajorItemEntity;
import com.zalnoza.component.entity.response.MajorResponseEntity;
import com.zalnoza.component.function.home.activity.SelectMajorDataActivity;
import com.zalnoza.component.function.home.model.SelectMajorDataModel;
import com.zalnoza.component.helper.UserUtils;

import io.reactivex.rxjava3.disposables.Disposable;

import java.util.List;

public class SelectMajorDataPresenter extends BasePresenter<SelectMajorDataActivity> {

    /**
     * Handles for the major list, banner and major-update requests, each replaced by the next call
     * of its method.
     */
    Disposable mDisposable,mBannerDisposable,mUpdateSelectMajorDisposable;

    private SelectMajorDataModel model;

    public SelectMajorDataPresenter() {
        model = new SelectMajorDataModel();
    }


    public void requestMajor(){
        // The major list is always requested with both arguments fixed at 0.
        mDisposable = model.requestMajorNew(0, 0,new RxHttpListener() {
            @Override
            public void onSuccess(String response) {
                // The loading dialog is dismissed first on both success and error, so it closes
                // even for an empty reply.
                mView.dismissLoadingDialog();
                if(TextUtils.isEmpty(response)){
                    return;
                }
                MajorResponseEntity entity = GsonHelper.toBean(response,MajorResponseEntity.class);
                if(entity == null){
                    return;
                }
                // Here every code other than 1, including 14004, only toasts the message. A
                // successful reply with an empty list shows a fixed toast instead of updating the
                // UI.
                if(entity.getCode() == 1 ){
                    List<MajorItemEntity> data = entity.getData();
                    if(data != null && data.size() > 0){
                        mView.updateUI(data);
                    }else{
                        ToastUtils.show("暂无数据");
                    }

                }else {
                    ToastUtils.show(entity.getMsg());
                }
            }

            @Override
            public void onError(Throwable e) {
                mView.dismissLoadingDialog();
            }
        });
    }

    /**
     * Follows the same steps as HomePresenter.getBannerData, except that the banner type comes
     * from the caller.
     */
    public void getBannerData(int type) {
        if (mView == null) {
            return;
        }
        mBannerDisposable = model.getBannerData(type,new RxHttpListener() {
            @Override
            public void onSuccess(String response) {
                if (TextUtils.isEmpty(response)) {
                    return;
                }
                BannerRespEntity entity = GsonHelper.toBean(response, BannerRespEntity.class);
                if (entity == null) {
                    return;
                }
                if (entity.getCode() == 1) {
                    if (entity.getData() == null || entity.getData().size() == 0) {
                        mView.hiddenBanner();
                    } else {
                        mView.configBanner();
                        mView.setBannerData(entity.getData());
                    }
                } else if (entity.getCode() == 14004) {
                    mView.goToLogin();
                } else {
                    ToastUtils.show(entity.getMsg());
                }
            }

            @Override
            public void onError(Throwable e) {

            }

        });
    }

    public void updateSelectMajor(int majorId){
        // Nothing is sent when the user is not logged in.
        if(!UserUtils.isLogin()){
            return;
        }
        // The major id is appended to the path of a GET request. The reply and any error are only
        // logged, so the screen neither waits for the call nor reacts to it.
        mUpdateSelectMajorDisposable = RxHttpConfig.get("/app/user/major/update/select/" + majorId, new RxHttpListener() {
            @Override
            public void onSuccess(String response) {
                Logger.e(response);
            }

            @Override
            public void onError(Throwable e) {
                Logger.e(e.getMessage());
            }
        });

    }

    /**
     * Cancels the major list and banner requests when they were started.
     */
    public void cancelRequest(){
        if(mDisposable != null){
            RxHttpConfig.cancel(mDisposable);
        }
        if(mBannerDisposable != null){
            RxHttpConfig.cancel(mBannerDisposable);
        }
    }
}
