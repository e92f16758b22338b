/*
 * Holds a list of collected records, each with product id and name, cover, content, label, an icon
 * and nickname, and a creation time; all values are read through getters.
 */
package com.fendara.heartoflistening.bean;

import java.util.Date;
import java.util.List;

public class MyCollectBean {
    private List<RecordsBean> records;

    public List<RecordsBean> getRecords() {
        return records;
    }

    public static class RecordsBean {
        private String productId;
        private String productName;
        private String cover;
        private String content;
        /**
         * Spelled labelName here but lableName in several other beans, such as LiveOnLineResponse;
         * keep each spelling as it stands when searching or renaming.
         */
        private String labelName;
        private String icon;
        private String nickname;
        private Date createTime;
        /**
         * Nothing here derives this string from createTime, so the two can disagree, or one can be
         * null while the other is set.
         */
        private String createTimeStr;

        public String getProductId() {
            return productId;
        }

        public String getProductName() {
            return productName;
        }

        public String getCover() {
            return cover;
        }

        public String getContent() {
            return content;
        }

        public String getLabelName() {
            return labelName;
        }

        public String getIcon() {
            return icon;
        }

        public String getNickname() {
            return nickname;
        }

        public Date getCreateTime() {
            return createTime;
        }

        public String getCreateTimeStr() {
            return createTimeStr;
        }
    }
}
