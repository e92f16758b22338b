/*
 * Wraps a list of records with id, type, user id, nickname, icon, resume id and title, text, time,
 * comment count and like data. likeNum and likeState are the only fields with setters, so a caller
 * can update a row's like data in place.
 */
package com.fendara.heartoflistening.bean;

import java.util.List;

public class HuiShengBean {
    private List<RecordsBean> records;

    public List<RecordsBean> getRecords() {
        return records;
    }

    public static class RecordsBean {
        private int id;
        private int type;
        private String uid;
        private String nickname;
        private String icon;
        private String resumeId;
        private String resTitle;
        private String content;
        /**
         * Object, so callers check the runtime type before casting.
         */
        private Object createTime;
        /**
         * comNum is a String here, while LingTingHotBean.RecordsBean keeps comNum as an int.
         */
        private String comNum;
        /**
         * Boxed Integer: if never filled it is null, and unboxing it into an int, as in int n =
         * getLikeNum(), throws NullPointerException.
         */
        private Integer likeNum;
        private Integer likeState;
        private boolean isRes;

        public int getId() {
            return id;
        }

        public int getType() {
            return type;
        }

        public String getUid() {
            return uid;
        }

        public String getNickname() {
            return nickname;
        }

        public String getIcon() {
            return icon;
        }

        public String getResumeId() {
            return resumeId;
        }

        public String getResTitle() {
            return resTitle;
        }

        public String getContent() {
            return content;
        }

        public Object getCreateTime() {
            return createTime;
        }

        public String getComNum() {
            return comNum;
        }

        public Integer getLikeNum() {
            return likeNum;
        }

        public Integer getLikeState() {
            return likeState;
        }

        public void setLikeNum(Integer likeNum) {
            this.likeNum = likeNum;
        }

        public void setLikeState(Integer likeState) {
            this.likeState = likeState;
        }

        public boolean isRes() {
            return isRes;
        }
    }
}
