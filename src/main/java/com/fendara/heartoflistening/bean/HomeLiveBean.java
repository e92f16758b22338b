/*
 * Describes one live item as a mutable holder of strings, ints, a Date and a boxed Boolean, each
 * reached through a getter and setter with no validation. Several values come in two forms side by
 * side, such as startTime as text next to startDate as a Date, or totalTime next to totalTimeStr,
 * and nothing here keeps each pair consistent. getPrice and setPrice read and write livePay, the
 * same field behind getLivePay and setLivePay, while the price field is reached only through
 * getMprice and setMprice. Implementing Serializable lets instances pass through Java
 * serialization, since every field is a primitive, String, Date or Boolean.
 */
package com.fendara.heartoflistening.bean;

import java.io.Serializable;
import java.util.Date;

public class HomeLiveBean implements Serializable {

    private String cover;

    private String lableName;

    private String subject;
    /**
     * startTime, totalTime and totalTimeStr are stored as raw strings and never parsed in this
     * class.
     */
    private String startTime;
    private String totalTimeStr;
    private String totalTime;
    /**
     * Held as a mutable java.util.Date whose reference the getter and setter pass straight
     * through. Changing the returned Date therefore changes this bean's value as well.
     */
    private Date startDate;

    private String name;

    private int viewsNumber;

    private String id;

    public Date getStartDate() {
        return startDate;
    }

    public void setStartDate(Date startDate) {
        this.startDate = startDate;
    }

    public String getTotalTimeStr() {
        return totalTimeStr;
    }

    public void setTotalTimeStr(String totalTimeStr) {
        this.totalTimeStr = totalTimeStr;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getTotalTime() {
        return totalTime;
    }

    public void setTotalTime(String totalTime) {
        this.totalTime = totalTime;
    }

    private int type;
    private int userId;
    private String livePay;
    private String url;
    private int num;
    private String noticeId;
    private String price;
    private String liveId;
    private int isFollow;
    private int followNum;
    private int likesNumber;

    private int relationCount;//当前直播间人数

    private String icon;

    private int  needVip;//是否需要vip收听（0：免费，1：vip）
    private int	 isAppoint;//0未预约，1已预约
    /**
     * Boxed rather than primitive, so it stays null until set. Unboxing the result of
     * getSubscribed() into a boolean while it is null throws NullPointerException.
     */
    private Boolean subscribed;//是否关注



    public int getIsAppoint() {
        return isAppoint;
    }

    public void setIsAppoint(int isAppoint) {
        this.isAppoint = isAppoint;
    }

    public int getNeedVip() {
        return needVip;
    }

    public void setNeedVip(int needVip) {
        this.needVip = needVip;
    }

    public int getIsFollow() {
        return isFollow;
    }

    public void setIsFollow(int isFollow) {
        this.isFollow = isFollow;
    }

    public int getFollowNum() {
        return followNum;
    }

    public void setFollowNum(int followNum) {
        this.followNum = followNum;
    }

    public Boolean getSubscribed() {
        return subscribed;
    }

    public void setSubscribed(Boolean subscribed) {
        this.subscribed = subscribed;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getLivePay() {
        return livePay;
    }

    public void setLivePay(String livePay) {
        this.livePay = livePay;
    }

    public String getNoticeId() {
        return noticeId;
    }

    public void setNoticeId(String noticeId) {
        this.noticeId = noticeId;
    }

    /**
     * Writes the price field. This pair and the price= entry in toString are the only code that
     * touches price.
     */
    public void setMprice(String price) {
        this.price = price;
    }
    public String getMprice() {
        return price;
    }
    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    /**
     * Returns livePay, so it always gives the same value as getLivePay(). A value stored with
     * setMprice does not show up here.
     */
    public String getPrice() {
        return livePay;
    }

    /**
     * Overwrites livePay, replacing whatever setLivePay stored earlier, and leaves the price field
     * untouched.
     */
    public void setPrice(String livePay) {
        this.livePay = livePay;
    }

    public String getCover() {
        return cover;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public String getLableName() {
        return lableName;
    }

    public void setLableName(String lableName) {
        this.lableName = lableName;
    }

    public String getSubject() {
        return subject;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getViewsNumber() {
        return viewsNumber;
    }

    public void setViewsNumber(int viewsNumber) {
        this.viewsNumber = viewsNumber;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getUserId() {
        return userId;
    }


    /**
     * Builds a name=value summary of most fields. startDate, needVip, isAppoint and subscribed are
     * left out, so they never show in this text.
     */
    @Override
    public String toString() {
        return "LiveListBean{" +
                "cover='" + cover + '\'' +
                ", lableName='" + lableName + '\'' +
                ", subject='" + subject + '\'' +
                ", startTime='" + startTime + '\'' +
                ", totalTimeStr='" + totalTimeStr + '\'' +
                ", totalTime='" + totalTime + '\'' +
                ", name='" + name + '\'' +
                ", viewsNumber=" + viewsNumber +
                ", id='" + id + '\'' +
                ", liveId='" + liveId + '\'' +
                ", type=" + type +
                ", userId=" + userId +
                ", livePay='" + livePay + '\'' +
                ", url='" + url + '\'' +
                ", num=" + num +
                ", isFollow=" + isFollow +
                ", followNum=" + followNum +
                ", relationCount=" + relationCount +
                ", likesNumber=" + likesNumber +
                ", price='" + price + '\'' +
                ", noticeId='" + noticeId + '\'' +
                ", icon='" + icon + '\'' +
                '}';
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public int getRelationCount() {
        return relationCount;
    }

    public void setRelationCount(int relationCount) {
        this.relationCount = relationCount;
    }

    public int getLikesNumber() {
        return likesNumber;
    }

    public void setLikesNumber(int likesNumber) {
        this.likesNumber = likesNumber;
    }

    public String getLiveId() {
        return liveId;
    }

    public void setLiveId(String liveId) {
        this.liveId = liveId;
    }
}
