/*
 * Profile and membership data of the current user. Setters exist only for nickname, icon, sex,
 * birthday, job and authentication state, so an edit of these can be written back into the same
 * object before it is saved again. Id, account, role, membership level and time, and the
 * subscription and fan counts are read-only here.
 */
package com.fendara.heartoflistening.bean;

/**
 * The signed-in user, as the login reply gives it; SpUtils keeps it as JSON.
 */
public class UserData {
    /**
     * The only field with a default: a new object returns an empty string here instead of null.
     */
    private String id = "";
    private String account;
    private String nickname;
    private String icon;
    private int sex;
    private String birthday;
    private String job;
    private int role;
    private int memberLevel;
    /**
     * Membership time is kept as ready-to-show text next to the numeric level, not as a parsed
     * date.
     */
    private String memberTimeStr;
    private int authenticationState;
    private int subscriptionCount;
    private int fansCount;

    public String getId() {
        return id;
    }

    public String getAccount() {
        return account;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public int getSex() {
        return sex;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public String getBirthday() {
        return birthday;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public String getJob() {
        return job;
    }

    public void setJob(String job) {
        this.job = job;
    }

    public int getRole() {
        return role;
    }

    public int getMemberLevel() {
        return memberLevel;
    }

    public String getMemberTimeStr() {
        return memberTimeStr;
    }

    public int getAuthenticationState() {
        return authenticationState;
    }

    public void setAuthenticationState(int authenticationState) {
        this.authenticationState = authenticationState;
    }

    public int getSubscriptionCount() {
        return subscriptionCount;
    }

    public int getFansCount() {
        return fansCount;
    }
}
