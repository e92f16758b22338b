/*
 * Handles the coin icon in the reward dialog built by showLingDialog. onClick wraps each tap in a
 * ClickClosure and hands it to SingleClickAspect, which decides whether handleClick runs. The
 * static join-point part is prepared once in the class initializer.
 */
package com.fendara.heartoflistening.mvpactivity;

import android.view.View;

import cn.leo.click.SingleClickAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class PublishHelpActivity$LingtingListener implements View.OnClickListener {
    /**
     * Filled by ajc$preClinit from the static block; each onClick passes it to Factory.makeJP.
     */
    private static JoinPoint.StaticPart ajc$tjp_0 = null;
    final PublishHelpActivity activity;

    static {
        ajc$preClinit();
    }

    private static void ajc$preClinit() {
        Factory factory = new Factory("PublishHelpActivity.java", PublishHelpActivity$LingtingListener.class);
        ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.fendara.heartoflistening.mvpactivity.PublishHelpActivity$LingtingListener", "android.view.View", "v", "", "void"), 239);
    }

    PublishHelpActivity$LingtingListener(PublishHelpActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        try {
            // The listener, the view and a new join point travel in the closure's state array,
            // which is the same layout used by every listener on this screen.
            SingleClickAspect.aspectOf().aroundJoinPoint(new PublishHelpActivity$LingtingListener$ClickClosure(new Object[]{this, view, Factory.makeJP(ajc$tjp_0, this, this, view)}).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    //点击聆听币图标不做处理
    static final void handleClick(PublishHelpActivity$LingtingListener listener, View view, JoinPoint point) {

    }

    /**
     * Rethrows the Throwable unchanged so that checked exceptions can leave onClick without being
     * wrapped.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
