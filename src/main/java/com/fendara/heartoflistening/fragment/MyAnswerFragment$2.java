/*
 * Handles taps on the empty-list button by finishing the fragment's activity and posting a
 * ScanEnity with code 250 on the default EventBus. onClick does not run that body itself. It
 * builds an AspectJ join point, wraps this listener, the view and the point in a closure, and
 * hands it to SingleClickAspect's around advice, so onClickBody runs only if that advice proceeds.
 * The static part describing onClick is built once, when the class loads.
 */
package com.fendara.heartoflistening.fragment;

import android.view.View;

import cn.leo.click.SingleClickAspect;

import com.fendara.heartoflistening.bean.eventbus.ScanEnity;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;
import org.greenrobot.eventbus.EventBus;

class MyAnswerFragment$2 implements View.OnClickListener {
    private static JoinPoint.StaticPart onClickStaticPart = null;
    final MyAnswerFragment fragment;

    static {
        initStaticParts();
    }

    private static void initStaticParts() {
        Factory factory = new Factory("MyAnswerFragment.java", MyAnswerFragment$2.class);
        onClickStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.fendara.heartoflistening.fragment.MyAnswerFragment$2",
                        "android.view.View", "v", "", "void"), 160);
    }

    MyAnswerFragment$2(MyAnswerFragment fragment) { this.fragment=fragment;}

    static final void onClickBody(MyAnswerFragment$2 listener, View view, JoinPoint point) {
        listener.fragment.getActivity().finish();
        EventBus.getDefault().post(new ScanEnity("250"));
    }

    @Override
    public void onClick(View view) {
        // The click body runs through SingleClickAspect
        try {
            JoinPoint point = Factory.makeJP(onClickStaticPart, this, this, view);
            SingleClickAspect aspect = SingleClickAspect.aspectOf();
            // This order must match the casts in MyAnswerFragment$2$AjcClosure1.run: listener,
            // then view, then join point.
            Object[] state = {this, view, point};
            aspect.aroundJoinPoint(new MyAnswerFragment$2$AjcClosure1(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows any throwable unchecked
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
