/*
 * JSON response with a code, message, success flag and a list of searchable products, exposed
 * through getters and setters. Several getters turn a missing value into zero, so callers get
 * prices and counts without null checks. The two prices come back as BigDecimal zero, and
 * courseNum and classCourseType come back as 0.
 */
package com.zalnoza.component.entity.response;

import java.math.BigDecimal;
import java.util.List;

public class SearchLivePushResponseEntity {

    private int code;
    private String msg;
    private boolean success;
    private List<DataEntity> data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public List<DataEntity> getData() {
        return data;
    }

    public void setData(List<DataEntity> data) {
        this.data = data;
    }

    /**
     * One product with its type, name, prices, sale type, purchase flag, start time, outline year,
     * course, lesson and buyer counts, picture URL and class-course type.
     */
    public static class DataEntity {

        private int productId;
        private int productType;
        private String productName;
        /**
         * Prices are BigDecimal rather than double, so decimal amounts keep their exact digits.
         */
        private BigDecimal price;
        private BigDecimal crossPrice;
        private int saleType;
        private boolean buyFlag;
        private String beginTime;
        private int outlineYear;
        /**
         * courseNum and classCourseType are boxed, so they can hold null; their getters report
         * that null as 0.
         */
        private Integer courseNum;
        private int lessonNum;
        private int buyNum;
        private String pictureUrl;
        private Integer classCourseType;

        public int getProductId() {
            return productId;
        }

        public void setProductId(int productId) {
            this.productId = productId;
        }

        public int getProductType() {
            return productType;
        }

        public void setProductType(int productType) {
            this.productType = productType;
        }

        public String getProductName() {
            return productName;
        }

        public void setProductName(String productName) {
            this.productName = productName;
        }

        /**
         * A null price returns a new BigDecimal zero on each call; the field itself stays null
         * until it is set.
         */
        public BigDecimal getPrice() {
            return price==null?new BigDecimal(0):price;
        }

        /**
         * Replaces null with zero on the way in, so after this setter runs the price field is not
         * null.
         */
        public void setPrice(BigDecimal price) {
            this.price = price==null?new BigDecimal(0):price;
        }

        /**
         * Applies the same null-to-zero rule as setPrice to the cross price.
         */
        public void setCrossPrice(BigDecimal crossPrice) {
            this.crossPrice = crossPrice==null?new BigDecimal(0):crossPrice;
        }

        public BigDecimal getCrossPrice() {
            return crossPrice==null?new BigDecimal(0):crossPrice;
        }

        public int getSaleType() {
            return saleType;
        }

        public void setSaleType(int saleType) {
            this.saleType = saleType;
        }

        public boolean isBuyFlag() {
            return buyFlag;
        }

        public void setBuyFlag(boolean buyFlag) {
            this.buyFlag = buyFlag;
        }

        public String getBeginTime() {
            return beginTime;
        }

        public void setBeginTime(String beginTime) {
            this.beginTime = beginTime;
        }

        public int getOutlineYear() {
            return outlineYear;
        }

        public void setOutlineYear(int outlineYear) {
            this.outlineYear = outlineYear;
        }

        /**
         * A null count yields 0, auto-boxed to an Integer, so this getter never returns null; the
         * setter still stores null as it is given.
         */
        public Integer getCourseNum() {
            return courseNum==null?0:courseNum;
        }

        public void setCourseNum(Integer courseNum) {
            this.courseNum = courseNum;
        }

        public int getLessonNum() {
            return lessonNum;
        }

        public void setLessonNum(int lessonNum) {
            this.lessonNum = lessonNum;
        }

        public int getBuyNum() {
            return buyNum;
        }

        public void setBuyNum(int buyNum) {
            this.buyNum = buyNum;
        }

        public String getPictureUrl() {
            return pictureUrl;
        }

        public void setPictureUrl(String pictureUrl) {
            this.pictureUrl = pictureUrl;
        }

        /**
         * Applies the same null-to-0 rule as getCourseNum; setClassCourseType stores null
         * unchanged.
         */
        public Integer getClassCourseType() {
            return classCourseType==null?0:classCourseType;
        }

        public void setClassCourseType(Integer classCourseType) {
            this.classCourseType = classCourseType;
        }
    }
}
