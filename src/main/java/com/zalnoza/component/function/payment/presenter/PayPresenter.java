/*
 * Backs a payment screen: it fetches order details, usable coupons and the user's balance over
 * HTTP, and passes each result to the attached view. It also works out the coupon saving and the
 * amount to pay from the selected coupons and the loaded order, and sends analytics events and
 * user-action reports. goodsId and goodsType must be set before any query runs. orderData must be
 * assigned before the price methods are called, because they read productPrice from it.
 */
package com.zalnoza.component.function.payment.presenter;

import com.zalnoza.app.study.base.presenter.BasePresenter;
import com.zalnoza.app.study.common.UserInfoEnum;
import com.zalnoza.app.study.entity.request.BalanceRequestEntity;
import com.zalnoza.app.study.entity.request.UseCouponListRequestEntity;
import com.zalnoza.app.study.entity.response.BalanceResponseEntity;
import com.zalnoza.app.study.entity.response.CreateOrderCouponResponseEntity;
import com.zalnoza.app.study.entity.response.UserBalanceResponseEntity;
import com.zalnoza.app.study.helper.SPHelper;
import com.zalnoza.app.study.http.EntityConsumer;
import com.zalnoza.app.study.http.RxHttpConfig;
import com.zalnoza.component.entity.request.UserActionRequestEntity;
import com.zalnoza.component.entity.response.CouponResponseEntity;
import com.zalnoza.component.function.payment.activity.PaymentPlatformActivity;
import com.zalnoza.component.helper.UmengEventHelper;

import java.util.HashMap;
import java.util.List;

public class PayPresenter extends BasePresenter<PaymentPlatformActivity> {

    /**
     * goodsId and goodsType are copied into the order and coupon request bodies, so both queries
     * use the same goods.
     */
    public int goodsId;
    public int goodsType;
    /**
     * Stays null until assigned from outside; getPayPrice and getCouponPrice dereference it
     * without a null check.
     */
    public BalanceResponseEntity.DataBean orderData;

    /**
     * 获取确认订单的数据
     */
    public void queryOrderData() {
        BalanceRequestEntity entity = new BalanceRequestEntity();
        entity.goodsId = this.goodsId;
        entity.goodsType = this.goodsType;
        RxHttpConfig.post("/app/course/goods/detail", new EntityConsumer<BalanceResponseEntity.DataBean>() {
            @Override
            public void success(BalanceResponseEntity.DataBean o) {
                // The view may detach before the response arrives; in that case the result is
                // dropped.
                if (mView != null) {
                    mView.getOrderData(o);
                }
            }
        }, entity);
    }

    /**
     * 查询优惠券
     */
    public void queryCouponList() {
        UseCouponListRequestEntity entity = new UseCouponListRequestEntity();
        // The user id is read through SPHelper and falls back to 0 when nothing is stored.
        entity.setUserId(SPHelper.getInt(UserInfoEnum.USER_ID.name(), 0));
        entity.setGoodsId(this.goodsId);
        entity.setGoodsType(this.goodsType);

        RxHttpConfig.post("/app/coupon/user/goods/query", new EntityConsumer<CreateOrderCouponResponseEntity>() {
            @Override
            public void success(CreateOrderCouponResponseEntity entity) {
                if (mView != null) {
                    mView.getCouponList(entity);
                }
            }
        }, entity);
    }

    /**
     * 获取用户余额数据
     */
    public void queryUserBalance() {
        RxHttpConfig.get(new EntityConsumer<UserBalanceResponseEntity.DataBean>() {
            @Override
            public void success(UserBalanceResponseEntity.DataBean entity) {
                if (mView != null) {
                    mView.getBalance(entity);
                }
            }
        }, "/app/user/balance");
    }

    /**
     * 获取实际支付金额
     *
     * @return 实际支付金额
     */
    public double getPayPrice(List<CreateOrderCouponResponseEntity.AvailableListBean> couponList){
        double price = 0;
        if (couponList != null) {
            // A lone exchange coupon sets the price directly. A list with several coupons goes
            // through the general branch, even if one of them is an exchange coupon.
            if (couponList.size() == 1 && couponList.get(0).getCouponType() == CouponResponseEntity.COUPON_TYPE_ENUM.EXCHANGE.value) {
                //如果用的兑换券  兑换券无需计算实际支付和优惠券金额
                price = couponList.get(0).getExchangePrice();
            } else {
                //非兑换券实际支付金额 原价减去优惠金额等于实付
                //优惠券内没有兑换券时的优惠价格
                double couponPrice = getCouponPrice(couponList);
                // The price is clamped so it never goes negative. For example, productPrice 30
                // with a saving of 50 gives 0. An empty non-null list gives a saving of 0, so the
                // result is the full productPrice.
                if (orderData.productPrice < couponPrice) {
                    price =  0;
                } else {
                    price = orderData.productPrice - couponPrice;
                }
            }
        } else {
            price =  orderData.productPrice;
        }
        return price;
    }

    /**
     * 友盟埋点
     */
    public void umengEvent(int goodsType, String buyTypeStr, int goodsId) {
        // Only goods types 6 and 7 send an event, each under its own event name; every other type
        // sends nothing.
        switch (goodsType) {
            case 6:
                UmengEventHelper.Builder(mView, "ExaminationLibrary_TestSimulation_Settlement")
                        .flowPutData("examinationLibraryId", String.valueOf(goodsId))
                        .flowPutData("botiqueSettlementType", buyTypeStr)
                        .sendEvent(true, false);
                break;
            case 7:
                UmengEventHelper.Builder(mView, "ExaminationLibrary_Boutique_Settlement")
                        .flowPutData("examinationLibraryId", String.valueOf(goodsId))
                        .flowPutData("botiqueSettlementType", buyTypeStr)
                        .sendEvent(true, false);
                break;
        }
    }

    /**
     * @return 使用优惠券金额
     */
    public double getCouponPrice(List<CreateOrderCouponResponseEntity.AvailableListBean> couponList) {
        // The ratio is on a scale of ten, so 8 means paying 80% of productPrice.
        float discountRatio = 0;
        double reducePrice = 0;
        if (couponList != null) {
            if (couponList.size() == 1 && couponList.get(0).getCouponType() == CouponResponseEntity.COUPON_TYPE_ENUM.EXCHANGE.value) {
                //如果用的兑换券  兑换券无需计算实际支付和优惠券金额
                return orderData.productPrice - couponList.get(0).getExchangePrice();
            } else {
                //优惠券内没有兑换券时的优惠价格
                for (CreateOrderCouponResponseEntity.AvailableListBean bean : couponList) {
                    // If several discount coupons have a ratio, only the last one counts. A
                    // discount coupon with a ratio of 0 adds its reducePrice instead.
                    if (bean.getCouponType() == CouponResponseEntity.COUPON_TYPE_ENUM.DISCOUNT.value && bean.getDiscountRatio() > 0) {
                        discountRatio = bean.getDiscountRatio();
                    } else {
                        reducePrice += bean.getReducePrice();
                    }
                }
                if (discountRatio > 0) {
                    //实际折扣后的金额
                    double disAmount = orderData.productPrice * discountRatio / 10;
                    reducePrice += orderData.productPrice - disAmount;
                }
            }
        }
        return reducePrice;
    }

    /**
     * 上报用户行为
     *
     * @param title        标题
     * @param goodsName    商品名字
     * @param goodsTypeStr 商品类型
     * @param goodsId      商品id
     */
    public void addUserAction(String title, String goodsName, String goodsTypeStr, int goodsId) {
        UserActionRequestEntity entity = new UserActionRequestEntity();
        entity.setTitle(title);
        // The description is built as "type:name", and goodsId goes into the extra data map.
        entity.setDesc(goodsTypeStr + ":" + goodsName);
        HashMap<String, Object> extDataMap = new HashMap<String, Object>();
        extDataMap.put("goodsId", goodsId);
        entity.setExtData(extDataMap);
        postUserAction(entity);
    }
}
