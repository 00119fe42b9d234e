/*
 * Fills MineFragment with five independent queries: recent courses, unread notice count, balance,
 * coupon count and total distribution profit. Each query has its own Disposable field and a
 * SimpleListener whose onError does nothing, so a failed query leaves its part of the page
 * unchanged. A reply is handled only while mView is set and the body is non-empty, checked either
 * through parse or inline. Nothing ties the queries to a fixed order, and cancelDisposable cancels
 * all five.
 */
package com.zalnoza.component.function.mine.presenter;

import android.text.TextUtils;

import com.google.gson.reflect.TypeToken;
import com.zalnoza.app.study.base.presenter.BasePresenter;
import com.zalnoza.app.study.entity.response.ResponseEntity;
import com.zalnoza.app.study.entity.response.UserBalanceResponseEntity;
import com.zalnoza.app.study.entity.response.UserProfitResponseEntity;
import com.zalnoza.app.study.helper.GsonHelper;
import com.zalnoza.app.study.http.RxHttpConfig;
import com.zalnoza.app.study.http.RxHttpListener;
import com.zalnoza.component.entity.response.MineCourseRecordResponseEntity;
import com.zalnoza.component.function.mine.fragment.MineFragment;

import io.reactivex.rxjava3.disposables.Disposable;

import java.util.List;

/**
 * 我的：最近观看、未读消息、余额、优惠券数量、推广收益
 */
public class MinePresenter extends BasePresenter<MineFragment> {

    /**
     * One handle per query; calling a query again overwrites its handle, so cancelDisposable
     * reaches only the latest request of each kind.
     */
    private Disposable mCourseRecordDisposable;
    private Disposable mUnreadCountDisposable;
    private Disposable mBalanceDisposable;
    private Disposable mCouponNumberDisposable;
    private Disposable mProfitDisposable;

    /**
     * 最近观看的 10 门课程
     */
    public void queryCourseRecord() {
        mCourseRecordDisposable = RxHttpConfig.get("/app/course/record/query/" + 10, new SimpleListener() {
            @Override
            public void onSuccess(String response) {
                ResponseEntity<List<MineCourseRecordResponseEntity.DataEntity>> entity = parse(response,
                        new TypeToken<ResponseEntity<List<MineCourseRecordResponseEntity.DataEntity>>>() {
                        });
                if (entity == null) return;
                // Code 1 puts the list into the record adapter and 14004 sends the user to login;
                // other codes are ignored without a toast.
                if (entity.getCode() == 1) {
                    mView.getRecorderAdapter().setList(entity.getData());
                } else if (entity.getCode() == 14004) {
                    mView.goToLogin();
                }
            }
        });
    }

    public void queryUnreadCount() {
        mUnreadCountDisposable = RxHttpConfig.get("/app/notify/queryUnreadCount", new SimpleListener() {
            @Override
            public void onSuccess(String response) {
                ResponseEntity<Integer> entity = parse(response, new TypeToken<ResponseEntity<Integer>>() {
                });
                // The count reaches the view only when the code is 1 and data is present;
                // otherwise the badge keeps its previous value.
                if (entity != null && entity.getCode() == 1 && entity.getData() != null) {
                    mView.setUnReadMessageNum(entity.getData());
                }
            }
        });
    }

    public void queryUserBalance() {
        mBalanceDisposable = RxHttpConfig.get("/app/user/balance", new SimpleListener() {
            @Override
            public void onSuccess(String response) {
                // The balance and profit replies use their own entity classes with public code and
                // data fields, so they are parsed inline rather than through parse.
                if (mView == null || TextUtils.isEmpty(response)) return;
                UserBalanceResponseEntity entity = GsonHelper.toBean(response, UserBalanceResponseEntity.class);
                if (entity != null && entity.code == 1 && entity.data != null) {
                    mView.setBalance(entity.data.balanceAmount);
                }
            }
        });
    }

    public void queryCouponNumber() {
        mCouponNumberDisposable = RxHttpConfig.get("/app/coupon/user/number/query", new SimpleListener() {
            @Override
            public void onSuccess(String response) {
                ResponseEntity<Integer> entity = parse(response, new TypeToken<ResponseEntity<Integer>>() {
                });
                if (entity != null && entity.getCode() == 1 && entity.getData() != null) {
                    mView.setCouponNumber(entity.getData());
                }
            }
        });
    }

    public void queryUserProfitAmount() {
        mProfitDisposable = RxHttpConfig.get("/app/distribution/user/total/info", new SimpleListener() {
            @Override
            public void onSuccess(String response) {
                if (mView == null || TextUtils.isEmpty(response)) return;
                UserProfitResponseEntity entity = GsonHelper.toBean(response, UserProfitResponseEntity.class);
                if (entity != null && entity.code == 1 && entity.data != null) {
                    mView.setProfitAmount(entity.data.totalProfitAmount);
                }
            }
        });
    }

    /**
     * Cancels every query handle; a field that was never assigned is still null when it is passed
     * to RxHttpConfig.cancel.
     */
    public void cancelDisposable() {
        RxHttpConfig.cancel(mCourseRecordDisposable);
        RxHttpConfig.cancel(mUnreadCountDisposable);
        RxHttpConfig.cancel(mBalanceDisposable);
        RxHttpConfig.cancel(mCouponNumberDisposable);
        RxHttpConfig.cancel(mProfitDisposable);
    }

    /**
     * 页面已销毁或返回为空时返回 null
     */
    private <T> T parse(String response, TypeToken<T> typeToken) {
        // The TypeToken carries the full generic type, for example ResponseEntity<Integer>, so
        // Gson can build the nested data type that a plain Class cannot express.
        if (mView == null || TextUtils.isEmpty(response)) return null;
        return GsonHelper.toBean(response, typeToken.getType());
    }

    /**
     * 这些查询失败时保持页面原样
     */
    private abstract static class SimpleListener implements RxHttpListener {
        /**
         * Being static, this class holds no presenter reference itself; the anonymous subclasses
         * in each query still reach mView through the enclosing presenter.
         */
        @Override
        public void onError(Throwable e) {
        }
    }
}
