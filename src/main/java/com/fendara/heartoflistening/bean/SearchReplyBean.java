/*
 * Read-only search hit for a paid item: titles, cover, label, views, price, bought flag and
 * creation time as both a Date and text. With no setter or constructor, each field stays at its
 * Java default (null, 0, false) unless something outside the class assigns it.
 */
package com.fendara.heartoflistening.bean;

import java.util.Date;

public class SearchReplyBean {
    private String id;
    private String name;
    private String subject;
    private String cover;
    private String lableName;
    /**
     * The view count is text while price is an int, so parse it before doing arithmetic.
     */
    private String viewsNumber;
    private int price;
    private boolean isBought;
    private Date createTime;
    private String createTimeStr;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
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

    public String getViewsNumber() {
        return viewsNumber;
    }

    public int getPrice() {
        return price;
    }

    public boolean isBought() {
        return isBought;
    }

    public Date getCreateTime() {
        return createTime;
    }

    public String getCreateTimeStr() {
        return createTimeStr;
    }
}
