/*
 * Describes an order as goods items, optional coupon IDs and a buyer remark.
 */
package com.zalnoza.app.study.entity.request;

import java.util.ArrayList;
import java.util.List;

public class CreateOrderRequestEntity {

    /**
     * buyerRemark : 描述
     * orderTerminalType : 3
     * userCouponIdList :
     * itemList : [{"activityId":null,"count":1,"goodsId":116284,"goodsType":1}]
     */

    public String buyerRemark = "";
    /**
     * Terminal type defaults to 3 and the remark to an empty string, while both lists stay null
     * until set.
     */
    public int orderTerminalType = 3;
    public List<ItemListBean> itemList;
    public ArrayList<Integer> userCouponIdList;

    public static class ItemListBean {
        public Integer activityId;
        public int count;
        public int goodsId;
        public int goodsType;
    }
}
