/*
 * A notice entry with its text, start time and a list of icon entries, read from JSON by field
 * name.
 */
package com.fendara.heartoflistening.bean;

import java.util.Date;
import java.util.List;

public class AppointBean {
    private String noticeId;
    private String name;
    private String icon;
    private String subject;
    private String content;
    /**
     * Parsed as a Date, so through Http's Gson the reply must give it in the yyyy-MM-dd HH:mm:ss
     * pattern set there, or the whole reply fails to parse.
     */
    private Date startDate;
    private int isAppoint;
    private List<ListBean> list;

    public String getNoticeId() {
        return noticeId;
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

    public Date getStartDate() {
        return startDate;
    }

    public int getIsAppoint() {
        return isAppoint;
    }

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {
        private String icon;

        public String getIcon() {
            return icon;
        }
    }
}
