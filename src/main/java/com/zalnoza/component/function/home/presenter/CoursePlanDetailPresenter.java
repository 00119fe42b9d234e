/*
 * Loads one course plan's detail and a video's playback info and passes both to
 * CoursePlanDetailActivity. getCoursePlanDetail sends its request through CoursePlanModel and
 * keeps the Disposable so cancleRequest can stop it. Its listener parses a ResponseEntity
 * envelope: code 1 carries the plan, 14004 sends the user to login, and any other code shows the
 * server message as a toast.
 */
package com.zalnoza.component.function.home.presenter;

import android.text.TextUtils;

import com.google.gson.reflect.TypeToken;
import com.hjq.toast.ToastUtils;
import com.orhanobut.logger.Logger;
import com.zalnoza.app.study.base.presenter.BasePresenter;
import com.zalnoza.app.study.entity.response.ResponseEntity;
import com.zalnoza.app.study.entity.response.VideoPlayerInfoEntity;
import com.zalnoza.app.study.helper.GsonHelper;
import com.zalnoza.app.study.http.EntityConsumer;
import com.zalnoza.app.study.http.RxHttpConfig;
import com.zalnoza.app.study.http.RxHttpListener;
import com.zalnoza.component.entity.response.CoursePlanResponseEntity;
import com.zalnoza.component.function.home.activity.CoursePlanDetailActivity;
import com.zalnoza.component.function.home.model.CoursePlanModel;

import io.reactivex.rxjava3.disposables.Disposable;

import java.util.HashMap;

public class CoursePlanDetailPresenter extends BasePresenter<CoursePlanDetailActivity> {

    CoursePlanModel model = new CoursePlanModel();
    /**
     * Holds only the latest plan request; calling getCoursePlanDetail again replaces it, so
     * cancleRequest stops only the newest one.
     */
    Disposable mDisposable;

    public void getCoursePlanDetail(int planId) {
        mDisposable = model.coursePlanDetail(planId, new RxHttpListener() {
            @Override
            public void onSuccess(String result) {
                // Dismissed before any check, so the dialog closes even when the body is empty or
                // fails to parse.
                mView.dismissLoadingDialog();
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
                mView.dismissLoadingDialog();
            }
        });
    }

    //请求播放数据
    public void requestPlayData(int resourceId, boolean isDemo) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("resourceId", resourceId);
        // The reply arrives already converted to VideoPlayerInfoEntity. isDemo is not sent to the
        // server; it is only handed back to the view together with the data.
        RxHttpConfig.post("/app/study/course/watch/", new EntityConsumer<VideoPlayerInfoEntity>() {
            @Override
            public void success(VideoPlayerInfoEntity data) {
                Logger.e("data:" + data.getPlayAuth());
                mView.setPlayerData(data,isDemo);
            }

        }, map);
    }

    //取消网络请求
    public void cancleRequest() {
        // Null until the first getCoursePlanDetail call, so canceling before any request does
        // nothing.
        if (mDisposable != null) {
            RxHttpConfig.cancel(mDisposable);
        }
    }
}
