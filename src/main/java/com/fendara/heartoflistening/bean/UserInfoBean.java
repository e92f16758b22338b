/*
 * Holds one account's profile and counters as flat fields, each with a getter and setter, and has
 * no constructor, validation or derived values. Codes such as sex, role, married and education are
 * stored as received ints. createTime and birthday stay plain strings rather than parsed dates.
 * The class is not Serializable, so Java serialization cannot write it as is.
 */
package com.fendara.heartoflistening.bean;

public class UserInfoBean {

    /**
     * No constructor is declared, so every int starts at 0, every boolean at false and every
     * String at null until set. A 0 from a getter cannot be told apart from a value that was never
     * filled.
     */
    private String account;
    private int authenticationState;
    private int balance;
    private String birthday;
    private String createTime;
    private int earnings;
    private int education;
    private int fansCount;
    private int history;
    private String icon;
    private int id;
    private int age;
    private String job;
    private int married;
    private int memberLevel;
    private String nickname;
    private int platform;
    private int role;
    private String rongCloudToken;
    private int sex;
    private boolean signIn;
    private int subscriptionCount;
    /**
     * sysUserId is kept as a String, separate from the int id; nothing here links or converts the
     * two.
     */
    private String sysUserId;
    /**
     * Declared after the fields that toString prints and left out of that output, so logged text
     * never shows this flag.
     */
    private boolean subscription;

    @Override
    public String toString() {
        // Prints every field but subscription, including rongCloudToken's full value, so that
        // token appears wherever this result is logged.
        return "UserInfoBean{" +
                "account='" + account + '\'' +
                ", authenticationState=" + authenticationState +
                ", balance=" + balance +
                ", birthday='" + birthday + '\'' +
                ", createTime='" + createTime + '\'' +
                ", earnings=" + earnings +
                ", education=" + education +
                ", fansCount=" + fansCount +
                ", history=" + history +
                ", icon='" + icon + '\'' +
                ", id=" + id +
                ", age=" + age +
                ", job='" + job + '\'' +
                ", married=" + married +
                ", memberLevel=" + memberLevel +
                ", nickname='" + nickname + '\'' +
                ", platform=" + platform +
                ", role=" + role +
                ", rongCloudToken='" + rongCloudToken + '\'' +
                ", sex=" + sex +
                ", signIn=" + signIn +
                ", subscriptionCount=" + subscriptionCount +
                ", sysUserId='" + sysUserId + '\'' +
                '}';
    }

    public int getAge() {
        return age;
    }

    public void setAge(int age) {
        this.age = age;
    }

    /**
     * The boolean accessors use the is prefix (isSubscription, isSignIn), which bean-style tools
     * map back to the properties subscription and signIn.
     */
    public boolean isSubscription() {
        return subscription;
    }

    public void setSubscription(boolean subscription) {
        this.subscription = subscription;
    }

    public String getAccount() {
        return account;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public int getAuthenticationState() {
        return authenticationState;
    }

    public void setAuthenticationState(int authenticationState) {
        this.authenticationState = authenticationState;
    }

    public int getBalance() {
        return balance;
    }

    public void setBalance(int balance) {
        this.balance = balance;
    }

    public String getBirthday() {
        return birthday;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public int getEarnings() {
        return earnings;
    }

    public void setEarnings(int earnings) {
        this.earnings = earnings;
    }

    public int getEducation() {
        return education;
    }

    public void setEducation(int education) {
        this.education = education;
    }

    public int getFansCount() {
        return fansCount;
    }

    public void setFansCount(int fansCount) {
        this.fansCount = fansCount;
    }

    public int getHistory() {
        return history;
    }

    public void setHistory(int history) {
        this.history = history;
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

    public String getJob() {
        return job;
    }

    public void setJob(String job) {
        this.job = job;
    }

    public int getMarried() {
        return married;
    }

    public void setMarried(int married) {
        this.married = married;
    }

    public int getMemberLevel() {
        return memberLevel;
    }

    public void setMemberLevel(int memberLevel) {
        this.memberLevel = memberLevel;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public int getPlatform() {
        return platform;
    }

    public void setPlatform(int platform) {
        this.platform = platform;
    }

    public int getRole() {
        return role;
    }

    public void setRole(int role) {
        this.role = role;
    }

    public String getRongCloudToken() {
        return rongCloudToken;
    }

    public void setRongCloudToken(String rongCloudToken) {
        this.rongCloudToken = rongCloudToken;
    }

    public int getSex() {
        return sex;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public boolean isSignIn() {
        return signIn;
    }

    public void setSignIn(boolean signIn) {
        this.signIn = signIn;
    }

    /**
     * subscriptionCount is an int counter kept apart from the subscription flag; setting one never
     * updates the other.
     */
    public int getSubscriptionCount() {
        return subscriptionCount;
    }

    public void setSubscriptionCount(int subscriptionCount) {
        this.subscriptionCount = subscriptionCount;
    }

    public String getSysUserId() {
        return sysUserId;
    }

    public void setSysUserId(String sysUserId) {
        this.sysUserId = sysUserId;
    }
}
