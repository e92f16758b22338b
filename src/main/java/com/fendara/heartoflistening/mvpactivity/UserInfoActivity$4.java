/*
 * Handles clicks inside the dialog that UserInfoActivity opens when it receives scan code "100".
 * Each click is packed into a join point and a closure and handed to SingleClickAspect.
 * onClick_aroundBody0 runs only if the aspect proceeds the closure. It dismisses the dialog for
 * the cancel button; for the confirm button it also starts NewMyCountActivity from the owning
 * activity.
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

class UserInfoActivity$4 implements OnClickListener {
    private static JoinPoint.StaticPart ajc$tjp_0 = null;
    final UserInfoActivity userInfoActivity;

    UserInfoActivity$4(UserInfoActivity userInfoActivity) {
        this.userInfoActivity = userInfoActivity;
    }

    static {
        ajc$preClinit();
    }

    private static void ajc$preClinit() {
        Factory factory = new Factory("UserInfoActivity.java", UserInfoActivity$4.class);
        ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.fendara.heartoflistening.mvpactivity.UserInfoActivity$4", "com.orhanobut.dialogplus.DialogPlus:android.view.View", "dialog:view", "", "void"), 306);
    }

    // The click body runs through SingleClickAspect
    @Override
    public void onClick(DialogPlus dialog, View view) {
        try {
            JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, dialog, view);
            SingleClickAspect aspect = SingleClickAspect.aspectOf();
            // The order (listener, dialog, view, join point) must match the indexes that
            // UserInfoActivity$4$AjcClosure1.run reads.
            Object[] closureState = {this, dialog, view, joinPoint};
            aspect.aroundJoinPoint(new UserInfoActivity$4$AjcClosure1(closureState).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    /**
     * Any other view id does nothing and leaves the dialog open. The join point argument is not
     * read.
     */
    static final void onClick_aroundBody0(UserInfoActivity$4 listener, DialogPlus dialog, View view, JoinPoint joinPoint) {
        if (view.getId() == R.id.tv_cancel) {
            dialog.dismiss();
        } else if (view.getId() == R.id.tv_determine) {
            dialog.dismiss();
            listener.userInfoActivity.startActivity(new Intent(listener.userInfoActivity, NewMyCountActivity.class));
        }
    }

    // Rethrows any throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so the original throwable propagates unchanged,
        // checked or not. At the call site T is inferred as RuntimeException, and that return type
        // lets the caller write throw rethrow(...).
        throw (T) thrown;
    }
}
