/*
 * Holds a detail record as flat fields plus six lists, built either in one step through the
 * all-argument constructor or field by field through setters. AppointcomsBean describes the
 * elements of the appointcoms list, and TipsBean the elements of each of those elements' tips
 * list. The class implements MultiItemEntity from BaseRecyclerViewAdapterHelper, so a multi-type
 * adapter asks each instance for its view type and gets myItemType back through getItemType. It
 * implements Serializable so Java serialization can write an instance whole, nested lists
 * included. The follow flag is the one field left out of both the constructor and toString.
 */
package com.fendara.heartoflistening.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.io.Serializable;
import java.util.List;

/**
 * No serialVersionUID is declared, so the JVM derives one from the class structure. Adding or
 * removing a field or a non-private method changes that value, and bytes written before such a
 * change then fail to read back with InvalidClassException.
 */
public class TeacherDetailInfoBean implements Serializable, MultiItemEntity {
    private String basicData;
    private int comments;
    private int helpNum;
    private String icon;
    private String id;
    private String jiyu;
    private String job;
    private int jobTime;
    private int livePay;
    /**
     * This is a boxed Long, unlike the int fields, so it can hold null. Unboxing a null
     * getLongTime() into a long throws NullPointerException, and toString prints it as null.
     */
    private Long longTime;
    private String nickname;
    private String otherInfo;
    private String professional;
    private int sex;
    private int star;
    private int state;
    private String trainingRecord;
    private int type;
    /**
     * Read by getItemType as this item's view type. It is separate from the type field above,
     * which the adapter never sees through this class.
     */
    private int myItemType;


    private int uid;
    private int voicePay;

    /**
     * Each list field holds whatever list the constructor or setter was given, so it may be null.
     * The bean shares that list with the caller rather than keeping its own copy.
     */
    private List<AppointcomsBean> appointcoms;
    /**
     * Java serialization writes each list's elements too. Serializing this bean only succeeds if
     * the list implementations and the element classes here, in articles and in replays are
     * themselves serializable; otherwise it throws NotSerializableException.
     */
    private List<ResCommentList.RecordsBean> artcoms;
    private List<ArticleDetailResponse> articles;
    private List<String> jobUrls;
    private List<String> lableNames;
    private List<LiveHuifangBean> replays;
    /**
     * Not set by the constructor, so it starts false and changes only through setFollow; toString
     * leaves it out.
     */
    private boolean follow;

    /**
     * Takes every field except follow, in declaration order, as 27 arguments. Many neighbouring
     * parameters share a type, so a caller that swaps two of them, say passing star where sex
     * belongs, still compiles and silently stores the wrong values. No no-argument constructor is
     * declared, so creating one in code means supplying all 27.
     */
    public TeacherDetailInfoBean(String basicData, int comments, int helpNum, String icon, String id, String jiyu,
                                 String job, int jobTime, int livePay, Long longTime, String nickname,
                                 String otherInfo, String professional, int sex, int star, int state,
                                 String trainingRecord, int type, int myItemType, int uid, int voicePay,
                                 List<AppointcomsBean> appointcoms, List<ResCommentList.RecordsBean> artcoms,
                                 List<ArticleDetailResponse> articles, List<String> jobUrls,
                                 List<String> lableNames, List<LiveHuifangBean> replays) {
        this.basicData = basicData;
        this.comments = comments;
        this.helpNum = helpNum;
        this.icon = icon;
        this.id = id;
        this.jiyu = jiyu;
        this.job = job;
        this.jobTime = jobTime;
        this.livePay = livePay;
        this.longTime = longTime;
        this.nickname = nickname;
        this.otherInfo = otherInfo;
        this.professional = professional;
        this.sex = sex;
        this.star = star;
        this.state = state;
        this.trainingRecord = trainingRecord;
        this.type = type;
        this.myItemType = myItemType;
        this.uid = uid;
        this.voicePay = voicePay;
        this.appointcoms = appointcoms;
        this.artcoms = artcoms;
        this.articles = articles;
        this.jobUrls = jobUrls;
        this.lableNames = lableNames;
        this.replays = replays;
    }

    public boolean isFollow() {
        return follow;
    }

    public void setFollow(boolean follow) {
        this.follow = follow;
    }

    @Override
    public String toString() {
        // Prints every field except follow. Each list is rendered by its own toString, so a null
        // list shows as null and its elements appear through their classes' toString.
        return "TeacherDetailInfoBean{" +
                "basicData='" + basicData + '\'' +
                ", comments=" + comments +
                ", helpNum=" + helpNum +
                ", icon='" + icon + '\'' +
                ", id='" + id + '\'' +
                ", jiyu='" + jiyu + '\'' +
                ", job='" + job + '\'' +
                ", jobTime=" + jobTime +
                ", livePay=" + livePay +
                ", longTime=" + longTime +
                ", nickname='" + nickname + '\'' +
                ", otherInfo='" + otherInfo + '\'' +
                ", professional='" + professional + '\'' +
                ", sex=" + sex +
                ", star=" + star +
                ", state=" + state +
                ", trainingRecord='" + trainingRecord + '\'' +
                ", type=" + type +
                ", myItemType=" + myItemType +
                ", uid=" + uid +
                ", voicePay=" + voicePay +
                ", appointcoms=" + appointcoms +
                ", artcoms=" + artcoms +
                ", articles=" + articles +
                ", jobUrls=" + jobUrls +
                ", lableNames=" + lableNames +
                ", replays=" + replays +
                '}';
    }

    @Override
    public int getItemType() {
        // Delegates to getMyItemType, so the adapter's view type is exactly myItemType. For
        // example, a bean built with myItemType 2 is bound with whatever layout the adapter
        // registered for type 2.
        return getMyItemType();
    }

    public int getMyItemType() {
        return myItemType;
    }

    /**
     * Changing this on an item already on screen does not redraw it. The adapter only sees the new
     * type when that position is bound again, such as after a notify call.
     */
    public void setMyItemType(int myItemType) {
        this.myItemType = myItemType;
    }

    public String getBasicData() {
        return basicData;
    }

    public void setBasicData(String basicData) {
        this.basicData = basicData;
    }

    public int getComments() {
        return comments;
    }

    public void setComments(int comments) {
        this.comments = comments;
    }

    public int getHelpNum() {
        return helpNum;
    }

    public void setHelpNum(int helpNum) {
        this.helpNum = helpNum;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getJiyu() {
        return jiyu;
    }

    public void setJiyu(String jiyu) {
        this.jiyu = jiyu;
    }

    public String getJob() {
        return job;
    }

    public void setJob(String job) {
        this.job = job;
    }

    public int getJobTime() {
        return jobTime;
    }

    public void setJobTime(int jobTime) {
        this.jobTime = jobTime;
    }

    public int getLivePay() {
        return livePay;
    }

    public void setLivePay(int livePay) {
        this.livePay = livePay;
    }

    /**
     * May return null, since longTime is boxed.
     */
    public Long getLongTime() {
        return longTime;
    }

    public void setLongTime(Long longTime) {
        this.longTime = longTime;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getOtherInfo() {
        return otherInfo;
    }

    public void setOtherInfo(String otherInfo) {
        this.otherInfo = otherInfo;
    }

    public String getProfessional() {
        return professional;
    }

    public void setProfessional(String professional) {
        this.professional = professional;
    }

    public int getSex() {
        return sex;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public int getStar() {
        return star;
    }

    public void setStar(int star) {
        this.star = star;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public String getTrainingRecord() {
        return trainingRecord;
    }

    public void setTrainingRecord(String trainingRecord) {
        this.trainingRecord = trainingRecord;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getUid() {
        return uid;
    }

    public void setUid(int uid) {
        this.uid = uid;
    }

    public int getVoicePay() {
        return voicePay;
    }

    public void setVoicePay(int voicePay) {
        this.voicePay = voicePay;
    }

    /**
     * Returns the stored list itself, so adding to or clearing the result changes this bean's data
     * too.
     */
    public List<AppointcomsBean> getAppointcoms() {
        return appointcoms;
    }

    public void setAppointcoms(List<AppointcomsBean> appointcoms) {
        this.appointcoms = appointcoms;
    }

    public List<ResCommentList.RecordsBean> getArtcoms() {
        return artcoms;
    }

    public void setArtcoms(List<ResCommentList.RecordsBean> artcoms) {
        this.artcoms = artcoms;
    }

    public List<ArticleDetailResponse> getArticles() {
        return articles;
    }

    public void setArticles(List<ArticleDetailResponse> articles) {
        this.articles = articles;
    }

    public List<String> getJobUrls() {
        return jobUrls;
    }

    public void setJobUrls(List<String> jobUrls) {
        this.jobUrls = jobUrls;
    }

    public List<String> getLableNames() {
        return lableNames;
    }

    public void setLableNames(List<String> lableNames) {
        this.lableNames = lableNames;
    }

    public List<LiveHuifangBean> getReplays() {
        return replays;
    }

    public void setReplays(List<LiveHuifangBean> replays) {
        this.replays = replays;
    }

    /**
     * Element type of the appointcoms list. It has no declared constructor, so its fields start at
     * 0 or null until setters or deserialization fill them. It must stay Serializable because the
     * outer bean serializes its appointcoms list.
     */
    public static class AppointcomsBean implements Serializable {
        private String content;
        private int cuid;
        private String icon;
        private int id;
        private int iftop;
        private String nickname;
        private int otype;
        private String replay;
        /**
         * Three independent int fields; this class neither combines nor range-checks them.
         */
        private int star1;
        private int star2;
        private int star3;
        private int state;
        private String timestr;
        private int uid;
        /**
         * Null until set, like the outer bean's lists; its elements are TipsBean values.
         */
        private List<TipsBean> tips;

        @Override
        public String toString() {
            // The tips part prints through TipsBean, which does not override toString, so each tip
            // shows as its class name and hash code rather than its fields.
            return "AppointcomsBean{" +
                    "content='" + content + '\'' +
                    ", cuid=" + cuid +
                    ", icon='" + icon + '\'' +
                    ", id=" + id +
                    ", iftop=" + iftop +
                    ", nickname='" + nickname + '\'' +
                    ", otype=" + otype +
                    ", replay='" + replay + '\'' +
                    ", star1=" + star1 +
                    ", star2=" + star2 +
                    ", star3=" + star3 +
                    ", state=" + state +
                    ", timestr='" + timestr + '\'' +
                    ", uid=" + uid +
                    ", tips=" + tips +
                    '}';
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public int getCuid() {
            return cuid;
        }

        public void setCuid(int cuid) {
            this.cuid = cuid;
        }

        public String getIcon() {
            return icon;
        }

        public void setIcon(String icon) {
            this.icon = icon;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getIftop() {
            return iftop;
        }

        public void setIftop(int iftop) {
            this.iftop = iftop;
        }

        public String getNickname() {
            return nickname;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public int getOtype() {
            return otype;
        }

        public void setOtype(int otype) {
            this.otype = otype;
        }

        public String getReplay() {
            return replay;
        }

        public void setReplay(String replay) {
            this.replay = replay;
        }

        public int getStar1() {
            return star1;
        }

        public void setStar1(int star1) {
            this.star1 = star1;
        }

        public int getStar2() {
            return star2;
        }

        public void setStar2(int star2) {
            this.star2 = star2;
        }

        public int getStar3() {
            return star3;
        }

        public void setStar3(int star3) {
            this.star3 = star3;
        }

        public int getState() {
            return state;
        }

        public void setState(int state) {
            this.state = state;
        }

        public String getTimestr() {
            return timestr;
        }

        public void setTimestr(String timestr) {
            this.timestr = timestr;
        }

        public int getUid() {
            return uid;
        }

        public void setUid(int uid) {
            this.uid = uid;
        }

        public List<TipsBean> getTips() {
            return tips;
        }

        public void setTips(List<TipsBean> tips) {
            this.tips = tips;
        }

        /**
         * Element type of AppointcomsBean's tips list. It is Serializable for the same reason as
         * its parent and has no toString of its own.
         */
        public static class TipsBean implements Serializable {
            /**
             * These are plain int keys stored as given; this class does not check them against the
             * enclosing AppointcomsBean's id or cuid.
             */
            private int commentId;
            private int cuid;
            private int id;
            private String tip;
            private int uid;

            public int getCommentId() {
                return commentId;
            }

            public void setCommentId(int commentId) {
                this.commentId = commentId;
            }

            public int getCuid() {
                return cuid;
            }

            public void setCuid(int cuid) {
                this.cuid = cuid;
            }

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public String getTip() {
                return tip;
            }

            public void setTip(String tip) {
                this.tip = tip;
            }

            public int getUid() {
                return uid;
            }

            public void setUid(int uid) {
                this.uid = uid;
            }
        }
    }
}
