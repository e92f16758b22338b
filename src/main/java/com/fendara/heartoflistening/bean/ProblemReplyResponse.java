/*
 * Holds a list of rows for a question-and-reply view; each row implements MultiItemEntity so a
 * multi-type adapter can choose its layout, and its setters let code build rows itself.
 */
package com.fendara.heartoflistening.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

public class ProblemReplyResponse {
    private List<ResultListBean> resultList;

    public List<ResultListBean> getResultList() {
        return resultList;
    }

    public static class ResultListBean implements MultiItemEntity {
        private String problem;
        private String reply;
        private String icon;
        /**
         * Defaults to 0 until setType is called, a value matching neither row kind.
         */
        private int type;

        public ResultListBean() {
        }

        public String getProblem() {
            return problem;
        }

        public void setProblem(String problem) {
            this.problem = problem;
        }

        public String getReply() {
            return reply;
        }

        public void setReply(String reply) {
            this.reply = reply;
        }

        public String getIcon() {
            return icon;
        }

        public void setIcon(String icon) {
            this.icon = icon;
        }

        /**
         * Call this before the row reaches the adapter; getItemType returns whatever was set last.
         */
        public void setType(int type) {
            this.type = type;
        }

        /** 1: the user's question, 2: a reply; picks the row layout. */
        @Override
        public int getItemType() {
            return type;
        }
    }
}
