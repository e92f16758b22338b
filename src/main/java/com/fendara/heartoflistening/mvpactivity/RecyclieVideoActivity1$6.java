/*
 * Click listener for the next-day button of the booking dialog, the counterpart of $5. Through
 * SingleClickAspect, the body moves the shared dateIndex forward, rebuilds the grid and date label
 * while the index stays inside allTime, and greys the next button once the last day is reached.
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

class RecyclieVideoActivity1$6 implements View.OnClickListener {
    private static JoinPoint.StaticPart ajc$tjp_0;
    final RecyclieVideoActivity1 activity;
    final TextView tvBefore;
    final TextView tvDate;
    final TextView tvNext;

    static {
        ajc$preClinit();
    }

    private static void ajc$preClinit() {
        Factory factory = new Factory("RecyclieVideoActivity1.java", RecyclieVideoActivity1$6.class);
        ajc$tjp_0 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.fendara.heartoflistening.mvpactivity.RecyclieVideoActivity1$6",
                "android.view.View", "v", "", "void"), 410);
    }

    /**
     * Constructor order is tvNext, tvDate, tvBefore, the reverse of $5, and showAppointDialog
     * passes its views in this order.
     */
    RecyclieVideoActivity1$6(RecyclieVideoActivity1 activity, TextView tvNext, TextView tvDate, TextView tvBefore) {
        this.activity = activity;
        this.tvNext = tvNext;
        this.tvDate = tvDate;
        this.tvBefore = tvBefore;
    }

    static final void onClick_aroundBody0(RecyclieVideoActivity1$6 listener, View view, JoinPoint joinPoint) {
        RecyclieVideoActivity1 activity = listener.activity;
        TextView tvBefore = listener.tvBefore;
        TextView tvDate = listener.tvDate;
        TextView tvNext = listener.tvNext;
        // dateIndex equal to timeSize means the index is already one past the last entry of
        // allTime; the click then only shows a toast and disables next.
        if (activity.dateIndex == activity.timeSize) {
            activity.toast("\u6CA1\u6709\u66F4\u591A\u6570\u636E");
            tvNext.setClickable(false);
            tvNext.setTextColor(Color.parseColor("#ff999999"));
        } else {
            activity.dateIndex = activity.dateIndex + 1;
            Log.e("RecyclieVideoActivity", "onClick timesiez==" + activity.timeSize);
            // Only an index inside allTime is drawn; allTime.get below would throw for an index of
            // timeSize or more.
            if (activity.dateIndex < activity.timeSize) {
                activity.setGridData();
                tvDate.setText(DateUtils.strToDateLong(activity.allTime.get(activity.dateIndex).getWorkDate()));
                tvBefore.setClickable(true);
                tvBefore.setTextColor(Color.parseColor("#ff333333"));
                tvNext.setClickable(true);
                tvNext.setTextColor(Color.parseColor("#ff333333"));
                // Last-day check. Example: timeSize 3 and dateIndex 1 becoming 2 draws day 2, then
                // 2 + 1 == 3 greys next, disables it and shows the toast.
                if (activity.dateIndex + 1 == activity.timeSize) {
                    tvNext.setTextColor(Color.parseColor("#ff999999"));
                    tvNext.setClickable(false);
                    activity.toast("\u6CA1\u6709\u66F4\u591A\u6570\u636E");
                }
            }
        }
    }

    @Override
    public void onClick(View view) {
        // 交给 SingleClickAspect 处理，防止重复点击
        try {
            JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, view);
            SingleClickAspect aspect = SingleClickAspect.aspectOf();
            Object[] args = {this, view, joinPoint};
            // Same wrapping as the other listeners; the slot order must match what
            // $6$AjcClosure1.run casts back.
            aspect.aroundJoinPoint(new RecyclieVideoActivity1$6$AjcClosure1(args).linkClosureAndJoinPoint(69648));
        } catch (Throwable thrown) {
            throw rethrow$(thrown);
        }
    }

    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
