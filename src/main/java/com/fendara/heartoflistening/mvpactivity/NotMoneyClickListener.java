/*
 * Handles the two buttons of a dialog shown from SearchResultActivity, routing each click through
 * SingleClickAspect's around advice. onClick builds a join point from the static part prepared at
 * class load. It packs this, the dialog, the view and the join point into a closure and hands that
 * to the aspect. The advice reaches onClick_aroundBody0 through that closure.
 */
package com.fendara.heartoflistening.mvpactivity;

import android.content.Intent;
import android.view.View;

import cn.leo.click.SingleClickAspect;

import com.fendara.heartoflistening.R;
import com.orhanobut.dialogplus.DialogPlus;
import com.orhanobut.dialogplus.OnClickListener;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class NotMoneyClickListener implements OnClickListener{

    /**
     * Null until the static block fills it at class load; onClick reads it, so it must be set
     * before any click.
     */
    private static JoinPoint.StaticPart onClickStaticPart = null;
    final SearchResultActivity activity;

    static {
        initStaticParts();
    }

    // describes the onClick execution join point handed to SingleClickAspect
    private static void initStaticParts() {
        Factory factory = new Factory("SearchResultActivity.java", NotMoneyClickListener.class);
        onClickStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.fendara.heartoflistening.mvpactivity.NotMoneyClickListener",
                        "com.orhanobut.dialogplus.DialogPlus:android.view.View", "dialog:view", "", "void"), 137);
    }

    NotMoneyClickListener(SearchResultActivity searchResultActivity)
    {
        activity=searchResultActivity;
    }

    /**
     * Cancel only dismisses the dialog. Confirm dismisses it and then starts NewMyCountActivity
     * from the stored activity. Any other view id is ignored.
     */
    static final void onClick_aroundBody0(NotMoneyClickListener listener, DialogPlus dialog, View view, JoinPoint joinPoint) {
        if (view.getId()==R.id.tv_cancel){
            dialog.dismiss();
        }else if (view.getId()==R.id.tv_determine){
            dialog.dismiss();
            listener.activity.startActivity(new Intent(listener.activity, NewMyCountActivity.class));
        }
    }

    // the click body runs through SingleClickAspect's around advice
    @Override
    public void onClick(DialogPlus dialog, View view) {
        try {
            JoinPoint joinPoint = Factory.makeJP(onClickStaticPart, this, this, dialog, view);
            SingleClickAspect aspect = SingleClickAspect.aspectOf();
            // The order must match the casts in the closure's run: listener, dialog, view, join
            // point.
            Object[] args = {this, dialog, view, joinPoint};
            aspect.aroundJoinPoint(new NotMoneyClickListener$AjcClosure1(args).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    // rethrows any throwable unchanged without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
