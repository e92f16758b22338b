/*
 * Read-only record: id, subject, cover, label, total time text, view count, int price, a needVip
 * code and a bought flag. It implements Serializable, and every field is a String or a primitive,
 * so the whole object can go through Java serialization.
 */
package com.fendara.heartoflistening.bean;

import java.io.Serializable;

public class LiveHuifangBean implements Serializable {
    private String id;
    private String subject;
    private String cover;
    private String lableName;
    private String totalTimeStr;
    private int viewsNumber;
    /**
     * An int here, while LiveNoticeList.ListBean keeps price as a String.
     */
    private int price;
    private int needVip;
    private boolean isBought;

    public String getId() {
        return id;
    }

    public String getSubject() {
        return subject;
    }

    public String getCover() {
        return cover;
    }

    public String getLableName() {
        return lableName;
    }

    public String getTotalTimeStr() {
        return totalTimeStr;
    }

    public int getViewsNumber() {
        return viewsNumber;
    }

    public int getPrice() {
        return price;
    }

    public int getNeedVip() {
        return needVip;
    }

    public boolean isBought() {
        return isBought;
    }
}
