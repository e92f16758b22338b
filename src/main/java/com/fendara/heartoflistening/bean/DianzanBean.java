/*
 * Read-only like result: a numeric like flag and a like count held as a String.
 */
package com.fendara.heartoflistening.bean;

public class DianzanBean {
    private int isLike;
    private String likeCount;

    public int getIsLike() {
        return isLike;
    }

    public String getLikeCount() {
        return likeCount;
    }
}
