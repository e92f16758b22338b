/*
 * Handles the buttons of the remove dialog opened by a long press in MyCollectFragment2. Like the
 * fragment's other click listener, onClick only packs this listener, the dialog, the clicked view
 * and a join point into MyCollectFragment2$7$AjcClosure1. It passes that to
 * SingleClickAspect.aroundJoinPoint, which decides whether onClickBody runs.
 */
package com.fendara.heartoflistening.fragment;

import android.view.View;

import cn.leo.click.SingleClickAspect;

import com.fendara.heartoflistening.R;
import com.fendara.heartoflistening.bean.MyCollectBean;
import com.orhanobut.dialogplus.DialogPlus;
import com.orhanobut.dialogplus.OnClickListener;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class MyCollectFragment2$7 implements OnClickListener {
    static final void onClickBody(MyCollectFragment2$7 listener, DialogPlus dialog, View view, JoinPoint joinPoint) {
        // Cancel only dismisses the dialog, and confirm dismisses it and then removes the record;
        // a click on any other view does nothing.
        if (view.getId() == R.id.tv_cancel) {
            dialog.dismiss();
        } else if (view.getId() == R.id.tv_comfirm) {
            dialog.dismiss();
            // position was fixed when the dialog was built, and the long-press listener opens the
            // dialog only for record rows, so t here is read as the record at that index of the
            // fragment's current list.
            MyCollectBean.RecordsBean payBugVideo = listener.fragment.list.get(listener.position).t;
            listener.fragment.deleteItem(payBugVideo);
        }
    }

    private static void preClinit() {
        Factory factory = new Factory("MyCollectFragment2.java", MyCollectFragment2$7.class);
        onClickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.fendara.heartoflistening.fragment.MyCollectFragment2$7", "com.orhanobut.dialogplus.DialogPlus:android.view.View", "dialog:view", "", "void"), 291);
    }

    MyCollectFragment2$7(final MyCollectFragment2 fragment, final int position) {
        super();
        this.fragment = fragment;
        this.position = position;
    }

    public void onClick(final DialogPlus dialog, final View view) {
        try {
            JoinPoint jp = Factory.makeJP(onClickJoinPoint, this, this, dialog, view);
            SingleClickAspect aspect = SingleClickAspect.aspectOf();
            Object[] state = new Object[] { this, dialog, view, jp };
            aspect.aroundJoinPoint(new MyCollectFragment2$7$AjcClosure1(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    /**
     * Rethrows checked and unchecked throwables alike without declaring them, through the erased
     * generic cast.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    private static JoinPoint.StaticPart onClickJoinPoint;

    final MyCollectFragment2 fragment;

    final int position;

    static {
        preClinit();
    }
}
