/*
 * Same shape as DiscountPrice: one read-only discountPrice String.
 */
package com.fendara.heartoflistening.bean;

public class DiscountPriceResponse {
    private String discountPrice;

    public String getDiscountPrice() {
        return discountPrice;
    }
}
