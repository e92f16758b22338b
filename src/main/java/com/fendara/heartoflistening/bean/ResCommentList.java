/*
 * Holds a total as text and a list of comment records; each record carries user details, content,
 * times, like data, reply fields and URLs, is built through one fifteen-argument constructor, and
 * lets only its like count and like state change afterward.
 */
package com.fendara.heartoflistening.bean;

import java.io.Serializable;
import java.util.List;

public class ResCommentList {
    /**
     * total is a String; parse it before comparing it with the list size.
     */
    private String total;
    private List<RecordsBean> records;

    public String getTotal() {
        return total;
    }

    public List<RecordsBean> getRecords() {
        return records;
    }

    /**
     * Serializable so a record can go through Java serialization; the outer class is not.
     */
    public static class RecordsBean implements Serializable {
        private int id;
        private String uid;
        private String nickname;
        private String icon;
        private String content;
        private String type;
        private String resumeId;
        private String createTime;
        private String upTime;
        /**
         * Integer, so it may be null; getLikeNum() + 1 throws NullPointerException on a null
         * value.
         */
        private Integer likeNum;
        private int likeState;
        private String comNum;
        private boolean isRes;
        private String replay;
        private String resname;
        private String resicon;
        private String resContent;
        private List<String> urlList;

        /**
         * Argument order differs from field order, with content first and uid last; the five
         * Strings resicon, resname, resumeId, type and uid sit side by side, so swapping two still
         * compiles. There is no no-argument constructor.
         */
        public RecordsBean(String content, String createTime, String upTime, String icon, int id,
                Integer likeNum, int likeState, String nickname, String replay, boolean isRes, String resicon,
                String resname, String resumeId, String type, String uid) {
            this.content = content;
            this.createTime = createTime;
            this.upTime = upTime;
            this.icon = icon;
            this.id = id;
            this.likeNum = likeNum;
            this.likeState = likeState;
            this.nickname = nickname;
            this.replay = replay;
            this.isRes = isRes;
            this.resicon = resicon;
            this.resname = resname;
            this.resumeId = resumeId;
            this.type = type;
            // comNum, resContent and urlList are not among the parameters, so a record built here
            // keeps them null.
            this.uid = uid;
        }

        public int getId() {
            return id;
        }

        public String getUid() {
            return uid;
        }

        public String getNickname() {
            return nickname;
        }

        public String getIcon() {
            return icon;
        }

        public String getContent() {
            return content;
        }

        public String getType() {
            return type;
        }

        public String getResumeId() {
            return resumeId;
        }

        public String getCreateTime() {
            return createTime;
        }

        public String getUpTime() {
            return upTime;
        }

        public Integer getLikeNum() {
            return likeNum;
        }

        public int getLikeState() {
            return likeState;
        }

        public void setLikeNum(Integer likeNum) {
            this.likeNum = likeNum;
        }

        /**
         * Separate from setLikeNum; update both so the count and the state agree.
         */
        public void setLikeState(int likeState) {
            this.likeState = likeState;
        }

        public String getComNum() {
            return comNum;
        }

        public boolean isRes() {
            return isRes;
        }

        public String getReplay() {
            return replay;
        }

        public String getResname() {
            return resname;
        }

        public String getResicon() {
            return resicon;
        }

        public String getResContent() {
            return resContent;
        }

        public List<String> getUrlList() {
            return urlList;
        }
    }
}
