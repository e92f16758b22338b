/*
 * Holds the detail of one notice: a uid, name and icon, the subject, content, cover and label, a
 * start time, a state, pay figures, flags for appointment, purchase and follow, and a list of
 * icons. Every field is read-only here, and toString prints them all for logging.
 */
package com.fendara.heartoflistening.bean;

import java.util.Date;
import java.util.List;

public class NoticeDetailBeanNew {
    private String uid;
    private String name;
    private String icon;
    private String subject;
    private String content;
    private String cover;
    private String labelName;
    /**
     * A Date here, while NoticeResponce keeps startTime as a String; format or parse when moving a
     * value between them.
     */
    private Date startTime;
    private int state;
    private int livePay;
    private int allPay;
    /**
     * disPrice is a String while livePay and allPay are ints, so combining them needs parsing
     * first.
     */
    private String disPrice;
    private int allMin;
    private int novip;
    /**
     * The three booleans default to false when never filled, so false can mean either no or not
     * provided.
     */
    private boolean isAppoint;
    private boolean isBuy;
    private boolean isFollow;
    private List<ListBean> list;

    public String getUid() {
        return uid;
    }

    public String getName() {
        return name;
    }

    public String getIcon() {
        return icon;
    }

    public String getSubject() {
        return subject;
    }

    public String getContent() {
        return content;
    }

    public String getCover() {
        return cover;
    }

    public String getLabelName() {
        return labelName;
    }

    public Date getStartTime() {
        return startTime;
    }

    public int getState() {
        return state;
    }

    public int getLivePay() {
        return livePay;
    }

    public int getAllPay() {
        return allPay;
    }

    public String getDisPrice() {
        return disPrice;
    }

    public int getAllMin() {
        return allMin;
    }

    public int getNovip() {
        return novip;
    }

    public boolean isAppoint() {
        return isAppoint;
    }

    public boolean isBuy() {
        return isBuy;
    }

    public boolean isFollow() {
        return isFollow;
    }

    public List<ListBean> getList() {
        return list;
    }

    @Override
    public String toString() {
        // startTime prints through Date.toString in the default time zone, and list elements print
        // as class name and hash code because ListBean has no toString.
        return "NoticeDetailBeanNew{" +
                "uid='" + uid + '\'' +
                ", name='" + name + '\'' +
                ", icon='" + icon + '\'' +
                ", subject='" + subject + '\'' +
                ", content='" + content + '\'' +
                ", cover='" + cover + '\'' +
                ", labelName='" + labelName + '\'' +
                ", startTime=" + startTime +
                ", state=" + state +
                ", livePay=" + livePay +
                ", allPay=" + allPay +
                ", disPrice='" + disPrice + '\'' +
                ", allMin=" + allMin +
                ", novip=" + novip +
                ", isAppoint=" + isAppoint +
                ", isBuy=" + isBuy +
                ", isFollow=" + isFollow +
                ", list=" + list +
                '}';
    }

    public static class ListBean {
        private String icon;

        public String getIcon() {
            return icon;
        }
    }
}
