/*
 * Handles clicks in a DialogPlus dialog for the live-play activity. onClick wraps the call in an
 * AspectJ join point and closure and hands both to SingleClickAspect's around advice; only when
 * that advice proceeds does the closure run onClickBody. onClickBody dismisses the dialog and
 * finishes the activity for both tv_cancel and tv_determine, and tv_determine also opens
 * NewMyCountActivity. Clicks with any other id do nothing.
 */
package com.fendara.heartoflistening.mvpactivity.live;

import android.content.Intent;
import android.view.View;

import cn.leo.click.SingleClickAspect;

import com.fendara.heartoflistening.R;
import com.fendara.heartoflistening.mvpactivity.NewMyCountActivity;
import com.orhanobut.dialogplus.DialogPlus;
import com.orhanobut.dialogplus.OnClickListener;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class LivePlayNewActivity$11 implements OnClickListener {
    /**
     * Built once in the static initializer, before any onClick can run, and shared by all
     * instances of this listener.
     */
    private static JoinPoint.StaticPart joinPointPart;
    final LivePlayNewActivity activity;

    static {
        initJoinPoints();
    }

    LivePlayNewActivity$11(LivePlayNewActivity activity) {
        this.activity = activity;
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("LivePlayNewActivity.java", LivePlayNewActivity$11.class);
        LivePlayNewActivity$11.joinPointPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.fendara.heartoflistening.mvpactivity.live.LivePlayNewActivity$11", "com.orhanobut.dialogplus.DialogPlus:android.view.View", "dialog:view", "", "void"), 603);
    }

    /**
     * joinPoint is not read here; it is passed along so that the closure signature matches what
     * the advice expects.
     */
    static final void onClickBody(LivePlayNewActivity$11 listener, DialogPlus dialog, View view, JoinPoint joinPoint) {
        if (view.getId() == R.id.tv_cancel) {
            dialog.dismiss();
            listener.activity.finish();
        } else if(view.getId() == R.id.tv_determine){
            dialog.dismiss();
            listener.activity.finish();
            // finish only schedules the activity to close, so the activity can still start
            // NewMyCountActivity from here as it goes away.
            listener.activity.startActivity(new Intent(listener.activity, NewMyCountActivity.class));
        }

    }

    public void onClick(DialogPlus dialog, View view) {
        JoinPoint joinPoint;
        try {
            joinPoint = Factory.makeJP(LivePlayNewActivity$11.joinPointPart, this, this, dialog, view);
            // The array order this, dialog, view, joinPoint must match the casts in
            // LivePlayNewActivity$11$AjcClosure1.run, or run fails with a ClassCastException.
            SingleClickAspect.aspectOf().aroundJoinPoint(new LivePlayNewActivity$11$AjcClosure1(new Object[]{this, dialog, view, joinPoint}).linkClosureAndJoinPoint(69648));
        } catch (Throwable thrown) {
            // rethrow never returns normally; the outer throw only lets the catch block end in a
            // throw statement.
            throw rethrow(thrown);
        }

    }

    // Rethrows any throwable from the advice unchanged, without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
