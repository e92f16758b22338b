// Stand-in for the ZEGO LiveRoom SDK (com.zego), not served by Maven Central: a live-streaming host
// with no media; see ZegoLiveRoom.
package com.zego.zegoliveroom.entity;

/** Quality figures of a played stream; the host has no media and never reports them. */
public class ZegoPlayStreamQuality {
    public int quality;
    public double vdjFps;
    public double vkbps;
    public int rtt;
    public int pktLostRate;
    public boolean isHardwareVdec;
}
