/*
 * A page of video records. Each record holds the video's cover and address, its free flag and
 * price, the consultant who posted it, and the current user's state. Only the like count and the
 * liked, subscribed and bought flags have setters. A screen can therefore update a row in place
 * after the user likes, subscribes or buys, without reloading the page; every other field stays as
 * loaded.
 */
package com.fendara.heartoflistening.bean;

import java.util.List;

public class VideoAllList {
    private List<RecordsBean> records;

    public List<RecordsBean> getRecords() {
        return records;
    }

    public static class RecordsBean {
        private String id;
        private String title;
        private String coverImg;
        private String video;
        private int free;
        private int price;
        private String consultantId;
        private String nickname;
        private String icon;
        /**
         * The subscriber count is text while likeCount is an int, so only the like count can be
         * changed in place by arithmetic.
         */
        private String subCount;
        private int likeCount;
        private boolean isMyLike;
        private boolean isSubscribed;
        private boolean isBought;

        public String getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getCoverImg() {
            return coverImg;
        }

        public String getVideo() {
            return video;
        }

        public int getFree() {
            return free;
        }

        public int getPrice() {
            return price;
        }

        public String getConsultantId() {
            return consultantId;
        }

        public String getNickname() {
            return nickname;
        }

        public String getIcon() {
            return icon;
        }

        public String getSubCount() {
            return subCount;
        }

        public int getLikeCount() {
            return likeCount;
        }

        /**
         * Set apart from setMyLike, so a toggle that updates one and not the other leaves them out
         * of step; for example, a like should turn count 5 and liked false into 6 and true.
         */
        public void setLikeCount(int likeCount) {
            this.likeCount = likeCount;
        }

        public boolean isMyLike() {
            return isMyLike;
        }

        public void setMyLike(boolean isMyLike) {
            this.isMyLike = isMyLike;
        }

        public boolean isSubscribed() {
            return isSubscribed;
        }

        /**
         * Affects only this row; other rows from the same consultant keep their own flag until
         * they are set too.
         */
        public void setSubscribed(boolean isSubscribed) {
            this.isSubscribed = isSubscribed;
        }

        public boolean isBought() {
            return isBought;
        }

        public void setBought(boolean isBought) {
            this.isBought = isBought;
        }
    }
}
