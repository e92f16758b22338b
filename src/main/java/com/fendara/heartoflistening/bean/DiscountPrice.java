/*
 * Holds one discount price as a String, with no setter, so it is read-only.
 */
package com.fendara.heartoflistening.bean;

public class DiscountPrice {
    private String discountPrice;

    public String getDiscountPrice() {
        return discountPrice;
    }
}
