/*
 * Read-only item with an id, a numeric type and a title; no setter or constructor assigns them.
 */
package com.fendara.heartoflistening.bean;

public class HomeTodayBean {
    private String id;
    private int type;
    private String title;

    public String getId() {
        return id;
    }

    public int getType() {
        return type;
    }

    public String getTitle() {
        return title;
    }
}
