/*
 * Holds a consultant's display data, several integer status codes, two integer prices and a long
 * time value. All of it is read-only here. toString writes every field as name=value in
 * declaration order, with the string fields in single quotes.
 */
package com.fendara.heartoflistening.bean;

/**
 * A consultant's profile and prices.
 */
public class UserDetailBean {
    private String icon;
    private String nickname;
    private String job;
    private String otherInfo;
    private int type;
    private int state;
    private int nowstate;
    private int voicePay;
    private int livePay;
    /**
     * The only long field, so it holds values beyond the int range that the other numbers cannot.
     */
    private long longTime;

    public String getIcon() {
        return icon;
    }

    public String getNickname() {
        return nickname;
    }

    public String getJob() {
        return job;
    }

    public String getOtherInfo() {
        return otherInfo;
    }

    public int getType() {
        return type;
    }

    public int getState() {
        return state;
    }

    public int getNowstate() {
        return nowstate;
    }

    public int getVoicePay() {
        return voicePay;
    }

    public int getLivePay() {
        return livePay;
    }

    public long getLongTime() {
        return longTime;
    }

    @Override
    public String toString() {
        // Plain string concatenation: a null field prints as text, so a missing icon shows as
        // icon='null'.
        return "UserDetailBean{" +
                "icon='" + icon + '\'' +
                ", nickname='" + nickname + '\'' +
                ", job='" + job + '\'' +
                ", otherInfo='" + otherInfo + '\'' +
                ", type=" + type +
                ", state=" + state +
                ", nowstate=" + nowstate +
                ", voicePay=" + voicePay +
                ", livePay=" + livePay +
                ", longTime=" + longTime +
                '}';
    }
}
