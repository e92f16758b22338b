/*
 * Carries the details of one live item as a flat mutable holder: ints for counts and pay values,
 * strings for text and ids, a long uid and three boolean flags, each behind a getter and setter
 * with no checks. Fields are declared between the methods rather than at the top, and Java
 * resolves them the same wherever they sit in the class body. Several values have different types
 * from the similarly named ones in HomeLiveBean: livePay is an int here, likesNumber is a String,
 * and subscribed is a primitive boolean that defaults to false instead of null. toString omits
 * allMin, allPay, content, disPrice and isBuy.
 */
package com.fendara.heartoflistening.bean;

public class LiveInfoBean {

    private int allMin;
    private int allPay;
    private String content;
    private int needVip;
    private int count;

    public int getAllMin() {
        return allMin;
    }

    public void setAllMin(int allMin) {
        this.allMin = allMin;
    }

    public int getDisPrice() {
        return disPrice;
    }

    public void setDisPrice(int disPrice) {
        this.disPrice = disPrice;
    }

    private int disPrice;



    public int getAllPay() {
        return allPay;
    }

    public void setAllPay(int allPay) {
        this.allPay = allPay;
    }

    public int getNeedVip() {
        return needVip;
    }


    /**
     * Under java.beans naming, isBuy() and setBuy() describe a boolean property called buy, while
     * the field itself is named isBuy. Mappers that go by fields and those that go by accessors
     * therefore see different names.
     */
    public boolean isBuy() {
        return isBuy;
    }

    /**
     * Assigns without this. because the parameter is named buy, not isBuy, so the two names do not
     * clash.
     */
    public void setBuy(boolean buy) {
        isBuy = buy;
    }

    private boolean isBuy;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setNeedVip(int needVip) {
        this.needVip = needVip;
    }


    public void setCount(int count) {
        this.count = count;
    }
    public int getCount() {
        return count;
    }

    private String cover;
    private int fansCount;
    private String icon;
    private String id;
    private String lableId;
    private String lableName;
    private int livePay;
    private boolean myLike;
    private String nickname;
    private String noticeId;
    private String privateChatPay;
    private String subject;
    private boolean subscribed;
    private int type;
    /**
     * A long, wider than the int userId used in HomeLiveBean, so values beyond the int range fit
     * here.
     */
    private long uid;
    private int viewsNumber;
    private int voicePay;
    /**
     * Stored as text, so the value arrives and leaves unparsed, and any arithmetic needs a
     * conversion by the caller.
     */
    private String likesNumber;
    /**
     * makeMoney and realStartTime are also kept as strings and never converted in this class.
     */
    private String makeMoney;
    private String realStartTime;


    public void setCover(String cover) {
        this.cover = cover;
    }
    public String getCover() {
        return cover;
    }

    public void setFansCount(int fansCount) {
        this.fansCount = fansCount;
    }
    public int getFansCount() {
        return fansCount;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }
    public String getIcon() {
        return icon;
    }

    public void setId(String id) {
        this.id = id;
    }
    public String getId() {
        return id;
    }

    public void setLableId(String lableId) {
        this.lableId = lableId;
    }
    public String getLableId() {
        return lableId;
    }

    public void setLableName(String lableName) {
        this.lableName = lableName;
    }
    public String getLableName() {
        return lableName;
    }

    public void setLivePay(int livePay) {
        this.livePay = livePay;
    }
    public int getLivePay() {
        return livePay;
    }

    public void setMyLike(boolean myLike) {
        this.myLike = myLike;
    }
    /**
     * Uses a get prefix on a primitive boolean, which java.beans accepts as the reader for the
     * property myLike.
     */
    public boolean getMyLike() {
        return myLike;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }
    public String getNickname() {
        return nickname;
    }

    public void setNoticeId(String noticeId) {
        this.noticeId = noticeId;
    }
    public String getNoticeId() {
        return noticeId;
    }

    public void setPrivateChatPay(String privateChatPay) {
        this.privateChatPay = privateChatPay;
    }
    public String getPrivateChatPay() {
        return privateChatPay;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }
    public String getSubject() {
        return subject;
    }

    public void setSubscribed(boolean subscribed) {
        this.subscribed = subscribed;
    }
    public boolean getSubscribed() {
        return subscribed;
    }

    public void setType(int type) {
        this.type = type;
    }
    public int getType() {
        return type;
    }

    public void setUid(long uid) {
        this.uid = uid;
    }
    public long getUid() {
        return uid;
    }

    public void setViewsNumber(int viewsNumber) {
        this.viewsNumber = viewsNumber;
    }
    public int getViewsNumber() {
        return viewsNumber;
    }

    public void setVoicePay(int voicePay) {
        this.voicePay = voicePay;
    }
    public int getVoicePay() {
        return voicePay;
    }

    public String getLikesNumber() {
        return likesNumber;
    }

    public void setLikesNumber(String likesNumber) {
        this.likesNumber = likesNumber;
    }

    public String getMakeMoney() {
        return makeMoney;
    }

    public void setMakeMoney(String makeMoney) {
        this.makeMoney = makeMoney;
    }

    public String getRealStartTime() {
        return realStartTime;
    }

    public void setRealStartTime(String realStartTime) {
        this.realStartTime = realStartTime;
    }

    /**
     * Starts with count and ends with needVip, out of declaration order, so the order of the text
     * does not follow the field layout.
     */
    @Override
    public String toString() {
        return "LiveInfoBean{" +
                "count=" + count +
                ", cover='" + cover + '\'' +
                ", fansCount=" + fansCount +
                ", icon='" + icon + '\'' +
                ", id='" + id + '\'' +
                ", lableId='" + lableId + '\'' +
                ", lableName='" + lableName + '\'' +
                ", livePay=" + livePay +
                ", myLike=" + myLike +
                ", nickname='" + nickname + '\'' +
                ", noticeId='" + noticeId + '\'' +
                ", privateChatPay='" + privateChatPay + '\'' +
                ", subject='" + subject + '\'' +
                ", subscribed=" + subscribed +
                ", type=" + type +
                ", uid=" + uid +
                ", viewsNumber=" + viewsNumber +
                ", voicePay=" + voicePay +
                ", likesNumber='" + likesNumber + '\'' +
                ", makeMoney='" + makeMoney + '\'' +
                ", realStartTime='" + realStartTime + '\'' +
                ", needVip=" + needVip +
                '}';
    }
}
