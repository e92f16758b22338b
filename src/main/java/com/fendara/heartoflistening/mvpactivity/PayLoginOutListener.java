/*
 * Reacts to the dialog that PayObserver shows on error code 12000: when its action fires, it opens
 * VipManangeActivity from the activity that started the payment and then closes that dialog.
 */
package com.fendara.heartoflistening.mvpactivity;

import android.content.Intent;

import com.fendara.heartoflistening.widget.LoginOutDialog;

class PayLoginOutListener implements LoginOutDialog.LoginOutListener {
    final PayObserver observer;
    final LoginOutDialog loginOutDialog;

    PayLoginOutListener(PayObserver observer, LoginOutDialog loginOutDialog) {
        this.observer = observer;
        this.loginOutDialog = loginOutDialog;
    }

    @Override
    public void loginOut() {
        observer.listener.activity.startActivity(new Intent(observer.listener.activity, VipManangeActivity.class));
        loginOutDialog.dismiss();
    }
}
