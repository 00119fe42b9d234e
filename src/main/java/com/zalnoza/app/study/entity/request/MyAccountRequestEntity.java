/*
 * Holds price display text, a checked flag and an int price, set through the constructor or the
 * public fields.
 */
package com.zalnoza.app.study.entity.request;

public class MyAccountRequestEntity {

    public String priceText;
    public boolean isChecked;
    public int price;

    public MyAccountRequestEntity(String priceText, boolean isChecked, int price) {
        this.priceText = priceText;
        this.isChecked = isChecked;
        this.price = price;
    }
}
