/*
 * Handles clicks in the DialogPlus dialog that MainActivity shows for scan code 100. Each click
 * goes through SingleClickAspect. onClick builds a JoinPoint from the static part prepared at
 * class load and wraps it with the dialog and view in a MyCountClickClosure. It then passes that
 * to aroundJoinPoint, which controls whether onClick_aroundBody0 acts on the click.
 */
package com.fendara.heartoflistening.mvpactivity;

import android.content.Intent;
import android.view.View;

import cn.leo.click.SingleClickAspect;

import com.fendara.heartoflistening.R;
import com.orhanobut.dialogplus.DialogPlus;
import com.orhanobut.dialogplus.OnClickListener;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class MyCountClickListener implements OnClickListener {
    private static JoinPoint.StaticPart ajc$tjp_0;
    final MainActivity activity;

    static {
        // Sets ajc$tjp_0 during class loading, before any onClick reads it.
        ajc$preClinit();
    }

    MyCountClickListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    private static void ajc$preClinit() {
        Factory factory = new Factory("MainActivity.java", MyCountClickListener.class);
        ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.fendara.heartoflistening.mvpactivity.MyCountClickListener", "com.orhanobut.dialogplus.DialogPlus:android.view.View", "dialog:view", "", "void"), 499);
    }

    static final void onClick_aroundBody0(MyCountClickListener myCountClickListener, DialogPlus dialogPlus, View view, JoinPoint joinPoint) {
        // Only two view ids act. tv_cancel just dismisses, while tv_determine dismisses and then
        // opens NewMyCountActivity from the stored activity. Clicks on any other view do nothing
        // here.
        if (view.getId() == R.id.tv_cancel) {
            dialogPlus.dismiss();
        } else if (view.getId() == R.id.tv_determine) {
            dialogPlus.dismiss();
            myCountClickListener.activity.startActivity(new Intent(myCountClickListener.activity, NewMyCountActivity.class));
        }
    }

    @Override // com.orhanobut.dialogplus.OnClickListener
    public void onClick(DialogPlus dialogPlus, View view) {
        try {
            JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, dialogPlus, view);
            SingleClickAspect aspect = SingleClickAspect.aspectOf();
            // The order must match the casts in MyCountClickClosure.run: listener, dialog, view,
            // join point.
            Object[] args = {this, dialogPlus, view, joinPoint};
            aspect.aroundJoinPoint(new MyCountClickClosure(args).linkClosureAndJoinPoint(69648));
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
