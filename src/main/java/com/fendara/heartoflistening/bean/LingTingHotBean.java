/*
 * Wraps a list of RecordsBean rows carrying author, type codes, title, synopsis, text, cover, URL
 * list, label, amount, flags, counts, like data, a CainaBean comment summary and time fields.
 * RecordsBean has no no-arg constructor. Its two constructors take every field except lableName,
 * and the second also takes year, mounth and day. likeNum and likeState are the only fields with
 * setters, so a row's like data can be changed in place or carried into a new row through a
 * constructor. HomeSearchResult.ComPageBean reuses this row type.
 */
package com.fendara.heartoflistening.bean;

import java.util.Date;
import java.util.List;

public class LingTingHotBean {
    private List<RecordsBean> records;

    public List<RecordsBean> getRecords() {
        return records;
    }

    /**
     * A read-only nickname and content pair, held by each row as commentResume.
     */
    public static class CainaBean {
        private String nickname;
        private String content;

        public String getNickname() {
            return nickname;
        }

        public String getContent() {
            return content;
        }
    }

    /**
     * The long constructors copy a row with a new like state and count.
     */
    public static class RecordsBean {
        private String id;
        private int userId;
        private String nickname;
        private String icon;
        private int type;
        private int ctype;
        private int state;
        private String title;
        private String synopsis;
        private String content;
        private String coverImg;
        private List<String> urlList;
        private int lableId;
        private String lableName;
        private int amount;
        /**
         * The only boolean field of the row; its getter is isAdopt().
         */
        private boolean isAdopt;
        private int ishot;
        private int istop;
        private int comNum;
        /**
         * Both like fields are boxed. likeNum may be null when passed or filled, but the
         * constructors take likeState as an int, so a row built by them never has a null
         * likeState.
         */
        private Integer likeNum;
        private Integer likeState;
        private CainaBean commentResume;
        /**
         * createTime is a Date, while upTime, year, mounth and day are Strings.
         */
        private Date createTime;
        private String upTime;
        private String year;
        private String mounth;
        private String day;

        /**
         * Argument order differs from field order and places several ints side by side (ishot,
         * istop, lableId), so swapping two of them still compiles. year, mounth and day are left
         * null, and since lableName is not taken, getLableName returns null on a row built here.
         */
        public RecordsBean(boolean isAdopt, int amount, int comNum, int likeState, CainaBean commentResume,
                String content, String coverImg, Date createTime, int ctype, String icon, String id,
                int ishot, int istop, int lableId, Integer likeNum, String nickname, int state,
                String synopsis, String title, int type, String upTime, int userId, List<String> urlList) {
            this.isAdopt = isAdopt;
            this.amount = amount;
            this.comNum = comNum;
            // The int argument is boxed into the Integer field.
            this.likeState = likeState;
            this.commentResume = commentResume;
            this.content = content;
            this.coverImg = coverImg;
            this.createTime = createTime;
            this.ctype = ctype;
            this.icon = icon;
            this.id = id;
            this.ishot = ishot;
            this.istop = istop;
            this.lableId = lableId;
            this.likeNum = likeNum;
            this.nickname = nickname;
            this.state = state;
            this.synopsis = synopsis;
            this.title = title;
            this.type = type;
            this.upTime = upTime;
            this.userId = userId;
            this.urlList = urlList;
        }

        /**
         * Same as the first constructor except that year, mounth and day follow icon, before id.
         * lableName is still not taken and stays null.
         */
        public RecordsBean(boolean isAdopt, int amount, int comNum, int likeState, CainaBean commentResume,
                String content, String coverImg, Date createTime, int ctype, String icon, String year,
                String mounth, String day, String id, int ishot, int istop, int lableId, Integer likeNum,
                String nickname, int state, String synopsis, String title, int type, String upTime,
                int userId, List<String> urlList) {
            this.isAdopt = isAdopt;
            this.amount = amount;
            this.comNum = comNum;
            this.likeState = likeState;
            this.commentResume = commentResume;
            this.content = content;
            this.coverImg = coverImg;
            this.createTime = createTime;
            this.ctype = ctype;
            this.icon = icon;
            this.year = year;
            this.mounth = mounth;
            this.day = day;
            this.id = id;
            this.ishot = ishot;
            this.istop = istop;
            this.lableId = lableId;
            this.likeNum = likeNum;
            this.nickname = nickname;
            this.state = state;
            this.synopsis = synopsis;
            this.title = title;
            this.type = type;
            this.upTime = upTime;
            this.userId = userId;
            this.urlList = urlList;
        }

        public String getId() {
            return id;
        }

        public int getUserId() {
            return userId;
        }

        public String getNickname() {
            return nickname;
        }

        public String getIcon() {
            return icon;
        }

        public int getType() {
            return type;
        }

        public int getCtype() {
            return ctype;
        }

        public int getState() {
            return state;
        }

        public String getTitle() {
            return title;
        }

        public String getSynopsis() {
            return synopsis;
        }

        public String getContent() {
            return content;
        }

        public String getCoverImg() {
            return coverImg;
        }

        public List<String> getUrlList() {
            return urlList;
        }

        public int getLableId() {
            return lableId;
        }

        public String getLableName() {
            return lableName;
        }

        public int getAmount() {
            return amount;
        }

        public boolean isAdopt() {
            return isAdopt;
        }

        public int getIshot() {
            return ishot;
        }

        public int getIstop() {
            return istop;
        }

        public int getComNum() {
            return comNum;
        }

        public Integer getLikeNum() {
            return likeNum;
        }

        public Integer getLikeState() {
            return likeState;
        }

        /**
         * Passing null here makes getLikeNum return null, which throws NullPointerException if a
         * caller unboxes it.
         */
        public void setLikeNum(Integer likeNum) {
            this.likeNum = likeNum;
        }

        public void setLikeState(Integer likeState) {
            this.likeState = likeState;
        }

        /**
         * Null if no commentResume was passed or filled.
         */
        public CainaBean getCommentResume() {
            return commentResume;
        }

        public Date getCreateTime() {
            return createTime;
        }

        public String getUpTime() {
            return upTime;
        }

        public String getYear() {
            return year;
        }

        public String getMounth() {
            return mounth;
        }

        public String getDay() {
            return day;
        }
    }
}
