/*
 * One message entry with read-only fields filled by name from JSON; the field name meaasge must
 * stay spelled as it is, since renaming it would stop the key from matching.
 */
package com.fendara.heartoflistening.bean;

public class AllMsgBean {
    private String uid;
    private String name;
    private String icon;
    private String meaasge;
    private int type;
    private String createTime;

    public String getUid() {
        return uid;
    }

    public String getName() {
        return name;
    }

    public String getIcon() {
        return icon;
    }

    public String getMeaasge() {
        return meaasge;
    }

    public int getType() {
        return type;
    }

    public String getCreateTime() {
        return createTime;
    }
}
