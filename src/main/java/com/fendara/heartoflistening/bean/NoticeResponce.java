/*
 * Holds a list of notice records; each Records carries an id, state, subject, content, cover,
 * start time, label, three pay values, a reason and an icon, name and job.
 */
package com.fendara.heartoflistening.bean;

import java.io.Serializable;
import java.util.List;

public class NoticeResponce {
    private List<Records> records;

    public List<Records> getRecords() {
        return records;
    }

    /**
     * Serializable while the outer NoticeResponce is not, so a single record can go through Java
     * serialization but the whole response cannot.
     */
    public static class Records implements Serializable {
        private String id;
        private int state;
        private String subject;
        private String content;
        private String cover;
        private String startTime;
        /**
         * lableId and labelName spell the same word two ways within one class; keep both as they
         * are.
         */
        private int lableId;
        private String labelName;
        /**
         * The three pay values are Strings; parse them before comparing or adding.
         */
        private String voicePay;
        private String livePay;
        private String privateChatPay;
        private String reason;
        private String icon;
        private String name;
        private String job;

        public String getId() {
            return id;
        }

        public int getState() {
            return state;
        }

        public String getSubject() {
            return subject;
        }

        public String getContent() {
            return content;
        }

        public String getCover() {
            return cover;
        }

        public String getStartTime() {
            return startTime;
        }

        public int getLableId() {
            return lableId;
        }

        public String getLabelName() {
            return labelName;
        }

        public String getVoicePay() {
            return voicePay;
        }

        public String getLivePay() {
            return livePay;
        }

        public String getPrivateChatPay() {
            return privateChatPay;
        }

        public String getReason() {
            return reason;
        }

        public String getIcon() {
            return icon;
        }

        public String getName() {
            return name;
        }

        public String getJob() {
            return job;
        }
    }
}
