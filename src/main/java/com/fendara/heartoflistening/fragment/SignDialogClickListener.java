/*
 * Click listener for the dialog shown after a successful sign-in, routed the same way as
 * MineFragment's clicks. onClick packs itself, the dialog, the view and a JoinPoint into
 * SignDialogClosure and hands it to SingleClickAspect, which runs onClickAroundBody when it lets
 * the click proceed.
 */
package com.fendara.heartoflistening.fragment;

import android.view.View;

import cn.leo.click.SingleClickAspect;

import com.fendara.heartoflistening.R;
import com.orhanobut.dialogplus.DialogPlus;
import com.orhanobut.dialogplus.OnClickListener;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class SignDialogClickListener implements OnClickListener {
    private static JoinPoint.StaticPart onClickJoinPoint;

    static {
        preClinit();
    }

    final SignObserver observer;

    SignDialogClickListener(SignObserver signObserver) {
        this.observer = signObserver;
    }

    /**
     * Only iv_close reacts, by dismissing the dialog; taps on any other view in the dialog do
     * nothing.
     */
    static final void onClickAroundBody(SignDialogClickListener signDialogClickListener, DialogPlus dialog, View view, JoinPoint joinPoint) {
        switch (view.getId()) {
            case R.id.iv_close:
                dialog.dismiss();

                return;

            default:


        }
    }

    private static void preClinit() {
        Factory factory = new Factory("MineFragment.java", SignDialogClickListener.class);
        onClickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.fendara.heartoflistening.fragment.MineFragment$5$1", "com.orhanobut.dialogplus.DialogPlus:android.view.View", "dialog:view", "", "void"), 440);
    }

    @Override
    public void onClick(DialogPlus dialogPlus, View view) {
        // The click handler runs through SingleClickAspect
        try {
            JoinPoint joinPoint = Factory.makeJP(onClickJoinPoint, this, this, dialogPlus, view);
            SingleClickAspect aspect = SingleClickAspect.aspectOf();
            // The index order must match the casts in SignDialogClosure.run: listener, dialog,
            // view, join point.
            Object[] state = new Object[4];
            state[0] = this;
            state[1] = dialogPlus;
            state[2] = view;
            state[3] = joinPoint;
            aspect.aroundJoinPoint(new SignDialogClosure(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            // Rethrows whatever the aspect throws without wrapping it, by the same generic trick
            // as MineFragment.rethrow.
            throw rethrow(throwable);
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
