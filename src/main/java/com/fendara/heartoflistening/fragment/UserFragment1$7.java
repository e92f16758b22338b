/*
 * Handles taps in the per-minute price dialog that UserFragment1.onItemClick shows for a priced
 * live item whose needVip is not 1, reached only when the user's member level is nonzero. onClick
 * wraps this, the dialog, the view and a join point from the static pointcut in
 * UserFragment1$7$AjcClosure1 and gives it to SingleClickAspect.aroundJoinPoint, whose advice
 * wraps the call to onClickAround. Cancel only dismisses; determine calls isCanPay for the stored
 * position, then dismisses.
 */
package com.fendara.heartoflistening.fragment;

import android.view.View;

import cn.leo.click.SingleClickAspect;

import com.fendara.heartoflistening.R;
import com.orhanobut.dialogplus.DialogPlus;
import com.orhanobut.dialogplus.OnClickListener;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class UserFragment1$7 implements OnClickListener {
    final UserFragment1 fragment;
    final int position;

    UserFragment1$7(UserFragment1 fragment, int i) {
        this.fragment = fragment;
        this.position = i;
    }

    private static JoinPoint.StaticPart pointcut;

    static {
        initJoinPoints();
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("UserFragment1.java", UserFragment1$7.class);
        pointcut = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.fendara.heartoflistening.fragment.UserFragment1$7", "com.orhanobut.dialogplus.DialogPlus:android.view.View", "dialog:view", "", "void"), 374);
    }

    static final void onClickAround(UserFragment1$7 listener, DialogPlus dialog, View view, JoinPoint thisJoinPoint) {
        switch (view.getId()) {
            case R.id.tv_cancel:
                dialog.dismiss();
                break;
            case R.id.tv_determine:
                listener.fragment.isCanPay(listener.position);
                dialog.dismiss();
                break;
            default:
                return;
        }
    }

    @Override
    public void onClick(DialogPlus dialog, View view) {
        try {
            JoinPoint joinPoint = Factory.makeJP(pointcut, this, this, dialog, view);
            SingleClickAspect aspect = SingleClickAspect.aspectOf();
            Object[] args = new Object[]{this, dialog, view, joinPoint};
            aspect.aroundJoinPoint(new UserFragment1$7$AjcClosure1(args).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    /**
     * Casts the Throwable to the unchecked type T, so whatever the advice throws, checked or not,
     * leaves onClick unwrapped; the RuntimeException return type only lets the caller write throw.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable throwable) throws T {
        throw (T) throwable;
    }
}
