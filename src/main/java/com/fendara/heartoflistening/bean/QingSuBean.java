/*
 * Holds a list of records, each with a type, title, content, label, user details, a creation time,
 * like and comment counts, a flag and a list of URLs; only the like count and like state can
 * change after filling.
 */
package com.fendara.heartoflistening.bean;

import java.util.List;

public class QingSuBean {
    private List<RecordsBean> records;

    public List<RecordsBean> getRecords() {
        return records;
    }

    public static class RecordsBean {
        private int id;
        private int type;
        private String title;
        private String content;
        private String lableName;
        private String userId;
        private String nickname;
        private String icon;
        /**
         * Declared Object, so its runtime type is not fixed here; check with instanceof before
         * casting.
         */
        private Object createTime;
        /**
         * Integer, not int: it may be null, and unboxing a null, as in getLikeNum() + 1, throws
         * NullPointerException.
         */
        private Integer likeNum;
        private Integer likeState;
        /**
         * comNum is a String while likeNum is an Integer; parse it before counting.
         */
        private String comNum;
        private boolean isRes;
        private List<String> urlList;

        public int getId() {
            return id;
        }

        public int getType() {
            return type;
        }

        public String getTitle() {
            return title;
        }

        public String getContent() {
            return content;
        }

        public String getLableName() {
            return lableName;
        }

        public String getUserId() {
            return userId;
        }

        public String getNickname() {
            return nickname;
        }

        public String getIcon() {
            return icon;
        }

        public Object getCreateTime() {
            return createTime;
        }

        public Integer getLikeNum() {
            return likeNum;
        }

        public Integer getLikeState() {
            return likeState;
        }

        /**
         * setLikeNum and setLikeState are separate calls; nothing keeps them in step, so update
         * both when a like changes.
         */
        public void setLikeNum(Integer likeNum) {
            this.likeNum = likeNum;
        }

        public void setLikeState(Integer likeState) {
            this.likeState = likeState;
        }

        public String getComNum() {
            return comNum;
        }

        public boolean isRes() {
            return isRes;
        }

        public List<String> getUrlList() {
            return urlList;
        }
    }
}
