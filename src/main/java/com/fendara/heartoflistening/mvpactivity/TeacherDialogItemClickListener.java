/*
 * Handles clicks in the author dialog. Close dismisses it, tv_add_guanzhu follows the author
 * through the activity's addConcern, and tv_go_detail opens TeacherDetailInfo for the author. The
 * activity is reached through the TeacherDialogClickListener that created this listener. Each
 * click passes through SingleClickAspect first.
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

/**
 * 讲师弹框（关注、查看详情）的点击处理
 */
class TeacherDialogItemClickListener implements OnClickListener {
    private static JoinPoint.StaticPart ajc$tjp_0 = null;
    /**
     * The parent listener. Its activity field is the page every action calls into.
     */
    final TeacherDialogClickListener teacherListener;

    TeacherDialogItemClickListener(TeacherDialogClickListener teacherListener) {
        super();
        this.teacherListener = teacherListener;
    }

    @Override
    public void onClick(DialogPlus dialog, View view) {
        try {
            // Builds the join point from this listener and both click arguments.
            JoinPoint point = Factory.makeJP(ajc$tjp_0, this, this, dialog, view);

            SingleClickAspect aspect = SingleClickAspect.aspectOf();
            Object[] args = new Object[]{this, dialog, view, point};
            aspect.aroundJoinPoint(new TeacherDialogItemClickListener$AjcClosure1(args).linkClosureAndJoinPoint(69648));
        } catch (Throwable thrown) {
            // The aspect's Throwable is passed on unchanged.
            throw rethrow$(thrown);
        }
    }

    private static void ajc$preClinit() {
        Factory factory = new Factory("NewHuiFangActivity.java", TeacherDialogItemClickListener.class);
        ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.fendara.heartoflistening.mvpactivity.NewHuiFangActivity$9$1", "com.orhanobut.dialogplus.DialogPlus:android.view.View", "dialog:view", "", "void"), 560);
    }

    static final void onClick_aroundBody0(TeacherDialogItemClickListener listener, DialogPlus dialog, View view, JoinPoint point) {
        switch (view.getId()) {
            case R.id.iv_close:
                dialog.dismiss();
                break;
            case R.id.tv_add_guanzhu:
                // The dialog closes right away; addConcern updates the page's follow button once
                // the server answers.
                listener.teacherListener.activity.addConcern();
                dialog.dismiss();
                break;
            case R.id.tv_go_detail:
                // Passes the author's user id from replayDetail as the id extra.
                listener.teacherListener.activity.startActivity((new Intent(listener.teacherListener.activity, TeacherDetailInfo.class)).putExtra("id", listener.teacherListener.activity.replayDetail.getUserId()));
                dialog.dismiss();
        }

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
