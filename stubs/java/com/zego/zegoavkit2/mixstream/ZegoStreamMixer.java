// Stand-in for the ZEGO LiveRoom SDK (com.zego), not served by Maven Central: a live-streaming host
// with no media; see ZegoLiveRoom.
package com.zego.zegoavkit2.mixstream;

import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;

/**
 * Mixes streams on the host. With no media there is nothing to mix and no play URL: mixStream
 * answers 0 for the output stream with just the request's sequence number in the info map.
 */
public class ZegoStreamMixer {
    private IZegoMixStreamCallback mCallback;

    public void setCallback(IZegoMixStreamCallback callback) {
        mCallback = callback;
    }

    public boolean mixStream(final ZegoCompleteMixStreamInfo info, final int seq) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (mCallback != null) {
                HashMap<String, Object> result = new HashMap<>();
                result.put("mixConfigSeq", seq);
                mCallback.onMixStreamConfigUpdate(0, info.outputStreamId, result);
            }
        });
        return true;
    }
}
