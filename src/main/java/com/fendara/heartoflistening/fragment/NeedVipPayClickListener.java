/*
 * Handles the two buttons of the confirmation dialog shown for needVip live items in
 * XiangGuanLiveFragment, routing each click through SingleClickAspect's around advice. onClick
 * creates a join point from the static part set up once in the class initializer, wraps listener,
 * dialog, view and join point in a closure and passes it to the aspect, which may call onClickBody
 * through the closure. Cancel just dismisses; confirm asks the fragment to check access for the
 * saved position before dismissing.
 */
package com.fendara.heartoflistening.fragment;

import android.view.View;

import cn.leo.click.SingleClickAspect;

import com.fendara.heartoflistening.R;
import com.orhanobut.dialogplus.DialogPlus;
import com.orhanobut.dialogplus.OnClickListener;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class NeedVipPayClickListener implements OnClickListener {
    final XiangGuanLiveFragment fragment;
    /**
     * Position in the fragment's live list that confirm passes to isCanPay.
     */
    final int position;

    NeedVipPayClickListener(XiangGuanLiveFragment fragment, int i) {
        this.fragment = fragment;
        position = i;
    }

    static final void onClickBody(NeedVipPayClickListener ajc$this, DialogPlus dialog, View view, JoinPoint ajc$thisJoinPoint) {
        switch (view.getId()) {
            case R.id.tv_cancel:
                dialog.dismiss();
                break;
            case R.id.tv_determine:
                // The access check is asynchronous, so the dialog is dismissed right away, not
                // after the result.
                ajc$this.fragment.isCanPay(ajc$this.position);
                dialog.dismiss();
                break;
            // Any other view id leaves the dialog open.
            default:
                break;
        }
    }

    /**
     * Set once by the static block and shared by every onClick call.
     */
    private static JoinPoint.StaticPart joinPointStaticPart = null;

    static {
        initJoinPoints();
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("XiangGuanLiveFragment.java", NeedVipPayClickListener.class);
        joinPointStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.fendara.heartoflistening.fragment.XiangGuanLiveFragment$2", "com.orhanobut.dialogplus.DialogPlus:android.view.View", "dialog:view", "", "void"), 134);
    }

    @Override
    public void onClick(final DialogPlus dialog, final View view) {
        try {
            JoinPoint joinPoint = Factory.makeJP(joinPointStaticPart, this, this, dialog, view);
            SingleClickAspect aspect = SingleClickAspect.aspectOf();
            // The state array order (listener, dialog, view, join point) must match the casts in
            // the closure's run.
            // The aspect's around advice decides whether the closure, and so onClickBody, runs.
            aspect.aroundJoinPoint(new NeedVipPayClickListener$AjcClosure1(new Object[]{this, dialog, view, joinPoint}).linkClosureAndJoinPoint(69648));
        } catch (Throwable thrown) {
            // Checked and unchecked throwables alike propagate unwrapped via rethrow.
            throw rethrow(thrown);
        }
    }

    // Rethrows a checked Throwable without wrapping it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The unchecked cast lets a checked Throwable be thrown from a method that declares none;
        // the return type exists only so callers can write throw.
        throw (T) thrown;
    }
}
