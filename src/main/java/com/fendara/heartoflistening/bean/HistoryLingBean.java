/*
 * Stores one history entry of a post using only String fields. The long constructor fills all of
 * them, and afterwards only creatTimeStr can be changed.
 */
package com.fendara.heartoflistening.bean;

/**
 * One row of the local history of opened posts (easydblib table, one column per field).
 */
public class HistoryLingBean {
    private String id;
    private String name;
    private String icon;
    private String type;
    private String content;
    private String creatTime;
    private String creatTimeStr;

    /**
     * Leaves every field null. Since setCreatTimeStr is the only setter, an object built this way
     * can otherwise be filled only from outside its code.
     */
    public HistoryLingBean() {
    }

    /**
     * The parameter order is icon, id, name, creatTime, creatTimeStr, type, content, which is not
     * the field order. Because all are Strings, passing id first would compile and silently swap
     * icon and id.
     */
    public HistoryLingBean(String icon, String id, String name, String creatTime, String creatTimeStr,
            String type, String content) {
        this.icon = icon;
        this.id = id;
        this.name = name;
        this.creatTime = creatTime;
        this.creatTimeStr = creatTimeStr;
        this.type = type;
        this.content = content;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getIcon() {
        return icon;
    }

    public String getType() {
        return type;
    }

    public String getContent() {
        return content;
    }

    public String getCreatTime() {
        return creatTime;
    }

    public String getCreatTimeStr() {
        return creatTimeStr;
    }

    /**
     * Replaces only the display form of the time; creatTime keeps its value.
     */
    public void setCreatTimeStr(String creatTimeStr) {
        this.creatTimeStr = creatTimeStr;
    }
}
