/*
 * Sends a remind on/off request for one live item on the single-day fragment. After a reply with
 * code 1, it asks the view to refresh that item. The request handle is kept so that cancelNetwork
 * can cancel it. Code 14004 leads to login, and any other code toasts the server message. A failed
 * request changes nothing.
 */
package com.zalnoza.component.function.home.presenter;

import android.text.TextUtils;

import com.hjq.toast.ToastUtils;
import com.zalnoza.app.study.base.presenter.BasePresenter;
import com.zalnoza.app.study.entity.response.CommonResponseEntity;
import com.zalnoza.app.study.helper.GsonHelper;
import com.zalnoza.app.study.http.RxHttpConfig;
import com.zalnoza.app.study.http.RxHttpListener;
import com.zalnoza.component.function.home.fragment.CourseLiveSingleDayFragment;
import com.zalnoza.component.function.home.model.CourseLiveModel;

import io.reactivex.rxjava3.disposables.Disposable;

public class CourseLiveSingleDayPresenter extends BasePresenter<CourseLiveSingleDayFragment> {
    private final CourseLiveModel model = new CourseLiveModel();
    /**
     * Each courseLiveRemind call replaces this handle, so only the most recent remind can be
     * cancelled.
     */
    private Disposable mRemindDisposable;

    public void courseLiveRemind(int id, boolean isRemind) {
        mRemindDisposable = model.courseLiveRemind(id, isRemind, new RxHttpListener() {
            @Override
            public void onSuccess(String s) {
                // An empty or unmappable body produces no toast and no item refresh.
                if (TextUtils.isEmpty(s)) {
                    return;
                }
                CommonResponseEntity entity = GsonHelper.toBean(s, CommonResponseEntity.class);
                if (entity == null) {
                    return;
                }
                if(entity.code == 1){
                    // The reply carries nothing to the view; the item is redrawn from the view's
                    // own state.
                    mView.notifyCourseLiveItemChanged();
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

    public void cancelNetwork() {
        RxHttpConfig.cancel(mRemindDisposable);
    }

}
