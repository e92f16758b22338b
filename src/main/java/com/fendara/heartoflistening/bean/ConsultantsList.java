/*
 * A page of consultant records with profile, ratings, prices and label names, read from JSON by
 * field name.
 */
package com.fendara.heartoflistening.bean;

import java.util.List;

public class ConsultantsList {
    private List<RecordsBean> records;

    public List<RecordsBean> getRecords() {
        return records;
    }

    public static class RecordsBean {
        private int uid;
        private String nickname;
        private String icon;
        private int sex;
        /**
         * Age is text while sex and jobTime are ints, so a numeric age in the reply still parses,
         * as Gson turns a JSON number into a String.
         */
        private String age;
        private String job;
        private int type;
        private int jobTime;
        /**
         * A boxed Long, unlike the int fields around it, so it is null when the key is missing and
         * unboxing it then throws.
         */
        private Long longTime;
        private int comments;
        private int star;
        private int starlevel;
        /**
         * Prices are ints here but text in AppointInfo, so the same amount may need converting
         * between the two.
         */
        private int voicePay;
        private int livePay;
        private List<String> lableNames;

        public int getUid() {
            return uid;
        }

        public String getNickname() {
            return nickname;
        }

        public String getIcon() {
            return icon;
        }

        public int getSex() {
            return sex;
        }

        public String getAge() {
            return age;
        }

        public String getJob() {
            return job;
        }

        public int getType() {
            return type;
        }

        public int getJobTime() {
            return jobTime;
        }

        public Long getLongTime() {
            return longTime;
        }

        public int getComments() {
            return comments;
        }

        public int getStar() {
            return star;
        }

        public int getStarlevel() {
            return starlevel;
        }

        public int getVoicePay() {
            return voicePay;
        }

        public int getLivePay() {
            return livePay;
        }

        public List<String> getLableNames() {
            return lableNames;
        }
    }
}
