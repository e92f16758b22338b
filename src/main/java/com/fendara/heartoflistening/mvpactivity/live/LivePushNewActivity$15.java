/*
 * Refuses a pending join-live request. It answers the room SDK for request seq, closes that
 * request's dialog and clears the activity's pending-request flag, leaving other dialogs and
 * played streams as they are. onClick only routes this work through SingleClickAspect's around
 * advice, which decides whether onClickImpl runs.
 */
package com.fendara.heartoflistening.mvpactivity.live;

import android.view.View;

import cn.leo.click.SingleClickAspect;

import com.orhanobut.dialogplus.DialogPlus;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * 处理主播拒绝连麦
 *
 */
class LivePushNewActivity$15 implements View.OnClickListener {

  final LivePushNewActivity activity;

  final int seq;

  final DialogPlus dialogPlus;

  LivePushNewActivity$15(LivePushNewActivity activity, int seq, DialogPlus dialogPlus) {
    this.activity=activity;
    this.seq=seq;
    this.dialogPlus=dialogPlus;
  }

  static final void onClickImpl(final LivePushNewActivity$15 livePushNewActivity$15, View v, JoinPoint jp) {
    // Passes 1 as the response for seq, where accepting passes 0.
    livePushNewActivity$15.activity.mZegoLiveRoom.respondJoinLiveReq(livePushNewActivity$15.seq, 1);
    livePushNewActivity$15.dialogPlus.dismiss();
    livePushNewActivity$15.activity.isHavePersonRequestMic = false;
  }

  private static JoinPoint.StaticPart joinPoint;

  static {
    Factory factory = new Factory("LivePushNewActivity.java", LivePushNewActivity$15.class);
    joinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.fendara.heartoflistening.mvpactivity.live.LivePushNewActivity$15", "android.view.View", "v", "", "void"), 756);
  }

  @Override 
  public void onClick(View v) {
    try {
      JoinPoint jp = Factory.makeJP(joinPoint, this, this, v);
      SingleClickAspect aspect = SingleClickAspect.aspectOf();
      // The state order this, v, jp must match the casts in the closure's run method.
      aspect.aroundJoinPoint(new LivePushNewActivity$15$AjcClosure1(new Object[]{this, v, jp}).linkClosureAndJoinPoint(69648));
    } catch (Throwable t) {
      throw rethrow(t);
    }
  }

  // 不经受检异常声明原样抛出
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    // Erasure makes this cast a no-op, so the original Throwable, checked or not, leaves onClick
    // unchanged.
    throw (T) thrown;
  }
}
