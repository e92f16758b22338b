/*
 * Handles the cancel button of the custom-reward input dialog. onClick goes through
 * SingleClickAspect the same way as the OK listener. The body then restores the fourth button's
 * label and the commit label from the activity's current price. A price other than "0" keeps the
 * reward labels; "0" unchecks the fourth button and shows the no-reward labels.
 */
package com.fendara.heartoflistening.mvpactivity;

import android.content.DialogInterface;
import android.util.Log;

import cn.leo.click.SingleClickAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;

class LingPublishActivity2$4$2 implements DialogInterface.OnClickListener {
    private static JoinPoint.StaticPart ajc$tjp_0;
    final LingPublishActivity2$4 outer;

    static {
        ajc$preClinit();
    }

    private static void ajc$preClinit() {
        Factory factory;
        ajc$tjp_0 = (factory = new Factory("LingPublishActivity2.java", LingPublishActivity2$4$2.class))
                .makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.fendara.heartoflistening.mvpactivity.LingPublishActivity2$4$2",
                "android.content.DialogInterface:int", "dialog:which", "", "void"), 221);
    }

    LingPublishActivity2$4$2(LingPublishActivity2$4 checkedListener) {
        this.outer = checkedListener;
    }

    /**
     * price is only read here. For example, with price "50" the button reads as a reward of 50.
     * With "0" the button is unchecked, which reaches the checked-change listener's else branch
     * when the state changes and sets price to "0" again.
     */
    static final void onClick_aroundBody0(LingPublishActivity2$4$2 listener, DialogInterface dialog, int which, JoinPoint point) {
        Log.e("LingPublishActivity2", "onClick price=" + listener.outer.activity.price);
        if (!"0".equals(listener.outer.activity.price)) {
            listener.outer.activity.tvCommit.setText("悬赏发布");
            listener.outer.activity.btn4.setText("悬赏" + listener.outer.activity.price + "聆听币");
        } else {
            listener.outer.activity.btn4.setText("自定义");
            listener.outer.activity.btn4.setChecked(false);
            listener.outer.activity.tvCommit.setText("不悬赏,直接发布");
        }

    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        try {
            // which is boxed with Conversions for both the join point and state, and the closure
            // unboxes it.
            JoinPoint point = Factory.makeJP(ajc$tjp_0, this, this, dialog, Conversions.intObject(which));
            SingleClickAspect aspect = SingleClickAspect.aspectOf();
            Object[] state = {this, dialog, Conversions.intObject(which), point};
            aspect.aroundJoinPoint(new LingPublishActivity2$4$2$AjcClosure1(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
