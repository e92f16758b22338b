/*
 * Wraps a list of user records, each with id, real name, icon, job and two flags. Only the
 * subscribed flag has a setter, so a caller can flip it on a row in place.
 */
package com.fendara.heartoflistening.bean;

import java.util.List;

public class FansResponse {
    private List<RecordsBean> records;

    public List<RecordsBean> getRecords() {
        return records;
    }

    public static class RecordsBean {
        private String id;
        private String realName;
        private String icon;
        private String job;
        private boolean isSubscribed;
        /**
         * isRes has only a getter, so it stays false unless filled from outside this class.
         */
        private boolean isRes;

        public String getId() {
            return id;
        }

        public String getRealName() {
            return realName;
        }

        public String getIcon() {
            return icon;
        }

        public String getJob() {
            return job;
        }

        public boolean isSubscribed() {
            return isSubscribed;
        }

        public void setSubscribed(boolean isSubscribed) {
            this.isSubscribed = isSubscribed;
        }

        public boolean isRes() {
            return isRes;
        }
    }
}
