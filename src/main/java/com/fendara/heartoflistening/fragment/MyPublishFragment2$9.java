/*
 * Handles the share-dialog entry that posts the prepared web page to QZone. The body tests for an
 * installed client using SHARE_MEDIA.QQ. Only when that check passes does it start a ShareAction
 * on SHARE_MEDIA.QZONE with the stored UMWeb and listener; otherwise it shows a toast through the
 * fragment. The dialog is dismissed afterwards in both cases. onClick reaches the body only
 * through SingleClickAspect, using an AjcClosure1 that holds this, the view and the JoinPoint.
 */
package com.fendara.heartoflistening.fragment;

import android.view.View;

import cn.leo.click.SingleClickAspect;

import com.orhanobut.dialogplus.DialogPlus;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMWeb;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * Share-dialog QZone listener; clicks are routed through SingleClickAspect.
 */
class MyPublishFragment2$9 implements View.OnClickListener {
	final MyPublishFragment2 fragment;
	final UMWeb web;
	final UMShareListener umShareListener;
	final DialogPlus dialogPlus;

	MyPublishFragment2$9(MyPublishFragment2 fragment, UMWeb web, UMShareListener umShareListener, DialogPlus dialogPlus) {
		this.fragment = fragment;
		this.web = web;
		this.umShareListener = umShareListener;
		this.dialogPlus = dialogPlus;
	}

	@Override
	public void onClick(View view) {
		try {
			JoinPoint joinPoint = Factory.makeJP(joinPointStaticPart, this, this, view);
			// The closure's state order, this, view, joinPoint, must match the casts in
			// AjcClosure1.run.
			SingleClickAspect.aspectOf().aroundJoinPoint(new MyPublishFragment2$9$AjcClosure1(new Object[] { this, view, joinPoint }).linkClosureAndJoinPoint(69648));
		} catch (Throwable throwable) {
			throw rethrow(throwable);
		}
	}

	// Actual click body, invoked by the aspect through the closure.
	static final void onClick_aroundBody0(MyPublishFragment2$9 instance, View view, JoinPoint thisJoinPoint) {
		if (UMShareAPI.get(instance.fragment.getActivity()).isInstall(instance.fragment.getActivity(), SHARE_MEDIA.QQ)) {
			new ShareAction(instance.fragment.getActivity())
			.withMedia(instance.web)
			.setPlatform(SHARE_MEDIA.QZONE)
			.setCallback(instance.umShareListener)
			.share();
		} else {
			instance.fragment.toast("未安装QQ客户端");
		}
		// This runs on both branches, so the dialog closes whether or not a share started.
		instance.dialogPlus.dismiss();
	}

	// Rethrows any throwable unchecked.
	private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
		throw (T) thrown;
	}

	private static JoinPoint.StaticPart joinPointStaticPart;
	static {
		Factory factory = new Factory("MyPublishFragment2.java", MyPublishFragment2$9.class);
		// Static part built once when the class loads and shared by every click's JoinPoint.
		joinPointStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.fendara.heartoflistening.fragment.MyPublishFragment2$9", "android.view.View", "v", "", "void"), 427);
	}
}
