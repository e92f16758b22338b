/*
 * Handles the buttons of the delete-conversation dialog for one AllMsgNewBean. onClick builds an
 * AspectJ join point and hands SingleClickAspect a closure over its arguments. The work itself is
 * in onClick_aroundBody0: tv_cancel dismisses the dialog, and tv_determine dismisses it and asks
 * the activity to delete by the bean's uid.
 */
package com.fendara.heartoflistening.mvpactivity;

import android.view.View;

import cn.leo.click.SingleClickAspect;

import com.fendara.heartoflistening.R;
import com.fendara.heartoflistening.bean.AllMsgNewBean;
import com.orhanobut.dialogplus.DialogPlus;
import com.orhanobut.dialogplus.OnClickListener;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class MyMsgActivity$4 implements OnClickListener {
    final MyMsgActivity activity;
    /**
     * The conversation captured at long-press time; its uid is read only on confirm, so list
     * reloads in between do not change which item is deleted.
     */
    final AllMsgNewBean allMsgNewBean;
    private static JoinPoint.StaticPart ajc$tjp_0;

    static {
        // Runs once when the class loads, so ajc$tjp_0 is set before any onClick builds a join
        // point from it.
        ajc$preClinit();
    }

    private static void ajc$preClinit() {
        org.aspectj.runtime.reflect.Factory factory = new org.aspectj.runtime.reflect.Factory("MyMsgActivity.java", MyMsgActivity$4.class);
        ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.fendara.heartoflistening.mvpactivity.MyMsgActivity$4", "com.orhanobut.dialogplus.DialogPlus:android.view.View", "dialog:view", "", "void"), 244);
    }

    MyMsgActivity$4(MyMsgActivity activity, AllMsgNewBean allMsgNewBean) {
        this.activity = activity;
        this.allMsgNewBean = allMsgNewBean;
    }

    // Clicks go through SingleClickAspect, which filters out repeated taps
    @Override
    public void onClick(DialogPlus dialog, View view) {
        try {
            JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, dialog, view);
            SingleClickAspect aspect = SingleClickAspect.aspectOf();
            // Element order must match the casts in MyMsgActivity$4$AjcClosure1.run.
            Object[] state = new Object[] { this, dialog, view, joinPoint };
            aspect.aroundJoinPoint(new MyMsgActivity$4$AjcClosure1(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw rethrow$(throwable);
        }
    }

    static final void onClick_aroundBody0(MyMsgActivity$4 ajc$this, DialogPlus dialog, View view, JoinPoint joinPoint) {
        // Clicks on any other view id do nothing and leave the dialog open.
        if (view.getId() == R.id.tv_cancel) {
            dialog.dismiss();
        } else {
            if (view.getId() == R.id.tv_determine) {
                dialog.dismiss();
                ajc$this.activity.deleteMsg(ajc$this.allMsgNewBean.getUid());
            }
        }
    }

    // Rethrows any throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so the original throwable leaves unchanged;
        // callers write throw rethrow$(...) so the compiler sees that path end.
        throw (T) thrown;
    }
}
