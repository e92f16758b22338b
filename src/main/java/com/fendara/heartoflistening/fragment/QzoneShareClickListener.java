/*
 * Shares the fragment's UMWeb page to SHARE_MEDIA.QZONE when its button is clicked, after
 * UMShareAPI confirms an installed QQ client; otherwise it shows a "QQ client not installed"
 * toast. onClick wraps the listener, view and a fresh JoinPoint in
 * QzoneShareClickListenerAjcClosure1 and passes it to SingleClickAspect's around advice. If the
 * advice proceeds, onClick_aroundBody0 runs the body. Failures are rethrown unwrapped.
 */
package com.fendara.heartoflistening.fragment;

import android.view.View;

import cn.leo.click.SingleClickAspect;

import com.fendara.heartoflistening.utils.ToastUtil;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMWeb;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class QzoneShareClickListener implements View.OnClickListener {
    final UMWeb web;
    final FinishDetailDialogFragment fragment;
    QzoneShareClickListener(FinishDetailDialogFragment fragment, UMWeb web) {
        this.fragment = fragment;
        this.web = web;
    }
    @Override public void onClick(View view) {
        // The click body runs through SingleClickAspect
        try {
            // Combines the static part built in preClinit with this call's view to form the join
            // point the advice receives.
            JoinPoint joinPoint = Factory.makeJP(onClickStaticPart, this, this, view);
            Object[] state = new Object[]{this,view,joinPoint};
            SingleClickAspect.aspectOf().aroundJoinPoint( new QzoneShareClickListenerAjcClosure1(state).linkClosureAndJoinPoint(69648) );
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    static final void onClick_aroundBody0(QzoneShareClickListener listener, View view, JoinPoint joinPoint) {
        // Availability is judged by SHARE_MEDIA.QQ, the same check as the QQ button, while the
        // share goes to QZONE; the fragment must be attached for both calls.
        if(UMShareAPI.get(listener.fragment.getContext()).isInstall(listener.fragment.getActivity(), SHARE_MEDIA.QQ)){
            new ShareAction(listener.fragment.getActivity())
                    .withMedia(listener.web)
                    .setPlatform(SHARE_MEDIA.QZONE)
                    .setCallback(listener.fragment.umShareListener)
                    .share();
        }else{
            ToastUtil.setToast("未安装QQ客户端");
        }
    }

    /**
     * The erased generic cast lets any Throwable, checked or not, be thrown as is.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    static {  preClinit();  }
    private static void preClinit(){
        Factory factory = new Factory("FinishDetailDialogFragment.java",QzoneShareClickListener.class);
        onClickStaticPart = factory.makeSJP("method-execution",factory.makeMethodSig("1","onClick","com.fendara.heartoflistening.fragment.FinishDetailDialogFragment$3",
                "android.view.View","view","","void"),117);
    }
    /**
     * No initializer, so the value set by preClinit in the static block is kept.
     */
    private static JoinPoint.StaticPart onClickStaticPart;
}
