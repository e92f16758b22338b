/*
 * Closes the summary dialog and finishes the hosting activity when the exit button is clicked, but
 * only by way of SingleClickAspect's around advice. onClick builds a JoinPoint and packs the
 * listener, the view and that join point into a state array. It wraps the array in
 * ExitClickListenerAjcClosure1 and hands it to the aspect. The closure then calls the static
 * onClick_aroundBody0, which holds the real body, only if the advice proceeds. The shared
 * JoinPoint.StaticPart is built once, when the class initializes.
 */
package com.fendara.heartoflistening.fragment;

import android.app.Dialog;
import android.view.View;

import cn.leo.click.SingleClickAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class ExitClickListener  implements View.OnClickListener {
    /**
     * The dialog built in onCreateDialog; it is dismissed before the activity is finished.
     */
    final Dialog detailDialog;
    final FinishDetailDialogFragment fragment;
    ExitClickListener(FinishDetailDialogFragment fragment, Dialog detailDialog) {
        this.fragment = fragment;
        this.detailDialog = detailDialog;
    }
    @Override
    public void onClick(View v) {
        // The click body runs through SingleClickAspect
        try {
            JoinPoint joinPoint = Factory.makeJP(onClickStaticPart, this, this, v);
            // The order listener, view, join point must match the indices the closure's run casts,
            // or the casts fail.
            Object[] state = new Object[]{this,v,joinPoint};
            SingleClickAspect.aspectOf().aroundJoinPoint( new ExitClickListenerAjcClosure1(state).linkClosureAndJoinPoint(69648) );
        } catch (Throwable thrown) {
            // rethrow never returns; the throw keeps the method well typed and lets any Throwable
            // reach the caller unwrapped.
            throw rethrow(thrown);
        }
    }
    static final void onClick_aroundBody0(ExitClickListener listener, View v, JoinPoint thisJoinPoint) {
        // Dismissing first removes the dialog before the activity itself is finished.
        listener.detailDialog.dismiss();
        listener.fragment.getActivity().finish();
    }
    /**
     * T is erased, so the cast checks nothing and any Throwable, checked or not, is thrown
     * unchanged.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
    static {  preClinit();  }
    private static void preClinit(){
        Factory factory = new Factory("FinishDetailDialogFragment.java",ExitClickListener.class);
        onClickStaticPart = factory.makeSJP("method-execution",factory.makeMethodSig("1","onClick","com.fendara.heartoflistening.fragment.FinishDetailDialogFragment$1",
                "android.view.View","v","","void"),72);
    }
    /**
     * It has no initializer, so declaring it after the static block does not reset the value
     * preClinit stored.
     */
    private static JoinPoint.StaticPart onClickStaticPart;
}
