/*
 * Click listener for the publish button. onClick wraps the call in a join point and hands it to
 * SingleClickAspect, which decides whether the click proceeds. If it does, the closure runs
 * onClick_aroundBody0, which reads selectPage from the owning fragment and opens the article or
 * the help publishing screen.
 */
package com.fendara.heartoflistening.fragment;

import android.content.Intent;
import android.view.View;

import cn.leo.click.SingleClickAspect;

import com.fendara.heartoflistening.mvpactivity.PublishArticleActivity;
import com.fendara.heartoflistening.mvpactivity.PublishHelpActivity;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class LingFragment$1 implements View.OnClickListener {
    /**
     * Static description of the onClick execution. It is built once in the static initializer,
     * before any click, and reused for every join point.
     */
    private static JoinPoint.StaticPart ajc$tjp_0 = null;
    final LingFragment fragment;

    static {
        ajc$preClinit();
    }

    LingFragment$1(LingFragment lingFragment) {
        this.fragment = lingFragment;
    }

    private static void ajc$preClinit() {
        Factory factory = new Factory("LingFragment.java", LingFragment$1.class);
        ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.fendara.heartoflistening.fragment.LingFragment$1", "android.view.View", "v", "", "void"), 65);
    }

    /**
     * selectPage is set by the pager's page listener, so page 0 opens PublishArticleActivity and
     * any other page opens PublishHelpActivity.
     */
    static final void onClick_aroundBody0(LingFragment$1 listener, View view, JoinPoint joinPoint) {
        if (listener.fragment.selectPage == 0) {
            listener.fragment.startActivity(new Intent(listener.fragment.getActivity(), PublishArticleActivity.class));
        } else {
            listener.fragment.startActivity(new Intent(listener.fragment.getActivity(), PublishHelpActivity.class));
        }
    }

    @Override
    public void onClick(View view) {
        // 交给 SingleClickAspect 做防重复点击处理后再执行点击逻辑
        try {
            JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, view);
            SingleClickAspect aspect = SingleClickAspect.aspectOf();
            Object[] args = {this, view, joinPoint};
            aspect.aroundJoinPoint(new LingFragment$1$AjcClosure1(args).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    /**
     * Lets a checked Throwable escape onClick, which cannot declare one, by casting it through a
     * type parameter. It never returns normally.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
