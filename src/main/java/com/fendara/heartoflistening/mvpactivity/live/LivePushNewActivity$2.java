/*
 * Toggles the chat-ban switch. Each click reads the radio button's checked state, sets the
 * opposite state, and stores the matching value in the activity's prohibition field. prohibition
 * ends as 1 when the button ends checked and 0 when it ends unchecked. The work reaches
 * onClickImpl only through SingleClickAspect's around advice, which onClick invokes.
 */
package com.fendara.heartoflistening.mvpactivity.live;

import android.support.v7.widget.AppCompatRadioButton;
import android.view.View;

import cn.leo.click.SingleClickAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * 禁言开关
 *
 */
class LivePushNewActivity$2 implements View.OnClickListener {

  final LivePushNewActivity activity;

  /**
   * The radio button whose state this listener sets. It is the one passed to the constructor, not
   * read from v.
   */
  final AppCompatRadioButton iv_jinyan;

  LivePushNewActivity$2(LivePushNewActivity activity, AppCompatRadioButton iv_jinyan) {
    this.activity=activity;
    this.iv_jinyan=iv_jinyan;
  }

  static final void onClickImpl(final LivePushNewActivity$2 livePushNewActivity$2, View v, JoinPoint jp) {
    // The state is read when the listener runs. Checked leads to prohibition 0 and unchecked;
    // unchecked leads to prohibition 1 and checked.
    if (livePushNewActivity$2.iv_jinyan.isChecked()) {
      //关闭禁言
      livePushNewActivity$2.activity.prohibition = 0;
      livePushNewActivity$2.iv_jinyan.setChecked(false);
    } else {
      //开启禁言
      livePushNewActivity$2.activity.prohibition = 1;
      livePushNewActivity$2.iv_jinyan.setChecked(true);
    }
  }

  private static JoinPoint.StaticPart joinPoint;

  static {
    Factory factory = new Factory("LivePushNewActivity.java", LivePushNewActivity$2.class);
    joinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.fendara.heartoflistening.mvpactivity.live.LivePushNewActivity$2", "android.view.View", "v", "", "void"), 346);
  }

  @Override 
  public void onClick(View v) {
    try {
      JoinPoint jp = Factory.makeJP(joinPoint, this, this, v);
      SingleClickAspect aspect = SingleClickAspect.aspectOf();
      aspect.aroundJoinPoint(new LivePushNewActivity$2$AjcClosure1(new Object[]{this, v, jp}).linkClosureAndJoinPoint(69648));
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
