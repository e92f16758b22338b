/*
 * Acts on a click for one online user, either kicking that user by id or updating their
 * prohibition, with the click filtered through SingleClickAspect. onClick creates a join point
 * from the static part set up at class load and bundles listener, view and join point into a
 * LivePushNewActivityKickOrProhibitClosure. It passes the closure to the aspect, which may then
 * run onClickBody.
 */
package com.fendara.heartoflistening.mvpactivity.live;

import android.support.v7.widget.AppCompatRadioButton;

import cn.leo.click.SingleClickAspect;

import com.fendara.heartoflistening.bean.OnlineUserResponce;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class LivePushNewActivityKickOrProhibitListener implements android.view.View.OnClickListener {
    final LivePushNewActivity activity;
    final AppCompatRadioButton iv_kick;
    final OnlineUserResponce infoBean;
    final AppCompatRadioButton iv_jinyan;

    LivePushNewActivityKickOrProhibitListener(LivePushNewActivity activity, AppCompatRadioButton iv_kick, OnlineUserResponce infoBean, AppCompatRadioButton iv_jinyan) {
        this.activity = activity;
        this.iv_kick = iv_kick;
        this.infoBean = infoBean;
        this.iv_jinyan = iv_jinyan;
    }

    @Override
    public void onClick(android.view.View v) {
        // The click body runs through SingleClickAspect to filter repeated clicks
        try {
            final JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, v);
            SingleClickAspect aspect = SingleClickAspect.aspectOf();
            Object[] state = new Object[]{this, v, joinPoint};
            aspect.aroundJoinPoint(new LivePushNewActivityKickOrProhibitClosure(state).linkClosureAndJoinPoint(0x11010));
        } catch (Throwable e) {
            throw rethrow(e);
        }
    }

    /**
     * Reads the radio buttons at click time, not at construction. iv_kick takes precedence: if it
     * is checked, doKick gets infoBean's id and iv_jinyan is not consulted; in every other case,
     * whether iv_jinyan is checked or neither is, upDateProhibition receives the whole infoBean.
     */
    static final void onClickBody(LivePushNewActivityKickOrProhibitListener listener, android.view.View v, JoinPoint joinPoint) {
        if(listener.iv_kick.isChecked()){
            listener.activity.doKick(listener.infoBean.getId());
        }else if(listener.iv_jinyan.isChecked()){
            listener.activity.upDateProhibition(listener.infoBean);
        }else{
            listener.activity.upDateProhibition(listener.infoBean);
        }
    }


    private static JoinPoint.StaticPart ajc$tjp_0 = null;

    private static void ajc$preClinit() {
        Factory factory = new Factory("LivePushNewActivity.java", LivePushNewActivityKickOrProhibitListener.class);
        ajc$tjp_0 = factory.makeSJP(JoinPoint.METHOD_EXECUTION, factory.makeMethodSig("1", "onClick", "com.fendara.heartoflistening.mvpactivity.live.LivePushNewActivity$4", "android.view.View", "v", "", "void"), 370);
    }

    static {
        // Fills ajc$tjp_0 during class loading so onClick never passes an unset static part to
        // makeJP.
        ajc$preClinit();
    }

    // Rethrows any throwable without wrapping it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
