/*
 * Handles a tap on an item's follow button. onClick packs itself, the view and a fresh join point
 * into a ConcernClickClosure and passes it to SingleClickAspect's around advice. If the aspect
 * proceeds, the closure calls addFan. addFan posts the follow request, and a ConcernObserver that
 * holds this listener updates the same item and holder when the request succeeds.
 */
package com.fendara.heartoflistening.mvpactivity.adapter;

import android.view.View;

import cn.leo.click.SingleClickAspect;

import com.chad.library.adapter.base.BaseViewHolder;
import com.fendara.heartoflistening.Http;
import com.fendara.heartoflistening.ProApplication;
import com.fendara.heartoflistening.bean.VideoAllList;
import com.fendara.heartoflistening.transformer.CommonTransformer;
import com.fendara.heartoflistening.utils.MyUtils;

import java.util.HashMap;
import java.util.Map;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class ConcernClickListener implements View.OnClickListener {

    /**
     * Built once by the static initializer and shared by every instance. Each click builds its own
     * join point from it.
     */
    private static JoinPoint.StaticPart clickPoint = null;
    final VideoAdapter1 adapter;
    final  VideoAllList.RecordsBean item;
    final  BaseViewHolder helper;

    static {
        preClinit();
    }

    private static void preClinit() {
        Factory factory = new Factory("VideoAdapter1.java", ConcernClickListener.class);
        clickPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.fendara.heartoflistening.mvpactivity.adapter.VideoAdapter1$2", "android.view.View", "view", "", "void"), 107);
    }
    ConcernClickListener(VideoAdapter1 adapter1, VideoAllList.RecordsBean item1, BaseViewHolder helper1){
        this.adapter=adapter1;
        this.item=item1;
        this.helper=helper1;
    }
    /**
     * Only the item is read from the listener. The response is handled by a ConcernObserver built
     * with the application context, not the view's context.
     */
    static final void addFan(ConcernClickListener concernClickListener, View view, JoinPoint joinPoint) {
        Map<String, String> hm = new HashMap<>();
        hm.put("toUid", concernClickListener.item.getConsultantId());
        hm.put("type", "0");
        Http.getHttpService().addFans(MyUtils.getBody(hm))
                .compose(CommonTransformer.<Object>compose())
                .subscribe(new ConcernObserver(concernClickListener,ProApplication.getAppContext()));
    }
    public void onClick(View view) {
        try {

            JoinPoint joinPoint = Factory.makeJP(clickPoint, this, this, view);
            SingleClickAspect aspect = SingleClickAspect.aspectOf();
            Object[] state = new Object[3];
            state[0] = this;
            state[1] = view;
            state[2] = joinPoint;
            // Nothing here calls addFan directly, so whether the request goes out depends on the
            // aspect proceeding with this closure.
            aspect.aroundJoinPoint(new ConcernClickClosure(state).linkClosureAndJoinPoint(69648));

        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    /**
     * Rethrows any Throwable unchecked, because onClick cannot declare the checked exceptions that
     * aroundJoinPoint may throw. The return type exists only so the caller can write throw.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
