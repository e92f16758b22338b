// Stand-in for the ZEGO LiveRoom SDK (com.zego), not served by Maven Central: a live-streaming host
// with no media; see ZegoLiveRoom.
package com.zego.zegoliveroom;

import android.os.Handler;
import android.os.Looper;
import android.view.TextureView;

import com.zego.zegoliveroom.callback.IZegoAudioPrepCallback;
import com.zego.zegoliveroom.callback.IZegoCustomCommandCallback;
import com.zego.zegoliveroom.callback.IZegoInitSDKCompletionCallback;
import com.zego.zegoliveroom.callback.IZegoLivePlayerCallback;
import com.zego.zegoliveroom.callback.IZegoLivePublisherCallback;
import com.zego.zegoliveroom.callback.IZegoLoginCompletionCallback;
import com.zego.zegoliveroom.callback.IZegoResponseCallback;
import com.zego.zegoliveroom.callback.IZegoRoomCallback;
import com.zego.zegoliveroom.callback.im.IZegoIMCallback;
import com.zego.zegoliveroom.callback.im.IZegoRoomMessageCallback;
import com.zego.zegoliveroom.entity.ZegoStreamInfo;
import com.zego.zegoliveroom.entity.ZegoUser;

import java.util.HashMap;

/**
 * A live room with no media. Every call succeeds and the callbacks the app waits for are posted
 * to the main thread, as the real host answers: loginRoom with no streams, startPublishing and
 * startPlayingStream with state 0, messages, commands and join-live calls with 0. Each instance
 * answers only its own calls: nothing passes between instances, so no other party ever joins,
 * publishes or writes. Camera, microphone, preview and beauty calls only answer true.
 */
public class ZegoLiveRoom {
    private String mRoomID;
    private long mMessageSeq;

    private IZegoLivePublisherCallback mPublisherCallback;
    private IZegoLivePlayerCallback mPlayerCallback;
    private IZegoRoomCallback mRoomCallback;
    private IZegoIMCallback mIMCallback;

    /** The user only names this device to the host; there is none here. */
    public static void setUser(String userID, String userName) {
    }

    /** The business type only selects the host's billing plan; there is none here. */
    public static void setBusinessType(int businessType) {
    }

    /** Nothing leaves the machine: there is no log to upload. */
    public static void uploadLog() {
    }

    /** Answers onInitSDK(0). No app ID or key is needed. */
    public boolean initSDK(final IZegoInitSDKCompletionCallback callback) {
        post(() -> {
            if (callback != null) {
                callback.onInitSDK(0);
            }
        });
        return true;
    }

    // region Room

    public boolean loginRoom(String roomID, int role, IZegoLoginCompletionCallback callback) {
        return loginRoom(roomID, "", role, callback);
    }

    /** Enters the room and answers 0 with no streams. */
    public boolean loginRoom(final String roomID, String roomName, int role,
                             final IZegoLoginCompletionCallback callback) {
        mRoomID = roomID;
        post(() -> {
            if (callback != null) {
                callback.onLoginCompletion(0, new ZegoStreamInfo[0]);
            }
        });
        return true;
    }

    public boolean logoutRoom() {
        mRoomID = null;
        return true;
    }

    public void setRoomConfig(boolean audienceCreateRoom, boolean userStateUpdate) {
    }

    // endregion

    // region Publish and play

    /** Answers onPublishStateUpdate(0). */
    public boolean startPublishing(final String streamID, String title, int flag) {
        post(() -> {
            if (mPublisherCallback != null) {
                mPublisherCallback.onPublishStateUpdate(0, streamID, new HashMap<String, Object>());
            }
        });
        return true;
    }

    public boolean stopPublishing() {
        return true;
    }

    public boolean updateStreamExtraInfo(String extraInfo) {
        return true;
    }

    /** Answers onPlayStateUpdate(0); nothing is drawn. */
    public boolean startPlayingStream(final String streamID, TextureView view) {
        post(() -> {
            if (mPlayerCallback != null) {
                mPlayerCallback.onPlayStateUpdate(0, streamID);
            }
        });
        return true;
    }

    public boolean stopPlayingStream(String streamID) {
        return true;
    }

    public boolean updatePlayView(String streamID, TextureView view) {
        return true;
    }

    public boolean activateVideoPlayStream(String streamID, boolean active, int layer) {
        return true;
    }

    // endregion

    // region Device (no media: these only answer)

    public boolean setPreviewView(TextureView view) {
        return true;
    }

    public boolean setPreviewViewMode(int mode) {
        return true;
    }

    public boolean setViewMode(int mode, String streamID) {
        return true;
    }

    public boolean startPreview() {
        return true;
    }

    public boolean stopPreview() {
        return true;
    }

    public boolean enableCamera(boolean enable) {
        return true;
    }

    public boolean setFrontCam(boolean front) {
        return true;
    }

    public boolean enableTorch(boolean enable) {
        return true;
    }

    public boolean setAppOrientation(int rotation) {
        return true;
    }

    public boolean enableMic(boolean enable) {
        return true;
    }

    public boolean enableSpeaker(boolean enable) {
        return true;
    }

    public void setAudioChannelCount(int count) {
    }

    public boolean enableBeautifying(int feature) {
        return true;
    }

    public boolean setPolishStep(float step) {
        return true;
    }

    public boolean setPolishFactor(float factor, int channel) {
        return true;
    }

    public boolean setWhitenFactor(float factor) {
        return true;
    }

    public boolean setSharpenFactor(float factor) {
        return true;
    }

    public void enableTrafficControl(int properties, boolean enable) {
    }

    public boolean setVideoCodecId(int codecId, int channel) {
        return true;
    }

    public void pauseModule(int moduleType) {
    }

    public void resumeModule(int moduleType) {
    }

    // endregion

    // region Callbacks

    public void setZegoRoomCallback(IZegoRoomCallback callback) {
        mRoomCallback = callback;
    }

    public void setZegoLivePublisherCallback(IZegoLivePublisherCallback callback) {
        mPublisherCallback = callback;
    }

    public void setZegoLivePlayerCallback(IZegoLivePlayerCallback callback) {
        mPlayerCallback = callback;
    }

    public void setZegoIMCallback(IZegoIMCallback callback) {
        mIMCallback = callback;
    }

    public void setZegoAudioPrepCallback(IZegoAudioPrepCallback callback) {
    }

    // endregion

    // region Join live and messages

    /** Answers 0 at once, naming the room as the one who answered. */
    public boolean requestJoinLive(final IZegoResponseCallback callback) {
        final String roomID = mRoomID;
        post(() -> callback.onResponse(0, roomID, ""));
        return true;
    }

    public boolean respondJoinLiveReq(int seq, int result) {
        return true;
    }

    public boolean respondJoinLiveReq(int seq, int result, final IZegoResponseCallback callback) {
        final String roomID = mRoomID;
        post(() -> callback.onResponse(0, roomID));
        return true;
    }

    public boolean endJoinLive(String userID, final IZegoResponseCallback callback) {
        final String roomID = mRoomID;
        post(() -> callback.onResponse(0, roomID));
        return true;
    }

    public boolean sendCustomCommand(ZegoUser[] users, String content,
                                     final IZegoCustomCommandCallback callback) {
        final String roomID = mRoomID;
        post(() -> callback.onSendCustomCommand(0, roomID));
        return true;
    }

    /** Answers 0 with a new message id. */
    public boolean sendRoomMessage(int type, int category, int priority, String content,
                                   final IZegoRoomMessageCallback callback) {
        final String roomID = mRoomID;
        final long messageID = ++mMessageSeq;
        post(() -> callback.onSendRoomMessage(0, roomID, messageID));
        return true;
    }

    // endregion

    private static void post(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }
}
