/*
 * Handles taps on the empty-list button: onClick packs itself, the view and a join point into a
 * closure and hands it to SingleClickAspect, which decides whether onClick_aroundBody0 runs. That
 * body finishes the host activity and posts a ScanEnity event on the default EventBus. The join
 * point's static part is built once, when the class loads.
 */
package com.fendara.heartoflistening.fragment;

import android.view.View;

import cn.leo.click.SingleClickAspect;

import com.fendara.heartoflistening.bean.eventbus.ScanEnity;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;
import org.greenrobot.eventbus.EventBus;

class MyBuyFragment2$2 implements View.OnClickListener {

    private static JoinPoint.StaticPart ajc$tjp_0 = null;

    // The click body runs through SingleClickAspect, which filters repeated clicks.
    @Override
    public void onClick(View v) {
        try {
            JoinPoint point = Factory.makeJP(ajc$tjp_0, this, this, v);
            SingleClickAspect aspect = SingleClickAspect.aspectOf();
            Object[] args = {this, v, point};
            aspect.aroundJoinPoint(new MyBuyFragment2$2$AjcClosure1(args).linkClosureAndJoinPoint(69648));
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    static final  void onClick_aroundBody0(MyBuyFragment2$2 ajc$this, View v, JoinPoint thisJoinPoint) {


        ajc$this.fragment.getActivity().finish();
        EventBus.getDefault().post(new ScanEnity("900"));

    }

    final MyBuyFragment2 fragment;

    static {
        ajc$preClinit();
    }

    MyBuyFragment2$2(MyBuyFragment2 fragment)
    {
        this.fragment = fragment;
    }

    private static void ajc$preClinit() {
        Factory factory = new Factory("MyBuyFragment2.java", MyBuyFragment2$2.class);
        // Describes onClick as taking a View and returning void, so the aspect sees the signature
        // of the method it wraps.
        ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.fendara.heartoflistening.fragment.MyBuyFragment2$2", "android.view.View", "v", "", "void"), 167);
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
