/*
 * Holds a push URL, a room id and a room name, read through getters.
 */
package com.fendara.heartoflistening.bean;

public class PushBean {
    private String pushUrl;
    private String roomId;
    private String roomName;

    public String getPushUrl() {
        return pushUrl;
    }

    public String getRoomId() {
        return roomId;
    }

    public String getRoomName() {
        return roomName;
    }
}
