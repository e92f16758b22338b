/*
 * Stores one history entry of a test. The long constructor fills every field, and afterwards only
 * creatTimeStr can be changed.
 */
package com.fendara.heartoflistening.bean;

/**
 * One row of the local history of opened tests (easydblib table, one column per field).
 */
public class HistoryTestBeans {
    private String id;
    private String title;
    private String icon;
    private String lablename;
    /**
     * price, topicCount and isBought are set only by the long constructor and have no getter in
     * this class.
     */
    private String price;
    private String topicCount;
    private boolean isBought;
    private String creatTime;
    private String creatTimeStr;

    /**
     * Leaves the String fields null and isBought false.
     */
    public HistoryTestBeans() {
    }

    /**
     * Takes eight Strings and a trailing boolean in the order icon, id, title, creatTime,
     * creatTimeStr, lablename, price, topicCount, which differs from field order. Any two swapped
     * Strings still compile.
     */
    public HistoryTestBeans(String icon, String id, String title, String creatTime, String creatTimeStr,
            String lablename, String price, String topicCount, boolean isBought) {
        this.icon = icon;
        this.id = id;
        this.title = title;
        this.creatTime = creatTime;
        this.creatTimeStr = creatTimeStr;
        this.lablename = lablename;
        this.price = price;
        this.topicCount = topicCount;
        this.isBought = isBought;
    }

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getIcon() {
        return icon;
    }

    public String getLablename() {
        return lablename;
    }

    public String getCreatTime() {
        return creatTime;
    }

    public String getCreatTimeStr() {
        return creatTimeStr;
    }

    /**
     * Changes only the display form; creatTime is untouched.
     */
    public void setCreatTimeStr(String creatTimeStr) {
        this.creatTimeStr = creatTimeStr;
    }
}
