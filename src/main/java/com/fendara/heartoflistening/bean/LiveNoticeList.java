/*
 * Wraps a list of notices. Each has an id, name, subject, cover, label, price, a start time stored
 * both as a String and as a Date, a needVip code and an appointment flag. isAppoint is the only
 * field with a setter, so a caller can change it on a row in place.
 */
package com.fendara.heartoflistening.bean;

import java.util.Date;
import java.util.List;

public class LiveNoticeList {
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {
        private String noticeId;
        private String name;
        private String subject;
        private String cover;
        private String lableName;
        private String price;
        /**
         * startTime and startDate are stored separately, so nothing here keeps them in agreement.
         */
        private String startTime;
        private Date startDate;
        private int needVip;
        /**
         * An int here, unlike the boolean isAppoint of HudongAndPrivateMsgBean.RecordsBean.
         */
        private int isAppoint;

        public String getNoticeId() {
            return noticeId;
        }

        public String getName() {
            return name;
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

        public String getStartTime() {
            return startTime;
        }

        public Date getStartDate() {
            return startDate;
        }

        public int getNeedVip() {
            return needVip;
        }

        public int getIsAppoint() {
            return isAppoint;
        }

        public void setIsAppoint(int isAppoint) {
            this.isAppoint = isAppoint;
        }
    }
}
