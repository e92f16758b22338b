// Stand-in for the ZEGO LiveRoom SDK (com.zego), not served by Maven Central: a live-streaming host
// with no media; see ZegoLiveRoom.
package com.zego.zegoavkit2.mixstream;

/** A whole mix request: the inputs and the output stream. */
public class ZegoCompleteMixStreamInfo {
    public ZegoMixStreamInfo[] inputStreamList;
    public String outputStreamId;
    public boolean outputIsUrl;
    public int outputFps;
    public int outputBitrate;
    public int outputWidth;
    public int outputHeight;
    public int outputBackgroundColor;
}
