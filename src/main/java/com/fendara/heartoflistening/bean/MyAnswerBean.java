/*
 * Holds a list of records, each with an id, a type code, its content and a nested list of
 * comments, all exposed through getters only.
 */
package com.fendara.heartoflistening.bean;

import java.util.List;

public class MyAnswerBean {
    private List<RecordsBean> records;

    public List<RecordsBean> getRecords() {
        return records;
    }

    public static class RecordsBean {
        /**
         * A String here while CommentListBean's id is an int, so the two ids are not
         * interchangeable.
         */
        private String id;
        private int type;
        private String content;
        private List<CommentListBean> commentList;

        public String getId() {
            return id;
        }

        public int getType() {
            return type;
        }

        public String getContent() {
            return content;
        }

        public List<CommentListBean> getCommentList() {
            return commentList;
        }

        public static class CommentListBean {
            private int id;
            private String content;
            /**
             * Kept as text, not a Date, so comments can't be ordered by time without parsing this
             * first.
             */
            private String createTime;

            public int getId() {
                return id;
            }

            public String getContent() {
                return content;
            }

            public String getCreateTime() {
                return createTime;
            }
        }
    }
}
