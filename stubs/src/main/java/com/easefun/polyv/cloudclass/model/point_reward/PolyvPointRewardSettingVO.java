// Stand-in for the Polyv live-class SDK (cloudclass.model.point_reward.PolyvPointRewardSettingVO): the gifts viewers can send.
package com.easefun.polyv.cloudclass.model.point_reward;

/**
 * Holds a gift's id, name, image, price and enabled flag; the price and flag can be set but not
 * read here.
 */
public class PolyvPointRewardSettingVO {
    public static class GoodsBean {
        private int goodId;
        private String goodImg, goodName, goodEnabled;
        private int goodPrice;

        public void setGoodId(int goodId) {
            this.goodId = goodId;
        }

        public void setGoodPrice(int goodPrice) {
            this.goodPrice = goodPrice;
        }

        public void setGoodEnabled(String goodEnabled) {
            this.goodEnabled = goodEnabled;
        }

        public int getGoodId() {
            return goodId;
        }

        public String getGoodImg() {
            return goodImg;
        }

        public void setGoodImg(String goodImg) {
            this.goodImg = goodImg;
        }

        public String getGoodName() {
            return goodName;
        }

        public void setGoodName(String goodName) {
            this.goodName = goodName;
        }
    }
}
