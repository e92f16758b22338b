/*
 * Listener for the dialog shown when a video purchase fails with status 12000: loginOut opens
 * VipManangeActivity from the activity reached through the observer chain, then dismisses that
 * dialog.
 */
package com.fendara.heartoflistening.mvpactivity;

import android.content.Intent;

import com.fendara.heartoflistening.widget.LoginOutDialog;

class RecyclieVideoActivity1$16$1$1$1 implements LoginOutDialog.LoginOutListener {
    final RecyclieVideoActivity1$16$1$1 payObserver;
    final LoginOutDialog loginOutDialog;

    RecyclieVideoActivity1$16$1$1$1(RecyclieVideoActivity1$16$1$1 payObserver, LoginOutDialog dialog) {
        this.payObserver = payObserver;
        loginOutDialog = dialog;
    }

    public void loginOut() {
        // Three hops, purchase observer to price observer to pay listener, lead back to the
        // activity.
        RecyclieVideoActivity1 activity = payObserver.observer.payListener.activity;
        activity.startActivity(new Intent(activity, VipManangeActivity.class));
        loginOutDialog.dismiss();
    }
}
