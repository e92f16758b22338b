/*
 * Holds a list of order records; each RecordsBean carries type and state codes, a comment flag,
 * three Dates, an hour count, a pay amount and two sets of id, nickname and icon.
 */
package com.fendara.heartoflistening.bean;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

public class OrderListBean {
    private List<RecordsBean> records;

    public List<RecordsBean> getRecords() {
        return records;
    }

    /**
     * Serializable so one record can go through Java serialization; each of its field types
     * (String, int, Date) is serializable too.
     */
    public static class RecordsBean implements Serializable {
        private String id;
        private int type;
        private int state;
        /**
         * An int rather than a boolean, so its getter is getIsComment and callers test it against
         * numeric values.
         */
        private int isComment;
        private Date appointTime;
        private Date startTime;
        private Date endTime;
        private int hours;
        /**
         * A String, not a number; parse it before arithmetic.
         */
        private String lastPay;
        /**
         * Two parallel sets follow, uid, unickname, uicon and cuid, cnickname, cicon; keep the
         * prefix consistent when reading one side.
         */
        private String uid;
        private String unickname;
        private String uicon;
        private String cuid;
        private String cnickname;
        private String cicon;

        public String getId() {
            return id;
        }

        public int getType() {
            return type;
        }

        public int getState() {
            return state;
        }

        public int getIsComment() {
            return isComment;
        }

        public Date getAppointTime() {
            return appointTime;
        }

        public Date getStartTime() {
            return startTime;
        }

        public Date getEndTime() {
            return endTime;
        }

        public int getHours() {
            return hours;
        }

        public String getLastPay() {
            return lastPay;
        }

        public String getUid() {
            return uid;
        }

        public String getUnickname() {
            return unickname;
        }

        public String getUicon() {
            return uicon;
        }

        public String getCuid() {
            return cuid;
        }

        public String getCnickname() {
            return cnickname;
        }

        public String getCicon() {
            return cicon;
        }
    }
}
