package com.fendara.heartoflistening.bean.eventbus;

/**
 * One recent test taken by a user, shown in the scrolling record on the test page.
 */
public class TestRecordBean {
    private String introductionId;
    private String nickname;
    private String title;

    public String getIntroductionId() {
        return introductionId;
    }

    public String getNickname() {
        return nickname;
    }

    public String getTitle() {
        return title;
    }
}
