/*
 * Loads the user's enabled coupons ten at a time and hands each page to the coupon activity. Each
 * request captures the page number it asked for. Only a successful reply advances mPageNum, so
 * after a failed load the next call asks for the same page again.
 */
package com.zalnoza.component.function.mine.presenter;

import com.zalnoza.app.study.base.presenter.BasePresenter;
import com.zalnoza.app.study.http.EntityConsumer;
import com.zalnoza.app.study.http.RxHttpConfig;
import com.zalnoza.component.entity.response.CouponResponseEntity;
import com.zalnoza.component.function.mine.activity.MyDiscountCouponActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 可用优惠券，每页 10 条
 */
public class CouponPresenter extends BasePresenter<MyDiscountCouponActivity> {

    private static final int PAGE_SIZE = 10;
    /**
     * Next page to request; it starts at 1 and a refresh resets it to 1.
     */
    private int mPageNum = 1;

    /**
     * refresh 为 true 时从第一页重新加载，否则加载下一页
     */
    public void getCouponList(boolean refresh) {
        if (refresh) {
            mPageNum = 1;
        }
        // Copied into a final local so both callbacks report the page that was actually requested,
        // even if a refresh changes mPageNum before the reply arrives.
        final int pageNum = mPageNum;
        HashMap<String, Object> params = new HashMap<>();
        params.put("pageNum", pageNum);
        params.put("pageSize", PAGE_SIZE);
        RxHttpConfig.post("/app/coupon/user/enabled/query", new EntityConsumer<CouponResponseEntity>() {
            @Override
            public void success(CouponResponseEntity entity) {
                if (mView == null) return;
                // A null list is treated as empty, so a reply with no items reports that there are
                // no further pages.
                List<CouponResponseEntity.ListBean> list = entity.getList() == null ? new ArrayList<>() : entity.getList();
                mPageNum = pageNum + 1;
                // 满一页时认为还有下一页
                mView.loadCouponList(list, list.size() >= PAGE_SIZE, pageNum);
            }

            @Override
            public void fail(int code, String msg) {
                super.fail(code, msg);
                if (mView == null) return;
                // On failure the view still gets a call, with an empty list and no further pages,
                // for the page that was requested.
                mView.loadCouponList(new ArrayList<>(), false, pageNum);
            }
        }, params);
    }
}
