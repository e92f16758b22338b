/*
 * Handles the two buttons of a confirmation dialog. Cancel dismisses it and exits the room, while
 * determine runs the activity's doBusiness and then dismisses it. Clicks on any other view in the
 * dialog do nothing and leave it open. Each click reaches onClickImpl only through
 * SingleClickAspect's around advice.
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
 *  弹窗点击：取消则退出直播间，确定则执行 doBusiness
 *
 */
class LivePushNewActivity$25 implements OnClickListener {

  final LivePushNewActivity activity;

  LivePushNewActivity$25(LivePushNewActivity activity) {
    this.activity=activity;
  }

  static final void onClickImpl(final LivePushNewActivity$25 livePushNewActivity$25, DialogPlus dialog, View view, JoinPoint jp) {
    // The order differs by branch: cancel dismisses before exitRoom, while determine calls
    // doBusiness with the dialog still showing.
    if (view.getId() == R.id.tv_cancel) {
          dialog.dismiss();
          livePushNewActivity$25.activity.exitRoom();
        } else if (view.getId() == R.id.tv_determine) {
          livePushNewActivity$25.activity.doBusiness();
          dialog.dismiss();
        }
  }

  private static JoinPoint.StaticPart joinPoint;

  static {
    Factory factory = new Factory("LivePushNewActivity.java", LivePushNewActivity$25.class);
    joinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.fendara.heartoflistening.mvpactivity.live.LivePushNewActivity$25", "com.orhanobut.dialogplus.DialogPlus:android.view.View", "dialog:view", "", "void"), 1320);
  }

  @Override 
  public void onClick(DialogPlus dialog, View view) {
    try {
      JoinPoint jp = Factory.makeJP(joinPoint, this, this, dialog, view);
      SingleClickAspect aspect = SingleClickAspect.aspectOf();
      // linkClosureAndJoinPoint ties the join point to the closure so the advice can proceed into
      // run, which unpacks this, dialog, view and jp in that order.
      aspect.aroundJoinPoint(new LivePushNewActivity$25$AjcClosure1(new Object[]{this, dialog, view, jp}).linkClosureAndJoinPoint(69648));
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
