/*
 * Handles a tap on an item's like button. onClick passes itself, the view and a join point to
 * SingleClickAspect inside a LikeClickClosure, and proceeding reaches likeVideo. likeVideo posts
 * the video id to the like endpoint. A LikeObserver then updates that item's count, icon and heart
 * animation on the holder bound at click-listener creation.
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

class LikeClickListener implements View.OnClickListener {
    /**
     * Shared by all instances and set once in the static initializer, before any click can build a
     * join point from it.
     */
    private static JoinPoint.StaticPart clickPoint = null;

    final  VideoAllList.RecordsBean item;
    final  VideoAdapter1 adapter;
    final BaseViewHolder helper;

    static {
        preClinit();
    }

    private static void preClinit() {
        Factory factory = new Factory("VideoAdapter1.java", LikeClickListener.class);
        clickPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.fendara.heartoflistening.mvpactivity.adapter.VideoAdapter1$3", "android.view.View", "v", "", "void"), 152);
    }
    LikeClickListener(VideoAdapter1 videoAdapter1, VideoAllList.RecordsBean item1, BaseViewHolder helper1){
        this.adapter=videoAdapter1;
        this.item=item1;
        this.helper=helper1;
    }
    static final void likeVideo(LikeClickListener likeClickListener, View v, JoinPoint joinPoint) {
        Map<String,String> hm=new HashMap<>();
        // String concatenation turns whatever getId returns into its string form before it goes
        // into the request body.
        hm.put("id",""+likeClickListener.item.getId());
        Http.getHttpService().getVideoLike(MyUtils.getBody(hm))
                .compose(CommonTransformer.<Boolean>compose())
                .subscribe(new LikeObserver(likeClickListener,ProApplication.getAppContext()));
    }
    public void onClick(View view) {
        try {
            JoinPoint joinPoint = Factory.makeJP(clickPoint, this, this, view);
            SingleClickAspect aspect = SingleClickAspect.aspectOf();
            Object[] state = new Object[3];
            state[0] = this;
            state[1] = view;
            state[2] = joinPoint;
            // The state array order here is the contract LikeClickClosure.run relies on when it
            // casts each slot.
            aspect.aroundJoinPoint(new LikeClickClosure(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    /**
     * Lets onClick rethrow the checked Throwable from aroundJoinPoint without declaring it. The
     * return value is never produced.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
