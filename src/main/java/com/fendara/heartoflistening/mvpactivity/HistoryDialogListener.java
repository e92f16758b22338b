/*
 * Handles taps in the browsing-history dialog shown by CookiesActivity.showHistory. Each onClick
 * is wrapped in a join point and passed to SingleClickAspect, which reaches handleDialogClick
 * through HistoryDialogListenerClosure1. The listener keeps the activity and the isNoCookie value
 * read when the dialog opened. It uses them to flip that preference or to ask the activity to
 * clear history.
 */
package com.fendara.heartoflistening.mvpactivity;

import android.view.View;

import cn.leo.click.SingleClickAspect;

import com.fendara.heartoflistening.R;
import com.fendara.heartoflistening.utils.SpUtils2;
import com.orhanobut.dialogplus.DialogPlus;
import com.orhanobut.dialogplus.OnClickListener;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class HistoryDialogListener implements OnClickListener {
    private static final JoinPoint.StaticPart onClickJoinPoint = getOnClickJoinPoint();

    private static JoinPoint.StaticPart getOnClickJoinPoint() {
        Factory factory = new Factory("CookiesActivity.java", HistoryDialogListener.class);
        return factory.makeSJP(JoinPoint.METHOD_EXECUTION, factory.makeMethodSig("1", "onClick", "com.fendara.heartoflistening.mvpactivity.HistoryDialogListener", "com.orhanobut.dialogplus.DialogPlus:android.view.View", "dialog:view", "", "void"), 229);
    }

    private final CookiesActivity activity;
    /**
     * Snapshot of isNoCookie at dialog creation; later writes to the preference do not change it.
     */
    private final Boolean b;

    HistoryDialogListener(CookiesActivity activity, Boolean b) {
        this.activity = activity;
        this.b = b;
    }

    final static void handleDialogClick(HistoryDialogListener listener, DialogPlus dialog, View view, JoinPoint point) {
        if (view.getId() == R.id.tv_close_history) {
            // Toggle: false becomes true and triggers the clear-all confirmation; true becomes
            // false with no clearing. The preference is written before the confirmation, so
            // cancelling still leaves it true.
            if (!listener.b) {
                SpUtils2.put("isNoCookie", true);
                listener.activity.deleteAll();
            } else {
                SpUtils2.put("isNoCookie", false);
            }
            dialog.dismiss();
        } else if (view.getId() == R.id.tv_dele_all) {
            listener.activity.deleteAllData();
            dialog.dismiss();
        } else if (view.getId() == R.id.tv_cancle) {
            dialog.dismiss();
        }
    }

    // The click is handed to SingleClickAspect, which runs handleDialogClick
    @Override
    public void onClick(DialogPlus dialogPlus, View view) {
        try {
            JoinPoint point = Factory.makeJP(onClickJoinPoint, this, this, dialogPlus, view);
            SingleClickAspect aspect = SingleClickAspect.aspectOf();
            // The order this, dialog, view, point must match the casts in
            // HistoryDialogListenerClosure1.run.
            Object[] state = new Object[]{this, dialogPlus, view, point};
            aspect.aroundJoinPoint(new HistoryDialogListenerClosure1(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw HistoryDialogListener.<RuntimeException>rethrow(throwable);
        }
    }

    // Rethrows any throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
