/*
 * Holds the detail of one item: a user id, name and icon, text, cover, url, label, price figures,
 * counts, follow, like, bought and collect flags, and creation times. Setters exist only for the
 * follow state, like count, like and bought flags and the two my-time strings, so those are the
 * values code updates in place; toString prints every field for logging.
 */
package com.fendara.heartoflistening.bean;

import java.util.Date;

public class ReplayDetail {
    private String id;
    private String userId;
    private String name;
    private String icon;
    private String subject;
    private String content;
    private String cover;
    private String url;
    private String lableName;
    /**
     * price is a String and disPrice an int, so comparing them needs parsing first.
     */
    private String price;
    private int disPrice;
    private int needVip;
    private int free;
    private int num;
    private int followNum;
    /**
     * isFollow is an int with a setter, not a boolean, so its getter is getIsFollow.
     */
    private int isFollow;
    /**
     * Integer, so it may be null; unboxing a null, as in getLikesNumber() + 1, throws
     * NullPointerException.
     */
    private Integer likesNumber;
    private boolean isMyLike;
    private boolean isBought;
    /**
     * isCollect has no setter, unlike isMyLike and isBought.
     */
    private boolean isCollect;
    private Date createTime;
    /**
     * The two my-time strings have setters and createTime does not; nothing here derives them from
     * createTime.
     */
    private String myCreateTime;
    private String myCreateTimeStr;

    public String getId() {
        return id;
    }

    public String getUserId() {
        return userId;
    }

    public String getName() {
        return name;
    }

    public String getIcon() {
        return icon;
    }

    public String getSubject() {
        return subject;
    }

    public String getContent() {
        return content;
    }

    public String getCover() {
        return cover;
    }

    public String getUrl() {
        return url;
    }

    public String getLableName() {
        return lableName;
    }

    public String getPrice() {
        return price;
    }

    public int getDisPrice() {
        return disPrice;
    }

    public int getNeedVip() {
        return needVip;
    }

    public int getFree() {
        return free;
    }

    public int getNum() {
        return num;
    }

    public int getFollowNum() {
        return followNum;
    }

    public int getIsFollow() {
        return isFollow;
    }

    public void setIsFollow(int isFollow) {
        this.isFollow = isFollow;
    }

    public Integer getLikesNumber() {
        return likesNumber;
    }

    /**
     * Nothing ties this to isMyLike: a like toggle needs both setMyLike and setLikesNumber, e.g.
     * false and 7 becomes true and 8.
     */
    public void setLikesNumber(Integer likesNumber) {
        this.likesNumber = likesNumber;
    }

    public boolean isMyLike() {
        return isMyLike;
    }

    public void setMyLike(boolean isMyLike) {
        this.isMyLike = isMyLike;
    }

    public boolean isBought() {
        return isBought;
    }

    public void setBought(boolean isBought) {
        this.isBought = isBought;
    }

    public boolean isCollect() {
        return isCollect;
    }

    public Date getCreateTime() {
        return createTime;
    }

    public String getMyCreateTime() {
        return myCreateTime;
    }

    public void setMyCreateTime(String myCreateTime) {
        this.myCreateTime = myCreateTime;
    }

    public String getMyCreateTimeStr() {
        return myCreateTimeStr;
    }

    public void setMyCreateTimeStr(String myCreateTimeStr) {
        this.myCreateTimeStr = myCreateTimeStr;
    }

    @Override
    public String toString() {
        // createTime prints through Date.toString in the default time zone; likesNumber prints
        // 'null' when unset.
        return "ReplayDetail{" +
                "id='" + id + '\'' +
                ", userId='" + userId + '\'' +
                ", name='" + name + '\'' +
                ", icon='" + icon + '\'' +
                ", subject='" + subject + '\'' +
                ", content='" + content + '\'' +
                ", cover='" + cover + '\'' +
                ", url='" + url + '\'' +
                ", lableName='" + lableName + '\'' +
                ", price='" + price + '\'' +
                ", disPrice=" + disPrice +
                ", needVip=" + needVip +
                ", free=" + free +
                ", num=" + num +
                ", followNum=" + followNum +
                ", isFollow=" + isFollow +
                ", likesNumber=" + likesNumber +
                ", isMyLike=" + isMyLike +
                ", isBought=" + isBought +
                ", isCollect=" + isCollect +
                ", createTime=" + createTime +
                ", myCreateTime='" + myCreateTime + '\'' +
                ", myCreateTimeStr='" + myCreateTimeStr + '\'' +
                '}';
    }
}
