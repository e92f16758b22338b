/*
 * Click listener for the video option of the booking dialog. Through SingleClickAspect, the body
 * switches selectType to 2 and swaps the header background only when the consultant's type is 1 or
 * 2; any other type just gives a toast.
 */
package com.fendara.heartoflistening.mvpactivity;

import android.view.View;
import android.widget.LinearLayout;

import cn.leo.click.SingleClickAspect;

import com.fendara.heartoflistening.R;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class RecyclieVideoActivity1$7 implements View.OnClickListener {
    private static JoinPoint.StaticPart ajc$tjp_0;
    final RecyclieVideoActivity1 activity;
    /**
     * Header layout of the booking dialog, whose background marks the chosen mode; shared with $8.
     */
    final LinearLayout llTop;

    static {
        ajc$preClinit();
    }

    private static void ajc$preClinit() {
        Factory factory = new Factory("RecyclieVideoActivity1.java", RecyclieVideoActivity1$7.class);
        ajc$tjp_0 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.fendara.heartoflistening.mvpactivity.RecyclieVideoActivity1$7",
                "android.view.View", "v", "", "void"), 439);
    }

    RecyclieVideoActivity1$7(RecyclieVideoActivity1 activity, LinearLayout llTop) {
        this.activity = activity;
        this.llTop = llTop;
    }

    static final void onClick_aroundBody0(RecyclieVideoActivity1$7 listener, View view, JoinPoint joinPoint) {
        RecyclieVideoActivity1 activity = listener.activity;
        if (activity.type == 2 || activity.type == 1) {
            // selectType 2 makes the selection callback in showAppointDialog price slots with
            // getLivePay, and $9 sends it as orderType; tv_price is not redrawn here, so the new
            // price appears at the next slot change.
            activity.selectType = 2;
            listener.llTop.setBackgroundResource(R.drawable.zizun_video);
        } else {
            activity.toast("\u6CA1\u6709\u5F00\u901A\u89C6\u9891\u54A8\u8BE2");
        }
    }

    public void onClick(View view) {
        // 交给 SingleClickAspect 处理，防止重复点击
        try {
            JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, view);
            SingleClickAspect aspect = SingleClickAspect.aspectOf();
            Object aobj[] = new Object[] {
                this, view, joinPoint
            };
            // The same flag value that the other listeners pass as 69648, written in hex.
            aspect.aroundJoinPoint((new RecyclieVideoActivity1$7$AjcClosure1(aobj)).linkClosureAndJoinPoint(0x10010));
        } catch (Throwable throwable) {
            throw rethrow$(throwable);
        }
    }

    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
