/*
 * Handles the booking dialog's voice button. When the consultant's type is 3 or 1, it sets
 * selectType to 3 and swaps the header background; otherwise it only toasts. The click first
 * passes through SingleClickAspect's around advice, which runs the body through
 * ReaderDetailActivity$12$AjcClosure1.
 */
package com.fendara.heartoflistening.mvpactivity;

import android.view.View;
import android.widget.LinearLayout;

import cn.leo.click.SingleClickAspect;

import com.fendara.heartoflistening.R;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class ReaderDetailActivity$12 implements View.OnClickListener {
  private static JoinPoint.StaticPart staticPart;
  final ReaderDetailActivity activity;
  final LinearLayout llTop;

  static {
    initStaticPart();
  }

  private static void initStaticPart() {
    Factory factory = new Factory("ReaderDetailActivity.java", ReaderDetailActivity$12.class);
    staticPart = factory.makeSJP("method-execution",
        factory.makeMethodSig("1", "onClick", "com.fendara.heartoflistening.mvpactivity.ReaderDetailActivity$12",
            "android.view.View", "v", "", "void"), 719);
  }

  ReaderDetailActivity$12(ReaderDetailActivity activity, LinearLayout llTop) {
    this.activity = activity;
    this.llTop = llTop;
  }

  static final void onClick_aroundBody0(ReaderDetailActivity$12 listener, View view, JoinPoint point) {
    ReaderDetailActivity activity = listener.activity;
    // Type 1 passes both here and in the video handler. Any selectType other than 2 makes the
    // price callback use getVoicePay. The price text only follows on the next selection change.
    if ((activity.type == 3) || (activity.type == 1)) {
      activity.selectType = 3;
      listener.llTop.setBackgroundResource(R.drawable.zixun_voice);
    } else {
      activity.toast("没有开通音频咨询");
    }
  }

  @Override
  public void onClick(View view) {
    try {
      JoinPoint point = Factory.makeJP(staticPart, this, this, view);
      SingleClickAspect aspect = SingleClickAspect.aspectOf();
      Object[] state = {this, view, point};
      aspect.aroundJoinPoint(new ReaderDetailActivity$12$AjcClosure1(state).linkClosureAndJoinPoint(69648));
    } catch (Throwable throwable) {
      throw sneakyThrow(throwable);
    }
  }

  /**
   * Rethrows the advice's Throwable unchanged; the erased cast to T means no checked exception has
   * to be declared.
   */
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
