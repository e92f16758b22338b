/*
 * A page of comment records, each with author, text, reply, a time string, three int flags and a
 * list of short tips, read from JSON by field name.
 */
package com.fendara.heartoflistening.bean;

import java.util.List;

public class CommentList {
    private List<RecordsBean> records;

    public List<RecordsBean> getRecords() {
        return records;
    }

    @Override
    public String toString() {
        // For logging; records print through List.toString, and RecordsBean does not override
        // toString, so each record shows only as its class name and hash.
        return "CommentList{" +
                "records=" + records +
                '}';
    }

    public static class RecordsBean {
        private String nickname;
        private String icon;
        private String content;
        private String replay;
        /**
         * Kept as the server's text; no date parsing applies to it.
         */
        private String timestr;
        private int iftop;
        private int otype;
        private int state;
        private List<TipsBean> tips;

        public String getNickname() {
            return nickname;
        }

        public String getIcon() {
            return icon;
        }

        public String getContent() {
            return content;
        }

        public String getReplay() {
            return replay;
        }

        public String getTimestr() {
            return timestr;
        }

        public int getIftop() {
            return iftop;
        }

        public int getOtype() {
            return otype;
        }

        public int getState() {
            return state;
        }

        public List<TipsBean> getTips() {
            return tips;
        }

        public static class TipsBean {
            private String tip;

            public String getTip() {
                return tip;
            }
        }
    }
}
