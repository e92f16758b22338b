/*
 * Handles the confirm tap in the booking dialog. It reads the order fields the fragment set during
 * slot selection, packs them into an Intent for ComfirmOrderActivity, starts it and closes the
 * dialog. onClick does not run that body directly: it wraps the body as a join point plus closure
 * and passes both to SingleClickAspect's around advice, so the body runs only when the aspect
 * proceeds. The static join-point description is built once when the class loads.
 */
package com.fendara.heartoflistening.fragment;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import cn.leo.click.SingleClickAspect;

import com.fendara.heartoflistening.mvpactivity.ComfirmOrderActivity;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class ConfirmOnClickListener implements View.OnClickListener {
    final Dialog dialog;
	final VideoConsultationFragment fragment;

	ConfirmOnClickListener(VideoConsultationFragment fragment,Dialog dialog) {
 this.fragment = fragment;
 this.dialog = dialog;
}
	/**
	 * Numbers are sent as strings via +"", so money 300 arrives as "300". The activity is started
	 * before the dialog is dismissed.
	 */
	static final void onClickAroundBody0(ConfirmOnClickListener listener,View v,JoinPoint joinPoint){Intent intent = new Intent(listener.fragment.getActivity(),ComfirmOrderActivity.class);
            intent.putExtra("orderDate",listener.fragment.orderDate);
            intent.putExtra("orderMoney",listener.fragment.money+"");
            intent.putExtra("orderType","video");
            intent.putExtra("id","");
            intent.putExtra("selectSize",listener.fragment.selectSize+"");
            intent.putExtra("minHour",listener.fragment.minHour);
            intent.putExtra("dateNyr",listener.fragment.dateNyr);
            listener.fragment.startActivity(intent);
            listener.dialog.dismiss();}
	


    // routes the click through SingleClickAspect before running onClickAroundBody0
    @Override
	public void onClick(View v){
try {
// The join point pairs the static signature with this listener as both this and target, and v as
// the single argument.
JoinPoint point = Factory.makeJP(onClickJoinPoint,this,this,v);
SingleClickAspect aspect = SingleClickAspect.aspectOf();
// The order here (listener, view, join point) must match the indices that
// ConfirmOnClickListenerAjcClosure1.run reads.
Object[] args = new Object[]{this,v,point};

aspect.aroundJoinPoint(new ConfirmOnClickListenerAjcClosure1(args).linkClosureAndJoinPoint(69648));
} catch (Throwable thrown) {
throw rethrow(thrown);
}
}

	// rethrows any throwable without declaring it
	private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
		// T is inferred as RuntimeException at the call site, so this unchecked cast lets checked
		// throwables from the advice pass out unchanged.
		throw (T) thrown;
	}

	private static JoinPoint.StaticPart onClickJoinPoint;
	static{preClinit();}
	private static void preClinit(){Factory factory = new Factory("VideoConsultationFragment.java",ConfirmOnClickListener.class);
onClickJoinPoint = factory.makeSJP("method-execution",factory.makeMethodSig("1","onClick","com.fendara.heartoflistening.fragment.VideoConsultationFragment$10","android.view.View","v","","void"),359);
}
}
