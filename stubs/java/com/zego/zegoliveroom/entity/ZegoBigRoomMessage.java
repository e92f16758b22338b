// Stand-in for the ZEGO LiveRoom SDK (com.zego), not served by Maven Central: a live-streaming host
// with no media; see ZegoLiveRoom.
package com.zego.zegoliveroom.entity;

/** A big-room message; the host never sends one. */
public class ZegoBigRoomMessage {
    public String content;
}
