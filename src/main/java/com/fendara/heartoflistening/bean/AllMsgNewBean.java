/*
 * A message summary entry whose fields come from JSON by name. Its numbers are int, so an absent
 * noReadNum reads as 0, and a uid that is not numeric fails parsing rather than arriving as text
 * as in AllMsgBean.
 */
package com.fendara.heartoflistening.bean;

public class AllMsgNewBean {
    private int uid;
    private int type;
    private int noReadNum;
    private String title;
    private String content;
    private String icon;
    private String createTime;

    public AllMsgNewBean() {
    }

    public int getUid() {
        return uid;
    }

    public int getType() {
        return type;
    }

    public int getNoReadNum() {
        return noReadNum;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getIcon() {
        return icon;
    }

    public String getCreateTime() {
        return createTime;
    }
}
