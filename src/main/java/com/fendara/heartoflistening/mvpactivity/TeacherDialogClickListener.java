/*
 * Opens the author dialog when the head icon is tapped, passing the icon, name and follow state
 * from the activity's replayDetail. Clicks inside that dialog go to a
 * TeacherDialogItemClickListener, which holds this listener to reach the activity. Each tap first
 * goes through SingleClickAspect with a join point and a closure.
 */
package com.fendara.heartoflistening.mvpactivity;

import android.view.View;

import cn.leo.click.SingleClickAspect;

import com.fendara.heartoflistening.utils.MyUtils;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class TeacherDialogClickListener implements View.OnClickListener {
    private static JoinPoint.StaticPart ajc$tjp_0 = null;
    /**
     * Read by TeacherDialogItemClickListener through its own reference to this listener.
     */
    final NewHuiFangActivity activity;

    TeacherDialogClickListener(NewHuiFangActivity activity) {
        super();
        this.activity = activity;
    }

    /**
     * 展示老师的详情
     *
     * @param v
     */
    @Override
    public void onClick(View v) {
        try {
            // Join point for this tap, with the tapped view as its only argument.
            JoinPoint point = Factory.makeJP(ajc$tjp_0, this, this, v);

            SingleClickAspect aspect = SingleClickAspect.aspectOf();
            Object[] args = new Object[]{this, v, point};
            aspect.aroundJoinPoint(new TeacherDialogClickListener$AjcClosure1(args).linkClosureAndJoinPoint(69648));
        } catch (Throwable thrown) {
            // The aspect's Throwable is passed on unchanged.
            throw rethrow$(thrown);
        }
    }

    private static void ajc$preClinit() {
        Factory factory = new Factory("NewHuiFangActivity.java", TeacherDialogClickListener.class);
        ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.fendara.heartoflistening.mvpactivity.NewHuiFangActivity$9", "android.view.View", "v", "", "void"), 557);
    }

    /**
     * Reads replayDetail at tap time, so the dialog shows whatever detail the most recent response
     * stored.
     */
    static final void onClick_aroundBody0(TeacherDialogClickListener listener, View v, JoinPoint point) {
        MyUtils.showTeacherDialog(listener.activity, listener.activity.replayDetail.getIcon(), listener.activity.replayDetail.getName(), listener.activity.replayDetail.getIsFollow(), new TeacherDialogItemClickListener(listener));
    }

    /**
     * Throws the given Throwable as if it were unchecked. It never returns.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }

    static {
        // Sets ajc$tjp_0 when the class loads.
        ajc$preClinit();
    }
}
