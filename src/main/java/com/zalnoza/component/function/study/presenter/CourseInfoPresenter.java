/*
 * Fetches course details, and the user's earnings ratio for a goods item, for a
 * CourseInfoFragment. Each JSON reply is parsed with GsonHelper and routed to the view by its
 * response code. Both requests keep their Disposables in fields so cancelDisposable can cancel
 * them together.
 */
package com.zalnoza.component.function.study.presenter;

import android.text.TextUtils;

import com.hjq.toast.ToastUtils;
import com.zalnoza.app.study.base.presenter.BasePresenter;
import com.zalnoza.app.study.entity.request.CourseInfoRequestEntity;
import com.zalnoza.app.study.entity.response.ProfitRatioResponseEntity;
import com.zalnoza.app.study.helper.GsonHelper;
import com.zalnoza.app.study.http.RxHttpConfig;
import com.zalnoza.app.study.http.RxHttpListener;
import com.zalnoza.component.entity.response.CourseInfoResponseEntity;
import com.zalnoza.component.function.study.fragment.CourseInfoFragment;

import io.reactivex.rxjava3.disposables.Disposable;

import java.util.HashMap;

public class CourseInfoPresenter extends BasePresenter<CourseInfoFragment> {
    /**
     * Holds only the most recent detail query, since each call replaces it.
     */
    private Disposable queryCourseInfo;
    private Disposable mDisposableShowEarn;

    /**
     * 查询课程详情信息
     * @param requestEntity 请求参数
     */
    public void queryCourseInfo(CourseInfoRequestEntity requestEntity) {
        if(requestEntity == null) {
            return;
        }
        queryCourseInfo = RxHttpConfig.post(requestEntity, "/app/study/course/new/detail/query", new RxHttpListener() {
            @Override
            public void onSuccess(String json) {
                // An empty body, or JSON that GsonHelper turns into null, is ignored and the view
                // stays as it was.
                if(TextUtils.isEmpty(json)) {
                    return;
                }
                CourseInfoResponseEntity infoResponseEntity = GsonHelper.toBean(json, CourseInfoResponseEntity.class);
                if(infoResponseEntity == null) {
                    return;
                }
                // Code 1 passes data to refreshUI, 14004 sends the attached activity to login, and
                // any other code shows the server's msg as a toast.
                switch (infoResponseEntity.code) {
                    case 1:
                        mView.refreshUI(infoResponseEntity.data);
                        break;
                    case 14004:
                        mView.getAttachActivity().goToLogin();
                        break;
                    default:
                        ToastUtils.show(infoResponseEntity.msg);
                        break;
                }
            }

            @Override
            public void onError(Throwable ex) {

            }
        });
    }

    //查询用户赚的钱
    public void loadEarnInfo(int goodsId,int goodsType) {
        // Both ids go into a map that is posted as the body, so goodsId 8 with goodsType 2 sends
        // {goodsId=8, goodsType=2}.
        HashMap<String, Object> params = new HashMap<>();
        params.put("goodsId", goodsId);
        params.put("goodsType", goodsType);
        mDisposableShowEarn = RxHttpConfig.post(params, "/app/distribution/query/goodsProfitRatio", new RxHttpListener() {
            @Override
            public void onSuccess(String json) {
                if(TextUtils.isEmpty(json)) {
                    return;
                }
                ProfitRatioResponseEntity profitRatioResponseEntity = GsonHelper.toBean(json, ProfitRatioResponseEntity.class);
                if (profitRatioResponseEntity == null) {
                    return;
                }
                // Unlike the detail query there is no login branch here, so 14004 falls into the
                // default case and only shows msg.
                switch (profitRatioResponseEntity.code) {
                    case 1:
                        mView.showProfitAmount(profitRatioResponseEntity.data);
                        break;
                    default:
                        ToastUtils.show(profitRatioResponseEntity.msg);
                }
            }

            @Override
            public void onError(Throwable ex) {

            }
        });

    }

    /**
     * Cancels whatever handles the two fields hold at this moment, which is the latest request of
     * each kind.
     */
    public void cancelDisposable() {
        RxHttpConfig.cancel(queryCourseInfo);
        RxHttpConfig.cancel(mDisposableShowEarn);
    }

}
