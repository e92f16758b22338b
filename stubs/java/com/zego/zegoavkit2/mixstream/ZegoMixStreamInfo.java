// Stand-in for the ZEGO LiveRoom SDK (com.zego), not served by Maven Central: a live-streaming host
// with no media; see ZegoLiveRoom.
package com.zego.zegoavkit2.mixstream;

/** One input stream of a mix and where it sits in the output picture. */
public class ZegoMixStreamInfo {
    public String streamID;
    public int top;
    public int left;
    public int bottom;
    public int right;
}
