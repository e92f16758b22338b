package com.fendara.heartoflistening.bean;

/**
 * One line of a live room's chat: a room-wide (group) or private message, or a notice such as a
 * user joining, with what is known of its sender.
 */
public class TCChatEntity {
    private boolean isGroup;
    private String id;
    private String senderName;
    private String memberLevel;
    private int prohibition;
    private String content;
    private String headUrl;

    public boolean isGroup() {
        return isGroup;
    }

    public void setGroup(boolean group) {
        isGroup = group;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getSenderName() {
        return senderName;
    }

    public void setSenderName(String senderName) {
        this.senderName = senderName;
    }

    public String getMemberLevel() {
        return memberLevel;
    }

    public void setMemberLevel(String memberLevel) {
        this.memberLevel = memberLevel;
    }

    /** 1 when the sender is barred from speaking, else 0. */
    public int getProhibition() {
        return prohibition;
    }

    public void setProhibition(int prohibition) {
        this.prohibition = prohibition;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getHeadUrl() {
        return headUrl;
    }

    public void setHeadUrl(String headUrl) {
        this.headUrl = headUrl;
    }
}
