// Stand-in for the ZEGO LiveRoom SDK (com.zego), not served by Maven Central: a live-streaming host
// with no media; see ZegoLiveRoom.
package com.zego.zegoliveroom.callback;

/** Audio pre-processing hook; the app only ever clears it (passes null), so it has no members here. */
public interface IZegoAudioPrepCallback {
}
