/*
 * Handles clicks in a DialogPlus dialog on the live-play activity. onClick builds a join point and
 * a closure and gives both to SingleClickAspect's around advice; the closure runs onClickBody only
 * if the advice proceeds. onClickBody checks the view id: iv_close just dismisses, tv_add_guanzhu
 * calls the activity's concern() and then dismisses, and tv_go_detail opens TeacherDetailInfo for
 * the current host, finishes the activity and then dismisses. Any other id is ignored.
 */
package com.fendara.heartoflistening.mvpactivity.live;

import android.content.Intent;
import android.view.View;

import cn.leo.click.SingleClickAspect;

import com.fendara.heartoflistening.R;
import com.fendara.heartoflistening.mvpactivity.TeacherDetailInfo;
import com.orhanobut.dialogplus.DialogPlus;
import com.orhanobut.dialogplus.OnClickListener;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class LivePlayNewActivity$14 implements OnClickListener {
    private static JoinPoint.StaticPart joinPointPart;
    final LivePlayNewActivity activity;

    static {
        initJoinPoints();
    }

    LivePlayNewActivity$14(LivePlayNewActivity activity) {
        this.activity = activity;
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("LivePlayNewActivity.java", LivePlayNewActivity$14.class);
        LivePlayNewActivity$14.joinPointPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.fendara.heartoflistening.mvpactivity.live.LivePlayNewActivity$14", "com.orhanobut.dialogplus.DialogPlus:android.view.View", "dialog:view", "", "void"), 755);
    }

    static final void onClickBody(LivePlayNewActivity$14 listener, DialogPlus dialog, View view, JoinPoint joinPoint) {
        int id = view.getId();
        if (id == R.id.iv_close) {
            dialog.dismiss();
        } else if (id == R.id.tv_add_guanzhu) {
            // concern() runs before dismiss, so any work it starts on the activity begins while
            // the dialog is still showing.
            listener.activity.concern();
            dialog.dismiss();
        } else if (id == R.id.tv_go_detail) {
            // The uid is turned into a string by appending "", so a uid of 42 is sent as the "id"
            // extra "42"; liveInfoBean must be non-null by the time this dialog is clicked.
            listener.activity.startActivity(new Intent(listener.activity, TeacherDetailInfo.class).putExtra("id", listener.activity.liveInfoBean.getUid() + ""));
            // Unlike $11, here the activity is finished before the dialog is dismissed; dismiss
            // still runs because finish does not stop this method.
            listener.activity.finish();
            dialog.dismiss();
        }
        return;
    }

    public void onClick(DialogPlus dialog, View view) {
        JoinPoint joinPoint;
        try {
            joinPoint = Factory.makeJP(LivePlayNewActivity$14.joinPointPart, this, this, dialog, view);
            // The object array order this, dialog, view, joinPoint must stay in line with the
            // casts in LivePlayNewActivity$14$AjcClosure1.run.
            SingleClickAspect.aspectOf().aroundJoinPoint(new LivePlayNewActivity$14$AjcClosure1(new Object[]{this, dialog, view, joinPoint}).linkClosureAndJoinPoint(69648));
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }

    }

    // Rethrows any throwable from the advice unchanged, without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
