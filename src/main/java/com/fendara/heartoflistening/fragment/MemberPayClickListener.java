/*
 * Handles the two buttons of a pay-confirmation dialog for one list position of
 * XiangGuanLiveFragment, sending every click through SingleClickAspect's around advice. onClick
 * builds an AspectJ join point from the static part prepared once in the class initializer, packs
 * the listener, dialog, view and join point into a closure and hands it to the aspect; the closure
 * then calls onClickBody. The cancel button only dismisses the dialog, while the confirm button
 * asks the fragment to check access for the stored position and then dismisses.
 */
package com.fendara.heartoflistening.fragment;

import android.view.View;

import cn.leo.click.SingleClickAspect;

import com.fendara.heartoflistening.R;
import com.orhanobut.dialogplus.DialogPlus;
import com.orhanobut.dialogplus.OnClickListener;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class MemberPayClickListener implements OnClickListener {
    final XiangGuanLiveFragment fragment;
    /**
     * Index into the fragment's live list, fixed when the dialog is created and passed back to
     * isCanPay on confirm.
     */
    final int position;

    MemberPayClickListener(XiangGuanLiveFragment fragment, int i) {
        this.fragment = fragment;
        this.position = i;
    }

    static final void onClickBody(MemberPayClickListener ajc$this, DialogPlus dialog, View view, JoinPoint ajc$thisJoinPoint) {
        // Ids other than the cancel and confirm buttons match no case, so the dialog stays open.
        switch (view.getId()) {
            case R.id.tv_cancel:
                dialog.dismiss();
                break;
            case R.id.tv_determine:
                // isCanPay only starts an asynchronous request, so the dialog closes before the
                // server answers.
                ajc$this.fragment.isCanPay(ajc$this.position);
                dialog.dismiss();
                break;
        }
    }

    /**
     * Filled by the static block when the class loads, so every onClick reuses the same static
     * part.
     */
    private static JoinPoint.StaticPart joinPointStaticPart = null;

    static {
        initJoinPoints();
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("XiangGuanLiveFragment.java", MemberPayClickListener.class);
        joinPointStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.fendara.heartoflistening.fragment.XiangGuanLiveFragment$3", "com.orhanobut.dialogplus.DialogPlus:android.view.View", "dialog:view", "", "void"), 162);
    }

    @Override
    public void onClick(final DialogPlus dialog, final View view) {
        try {
            JoinPoint joinPoint = Factory.makeJP(joinPointStaticPart, this, this, dialog, view);
            SingleClickAspect aspect = SingleClickAspect.aspectOf();
            // The array order must match the casts in MemberPayClickListener$AjcClosure1.run.
            // The aspect's advice decides whether onClickBody runs at all.
            aspect.aroundJoinPoint(new MemberPayClickListener$AjcClosure1(new Object[]{this, dialog, view, joinPoint}).linkClosureAndJoinPoint(69648));
        } catch (Throwable thrown) {
            // Any Throwable from the advice or the body, checked ones included, leaves onClick as
            // is through rethrow.
            throw rethrow(thrown);
        }
    }

    // Rethrows a checked Throwable without wrapping it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is unchecked, so the compiler accepts the throw while the object keeps its
        // real runtime type; the declared return value is never produced.
        throw (T) thrown;
    }
}
