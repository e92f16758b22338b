/*
 * Handles taps on a row's follow control. onClick wraps the click in an AspectJ join point and
 * passes it to SingleClickAspect as around advice. handleClick runs only when that advice proceeds
 * the closure. handleClick posts a subscription request for the row's consultant and leaves the
 * reply to ConcernObserver, which reads item and helper back from this listener.
 */
package com.fendara.heartoflistening.fragment.adapter;

import android.view.View;

import cn.leo.click.SingleClickAspect;

import com.chad.library.adapter.base.BaseViewHolder;
import com.fendara.heartoflistening.Http;
import com.fendara.heartoflistening.ProApplication;
import com.fendara.heartoflistening.bean.XinliVideoResponse;
import com.fendara.heartoflistening.transformer.CommonTransformer;
import com.fendara.heartoflistening.utils.MyUtils;

import java.util.HashMap;
import java.util.Map;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class ConcernClickListener implements View.OnClickListener {
    final BaseViewHolder helper;
    final XinliVideoResponse.RecordsBean item;
    final XinliVideoAdapter adapter;

    ConcernClickListener(XinliVideoAdapter adapter, XinliVideoResponse.RecordsBean bean, BaseViewHolder helper) {
        this.adapter = adapter;
        this.item = bean;
        this.helper = helper;
    }

    private static JoinPoint.StaticPart onClickJoinPoint = null;
    /**
     * Runs from the static initializer, so onClickJoinPoint is set before any instance can build a
     * join point from it.
     */
    private static void preClinit() {
        Factory factory = new Factory("XinliVideoAdapter.java", ConcernClickListener.class);
        onClickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.fendara.heartoflistening.fragment.adapter.XinliVideoAdapter$1", "android.view.View", "view", "", "void"), 80);
    }
    static {
        preClinit();
    }
    /**
     * The body holds toUid from the item's consultant id and type "0". The reply goes to
     * ConcernObserver, which is given the application context.
     */
    static final void handleClick(ConcernClickListener listener, View view, JoinPoint jp){
        Map<String, String> map = new HashMap<>();
        map.put("toUid", listener.item.getConsultantId());
        map.put("type", "0");
        Http.getHttpService()
                .subscriptionAdd(MyUtils.getBody(map))
                .compose(CommonTransformer.compose())
                .subscribe(new ConcernObserver(listener, ProApplication.getAppContext()));
    }

    @Override
    public void onClick(View view) {
        try {
            JoinPoint joinPoint = Factory.makeJP(onClickJoinPoint, this, this, view);
            SingleClickAspect aspect = SingleClickAspect.aspectOf();
            // The state array order here must match the indices that ConcernClickClosure.run
            // casts.
            aspect.aroundJoinPoint( new ConcernClickClosure(new Object[]{this, view, joinPoint}) 
                    .linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    /**
     * The cast to T is erased, so any Throwable, checked or not, escapes unwrapped and undeclared.
     * The return type only lets callers write throw; the method never returns.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
