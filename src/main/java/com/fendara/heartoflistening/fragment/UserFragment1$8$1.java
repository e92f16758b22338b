/*
 * Handles taps in the buy dialog that UserFragment1$8 shows when a replay has a nonzero price,
 * reaching the fragment and the list position through that observer. onClick routes through
 * SingleClickAspect.aroundJoinPoint with a UserFragment1$8$1$AjcClosure1 carrying this, the
 * dialog, the view and a join point, and the advice wraps the call to onClickAround. Cancel only
 * dismisses, while determine dismisses first and then calls gotoHuifang, which pays for the replay
 * and opens it on success.
 */
package com.fendara.heartoflistening.fragment;

import android.view.View;

import cn.leo.click.SingleClickAspect;

import com.fendara.heartoflistening.R;
import com.orhanobut.dialogplus.DialogPlus;
import com.orhanobut.dialogplus.OnClickListener;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class UserFragment1$8$1 implements OnClickListener {
    final UserFragment1$8 parent;

    UserFragment1$8$1(UserFragment1$8 userFragment1$8) {
        this.parent = userFragment1$8;
    }

    private static JoinPoint.StaticPart pointcut;

    static {
        initJoinPoints();
    }

    /**
     * Built once per class load, so the static part describing onClick is shared by every
     * instance.
     */
    private static void initJoinPoints() {
        Factory factory = new Factory("UserFragment1.java", UserFragment1$8$1.class);
        pointcut = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.fendara.heartoflistening.fragment.UserFragment1$8$1", "com.orhanobut.dialogplus.DialogPlus:android.view.View", "dialog:view", "", "void"), 414);
    }

    static final void onClickAround(UserFragment1$8$1 listener, DialogPlus dialog, View view, JoinPoint thisJoinPoint) {
        switch (view.getId()) {
            case R.id.tv_cancel:
                dialog.dismiss();
                break;
            case R.id.tv_determine:
                dialog.dismiss();
                listener.parent.fragment.gotoHuifang(listener.parent.position);
                break;
            // Taps on any other view in the dialog return without dismissing it, leaving the
            // dialog open.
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
            aspect.aroundJoinPoint(new UserFragment1$8$1$AjcClosure1(args).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable throwable) throws T {
        throw (T) throwable;
    }
}
