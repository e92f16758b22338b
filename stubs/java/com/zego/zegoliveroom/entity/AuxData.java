// Stand-in for the ZEGO LiveRoom SDK (com.zego), not served by Maven Central: a live-streaming host
// with no media; see ZegoLiveRoom.
package com.zego.zegoliveroom.entity;

/** Accompanying audio (PCM) the app hands to the publisher. */
public class AuxData {
    public byte[] dataBuf;
    public int sampleRate;
    public int channelCount;
}
