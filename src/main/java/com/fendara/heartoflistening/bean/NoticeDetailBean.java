/*
 * Three values read through getters: a notice id, a live id and an int state.
 */
package com.fendara.heartoflistening.bean;

public class NoticeDetailBean {
    private String noticeId;
    private String liveId;
    private int state;

    public String getNoticeId() {
        return noticeId;
    }

    public String getLiveId() {
        return liveId;
    }

    public int getState() {
        return state;
    }
}
