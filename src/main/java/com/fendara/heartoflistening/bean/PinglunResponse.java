/*
 * Holds a list of comments, each with an icon, a nickname, the content and a creation time.
 */
package com.fendara.heartoflistening.bean;

import java.util.List;

public class PinglunResponse {
    private List<CommentListBean> commentList;

    public List<CommentListBean> getCommentList() {
        return commentList;
    }

    public static class CommentListBean {
        private String icon;
        private String nickname;
        private String content;
        /**
         * Text, not a Date; it is shown or compared as given unless parsed.
         */
        private String createTime;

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
    }
}
