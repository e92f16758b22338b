/*
 * Handles the buttons of the mark-all-read confirmation dialog. onClick wraps the call in a join
 * point and closure for SingleClickAspect. onClick_aroundBody0 dismisses the dialog on tv_cancel;
 * on tv_determine it dismisses the dialog and calls the activity's readAllMsg, which reloads the
 * screen when the request succeeds.
 */
package com.fendara.heartoflistening.mvpactivity;

import android.view.View;

import cn.leo.click.SingleClickAspect;

import com.fendara.heartoflistening.R;
import com.orhanobut.dialogplus.DialogPlus;
import com.orhanobut.dialogplus.OnClickListener;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class MyMsgActivity$6 implements OnClickListener {
    /**
     * Unlike MyMsgActivity$4, no message is captured, because readAllMsg sends no uid.
     */
    final MyMsgActivity activity;
    private static JoinPoint.StaticPart ajc$tjp_0;

    static {
        ajc$preClinit();
    }

    private static void ajc$preClinit() {
        org.aspectj.runtime.reflect.Factory factory = new org.aspectj.runtime.reflect.Factory("MyMsgActivity.java", MyMsgActivity$6.class);
        // Built once at class load; each onClick reuses this static part for its join point.
        ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.fendara.heartoflistening.mvpactivity.MyMsgActivity$6", "com.orhanobut.dialogplus.DialogPlus:android.view.View", "dialog:view", "", "void"), 324);
    }

    MyMsgActivity$6(MyMsgActivity activity) {
        this.activity = activity;
    }

    // Clicks go through SingleClickAspect, which filters out repeated taps
    @Override
    public void onClick(DialogPlus dialog, View view) {
        try {
            JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, dialog, view);
            SingleClickAspect aspect = SingleClickAspect.aspectOf();
            Object[] state = new Object[] { this, dialog, view, joinPoint };
            // State order (listener, dialog, view, join point) must match
            // MyMsgActivity$6$AjcClosure1.run.
            aspect.aroundJoinPoint(new MyMsgActivity$6$AjcClosure1(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw rethrow$(throwable);
        }
    }

    static final void onClick_aroundBody0(MyMsgActivity$6 ajc$this, DialogPlus dialog, View view, JoinPoint joinPoint) {
        // Ids other than the two cases fall through the switch and leave the dialog open.
        switch (view.getId()) {
            case R.id.tv_cancel:
                dialog.dismiss();
                break;
            case R.id.tv_determine:
                dialog.dismiss();
                ajc$this.activity.readAllMsg();
                break;
        }
    }

    // Rethrows any throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        // Erased unchecked cast, so the original throwable is thrown as is.
        throw (T) thrown;
    }
}
