// Stand-in for the ZEGO LiveRoom SDK (com.zego), not served by Maven Central: a live-streaming host
// with no media; see ZegoLiveRoom.
package com.zego.zegoavkit2.mixstream;

import java.util.HashMap;

/** Answer to ZegoStreamMixer.mixStream; info carries "mixConfigSeq" (Integer). */
public interface IZegoMixStreamCallback {
    void onMixStreamConfigUpdate(int errorCode, String mixStreamID, HashMap<String, Object> info);
}
