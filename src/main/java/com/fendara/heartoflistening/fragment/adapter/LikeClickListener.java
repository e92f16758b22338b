/*
 * Handles taps on a row's like counter. onClick wraps the click in an AspectJ join point and hands
 * it to SingleClickAspect as around advice. handleClick runs only if that advice proceeds the
 * closure. handleClick sends the item's id to the like endpoint, and LikeObserver updates the item
 * and row from the reply through this listener's item, helper and adapter.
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

/**
 * 点赞
 */
class LikeClickListener implements View.OnClickListener {
    final BaseViewHolder helper;
    final XinliVideoResponse.RecordsBean item;
    final XinliVideoAdapter adapter;

    LikeClickListener(XinliVideoAdapter adapter, XinliVideoResponse.RecordsBean bean, BaseViewHolder helper) {
        this.adapter = adapter;
        this.item = bean;
        this.helper = helper;
    }

    private static JoinPoint.StaticPart onClickJoinPoint = null;
    /**
     * Runs from the static initializer, so onClickJoinPoint exists before any onClick builds a
     * join point from it.
     */
    private static void preClinit() {
        Factory factory = new Factory("XinliVideoAdapter.java", LikeClickListener.class);
        onClickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.fendara.heartoflistening.fragment.adapter.XinliVideoAdapter$2", "android.view.View", "view", "", "void"), 122);
    }
    static {
        preClinit();
    }
    /**
     * The id is sent as a string, built by concatenating it onto "". The reply goes to
     * LikeObserver, which is given the application context.
     */
    static final void handleClick(LikeClickListener listener, View view, JoinPoint jp){
        Map map = new HashMap<>();
        map.put("id", "" + listener.item.getId());
        Http.getHttpService()
                .getVideoLike(MyUtils.getBody(map))
                .compose(CommonTransformer.compose())
                .subscribe(new LikeObserver(listener, ProApplication.getAppContext()));
    }

    @Override
    public void onClick(View view) {
        try {
            JoinPoint joinPoint = Factory.makeJP(onClickJoinPoint, this, this, view);
            SingleClickAspect aspect = SingleClickAspect.aspectOf();
            // The state array order must match the indices that LikeClickClosure.run casts.
            aspect.aroundJoinPoint( new LikeClickClosure(new Object[]{this, view, joinPoint}) 
                    .linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    /**
     * The erased cast lets any Throwable leave onClick unwrapped and undeclared. The method never
     * returns; its return type only allows the throw form at the call site.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
