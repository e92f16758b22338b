/*
 * Handles the booking dialog's next-day button. It moves the activity's shared dateIndex forward,
 * reloads the time grid through setGridData, and updates the date label and the enabled state of
 * both arrow buttons. onClick does not run the body directly. It wraps the call in a join point
 * and a ReaderDetailActivity$10$AjcClosure1 and hands them to SingleClickAspect's around advice,
 * which runs the body through that closure.
 */
package com.fendara.heartoflistening.mvpactivity;

import android.graphics.Color;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import cn.leo.click.SingleClickAspect;

import com.fendara.heartoflistening.utils.DateUtils;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class ReaderDetailActivity$10 implements View.OnClickListener {
  /**
   * Static description of the onClick execution join point. It is built once when the class loads
   * and reused for every click.
   */
  private static JoinPoint.StaticPart staticPart;
  final ReaderDetailActivity activity;
  final TextView tvNext;
  final TextView tvDate;
  final TextView tvBefore;

  static {
    initStaticPart();
  }

  private static void initStaticPart() {
    Factory factory = new Factory("ReaderDetailActivity.java", ReaderDetailActivity$10.class);
    staticPart = factory.makeSJP("method-execution",
        factory.makeMethodSig("1", "onClick", "com.fendara.heartoflistening.mvpactivity.ReaderDetailActivity$10",
            "android.view.View", "v", "", "void"), 679);
  }

  ReaderDetailActivity$10(ReaderDetailActivity activity, TextView tvNext, TextView tvDate, TextView tvBefore) {
    this.activity = activity;
    this.tvNext = tvNext;
    this.tvDate = tvDate;
    this.tvBefore = tvBefore;
  }

  /**
   * Example with timeSize 3: from index 1, a click moves to 2 and shows day 2, then disables next
   * because 2 + 1 == 3. At the last day the button is grey and no longer clickable.
   */
  static final void onClick_aroundBody0(ReaderDetailActivity$10 listener, View view, JoinPoint point) {
    ReaderDetailActivity activity = listener.activity;
    // Reached when the index already equals timeSize. Only the toast and the greying happen, and
    // the index does not change.
    if (activity.dateIndex == activity.timeSize) {
      activity.toast("没有更多数据");
      listener.tvNext.setClickable(false);
      listener.tvNext.setTextColor(Color.parseColor("#ff999999"));
    } else {
      activity.dateIndex += 1;
      Log.e("ReaderDetailActivity", "onClick timesiez==" + activity.timeSize);
      if (activity.dateIndex < activity.timeSize) {
        activity.setGridData();
        listener.tvDate.setText(DateUtils.strToDateLong(activity.allTime.get(activity.dateIndex).getWorkDate()));
        listener.tvBefore.setClickable(true);
        listener.tvBefore.setTextColor(Color.parseColor("#ff333333"));
        listener.tvNext.setClickable(true);
        listener.tvNext.setTextColor(Color.parseColor("#ff333333"));
        if (activity.dateIndex + 1 == activity.timeSize) {
          listener.tvNext.setTextColor(Color.parseColor("#ff999999"));
          listener.tvNext.setClickable(false);
          activity.toast("没有更多数据");
        }
      }
    }
  }

  @Override
  public void onClick(View view) {
    try {
      JoinPoint point = Factory.makeJP(staticPart, this, this, view);
      SingleClickAspect aspect = SingleClickAspect.aspectOf();
      Object[] state = {this, view, point};
      aspect.aroundJoinPoint(new ReaderDetailActivity$10$AjcClosure1(state).linkClosureAndJoinPoint(69648));
    } catch (Throwable throwable) {
      throw sneakyThrow(throwable);
    }
  }

  /**
   * Rethrows any Throwable, checked ones included, without wrapping it. The cast to T is erased at
   * runtime, and the RuntimeException return type lets onClick write throw.
   */
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
