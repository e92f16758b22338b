/*
 * Handles the booking dialog's book button. It rejects a user whose role is 2, a missing
 * selection, and hours that are not consecutive. Otherwise it opens ComfirmOrderActivity with the
 * order fields that the activity's selection callback filled in, then dismisses the dialog. The
 * click passes through SingleClickAspect's around advice first.
 */
package com.fendara.heartoflistening.mvpactivity;

import android.content.Intent;
import android.view.View;

import cn.leo.click.SingleClickAspect;

import com.fendara.heartoflistening.utils.SpUtils;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class ReaderDetailActivity$13 implements View.OnClickListener {
  private static JoinPoint.StaticPart staticPart;
  final ReaderDetailActivity activity;

  static {
    initStaticPart();
  }

  private static void initStaticPart() {
    Factory factory = new Factory("ReaderDetailActivity.java", ReaderDetailActivity$13.class);
    staticPart = factory.makeSJP("method-execution",
        factory.makeMethodSig("1", "onClick", "com.fendara.heartoflistening.mvpactivity.ReaderDetailActivity$13",
            "android.view.View", "v", "", "void"), 731);
  }

  ReaderDetailActivity$13(ReaderDetailActivity activity) {
    this.activity = activity;
  }

  static final void onClick_aroundBody0(ReaderDetailActivity$13 listener, View view, JoinPoint point) {
    ReaderDetailActivity activity = listener.activity;
    if (SpUtils.getUserData(activity).getRole() == 2) {
      activity.toast("咨询师不能预约咨询师");
      return;
    }
    // Both hours are "-1" after setGridData or after the selection is emptied, so this check
    // catches a booking with nothing picked.
    if (("-1".equals(activity.maxHour)) && ("-1".equals(activity.minHour))) {
      activity.toast("请选择一个预约时间");
      return;
    }
    // The selected range must be contiguous: its span has to match the hour difference.
    if (activity.max.intValue() - activity.min.intValue() + 1
        != Integer.parseInt(activity.maxHour) - Integer.parseInt(activity.minHour)) {
      // Example: slots "9", "10" and "14" at indices 0 to 2 give a span of 3 but 15 - 9 = 6, so
      // the order is refused. Slots "9", "10" and "11" give 3 and 12 - 9 = 3, so it passes.
      activity.toast("选择的时间为空或包含不连续时间请重新选择");
      return;
    }
    // Every extra is sent as a string; the numeric fields are turned into text by concatenating
    // them with an empty string.
    Intent intent = new Intent(activity, ComfirmOrderActivity.class);
    intent.putExtra("orderDate", activity.orderDate);
    intent.putExtra("orderMoney", activity.money + "");
    intent.putExtra("orderType", activity.selectType + "");
    intent.putExtra("id", "");
    intent.putExtra("selectSize", activity.selectSize + "");
    intent.putExtra("minHour", activity.minHour);
    intent.putExtra("dateNyr", activity.dateNyr);
    activity.startActivity(intent);
    // dialog is the one built by showAppointDialog. The selection fields keep their values after
    // it closes.
    activity.dialog.dismiss();
  }

  @Override
  public void onClick(View view) {
    try {
      JoinPoint point = Factory.makeJP(staticPart, this, this, view);
      SingleClickAspect aspect = SingleClickAspect.aspectOf();
      Object[] state = {this, view, point};
      aspect.aroundJoinPoint(new ReaderDetailActivity$13$AjcClosure1(state).linkClosureAndJoinPoint(69648));
    } catch (Throwable throwable) {
      throw sneakyThrow(throwable);
    }
  }

  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
