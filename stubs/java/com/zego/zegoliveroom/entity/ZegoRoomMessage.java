// Stand-in for the ZEGO LiveRoom SDK (com.zego), not served by Maven Central: a live-streaming host
// with no media; see ZegoLiveRoom.
package com.zego.zegoliveroom.entity;

/** A message sent to everyone in the room. */
public class ZegoRoomMessage {
    public String content;
    public String fromUserID;
    public String fromUserName;
    public int messageType;
    public int messageCategory;
    public int messagePriority;
}
