package com.fendara.heartoflistening.bean;

import java.util.List;

/**
 * One page of comments on a test: the total count, kept as text, and this page's records. Each
 * record names its author by uid, nickname and icon, and carries the text and a creation time
 * already formatted as a string.
 */
public class TestCommentBean {
    private String total;
    /**
     * No default list is assigned, so this is null until filled.
     */
    private List<RecordsBean> records;

    public String getTotal() {
        return total;
    }

    public List<RecordsBean> getRecords() {
        return records;
    }

    public static class RecordsBean {
        private String uid;
        private String nickname;
        private String icon;
        private String content;
        private String createTime;
        private boolean isRes;

        public String getUid() {
            return uid;
        }

        public String getNickname() {
            return nickname;
        }

        public String getIcon() {
            return icon;
        }

        public String getContent() {
            return content;
        }

        public String getCreateTime() {
            return createTime;
        }

        public boolean isRes() {
            return isRes;
        }
    }
}
