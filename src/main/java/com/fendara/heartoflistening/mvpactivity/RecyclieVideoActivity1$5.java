/*
 * Click listener for the previous-day button of the booking dialog. Each click goes through
 * SingleClickAspect; the body steps the activity's shared dateIndex back by one, rebuilds the hour
 * grid with setGridData and updates the date label, then enables or greys the before and next
 * buttons so the first day cannot be passed. The three views belong to the dialog that created
 * this listener.
 */
package com.fendara.heartoflistening.mvpactivity;

import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import cn.leo.click.SingleClickAspect;

import com.fendara.heartoflistening.utils.DateUtils;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class RecyclieVideoActivity1$5 implements View.OnClickListener {
    private static JoinPoint.StaticPart ajc$tjp_0;
    final RecyclieVideoActivity1 activity;
    final TextView tvBefore;
    final TextView tvDate;
    final TextView tvNext;

    static {
        ajc$preClinit();
    }

    private static void ajc$preClinit() {
        Factory factory = new Factory("RecyclieVideoActivity1.java", RecyclieVideoActivity1$5.class);
        ajc$tjp_0 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.fendara.heartoflistening.mvpactivity.RecyclieVideoActivity1$5",
                "android.view.View", "v", "", "void"), 382);
    }

    /**
     * Takes tvBefore, tvDate, tvNext in that order; $6 takes tvNext first, and showAppointDialog
     * passes its views to match each.
     */
    RecyclieVideoActivity1$5(RecyclieVideoActivity1 activity, TextView tvBefore, TextView tvDate, TextView tvNext) {
        this.activity = activity;
        this.tvBefore = tvBefore;
        this.tvDate = tvDate;
        this.tvNext = tvNext;
    }

    static final void onClick_aroundBody0(RecyclieVideoActivity1$5 listener, View view, JoinPoint joinPoint) {
        RecyclieVideoActivity1 activity = listener.activity;
        TextView tvBefore = listener.tvBefore;
        TextView tvDate = listener.tvDate;
        TextView tvNext = listener.tvNext;
        // Already on the first day: nothing moves, a toast shows and the button is disabled and
        // set to #ff999999, the colour paired with the disabled state throughout.
        if (activity.dateIndex == 0) {
            activity.toast("\u6CA1\u6709\u66F4\u591A\u6570\u636E");
            tvBefore.setClickable(false);
            tvBefore.setTextColor(Color.parseColor("#ff999999"));
        } else {
            activity.dateIndex = activity.dateIndex - 1;
            // The two tests together mean dateIndex <= timeSize. Example: timeSize 3 and dateIndex
            // 2 becoming 1 redraws the grid and label for day 1, and both buttons become active in
            // #ff333333.
            if (activity.dateIndex < activity.timeSize || activity.dateIndex == activity.timeSize) {
                activity.setGridData();
                tvDate.setText(DateUtils.strToDateLong(activity.allTime.get(activity.dateIndex).getWorkDate()));
                tvBefore.setClickable(true);
                tvNext.setClickable(true);
                tvNext.setTextColor(Color.parseColor("#ff333333"));
                tvBefore.setTextColor(Color.parseColor("#ff333333"));
                // Arriving at index 0 repeats the first-day handling, so the toast and the
                // disabled button appear on arrival rather than on the next click.
                if (activity.dateIndex == 0) {
                    activity.toast("\u6CA1\u6709\u66F4\u591A\u6570\u636E");
                    tvBefore.setClickable(false);
                    tvBefore.setTextColor(Color.parseColor("#ff999999"));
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
            aspect.aroundJoinPoint(new RecyclieVideoActivity1$5$AjcClosure1(args).linkClosureAndJoinPoint(69648));
        } catch (Throwable thrown) {
            throw rethrow$(thrown);
        }
    }

    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
