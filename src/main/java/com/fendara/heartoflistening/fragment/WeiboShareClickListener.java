/*
 * Shares the fragment's UMWeb page to SHARE_MEDIA.SINA when its button is clicked, with no install
 * check and no toast. onClick stores the listener, view and a new JoinPoint in
 * WeiboShareClickListenerAjcClosure1 and passes it to SingleClickAspect's around advice. The
 * closure runs onClick_aroundBody0 only if the advice proceeds. Exceptions reach the caller
 * unwrapped through rethrow.
 */
package com.fendara.heartoflistening.fragment;

import android.view.View;

import cn.leo.click.SingleClickAspect;

import com.umeng.socialize.ShareAction;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMWeb;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class WeiboShareClickListener implements View.OnClickListener {
    final UMWeb web;
    final FinishDetailDialogFragment fragment;
    WeiboShareClickListener(FinishDetailDialogFragment fragment, UMWeb web) {
        this.fragment = fragment;
        this.web = web;

    }
    @Override public void onClick(View view) {
        // The click body runs through SingleClickAspect
        try {
            // Uses onClickStaticPart, which the static block sets before any instance exists.
            JoinPoint joinPoint = Factory.makeJP(onClickStaticPart, this, this, view);
            Object[] state = new Object[]{this,view,joinPoint};
            SingleClickAspect.aspectOf().aroundJoinPoint( new WeiboShareClickListenerAjcClosure1(state).linkClosureAndJoinPoint(69648) );
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    static final void onClick_aroundBody0(WeiboShareClickListener listener, View view, JoinPoint joinPoint) {
        // The share starts straight away; getActivity must be non-null, so the fragment has to be
        // attached.
        new ShareAction(listener.fragment.getActivity())
                .withMedia(listener.web).setPlatform(SHARE_MEDIA.SINA).setCallback(listener.fragment.umShareListener).share();
    }

    /**
     * T is erased, so the cast checks nothing and checked exceptions are thrown unchanged.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    static {  preClinit();  }
    private static void preClinit(){
        Factory factory = new Factory("FinishDetailDialogFragment.java",WeiboShareClickListener.class);
        onClickStaticPart = factory.makeSJP("method-execution",factory.makeMethodSig("1","onClick","com.fendara.heartoflistening.fragment.FinishDetailDialogFragment$6",
                "android.view.View","view","","void"),159);
    }
    /**
     * No initializer, so preClinit's assignment is kept.
     */
    private static JoinPoint.StaticPart onClickStaticPart;
}
