/*
 * Invite summary with an invited count, an amount and a content text, all strings, so the count
 * and the amount need parsing before arithmetic.
 */
package com.fendara.heartoflistening.bean;

public class ShareInfoBean {
    private String invitedNum;
    private String amount;
    private String content;

    public String getInvitedNum() {
        return invitedNum;
    }

    public String getAmount() {
        return amount;
    }

    public String getContent() {
        return content;
    }
}
