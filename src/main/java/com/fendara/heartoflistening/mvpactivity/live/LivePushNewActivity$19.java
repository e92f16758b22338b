/*
 * Receives the room SDK's callback that ends a join-live session for the activity it holds.
 */
package com.fendara.heartoflistening.mvpactivity.live;

import com.zego.zegoliveroom.callback.IZegoEndJoinLiveCallback;

/**
 * 连麦结束
 *
 */
class LivePushNewActivity$19 implements IZegoEndJoinLiveCallback {

  final LivePushNewActivity activity;

  LivePushNewActivity$19(LivePushNewActivity activity) {
    this.activity=activity;
  }

  @Override 
  public void onEndJoinLive(final int errorCode, String roomId) {

  }
}
