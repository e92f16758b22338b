/*
 * Wraps a list of records with id, title, image, text, label, topic count, price, bought flag and
 * two time Strings. Each RecordsBean is a MultiItemEntity whose getItemType returns type. type has
 * a setter but no plain getter and stays 0 until set or filled, so rows default to item type 0.
 * HomeSearchResult.TestPageBean reuses this record type.
 */
package com.fendara.heartoflistening.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

public class IntroductionListResponse {
    private List<RecordsBean> records;

    public List<RecordsBean> getRecords() {
        return records;
    }

    public static class RecordsBean implements MultiItemEntity {
        private String introductionId;
        private String title;
        private String img;
        private String content;
        private String lableName;
        private String topicCount;
        private int price;
        private int type;
        private boolean isBought;
        private String createTime;
        /**
         * createTimeStr is a separate String; nothing here derives it from createTime.
         */
        private String createTimeStr;

        public String getIntroductionId() {
            return introductionId;
        }

        public String getTitle() {
            return title;
        }

        public String getImg() {
            return img;
        }

        public String getContent() {
            return content;
        }

        public String getLableName() {
            return lableName;
        }

        public String getTopicCount() {
            return topicCount;
        }

        public int getPrice() {
            return price;
        }

        /**
         * getItemType reads this field directly, so the item type a row reports changes as soon as
         * this is called.
         */
        public void setType(int type) {
            this.type = type;
        }

        /**
         * The adapter picks the row layout by type.
         */
        @Override
        public int getItemType() {
            return type;
        }

        public boolean isBought() {
            return isBought;
        }

        public String getCreateTime() {
            return createTime;
        }

        public String getCreateTimeStr() {
            return createTimeStr;
        }
    }
}
