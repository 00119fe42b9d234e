/*
 * Describes a post-payment activity as a goods list, a start and an end value, and a url, all read
 * through getters.
 */
package com.zalnoza.app.study.entity.response;

import java.util.List;

/**
 * 支付成功后的活动详情：活动期内购买了列表里的商品时弹出 url
 */
public class ActionDetail {
    private List<GoodsItem> goodsList;
    /**
     * start and end bound the activity period as raw longs; this class neither checks that start
     * comes before end nor defines their unit.
     */
    private long start;
    private long end;
    private String url;

    public List<GoodsItem> getGoodsList() {
        return goodsList;
    }

    public long getStart() {
        return start;
    }

    public long getEnd() {
        return end;
    }

    public String getUrl() {
        return url;
    }

    public static class GoodsItem {
        private int goodsId;
        private int goodsType;

        public int getGoodsId() {
            return goodsId;
        }

        public int getGoodsType() {
            return goodsType;
        }
    }
}
