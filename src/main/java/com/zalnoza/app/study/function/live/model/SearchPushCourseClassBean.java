/*
 * Response listing products, each with its id, type, name, price, sale type and a bought flag, all
 * read-only.
 */
package com.zalnoza.app.study.function.live.model;

import java.math.BigDecimal;
import java.util.List;

/**
 * 直播间推荐购买的商品列表
 */
public class SearchPushCourseClassBean {
    private int code;
    private String msg;
    private List<DataEntity> data;

    public int getCode() {
        return code;
    }

    public List<DataEntity> getData() {
        return data;
    }

    public static class DataEntity {
        private int productId;
        //1：视频  2：直播  3：小班课 4：题库
        private int productType;
        private String productName;
        /**
         * BigDecimal keeps decimal amounts exact; for example, 0.1 plus 0.2 is exactly 0.3 here,
         * where a double gives a value slightly above it.
         */
        private BigDecimal price;
        private int saleType;
        private boolean buyFlag;

        public int getProductId() {
            return productId;
        }

        public int getProductType() {
            return productType;
        }

        public String getProductName() {
            return productName;
        }

        public BigDecimal getPrice() {
            return price;
        }

        public int getSaleType() {
            return saleType;
        }

        public boolean isBuyFlag() {
            return buyFlag;
        }
    }
}
