/*
 * Holds a message list plus an unread count; each ResultListBean carries a title, content, cover,
 * a message URL, a jump type and a creation time, all as strings.
 */
package com.fendara.heartoflistening.bean;

import java.util.List;

public class MyMessageResponse {
    /**
     * Stands apart from resultList: nothing here counts the list, so noread need not match its
     * size, e.g. 3 unread alongside 10 items.
     */
    private int noread;
    private List<ResultListBean> resultList;

    public int getNoread() {
        return noread;
    }

    public List<ResultListBean> getResultList() {
        return resultList;
    }

    public static class ResultListBean {
        private String title;
        private String content;
        private String cover;
        private String messageUrl;
        /**
         * A String code, not an int; compare it with equals, not ==.
         */
        private String jumpType;
        private String createTime;

        public String getTitle() {
            return title;
        }

        public String getContent() {
            return content;
        }

        public String getCover() {
            return cover;
        }

        public String getMessageUrl() {
            return messageUrl;
        }

        public String getJumpType() {
            return jumpType;
        }

        public String getCreateTime() {
            return createTime;
        }

        @Override
        public String toString() {
            // Quotes each string field, so a null value shows as 'null' and an empty one as ''.
            return "ResultListBean{" +
                    "title='" + title + '\'' +
                    ", content='" + content + '\'' +
                    ", cover='" + cover + '\'' +
                    ", messageUrl='" + messageUrl + '\'' +
                    ", jumpType='" + jumpType + '\'' +
                    ", createTime='" + createTime + '\'' +
                    '}';
        }
    }
}
