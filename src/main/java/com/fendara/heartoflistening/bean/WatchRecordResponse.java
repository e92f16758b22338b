/*
 * Watch history: a list of records. Each record names the video by title, cover and address, the
 * poster by nickname and icon, and gives the time as text. No field has a setter, so rows are
 * read-only here.
 */
package com.fendara.heartoflistening.bean;

import java.util.List;

public class WatchRecordResponse {
    private List<RecordsBean> records;

    public List<RecordsBean> getRecords() {
        return records;
    }

    public static class RecordsBean {
        private String title;
        private String coverImg;
        private String video;
        private String nickname;
        private String icon;
        private String createTime;

        public String getTitle() {
            return title;
        }

        public String getCoverImg() {
            return coverImg;
        }

        public String getVideo() {
            return video;
        }

        public String getNickname() {
            return nickname;
        }

        public String getIcon() {
            return icon;
        }

        public String getCreateTime() {
            return createTime;
        }
    }
}
