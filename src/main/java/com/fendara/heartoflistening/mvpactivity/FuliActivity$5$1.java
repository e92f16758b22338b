/*
 * Handles clicks inside the dialog that is shown after a successful sign-in. onClick wraps the
 * call in a join point and a closure, then hands them to SingleClickAspect. The static body can be
 * reached only through that closure, and it dismisses the dialog when the close view is clicked.
 */
package com.fendara.heartoflistening.mvpactivity;

import android.view.View;

import cn.leo.click.SingleClickAspect;

import com.fendara.heartoflistening.R;
import com.orhanobut.dialogplus.DialogPlus;
import com.orhanobut.dialogplus.OnClickListener;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class FuliActivity$5$1 implements OnClickListener {
	final FuliActivity$5 outer;

	FuliActivity$5$1(FuliActivity$5 observer) {
		outer = observer;}
	static final void onClick_aroundBody0(FuliActivity$5$1 listener, DialogPlus dialog, View view, JoinPoint point) {
		// Clicks on any view other than iv_close are ignored, so the dialog stays open for them.
		if(view.getId() == R.id.iv_close) {
			dialog.dismiss();
		}

	}

	@Override
	public void onClick(DialogPlus dialog, View view) {
		try {
			JoinPoint point = Factory.makeJP(ajc$tjp_0, this, this, dialog, view);
			SingleClickAspect aspect = SingleClickAspect.aspectOf();
			aspect.aroundJoinPoint(new FuliActivity$5$1$AjcClosure1(new Object[]{this, dialog, view, point}).linkClosureAndJoinPoint(69648));
		} catch (Throwable thrown) {
			// rethrow$ never returns normally; its unchecked cast lets any Throwable, checked or
			// not, leave onClick unchanged without a throws clause.
			throw rethrow$(thrown);
		}
	}

	private static JoinPoint.StaticPart ajc$tjp_0;
	private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
		throw (T) thrown;
	}
	static {
		// The static part that describes onClick is built once when the class loads, before any
		// onClick can use it.
		Factory factory = new Factory("FuliActivity.java", FuliActivity$5$1.class);
		ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.fendara.heartoflistening.mvpactivity.FuliActivity$5$1", "com.orhanobut.dialogplus.DialogPlus:android.view.View", "dialog:view", "", "void"), 348);
	}
}
