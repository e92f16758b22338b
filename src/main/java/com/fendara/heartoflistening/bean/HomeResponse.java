/*
 * Holds a response made of five lists of the nested LiveListBean type plus three int counts, all
 * set and read through plain accessors with no logic. liveCount, replyCount and noticesCount are
 * stored apart from the lists, and nothing here ties any of them to a list's size, so a caller
 * must set both sides itself. lives and liveList, like replays and replyList, are separate fields
 * of the same element type, each with its own accessor pair. LiveListBean is a static nested,
 * serializable item type whose price accessors share one field with its livePay accessors.
 */
package com.fendara.heartoflistening.bean;

import java.io.Serializable;
import java.util.List;

public class HomeResponse {

    private List<LiveListBean> lives;
    private List<LiveListBean> replays;
    private int replyCount;

    private int liveCount;

    private List<LiveListBean> liveList;
    private List<LiveListBean> replyList;

    private int noticesCount;
    private List<LiveListBean> noticesList;

    public int getNoticesCount() {
        return noticesCount;
    }

    public void setNoticesCount(int noticesCount) {
        this.noticesCount = noticesCount;
    }

    public List<LiveListBean> getNoticesList() {
        return noticesList;
    }

    public void setNoticesList(List<LiveListBean> noticesList) {
        this.noticesList = noticesList;
    }

    public List<LiveListBean> getLives() {
        return lives;
    }

    public void setLives(List<LiveListBean> lives) {
        this.lives = lives;
    }

    public List<LiveListBean> getReplays() {
        return replays;
    }

    public void setReplays(List<LiveListBean> replays) {
        this.replays = replays;
    }

    public int getReplyCount() {
        return replyCount;
    }

    public void setReplyCount(int replyCount) {
        this.replyCount = replyCount;
    }

    public int getLiveCount() {
        return liveCount;
    }

    public void setLiveCount(int liveCount) {
        this.liveCount = liveCount;
    }

    public List<LiveListBean> getLiveList() {
        return liveList;
    }

    public void setLiveList(List<LiveListBean> liveList) {
        this.liveList = liveList;
    }

    public List<LiveListBean> getReplyList() {
        return replyList;
    }

    public void setReplyList(List<LiveListBean> replyList) {
        this.replyList = replyList;
    }

    /**
     * Static, so an item can be created without an enclosing HomeResponse. Every field is a
     * primitive or String, so Java serialization needs nothing extra. Unlike HomeLiveBean, this
     * type has no startDate, isAppoint or subscribed field.
     */
    public static class LiveListBean implements Serializable {

        private String cover;

        private String lableName;

        private String subject;
        /**
         * startTime, totalTime and totalTimeStr are kept as raw strings and never parsed in this
         * class.
         */
        private String startTime;
        private String totalTimeStr;
        private String totalTime;

        private String name;

        private int viewsNumber;

        private String id;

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

        private String icon;

        private int  needVip;//是否需要vip收听（0：免费，1：vip）
        private int	 isFollow;//0未关注 1：已关注
        private int followNum;//关注人数
        private int likesNumber;//点赞个数

        /**
         * Returns the raw int with no range check, so values other than those listed in the
         * field's comment pass through unchanged.
         */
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
         * Stores into price, which is declared further down; Java lets methods use a field
         * declared later in the class body. Apart from toString, this pair is the only way to
         * reach price.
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
         * Reads livePay, so it returns the same value as getLivePay().
         */
        public String getPrice() {
            return livePay;
        }

        /**
         * Writes livePay, so a later call to either setLivePay or setPrice replaces the value
         * stored by the other.
         */
        public void setPrice(String livePay) {
            this.livePay = livePay;
        }

        /**
         * Reachable only through getMprice and setMprice, and printed by toString.
         */
        private String price;


        private String liveId;

        private int relationCount;//当前直播间人数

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

        /**
         * id and liveId are separate String fields, and nothing here copies one into the other.
         */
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
         * Lists the fields as name=value pairs. needVip is the only field left out, so it never
         * appears in text built from this.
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
}
