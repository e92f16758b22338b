/*
 * Handles clicks in the leave-room confirmation dialog. The confirm view makes the activity exit
 * the room, and every click, whether confirm, cancel or any other view, ends by dismissing the
 * dialog. Each click first passes through SingleClickAspect's around advice, which decides whether
 * onClickImpl runs.
 */
package com.fendara.heartoflistening.mvpactivity.live;

import android.view.View;

import cn.leo.click.SingleClickAspect;

import com.fendara.heartoflistening.R;
import com.orhanobut.dialogplus.DialogPlus;
import com.orhanobut.dialogplus.OnClickListener;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * 退出直播间确认弹窗
 *
 */
class LivePushNewActivity$17 implements OnClickListener {

  final LivePushNewActivity activity;

  LivePushNewActivity$17(LivePushNewActivity activity) {
    this.activity=activity;
  }

  static final void onClickImpl(final LivePushNewActivity$17 livePushNewActivity$17, DialogPlus dialog, View view, JoinPoint jp) {
    // exitRoom runs before dismiss, so the dialog is still showing while the activity exits.
    switch (view.getId()) {
          case R.id.tv_cancel:
            break;
          case R.id.tv_determine:
            //退出直播间
            livePushNewActivity$17.activity.exitRoom();
            break;
          default:
            break;
        }
        dialog.dismiss();
  }

  private static JoinPoint.StaticPart joinPoint;

  static {
    Factory factory = new Factory("LivePushNewActivity.java", LivePushNewActivity$17.class);
    // This join point describes onClick(DialogPlus, View), so makeJP below passes both arguments.
    joinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.fendara.heartoflistening.mvpactivity.live.LivePushNewActivity$17", "com.orhanobut.dialogplus.DialogPlus:android.view.View", "dialog:view", "", "void"), 857);
  }

  @Override 
  public void onClick(DialogPlus dialog, View view) {
    try {
      JoinPoint jp = Factory.makeJP(joinPoint, this, this, dialog, view);
      SingleClickAspect aspect = SingleClickAspect.aspectOf();
      aspect.aroundJoinPoint(new LivePushNewActivity$17$AjcClosure1(new Object[]{this, dialog, view, jp}).linkClosureAndJoinPoint(69648));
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
