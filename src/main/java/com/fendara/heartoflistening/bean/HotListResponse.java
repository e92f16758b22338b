/*
 * Wraps a list of read-only records, each with id, title, one image String, label, topic count,
 * int price and bought flag. These are the fields of IntroductionListResponse.RecordsBean without
 * content, type and the two time Strings.
 */
package com.fendara.heartoflistening.bean;

import java.util.List;

public class HotListResponse {
    private List<RecordsBean> records;

    public List<RecordsBean> getRecords() {
        return records;
    }

    public static class RecordsBean {
        private String introductionId;
        private String title;
        private String img;
        private String lableName;
        private String topicCount;
        /**
         * price is an int here, while LiveNoticeList.ListBean keeps price as a String.
         */
        private int price;
        private boolean isBought;

        public String getIntroductionId() {
            return introductionId;
        }

        public String getTitle() {
            return title;
        }

        public String getImg() {
            return img;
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

        public boolean isBought() {
            return isBought;
        }
    }
}
