/*
 * Wraps a list of posts. Each post has id, author nickname and icon, title, text, label, URL list,
 * time, comment count, like data and a nested list of comments carrying nickname and content. Only
 * likeNum and likeState have setters, so a caller can change a post's like data in place while the
 * rest stays read-only.
 */
package com.fendara.heartoflistening.bean;

import java.util.List;

public class LingHuatiBean {
    private List<RecordsBean> records;

    public List<RecordsBean> getRecords() {
        return records;
    }

    public static class RecordsBean {
        private int id;
        private String nickname;
        private String icon;
        private String title;
        private String content;
        private String lableName;
        private List<String> urlList;
        private String createTime;
        /**
         * comNum is held as a String, unlike the int comNum of LingTingHotBean.RecordsBean.
         */
        private String comNum;
        /**
         * Boxed, so it is null if never filled; unboxing such a value into an int throws
         * NullPointerException.
         */
        private Integer likeNum;
        private Integer likeState;
        /**
         * Each nested CommentListBean has only a nickname and content. getCommentList returns null
         * if no list was filled.
         */
        private List<CommentListBean> commentList;

        public int getId() {
            return id;
        }

        public String getNickname() {
            return nickname;
        }

        public String getIcon() {
            return icon;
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

        public List<String> getUrlList() {
            return urlList;
        }

        public String getCreateTime() {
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

        public List<CommentListBean> getCommentList() {
            return commentList;
        }

        public static class CommentListBean {
            private String nickname;
            private String content;

            public String getNickname() {
                return nickname;
            }

            public String getContent() {
                return content;
            }
        }
    }
}
