/*
 * Holds one page of the user's coupons with its page number. It also has enums that name the int
 * codes for coupon type and use range.
 */
package com.zalnoza.component.entity.response;

import java.util.List;

/**
 * 我的优惠券（已使用 / 已过期）分页
 */
public class CouponResponseEntity {
    private List<ListBean> list;
    /**
     * pageNum is the page number this list belongs to.
     */
    private int pageNum;

    public List<ListBean> getList() {
        return list;
    }

    public int getPageNum() {
        return pageNum;
    }

    /**
     * 优惠券类型
     */
    public enum COUPON_TYPE_ENUM {
        //满减
        REDUCE(1),
        //折扣
        DISCOUNT(2),
        //兑换
        EXCHANGE(3);

        /**
         * The enums have no lookup by value, so a raw couponType is compared with value. For
         * example, couponType 2 equals DISCOUNT.value.
         */
        public final int value;

        COUPON_TYPE_ENUM(int value) {
            this.value = value;
        }
    }

    /**
     * 优惠券使用范围
     */
    public enum COUPON_USE_RANGE_ENUM {
        //仅限线下分校使用
        SCHOOL(4);

        /**
         * A useRange of 4 equals SCHOOL.value; it is the only range named here.
         */
        public final int value;

        COUPON_USE_RANGE_ENUM(int value) {
            this.value = value;
        }
    }

    public static class ListBean {
        private int couponId;
        private String couponName;
        private int couponType;
        //1 无金额限制
        private int conditionType;
        private int conditionValue;
        private int useRange;
        /**
         * Start and end times are plain strings, and this class does no date parsing.
         */
        private String useStartTime;
        private String useEndTime;
        private double exchangePrice;
        private double reducePrice;
        //折扣，如 8.5 折
        private double discountRatio;
        private String remark;

        public int getCouponId() {
            return couponId;
        }

        public String getCouponName() {
            return couponName;
        }

        public int getCouponType() {
            return couponType;
        }

        public int getConditionType() {
            return conditionType;
        }

        public int getConditionValue() {
            return conditionValue;
        }

        public int getUseRange() {
            return useRange;
        }

        public String getUseStartTime() {
            return useStartTime;
        }

        public String getUseEndTime() {
            return useEndTime;
        }

        public double getExchangePrice() {
            return exchangePrice;
        }

        public double getReducePrice() {
            return reducePrice;
        }

        public double getDiscountRatio() {
            return discountRatio;
        }

        public String getRemark() {
            return remark;
        }
    }
}
