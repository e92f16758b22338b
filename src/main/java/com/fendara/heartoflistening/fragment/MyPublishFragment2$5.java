/*
 * Handles the share dialog's cancel view, whose body only dismisses dialogPlus. onClick packs
 * this, the view and a new JoinPoint into an AjcClosure1 and passes it to SingleClickAspect. The
 * JoinPoint is built from the static part that the class shares. The dismiss therefore happens
 * only if the aspect proceeds with that closure.
 */
package com.fendara.heartoflistening.fragment;

import android.view.View;

import cn.leo.click.SingleClickAspect;

import com.orhanobut.dialogplus.DialogPlus;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * Share-dialog cancel listener; clicks are routed through SingleClickAspect.
 */
class MyPublishFragment2$5 implements View.OnClickListener {
	final MyPublishFragment2 fragment;
	final DialogPlus dialogPlus;

	MyPublishFragment2$5(MyPublishFragment2 fragment, DialogPlus dialogPlus) {
		this.fragment = fragment;
		this.dialogPlus = dialogPlus;
	}

	@Override
	public void onClick(View view) {
		try {
			JoinPoint joinPoint = Factory.makeJP(joinPointStaticPart, this, this, view);
			// The array order this, view, joinPoint matches the indexes that AjcClosure1.run casts
			// from.
			SingleClickAspect.aspectOf().aroundJoinPoint(new MyPublishFragment2$5$AjcClosure1(new Object[] { this, view, joinPoint }).linkClosureAndJoinPoint(69648));
		} catch (Throwable throwable) {
			throw rethrow(throwable);
		}
	}

	// Actual click body, invoked by the aspect through the closure.
	static final void onClick_aroundBody0(MyPublishFragment2$5 instance, View view, JoinPoint thisJoinPoint) {
		instance.dialogPlus.
dismiss();
	}

	// Rethrows any throwable unchecked.
	private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
		throw (T) thrown;
	}

	private static JoinPoint.StaticPart joinPointStaticPart;
	static {
		// Built once when the class loads; every click reuses this static part.
		Factory factory = new Factory("MyPublishFragment2.java", MyPublishFragment2$5.class);
		joinPointStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.fendara.heartoflistening.fragment.MyPublishFragment2$5", "android.view.View", "v", "", "void"), 371);
	}
}
