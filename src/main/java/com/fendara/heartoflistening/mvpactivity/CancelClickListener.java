/*
 * Listens to the negative button of the install-permission dialog that MainActivity.updateApk
 * builds. onClick does not run its body itself. It makes a JoinPoint from the static part set up
 * when the class loads, packs that with its arguments into a CancelClickClosure, and passes the
 * closure to SingleClickAspect.aroundJoinPoint, which controls whether onClick_aroundBody0 runs.
 */
package com.fendara.heartoflistening.mvpactivity;

import android.content.DialogInterface;

import cn.leo.click.SingleClickAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;

class CancelClickListener implements DialogInterface.OnClickListener {
    private static JoinPoint.StaticPart ajc$tjp_0;
    final MainActivity activity;

    static {
        // Sets ajc$tjp_0 during class loading, so it is in place before any onClick builds a join
        // point from it.
        ajc$preClinit();
    }

    CancelClickListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    static final void onClick_aroundBody0(CancelClickListener cancelClickListener, DialogInterface dialogInterface, int i, JoinPoint joinPoint) {
    }

    private static void ajc$preClinit() {
        Factory factory = new Factory("MainActivity.java", CancelClickListener.class);
        ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.fendara.heartoflistening.mvpactivity.CancelClickListener", "android.content.DialogInterface:int", "dialog:id", "", "void"), 188);
    }

    @Override // android.content.DialogInterface.OnClickListener
    public void onClick(DialogInterface dialogInterface, int i) {
        try {
            JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, dialogInterface, Conversions.intObject(i));
            SingleClickAspect aspect = SingleClickAspect.aspectOf();
            // The index order here must match the casts in CancelClickClosure.run; the int button
            // index is boxed here and unboxed there with Conversions.
            Object[] args = {this, dialogInterface, Conversions.intObject(i), joinPoint};
            aspect.aroundJoinPoint(new CancelClickClosure(args).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    // rethrows the aspect's Throwable unchanged without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
