package com.fendara.heartoflistening.utils;

import com.zego.zegoliveroom.ZegoLiveRoom;
import com.zego.zegoliveroom.callback.IZegoInitSDKCompletionCallback;
import com.zego.zegoliveroom.constants.ZegoAvConfig;

/**
 * Holds the app's one ZegoLiveRoom and its video sizes. The room object exists from the start,
 * so screens can take it before the SDK is started; initSDK signs the logged-in user (SpUtils
 * "id" and "nickname") in to the SDK and reports through the callback set beforehand.
 */
public class ZegoApiManager {
    private static ZegoApiManager sInstance;

    private final ZegoLiveRoom mZegoLiveRoom = new ZegoLiveRoom();
    private ZegoAvConfig mZegoAvConfig;
    private IZegoInitSDKCompletionCallback mInitCallback;

    private ZegoApiManager() {
        // Portrait 360x640 until a screen sets its own sizes.
        mZegoAvConfig = new ZegoAvConfig();
        mZegoAvConfig.setVideoEncodeResolution(360, 640);
        mZegoAvConfig.setVideoCaptureResolution(360, 640);
    }

    public static synchronized ZegoApiManager getInstance() {
        if (sInstance == null) {
            sInstance = new ZegoApiManager();
        }
        return sInstance;
    }

    /** Starts the SDK as the logged-in user; the completion callback hears the result code. */
    public void initSDK() {
        ZegoLiveRoom.setUser((String) SpUtils.get("id", ""), (String) SpUtils.get("nickname", ""));
        mZegoLiveRoom.initSDK(mInitCallback);
    }

    public void setZegoInitSDKCompletionCallback(IZegoInitSDKCompletionCallback callback) {
        mInitCallback = callback;
    }

    public ZegoLiveRoom getZegoLiveRoom() {
        return mZegoLiveRoom;
    }

    public ZegoAvConfig getZegoAvConfig() {
        return mZegoAvConfig;
    }

    public void setZegoConfig(ZegoAvConfig config) {
        mZegoAvConfig = config;
    }
}
