/*
 * Holds a paged list of course orders inside a response envelope. The envelope has code, msg and
 * success beside data; data carries paging counters and an order list, and each order carries its
 * own list of purchased items. Every member is a public field with no logic, so reading is direct
 * field access and every null check on nested objects or lists falls to the caller. The nesting
 * follows the sample JSON in the class comment, with one static nested class for each object
 * level.
 */
package com.zalnoza.app.study.entity.response;

import java.util.List;

public class CourseOrderResponseEntity {


    /**
     * code : 0
     * data : {"emptyFlag":true,"list":[{"actualPayPrice":1,"applyRefundEndTime":"string","buyChannelType":1,"closeRemark":"string","countdownTime":123456789,"couponPrice":1,"discountPrice":1,"itemList":[{"actualSalePrice":1,"actualTotalSalePrice":1,"count":0,"goodsDesc":"string","goodsId":0,"goodsName":"string","goodsPic":"string","goodsPicUrl":"string","goodsType":0,"majorId":0,"majorName":"string","officialPrice":1}],"orderId":"string","orderStage":0,"orderStatus":0,"orderTerminalType":0,"orderTransactionType":0,"orderType":0,"payEndTime":"string","paymentType":0,"schoolCreateEmployeeId":0,"schoolCreateEmployeeName":"string","sellerRemark":"string","totalPrice":1,"userId":0,"userName":"string","userPhone":"string"}],"pageNum":0,"pageSize":0,"pages":0,"total":0}
     * msg : string
     * success : true
     */

    public int code;
    /**
     * Null until assigned, so callers must check it before reading pageNum or list.
     */
    public DataBean data;
    public String msg;
    /**
     * A Java boolean defaults to false, so an object whose success was never set reads as a
     * failure.
     */
    public boolean success;

    public static class DataBean {
        /**
         * emptyFlag : true
         * list : [{"actualPayPrice":1,"applyRefundEndTime":"string","buyChannelType":1,"closeRemark":"string","countdownTime":123456789,"couponPrice":1,"discountPrice":1,"itemList":[{"actualSalePrice":1,"actualTotalSalePrice":1,"count":0,"goodsDesc":"string","goodsId":0,"goodsName":"string","goodsPic":"string","goodsPicUrl":"string","goodsType":0,"majorId":0,"majorName":"string","officialPrice":1}],"orderId":"string","orderStage":0,"orderStatus":0,"orderTerminalType":0,"orderTransactionType":0,"orderType":0,"payEndTime":"string","paymentType":0,"schoolCreateEmployeeId":0,"schoolCreateEmployeeName":"string","sellerRemark":"string","totalPrice":1,"userId":0,"userName":"string","userPhone":"string"}]
         * pageNum : 0
         * pageSize : 0
         * pages : 0
         * total : 0
         */

        public boolean emptyFlag;
        /**
         * The four paging counters are independent ints that default to 0 and are not
         * cross-checked: pages is stored as given, not derived from total and pageSize.
         */
        public int pageNum;
        public int pageSize;
        public int pages;
        public int total;
        /**
         * Null until assigned. emptyFlag is a separate field and is not computed from this list,
         * so the two can disagree.
         */
        public List<ListBean> list;

        /**
         * One order: money amounts as doubles, stage, status and type codes as ints, times as
         * unparsed strings, and its line items in itemList.
         */
        public static class ListBean {
            /**
             * actualPayPrice : 1.0
             * applyRefundEndTime : string
             * buyChannelType : 1
             * closeRemark : string
             * countdownTime : 123456789
             * couponPrice : 1.0
             * discountPrice : 1.0
             * itemList : [{"actualSalePrice":1,"actualTotalSalePrice":1,"count":0,"goodsDesc":"string","goodsId":0,"goodsName":"string","goodsPic":"string","goodsPicUrl":"string","goodsType":0,"majorId":0,"majorName":"string","officialPrice":1}]
             * orderId : string
             * orderStage : 0
             * orderStatus : 0
             * orderTerminalType : 0
             * orderTransactionType : 0
             * orderType : 0
             * payEndTime : string
             * paymentType : 0
             * schoolCreateEmployeeId : 0
             * schoolCreateEmployeeName : string
             * sellerRemark : string
             * totalPrice : 1.0
             * userId : 0
             * userName : string
             * userPhone : string
             */

            public double actualPayPrice;
            /**
             * Times such as applyRefundEndTime and payEndTime stay as strings; nothing here parses
             * or compares them.
             */
            public String applyRefundEndTime;
            public int buyChannelType;
            public String closeRemark;
            /**
             * Declared long unlike the int codes, so values above Integer.MAX_VALUE still fit.
             */
            public long countdownTime;
            /**
             * couponPrice and discountPrice are not related to totalPrice or actualPayPrice here,
             * and any sum a caller forms is binary floating point: 0.1 + 0.2 gives
             * 0.30000000000000004.
             */
            public double couponPrice;
            public double discountPrice;
            public String orderId;
            public int orderStage;
            /**
             * The status, stage, terminal, transaction, order and payment type codes are raw ints;
             * nothing in this class maps them to names.
             */
            public int orderStatus;
            public int orderTerminalType;
            public int orderTransactionType;
            public int orderType;
            public String payEndTime;
            public int paymentType;
            public int schoolCreateEmployeeId;
            public String schoolCreateEmployeeName;
            public String sellerRemark;
            public double totalPrice;
            public int userId;
            public String userName;
            public String userPhone;
            /**
             * Null until assigned, like the outer list.
             */
            public List<ItemListBean> itemList;
            /**
             * These four string fields are outside the sample in the comment above, so that sample
             * does not list every field of this class.
             */
            public String buyerRemark;
            public String createTime;
            public String afterUpgradeOrderId;
            public String preUpgradeOrderId;

            /**
             * One purchased line item in an order, with its sale and official prices, count and
             * goods and major descriptors.
             */
            public static class ItemListBean {
                /**
                 * actualSalePrice : 1.0
                 * actualTotalSalePrice : 1.0
                 * count : 0
                 * goodsDesc : string
                 * goodsId : 0
                 * goodsName : string
                 * goodsPic : string
                 * goodsPicUrl : string
                 * goodsType : 0
                 * majorId : 0
                 * majorName : string
                 * officialPrice : 1.0
                 */

                public double actualSalePrice;
                /**
                 * Stored separately from actualSalePrice and count; this class does not compute
                 * the total from the unit price.
                 */
                public double actualTotalSalePrice;
                public int count;
                public String goodsDesc;
                public int goodsId;
                public String goodsName;
                /**
                 * goodsPic and goodsPicUrl are two independent strings, and either can be null
                 * while the other is set.
                 */
                public String goodsPic;
                public String goodsPicUrl;
                public int goodsType;
                public int majorId;
                public String majorName;
                public double officialPrice;
            }
        }
    }
}
