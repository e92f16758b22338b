// Stand-in for the ZEGO LiveRoom SDK (com.zego), not served by Maven Central: a live-streaming host
// with no media; see ZegoLiveRoom.
package com.zego.zegoliveroom.callback;

/**
 * Answer to the join-live calls. requestJoinLive answers the three-argument form (the anchor who
 * answered); respondJoinLiveReq and endJoinLive answer the two-argument form (the room). Each
 * caller overrides the form its call answers, so both have empty defaults.
 */
public interface IZegoResponseCallback {
    default void onResponse(int result, String roomID) {
    }

    default void onResponse(int result, String fromUserID, String fromUserName) {
    }
}
