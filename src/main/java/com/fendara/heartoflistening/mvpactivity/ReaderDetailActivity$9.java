/*
 * Handles the booking dialog's previous-day button. It moves the activity's shared dateIndex back
 * by one, reloads the grid and the date label, and enables both arrows. Once the first day is
 * reached it disables previous again. The click passes through SingleClickAspect's around advice,
 * which runs the body through ReaderDetailActivity$9$AjcClosure1.
 */
package com.fendara.heartoflistening.mvpactivity;

import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import cn.leo.click.SingleClickAspect;

import com.fendara.heartoflistening.utils.DateUtils;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class ReaderDetailActivity$9 implements View.OnClickListener {
  private static JoinPoint.StaticPart staticPart;
  final ReaderDetailActivity activity;
  final TextView tvBefore;
  final TextView tvDate;
  final TextView tvNext;

  static {
    initStaticPart();
  }

  private static void initStaticPart() {
    Factory factory = new Factory("ReaderDetailActivity.java", ReaderDetailActivity$9.class);
    staticPart = factory.makeSJP("method-execution",
        factory.makeMethodSig("1", "onClick", "com.fendara.heartoflistening.mvpactivity.ReaderDetailActivity$9",
            "android.view.View", "v", "", "void"), 651);
  }

  ReaderDetailActivity$9(ReaderDetailActivity activity, TextView tvBefore, TextView tvDate, TextView tvNext) {
    this.activity = activity;
    this.tvBefore = tvBefore;
    this.tvDate = tvDate;
    this.tvNext = tvNext;
  }

  static final void onClick_aroundBody0(ReaderDetailActivity$9 listener, View view, JoinPoint point) {
    ReaderDetailActivity activity = listener.activity;
    // At the first day nothing moves: the button is greyed, made unclickable, and the method
    // returns.
    if (activity.dateIndex == 0) {
      activity.toast("没有更多数据");
      listener.tvBefore.setClickable(false);
      listener.tvBefore.setTextColor(Color.parseColor("#ff999999"));
      return;
    }
    activity.dateIndex = activity.dateIndex - 1;
    if ((activity.dateIndex < activity.timeSize) || (activity.dateIndex == activity.timeSize)) {
      activity.setGridData();
      listener.tvDate.setText(DateUtils.strToDateLong(activity.allTime.get(activity.dateIndex).getWorkDate()));
      listener.tvBefore.setClickable(true);
      listener.tvNext.setClickable(true);
      listener.tvNext.setTextColor(Color.parseColor("#ff333333"));
      listener.tvBefore.setTextColor(Color.parseColor("#ff333333"));
      // Example: from index 1 a click goes to 0 and shows day 0, then greys previous and toasts.
      // The next click then hits the early return above.
      if (activity.dateIndex == 0) {
        activity.toast("没有更多数据");
        listener.tvBefore.setClickable(false);
        listener.tvBefore.setTextColor(Color.parseColor("#ff999999"));
      }
    }
  }

  @Override
  public void onClick(View view) {
    try {
      JoinPoint point = Factory.makeJP(staticPart, this, this, view);
      SingleClickAspect aspect = SingleClickAspect.aspectOf();
      Object[] state = {this, view, point};
      aspect.aroundJoinPoint(new ReaderDetailActivity$9$AjcClosure1(state).linkClosureAndJoinPoint(69648));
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
