/*
 * Names the user and the goods whose usable coupons are queried; the three int fields are set only
 * through setters and read 0 if unset.
 */
package com.zalnoza.app.study.entity.request;

/**
 * 查询商品可用的优惠券
 */
public class UseCouponListRequestEntity {
    private int userId;
    private int goodsId;
    private int goodsType;

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public void setGoodsId(int goodsId) {
        this.goodsId = goodsId;
    }

    public void setGoodsType(int goodsType) {
        this.goodsType = goodsType;
    }
}
