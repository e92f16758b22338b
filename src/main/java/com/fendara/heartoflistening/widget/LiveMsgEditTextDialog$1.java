/*
 * Click listener for the dialog's outer area that cancels the LiveMsgEditTextDialog it was built
 * with. onClick wraps the click in a join point and a closure and passes them to
 * SingleClickAspect, which decides whether onClickBody runs. The static join-point part is created
 * once, when the class loads.
 */
package com.fendara.heartoflistening.widget;

import android.view.View;

import cn.leo.click.SingleClickAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class LiveMsgEditTextDialog$1 implements View.OnClickListener {
    private static JoinPoint.StaticPart onClickStaticPart = null;
    /**
     * The dialog to cancel, set once by the constructor.
     */
    final LiveMsgEditTextDialog dialog;

    static {
        initStaticParts();
    }

    private static void initStaticParts() {
        Factory factory = new Factory("LiveMsgEditTextDialog.java", LiveMsgEditTextDialog$1.class);
        onClickStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.fendara.heartoflistening.widget.LiveMsgEditTextDialog$1",
                "android.view.View", "v", "", "void"), 77);
    }

    LiveMsgEditTextDialog$1(LiveMsgEditTextDialog dialog) {
        this.dialog = dialog;
    }

    // Routes the click through SingleClickAspect, which then runs onClickBody
    @Override
    public void onClick(View v) {
        try {
            // The clicked view is passed as the join point's argument, alongside this as both the
            // this and target object.
            JoinPoint point = Factory.makeJP(onClickStaticPart, this, this, v);
            SingleClickAspect aspect = SingleClickAspect.aspectOf();
            Object[] state = {this, v, point};
            aspect.aroundJoinPoint(new LiveMsgEditTextDialog$1$AjcClosure1(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    static final void onClickBody(LiveMsgEditTextDialog$1 listener, View v, JoinPoint point) {
        // Cancelling goes through LiveMsgEditTextDialog.cancel, which first detaches the edit
        // text's layout listener.
        listener.dialog.cancel();
    }

    // Rethrows any throwable unchecked
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
