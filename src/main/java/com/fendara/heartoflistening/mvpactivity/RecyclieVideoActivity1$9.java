/*
 * Click listener for the confirm button of the booking dialog. Through SingleClickAspect, the body
 * checks the user's role and the slot selection kept in the activity by the selection callback.
 * Only when every check passes does it start ComfirmOrderActivity with the order fields, finish
 * this activity and close the booking dialog.
 */
package com.fendara.heartoflistening.mvpactivity;

import android.content.Intent;
import android.view.View;

import cn.leo.click.SingleClickAspect;

import com.fendara.heartoflistening.utils.SpUtils;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class RecyclieVideoActivity1$9 implements View.OnClickListener {
    private static JoinPoint.StaticPart ajc$tjp_0;
    final RecyclieVideoActivity1 activity;

    static {
        ajc$preClinit();
    }

    private static void ajc$preClinit() {
        Factory factory = new Factory("RecyclieVideoActivity1.java", RecyclieVideoActivity1$9.class);
        ajc$tjp_0 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.fendara.heartoflistening.mvpactivity.RecyclieVideoActivity1$9",
                "android.view.View", "v", "", "void"), 462);
    }

    RecyclieVideoActivity1$9(RecyclieVideoActivity1 activity) {
        this.activity = activity;
    }

    static final void onClick_aroundBody0(RecyclieVideoActivity1$9 listener, View view, JoinPoint joinPoint) {
        RecyclieVideoActivity1 activity = listener.activity;
        // A user whose role is 2 is stopped first; next, both hours at -1 is the no-selection
        // marker left by setGridData or by the callback when nothing is chosen.
        if (SpUtils.getUserData(activity).getRole() == 2)
            activity.toast("\u54A8\u8BE2\u5E08\u4E0D\u80FD\u9884\u7EA6\u54A8\u8BE2\u5E08");
        else
        if ("-1".equals(activity.maxHour) && "-1".equals(activity.minHour))
            activity.toast("\u8BF7\u9009\u62E9\u4E00\u4E2A\u9884\u7EA6\u65F6\u95F4");
        else
        if (activity.max.intValue() - activity.min.intValue() + 1 != Integer.parseInt(activity.maxHour) - Integer.parseInt(activity.minHour)) {
            // Reached when the chosen slots are not a run of whole hours, because maxHour is one
            // past the last slot's hour. Example: slots 0 to 2 with hours 9, 10, 11 give 3 against
            // 12 - 9 = 3 and pass; hours 9, 10, 14 give 3 against 15 - 9 = 6 and end here.
            activity.toast("\u9009\u62E9\u7684\u65F6\u95F4\u4E3A\u7A7A\u6216\u5305\u542B\u4E0D\u8FDE\u7EED\u65F6\u95F4\u8BF7\u91CD\u65B0\u9009\u62E9");
        } else {
            Intent intent = new Intent(activity, ComfirmOrderActivity.class);
            // Every extra is a String: numeric fields become text with + "", and id is sent empty.
            intent.putExtra("orderDate", activity.orderDate);
            intent.putExtra("orderMoney", activity.money + "");
            intent.putExtra("orderType", activity.selectType + "");
            intent.putExtra("id", "");
            intent.putExtra("selectSize", activity.selectSize + "");
            intent.putExtra("minHour", activity.minHour);
            intent.putExtra("dateNyr", activity.dateNyr);
            activity.startActivity(intent);
            activity.finish();
            activity.dialog1.dismiss();
        }
    }

    /**
     * Same wrapping as the other listeners; the slot order must match what $9$AjcClosure1.run
     * casts back.
     */
    @Override
    public void onClick(View view) {
        // 交给 SingleClickAspect 处理，防止重复点击
        try {
            JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, view);
            SingleClickAspect aspect = SingleClickAspect.aspectOf();
            Object[] args = {this, view, joinPoint};
            aspect.aroundJoinPoint(new RecyclieVideoActivity1$9$AjcClosure1(args).linkClosureAndJoinPoint(69648));
        } catch (Throwable thrown) {
            throw rethrow$(thrown);
        }
    }

    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
