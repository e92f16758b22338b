/*
 * Starts OnetoOneActivity when tapped, launching through the host activity's startActivity rather
 * than the fragment's. The click body sits in onClick_aroundBody0; onClick wraps this listener,
 * the view and a join point in a UserOrderFragment$2$AjcClosure1 and hands it to
 * SingleClickAspect, whose around advice decides whether to proceed into that body.
 */
package com.fendara.heartoflistening.fragment;

import android.content.Intent;
import android.view.View;

import cn.leo.click.SingleClickAspect;

import com.fendara.heartoflistening.mvpactivity.OnetoOneActivity;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

//空视图的去下单按钮
class UserOrderFragment$2 implements View.OnClickListener {
    private static JoinPoint.StaticPart ajc$tjp_0 = null;
    /**
     * The fragment whose emptyView holds the button; it supplies the activity used both as the
     * Intent's context and as the launcher.
     */
    final UserOrderFragment fragment;

    static {
        ajc$preClinit();
    }

    UserOrderFragment$2(UserOrderFragment userOrderFragment) {
        this.fragment = userOrderFragment;
    }

    @Override
    public void onClick(View v) {
        try {
            JoinPoint point = Factory.makeJP(ajc$tjp_0, this, this, v);
            SingleClickAspect aspect = SingleClickAspect.aspectOf();
            Object[] args = {this, v, point};
            aspect.aroundJoinPoint(new UserOrderFragment$2$AjcClosure1(args).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw rethrow$(throwable);
        }
    }

    static final void onClick_aroundBody0(UserOrderFragment$2 listener, View v, JoinPoint point) {
        listener.fragment.getActivity().startActivity(new Intent(listener.fragment.getActivity(), OnetoOneActivity.class));
    }

    private static void ajc$preClinit() {
        Factory factory = new Factory("UserOrderFragment.java", UserOrderFragment$2.class);
        ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.fendara.heartoflistening.fragment.UserOrderFragment$2", "android.view.View", "v", "", "void"), 234);
    }

    /**
     * Throws the given Throwable unchanged, typed so checked exceptions need no throws clause.
     */
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
