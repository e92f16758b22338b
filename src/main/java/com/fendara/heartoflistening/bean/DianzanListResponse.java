/*
 * Wraps a list of entries, each giving a nickname, an icon and a creation time as Strings.
 * getCommentList returns null if no list was filled.
 */
package com.fendara.heartoflistening.bean;

import java.util.List;

public class DianzanListResponse {
    private List<CommentListBean> commentList;

    public List<CommentListBean> getCommentList() {
        return commentList;
    }

    /**
     * No setter or constructor assigns these fields, so entries are read-only to callers.
     */
    public static class CommentListBean {
        private String nickname;
        private String icon;
        private String createTime;

        public String getNickname() {
            return nickname;
        }

        public String getIcon() {
            return icon;
        }

        public String getCreateTime() {
            return createTime;
        }
    }
}
