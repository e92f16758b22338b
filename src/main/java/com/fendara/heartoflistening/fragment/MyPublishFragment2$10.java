/*
 * Handles one share-dialog entry, which shares the prepared web page through the SHARE_MEDIA.MORE
 * platform. onClick does not run the body itself. It builds a JoinPoint from the static part made
 * in the static block, wraps this, the view and the JoinPoint in an AjcClosure1, and hands that to
 * SingleClickAspect. The body runs only when the aspect proceeds with the closure. The fragment,
 * web page, share listener and dialog are fixed at construction by MyPublishFragment2.showShare.
 */
package com.fendara.heartoflistening.fragment;

import android.view.View;

import cn.leo.click.SingleClickAspect;

import com.orhanobut.dialogplus.DialogPlus;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMWeb;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * Share-dialog "more" listener; clicks are routed through SingleClickAspect.
 */
class MyPublishFragment2$10 implements View.OnClickListener {
	final MyPublishFragment2 fragment;
	final UMWeb web;
	final UMShareListener umShareListener;
	final DialogPlus dialogPlus;

	MyPublishFragment2$10(MyPublishFragment2 fragment, UMWeb web, UMShareListener umShareListener, DialogPlus dialogPlus) {
		this.fragment = fragment;
		this.web = web;
		this.umShareListener = umShareListener;
		this.dialogPlus = dialogPlus;
	}

	@Override
	public void onClick(View view) {
		try {
			JoinPoint joinPoint = Factory.makeJP(joinPointStaticPart, this, this, view);
			// The order this, view, joinPoint must match the indexes that AjcClosure1.run casts
			// back from state.
			SingleClickAspect.aspectOf().aroundJoinPoint(new MyPublishFragment2$10$AjcClosure1(new Object[] { this, view, joinPoint }).linkClosureAndJoinPoint(69648));
		} catch (Throwable throwable) {
			throw rethrow(throwable);
		}
	}

	// Actual click body, invoked by the aspect through the closure.
	static final void onClick_aroundBody0(MyPublishFragment2$10 instance, View view, JoinPoint thisJoinPoint) {
		// Share results go to the listener given to showShare. The dialog closes right after the
		// share starts.
		new ShareAction(instance.fragment.getActivity())
		.withMedia(instance.web)
		.setPlatform(SHARE_MEDIA.MORE)
		.setCallback(instance.umShareListener)
		.share();
		instance.dialogPlus.dismiss();

	}

	// Rethrows any throwable unchecked.
	private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
		throw (T) thrown;
	}

	private static JoinPoint.StaticPart joinPointStaticPart;
	static {
		Factory factory = new Factory("MyPublishFragment2.java", MyPublishFragment2$10.class);
		// The static part describes the execution of onClick. It is created once when the class
		// loads, and every instance's join points share it.
		joinPointStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.fendara.heartoflistening.fragment.MyPublishFragment2$10", "android.view.View", "v", "", "void"), 443);
	}
}
