// Stand-in for the ZEGO LiveRoom SDK (com.zego), not served by Maven Central: a live-streaming host
// with no media; see ZegoLiveRoom.
package com.zego.zegoliveroom.entity;

/** A room member addressed by sendCustomCommand. */
public class ZegoUser {
    public String userID;
    public String userName;
}
