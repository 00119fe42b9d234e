/*
 * Public-field envelope for one order. It holds prices, a refund amount, ids of related orders
 * before and after an upgrade, status and type codes, buyer and staff details, and lists of items
 * and operations.
 */
package com.zalnoza.app.study.entity.response;

import java.util.List;

public class CourseOrderDetailResponseEntity {

    public int code;
    public DataBean data;
    public String msg;
    public boolean success;

    public static class DataBean {

        /**
         * Amounts here are doubles, so a value such as 0.1 is kept as the nearest binary fraction
         * and sums can show tiny rounding differences. This differs from the BigDecimal prices in
         * the course class entities.
         */
        public double actualPayPrice;
        public double actualRefundAmount;
        public String afterUpgradeOrderId;
        public String applyRefundEndTime;
        public int buyChannelType;
        public String buyerRemark;
        public String closeRemark;
        public double couponPrice;
        public String createTime;
        public double discountPrice;
        public String orderId;
        public int orderStage;
        public int orderStatus;
        public int orderTerminalType;
        public int orderTransactionType;
        public int orderType;
        public String payEndTime;
        public int paymentType;
        public String preUpgradeOrderId;
        public int schoolCreateEmployeeId;
        public String schoolCreateEmployeeName;
        public String sellerRemark;
        public double totalPrice;
        public int userId;
        public String userName;
        public String userPhone;
        /**
         * Either list is null until assigned. Nothing here checks that item totals match
         * totalPrice.
         */
        public List<ItemListBean> itemList;
        public List<OperateListBean> operateList;

        public static class ItemListBean {

            /**
             * actualTotalSalePrice is stored rather than computed from actualSalePrice times
             * count, so the two can disagree.
             */
            public double actualSalePrice;
            public double actualTotalSalePrice;
            public int count;
            public String goodsDesc;
            public int goodsId;
            public String goodsName;
            public String goodsPic;
            public String goodsPicUrl;
            public int goodsType;
            public int majorId;
            public String majorName;
            public double officialPrice;
        }

        public static class OperateListBean {

            public String createTime;
            /**
             * An opaque string that this class does not parse.
             */
            public String extraData;
            public int operateType;
            public String operateTypeDesc;
            public int operatorId;
            public String operatorName;
            public int operatorType;
            public int recordId;
        }
    }
}
