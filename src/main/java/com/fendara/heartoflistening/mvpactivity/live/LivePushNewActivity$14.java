/*
 * Accepts a pending join-live request. It answers the room SDK for request seq, closes this
 * request's dialog and every other requester's dialog, stops and forgets every played stream, and
 * clears the activity's pending-request flag. onClick does not do this work directly: it wraps it
 * in a closure and hands that to SingleClickAspect's around advice, which decides whether
 * onClickImpl runs.
 */
package com.fendara.heartoflistening.mvpactivity.live;

import android.view.View;

import cn.leo.click.SingleClickAspect;

import com.orhanobut.dialogplus.DialogPlus;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 *处理主播同意连麦
 *
 */
class LivePushNewActivity$14 implements View.OnClickListener {

  final LivePushNewActivity activity;

  /**
   * Sequence number of the request, handed back unchanged to respondJoinLiveReq.
   */
  final int seq;

  final DialogPlus dialogPlus;

  /**
   * Key in dialogPluses that is skipped when closing the other dialogs; dialogPlus itself is
   * dismissed directly.
   */
  final String fromUserID;

  LivePushNewActivity$14(LivePushNewActivity activity, int seq, DialogPlus dialogPlus, String fromUserID) {
    this.activity=activity;
    this.seq=seq;
    this.dialogPlus=dialogPlus;
    this.fromUserID=fromUserID;
  }

  static final void onClickImpl(final LivePushNewActivity$14 livePushNewActivity$14, View v, JoinPoint jp) {
    // Answers request seq with 0, where the refusing handler passes 1 to the same call.
    livePushNewActivity$14.activity.mZegoLiveRoom.respondJoinLiveReq(livePushNewActivity$14.seq, 0);
      livePushNewActivity$14.dialogPlus.dismiss();
      // Only the dialogs of other requesters are dismissed; their entries stay in the map.
      for (String userId : livePushNewActivity$14.activity.dialogPluses.keySet()) {
        if (!userId.equals(livePushNewActivity$14.fromUserID)) {
          DialogPlus dialogPlus = livePushNewActivity$14.activity.dialogPluses.get(userId);
          dialogPlus.dismiss();
        }
      }
    // Walks from the end so remove(i) never shifts an index still to be visited. With three IDs it
    // stops and removes index 2, then 1, then 0, leaving the list empty.
    for (int i = livePushNewActivity$14.activity.palyStreamIDs.size() - 1; i >= 0; i--) {
      livePushNewActivity$14.activity.stopPlay(livePushNewActivity$14.activity.palyStreamIDs.get(i));
      livePushNewActivity$14.activity.palyStreamIDs.remove(i);
    }
    livePushNewActivity$14.activity.isHavePersonRequestMic = false;
  }

  private static JoinPoint.StaticPart joinPoint;

  static {
    // The join point for onClick(View) is built once, when the class loads, and every click reuses
    // it through makeJP.
    Factory factory = new Factory("LivePushNewActivity.java", LivePushNewActivity$14.class);
    joinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.fendara.heartoflistening.mvpactivity.live.LivePushNewActivity$14", "android.view.View", "v", "", "void"), 739);
  }

  @Override 
  public void onClick(View v) {
    try {
      JoinPoint jp = Factory.makeJP(joinPoint, this, this, v);
      SingleClickAspect aspect = SingleClickAspect.aspectOf();
      aspect.aroundJoinPoint(new LivePushNewActivity$14$AjcClosure1(new Object[]{this, v, jp}).linkClosureAndJoinPoint(69648));
    } catch (Throwable t) {
      throw rethrow(t);
    }
  }

  // 不经受检异常声明原样抛出
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
