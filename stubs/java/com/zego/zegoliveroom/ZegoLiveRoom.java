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
import com.zego.zegoliveroom.entity.ZegoRoomMessage;
import com.zego.zegoliveroom.entity.ZegoStreamInfo;
import com.zego.zegoliveroom.entity.ZegoUser;
import com.zego.zegoliveroom.entity.ZegoUserState;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * A live room with no media. Every call succeeds and the callbacks the app waits for are posted
 * to the main thread, as the real host answers: loginRoom with the streams in the room,
 * startPublishing and startPlayingStream with state 0, messages and join-live calls with 0.
 * <p>
 * Rooms live in a static registry for this process only: a stream published by one instance is
 * listed to another that logs in to the same room (and announced with onStreamUpdated to those
 * already there), and room messages, custom commands, member changes and end-join-live commands
 * reach the other instances in the room. Camera, microphone, preview and beauty calls only
 * answer true.
 */
public class ZegoLiveRoom {
    /** Members of each room, in joining order. */
    private static final Map<String, List<ZegoLiveRoom>> sRooms = new HashMap<>();
    private static String sUserID = "";
    private static String sUserName = "";
    private static long sMessageSeq;

    private String mRoomID;
    private int mRole;
    private String mUserID = "";
    private String mUserName = "";
    /** The stream this instance publishes, or null. */
    private ZegoStreamInfo mPublished;

    private IZegoRoomCallback mRoomCallback;
    private IZegoLivePublisherCallback mPublisherCallback;
    private IZegoLivePlayerCallback mPlayerCallback;
    private IZegoIMCallback mIMCallback;

    /** The user that rooms joined after this call see as the member and publisher. */
    public static void setUser(String userID, String userName) {
        sUserID = userID == null ? "" : userID;
        sUserName = userName == null ? "" : userName;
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

    /** Joins the room (leaving any other) and answers 0 with the streams others publish there. */
    public boolean loginRoom(final String roomID, String roomName, int role,
                             final IZegoLoginCompletionCallback callback) {
        if (mRoomID != null) {
            logoutRoom();
        }
        mRoomID = roomID;
        mRole = role;
        mUserID = sUserID;
        mUserName = sUserName;
        List<ZegoLiveRoom> members = sRooms.get(roomID);
        if (members == null) {
            members = new ArrayList<>();
            sRooms.put(roomID, members);
        }
        List<ZegoStreamInfo> streams = new ArrayList<>();
        for (ZegoLiveRoom member : members) {
            if (member.mPublished != null) {
                streams.add(copy(member.mPublished));
            }
        }
        final ZegoStreamInfo[] streamList = streams.toArray(new ZegoStreamInfo[0]);
        members.add(this);
        notifyUserUpdate(1);
        post(() -> {
            if (callback != null) {
                callback.onLoginCompletion(0, streamList);
            }
        });
        return true;
    }

    /** Stops publishing and leaves the room; the others see the stream and the member go. */
    public boolean logoutRoom() {
        if (mRoomID == null) {
            return true;
        }
        stopPublishing();
        List<ZegoLiveRoom> members = sRooms.get(mRoomID);
        members.remove(this);
        notifyUserUpdate(2);
        if (members.isEmpty()) {
            sRooms.remove(mRoomID);
        }
        mRoomID = null;
        return true;
    }

    public void setRoomConfig(boolean audienceCreateRoom, boolean userStateUpdate) {
    }

    // endregion

    // region Publish and play

    /** Publishes streamID in the current room and answers onPublishStateUpdate(0). */
    public boolean startPublishing(final String streamID, String title, int flag) {
        if (mPublished != null) {
            stopPublishing();
        }
        mPublished = new ZegoStreamInfo();
        mPublished.userID = mUserID;
        mPublished.userName = mUserName;
        mPublished.streamID = streamID;
        mPublished.extraInfo = "";
        post(() -> {
            if (mPublisherCallback != null) {
                mPublisherCallback.onPublishStateUpdate(0, streamID, new HashMap<String, Object>());
            }
        });
        notifyStreamUpdate(2001, mPublished);
        return true;
    }

    public boolean stopPublishing() {
        if (mPublished != null) {
            ZegoStreamInfo stream = mPublished;
            mPublished = null;
            notifyStreamUpdate(2002, stream);
        }
        return true;
    }

    /** Sets the extra info of the own stream and tells the others in the room. */
    public boolean updateStreamExtraInfo(String extraInfo) {
        if (mPublished == null) {
            return false;
        }
        mPublished.extraInfo = extraInfo;
        final ZegoStreamInfo[] streams = {copy(mPublished)};
        final String roomID = mRoomID;
        for (final ZegoLiveRoom other : others()) {
            post(() -> {
                if (other.mRoomCallback != null) {
                    other.mRoomCallback.onStreamExtraInfoUpdated(streams, roomID);
                }
            });
        }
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

    /** Answers 0 at once, naming the room's anchor (the first other member with role 1). */
    public boolean requestJoinLive(final IZegoResponseCallback callback) {
        String anchorID = mRoomID;
        String anchorName = "";
        for (ZegoLiveRoom other : others()) {
            if (other.mRole == 1) {
                anchorID = other.mUserID;
                anchorName = other.mUserName;
                break;
            }
        }
        final String fromUserID = anchorID;
        final String fromUserName = anchorName;
        post(() -> callback.onResponse(0, fromUserID, fromUserName));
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

    /** Sends the end-join-live command to userID in the room and answers 0. */
    public boolean endJoinLive(String userID, final IZegoResponseCallback callback) {
        final String roomID = mRoomID;
        final String fromUserID = mUserID;
        final String fromUserName = mUserName;
        for (final ZegoLiveRoom other : others()) {
            if (other.mUserID.equals(userID)) {
                post(() -> {
                    if (other.mPlayerCallback != null) {
                        other.mPlayerCallback.onRecvEndJoinLiveCommand(fromUserID, fromUserName, roomID);
                    }
                });
            }
        }
        post(() -> callback.onResponse(0, roomID));
        return true;
    }

    /** Delivers content to the listed members of the room and answers 0. */
    public boolean sendCustomCommand(ZegoUser[] users, final String content,
                                     final IZegoCustomCommandCallback callback) {
        final String roomID = mRoomID;
        final String fromUserID = mUserID;
        final String fromUserName = mUserName;
        for (final ZegoLiveRoom other : others()) {
            for (ZegoUser user : users) {
                if (other.mUserID.equals(user.userID)) {
                    post(() -> {
                        if (other.mRoomCallback != null) {
                            other.mRoomCallback.onRecvCustomCommand(fromUserID, fromUserName, content, roomID);
                        }
                    });
                    break;
                }
            }
        }
        post(() -> callback.onSendCustomCommand(0, roomID));
        return true;
    }

    /** Delivers the message to the other members of the room and answers 0 with a new id. */
    public boolean sendRoomMessage(int type, int category, int priority, String content,
                                   final IZegoRoomMessageCallback callback) {
        final String roomID = mRoomID;
        final long messageID = ++sMessageSeq;
        ZegoRoomMessage message = new ZegoRoomMessage();
        message.content = content;
        message.fromUserID = mUserID;
        message.fromUserName = mUserName;
        message.messageType = type;
        message.messageCategory = category;
        message.messagePriority = priority;
        final ZegoRoomMessage[] messages = {message};
        for (final ZegoLiveRoom other : others()) {
            post(() -> {
                if (other.mIMCallback != null) {
                    other.mIMCallback.onRecvRoomMessage(roomID, messages);
                }
            });
        }
        post(() -> callback.onSendRoomMessage(0, roomID, messageID));
        return true;
    }

    // endregion

    /** The other members of this instance's room; empty when not in a room. */
    private List<ZegoLiveRoom> others() {
        List<ZegoLiveRoom> others = new ArrayList<>();
        List<ZegoLiveRoom> members = mRoomID == null ? null : sRooms.get(mRoomID);
        if (members != null) {
            for (ZegoLiveRoom member : members) {
                if (member != this) {
                    others.add(member);
                }
            }
        }
        return others;
    }

    /** Tells the others this member joined (flag 1) or left (flag 2). */
    private void notifyUserUpdate(int flag) {
        ZegoUserState state = new ZegoUserState();
        state.userID = mUserID;
        state.userName = mUserName;
        state.updateFlag = flag;
        state.roomRole = mRole;
        final ZegoUserState[] states = {state};
        for (final ZegoLiveRoom other : others()) {
            post(() -> {
                if (other.mIMCallback != null) {
                    other.mIMCallback.onUserUpdate(states, 2);
                }
            });
        }
    }

    /** Tells the others a stream was added (2001) or deleted (2002). */
    private void notifyStreamUpdate(final int type, ZegoStreamInfo stream) {
        final ZegoStreamInfo[] streams = {copy(stream)};
        final String roomID = mRoomID;
        for (final ZegoLiveRoom other : others()) {
            post(() -> {
                if (other.mRoomCallback != null) {
                    other.mRoomCallback.onStreamUpdated(type, streams, roomID);
                }
            });
        }
    }

    private static ZegoStreamInfo copy(ZegoStreamInfo stream) {
        ZegoStreamInfo copy = new ZegoStreamInfo();
        copy.userID = stream.userID;
        copy.userName = stream.userName;
        copy.streamID = stream.streamID;
        copy.extraInfo = stream.extraInfo;
        return copy;
    }

    private static void post(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }
}
