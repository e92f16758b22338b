/*
 * A page of comment records with getters only, so values arrive by field-name mapping such as
 * Gson's; a JSON key must equal the field name exactly, or the field keeps its default of 0 or
 * null.
 */
package com.fendara.heartoflistening.bean;

import java.util.List;

public class AllCommentBean {
    private List<RecordsBean> records;

    public List<RecordsBean> getRecords() {
        return records;
    }

    public static class RecordsBean {
        private int id;
        private int type;
        private String decompressionId;
        /**
         * Kept as text; Http's Gson date pattern applies only to Date fields, so no parsing
         * happens here.
         */
        private String createTime;
        private String content;
        private String decTiele;
        private String icon;
        private String nickname;
        private String decIcon;

        public int getId() {
            return id;
        }

        public int getType() {
            return type;
        }

        public String getDecompressionId() {
            return decompressionId;
        }

        public String getCreateTime() {
            return createTime;
        }

        public String getContent() {
            return content;
        }

        public String getDecTiele() {
            return decTiele;
        }

        public String getIcon() {
            return icon;
        }

        public String getNickname() {
            return nickname;
        }

        public String getDecIcon() {
            return decIcon;
        }
    }
}
