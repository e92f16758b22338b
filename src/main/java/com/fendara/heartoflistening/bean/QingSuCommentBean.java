/*
 * Holds one comment with ids, icon, nickname, content, creation time, like state and count, and a
 * flag, all read-only.
 */
package com.fendara.heartoflistening.bean;

public class QingSuCommentBean {
    private String id;
    private String uid;
    private String icon;
    private String nickname;
    private String content;
    private String createTime;
    private int likeState;
    /**
     * likeNum is a String here but an Integer in QingSuBean, and the class has no setters, so a
     * like can't be recorded on this object.
     */
    private String likeNum;
    private boolean isRes;

    public String getId() {
        return id;
    }

    public String getUid() {
        return uid;
    }

    public String getIcon() {
        return icon;
    }

    public String getNickname() {
        return nickname;
    }

    public String getContent() {
        return content;
    }

    public String getCreateTime() {
        return createTime;
    }

    public int getLikeState() {
        return likeState;
    }

    public String getLikeNum() {
        return likeNum;
    }

    public boolean isRes() {
        return isRes;
    }
}
