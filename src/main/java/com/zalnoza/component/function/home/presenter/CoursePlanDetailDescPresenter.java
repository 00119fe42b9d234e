/*
 * Loads the profit amount for one goods item and shows it in the detail fragment. loadEarnInfo
 * posts the goods id and type, then keeps the handle for cancelDisposable. On code 1, entity.data
 * goes to showProfitAmount. Any other code, 14004 included, only shows the message as a toast,
 * because this presenter has no login branch.
 */
package com.zalnoza.component.function.home.presenter;

import android.text.TextUtils;

import com.hjq.toast.ToastUtils;
import com.zalnoza.app.study.base.presenter.BasePresenter;
import com.zalnoza.app.study.entity.response.ProfitRatioResponseEntity;
import com.zalnoza.app.study.helper.GsonHelper;
import com.zalnoza.app.study.http.RxHttpConfig;
import com.zalnoza.app.study.http.RxHttpListener;
import com.zalnoza.component.function.home.fragment.CoursePlanDetailDescFragment;

import io.reactivex.rxjava3.disposables.Disposable;

import java.util.HashMap;

public class CoursePlanDetailDescPresenter extends BasePresenter<CoursePlanDetailDescFragment> {
    /**
     * Holds only the latest loadEarnInfo request.
     */
    private Disposable mDisposableShowEarn;

    public void loadEarnInfo(int goodsId, int goodsType) {
        HashMap<String, Object> body = new HashMap<>();
        body.put("goodsId", goodsId);
        body.put("goodsType", goodsType);
        // This overload takes the body first and the path second. It returns the raw reply string
        // to an RxHttpListener, so the mapping is done in onSuccess.
        mDisposableShowEarn = RxHttpConfig.post(body, "/app/distribution/query/goodsProfitRatio", new RxHttpListener() {
            @Override
            public void onSuccess(String s) {
                if (TextUtils.isEmpty(s)) {
                    return;
                }
                ProfitRatioResponseEntity entity = GsonHelper.toBean(s, ProfitRatioResponseEntity.class);

                if (entity == null) {
                    return;
                }
                // Stopping here on a non-1 code keeps showProfitAmount from receiving data from a
                // failed reply.
                if (entity.code != 1) {
                    ToastUtils.show(entity.msg);
                    return;
                }
                mView.showProfitAmount(entity.data);
            }

            @Override
            public void onError(Throwable e) {

            }
        });
    }


    /**
     * Before any loadEarnInfo call, this passes null.
     */
    public void cancelDisposable() {
        RxHttpConfig.cancel(mDisposableShowEarn);

    }
}
