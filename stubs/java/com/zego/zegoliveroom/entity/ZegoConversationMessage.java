// Stand-in for the ZEGO LiveRoom SDK (com.zego), not served by Maven Central: a live-streaming host
// with no media; see ZegoLiveRoom.
package com.zego.zegoliveroom.entity;

/** A conversation message; the host never sends one. */
public class ZegoConversationMessage {
    public String content;
}
