/*
 * Default price settings, with every value stored as a string.
 */
package com.fendara.heartoflistening.bean;

public class DefPricelBean {


    /**
     * LiveSetting : 1.5
     * VoicePrice : 2
     * LivePrice : 2.5
     * PrivatePrice : 3
     */

    private String LiveSetting;
    private String VoicePrice;
    private String LivePrice;
    private String PrivatePrice;

    public String getLiveSetting() {
        return LiveSetting;
    }

    public void setLiveSetting(String LiveSetting) {
        this.LiveSetting = LiveSetting;
    }

    public String getVoicePrice() {
        return VoicePrice;
    }

    public void setVoicePrice(String VoicePrice) {
        this.VoicePrice = VoicePrice;
    }

    public String getLivePrice() {
        return LivePrice;
    }

    public void setLivePrice(String LivePrice) {
        this.LivePrice = LivePrice;
    }

    public String getPrivatePrice() {
        return PrivatePrice;
    }

    public void setPrivatePrice(String PrivatePrice) {
        this.PrivatePrice = PrivatePrice;
    }
}
