// Stand-in for the ZEGO LiveRoom SDK (com.zego), not served by Maven Central: a live-streaming host
// with no media; see ZegoLiveRoom.
package com.zego.zegoliveroom.callback;

/** Told when ZegoLiveRoom.initSDK has finished; 0 means success. */
public interface IZegoInitSDKCompletionCallback {
    void onInitSDK(int errorCode);
}
