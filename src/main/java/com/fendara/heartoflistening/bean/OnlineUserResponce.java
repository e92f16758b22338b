/*
 * Holds one user: id, icon, nickname, member level and a prohibition code.
 */
package com.fendara.heartoflistening.bean;

public class OnlineUserResponce {
    private String id;
    private String icon;
    private String nickname;
    private String memberLevel;
    private int prohibition;

    public String getId() {
        return id;
    }

    public String getIcon() {
        return icon;
    }

    public String getNickname() {
        return nickname;
    }

    public String getMemberLevel() {
        return memberLevel;
    }

    public int getProhibition() {
        return prohibition;
    }

    /**
     * The only setter here, so prohibition is the one value code can change on a held instance.
     */
    public void setProhibition(int prohibition) {
        this.prohibition = prohibition;
    }
}
