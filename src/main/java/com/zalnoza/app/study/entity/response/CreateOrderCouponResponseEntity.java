/*
 * Holds the coupons offered at order creation, split into two lists that share one entry type, so
 * code reading either list sees the same fields. Each entry has condition type and value, discount
 * ratio, exchange and reduce amounts, a validity window as strings, and usage flags, all private
 * behind getters and setters. Both lists are null until set, and the getters return the stored
 * references.
 */
package com.zalnoza.app.study.entity.response;

import java.util.List;

public class CreateOrderCouponResponseEntity {


    private List<AvailableListBean> availableList;
    /**
     * Uses the same element type as availableList, so an entry from either list exposes identical
     * getters.
     */
    private List<AvailableListBean> unavailableList;

    public List<AvailableListBean> getAvailableList() {
        return availableList;
    }

    public void setAvailableList(List<AvailableListBean> availableList) {
        this.availableList = availableList;
    }

    public List<AvailableListBean> getUnavailableList() {
        return unavailableList;
    }

    public void setUnavailableList(List<AvailableListBean> unavailableList) {
        this.unavailableList = unavailableList;
    }

    /**
     * One coupon entry. Its fields are declared in two groups around the reducePrice accessors,
     * and Java does not care where a field sits among the members.
     */
    public static class AvailableListBean {

        private boolean allowWithOtherUseFlag;
        private int conditionType;
        /**
         * conditionType and conditionValue are plain ints stored as given; nothing here evaluates
         * the condition against an order.
         */
        private int conditionValue;
        private String couponName;
        private int couponType;
        /**
         * A float beside double prices: mixing them widens the float, so 0.9f becomes
         * 0.8999999761581421 in double arithmetic.
         */
        private float discountRatio;
        /**
         * exchangePrice and reducePrice are separate doubles; nothing in this class picks which
         * applies for a given couponType.
         */
        private double exchangePrice;
        private double reducePrice;

        public double getReducePrice() {
            return reducePrice;
        }

        public void setReducePrice(double reducePrice) {
            this.reducePrice = reducePrice;
        }

        private int userCouponId;
        /**
         * Typed Object, so callers must check its runtime type before casting.
         */
        private Object remark;
        /**
         * useStartTime and useEndTime stay as unparsed strings; validity is not checked here.
         */
        private String useEndTime;
        private int useRange;
        private String useStartTime;
        /**
         * Defaults to false when never set.
         */
        private boolean usedFlag;

        public int getUserCouponId() {
            return userCouponId;
        }

        public void setUserCouponId(int userCouponId) {
            this.userCouponId = userCouponId;
        }

        public String getCouponName() {
            return couponName;
        }

        public void setCouponName(String couponName) {
            this.couponName = couponName;
        }

        public int getCouponType() {
            return couponType;
        }

        public void setCouponType(int couponType) {
            this.couponType = couponType;
        }

        public int getConditionValue() {
            return conditionValue;
        }

        public void setConditionValue(int conditionValue) {
            this.conditionValue = conditionValue;
        }

        public int getConditionType() {
            return conditionType;
        }

        public void setConditionType(int conditionType) {
            this.conditionType = conditionType;
        }

        public double getExchangePrice() {
            return exchangePrice;
        }

        public void setExchangePrice(double exchangePrice) {
            this.exchangePrice = exchangePrice;
        }

        public float getDiscountRatio() {
            return discountRatio;
        }

        public void setDiscountRatio(float discountRatio) {
            this.discountRatio = discountRatio;
        }

        public boolean isAllowWithOtherUseFlag() {
            return allowWithOtherUseFlag;
        }

        public void setAllowWithOtherUseFlag(boolean allowWithOtherUseFlag) {
            this.allowWithOtherUseFlag = allowWithOtherUseFlag;
        }

        public int getUseRange() {
            return useRange;
        }

        public void setUseRange(int useRange) {
            this.useRange = useRange;
        }

        public String getUseStartTime() {
            return useStartTime;
        }

        public void setUseStartTime(String useStartTime) {
            this.useStartTime = useStartTime;
        }

        public String getUseEndTime() {
            return useEndTime;
        }

        public void setUseEndTime(String useEndTime) {
            this.useEndTime = useEndTime;
        }

        public Object getRemark() {
            return remark;
        }

        public void setRemark(Object remark) {
            this.remark = remark;
        }

        public boolean isUsedFlag() {
            return usedFlag;
        }

        public void setUsedFlag(boolean usedFlag) {
            this.usedFlag = usedFlag;
        }
    }
}
