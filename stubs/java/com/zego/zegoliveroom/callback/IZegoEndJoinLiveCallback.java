// Stand-in for the ZEGO LiveRoom SDK (com.zego), not served by Maven Central: a live-streaming host
// with no media; see ZegoLiveRoom.
package com.zego.zegoliveroom.callback;

/** Answer to the end of a co-hosting session. */
public interface IZegoEndJoinLiveCallback {
    void onEndJoinLive(int errorCode, String roomID);
}
