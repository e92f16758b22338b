/*
 * Holds a list of records, each a read-only set of ids, names, subject, cover, label, price, view
 * count and VIP flag, plus one subscription flag that code can change after the object is filled.
 */
package com.fendara.heartoflistening.bean;

import java.util.List;

public class LiveOnLineResponse {
    /**
     * Nothing here assigns this list, so it stays null until filled; check it before iterating.
     */
    private List<RecordsBean> records;

    public List<RecordsBean> getRecords() {
        return records;
    }

    public static class RecordsBean {
        private String id;
        private String uid;
        private String nickname;
        private String subject;
        private String cover;
        private String lableName;
        /**
         * A String, not a number: parse it before any arithmetic or comparison.
         */
        private String price;
        private int viewsNumber;
        private int needVip;
        private boolean isSubscribed;

        public String getId() {
            return id;
        }

        public String getUid() {
            return uid;
        }

        public String getNickname() {
            return nickname;
        }

        public String getSubject() {
            return subject;
        }

        public String getCover() {
            return cover;
        }

        public String getLableName() {
            return lableName;
        }

        public String getPrice() {
            return price;
        }

        public int getViewsNumber() {
            return viewsNumber;
        }

        public int getNeedVip() {
            return needVip;
        }

        public boolean isSubscribed() {
            return isSubscribed;
        }

        /**
         * The only setter in the class; it flips the flag on this record in place, so anything
         * holding the record sees the new value.
         */
        public void setSubscribed(boolean isSubscribed) {
            this.isSubscribed = isSubscribed;
        }
    }
}
