// Stand-in for the ZEGO LiveRoom SDK (com.zego), not served by Maven Central: a live-streaming host
// with no media; see ZegoLiveRoom.
package com.zego.zegoliveroom.callback;

/** Answer to sendCustomCommand. */
public interface IZegoCustomCommandCallback {
    void onSendCustomCommand(int errorCode, String roomID);
}
