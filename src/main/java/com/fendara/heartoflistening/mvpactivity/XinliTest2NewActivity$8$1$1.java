/*
 * Handles the confirm action of the LoginOutDialog shown when the paid unlock fails. It opens
 * VipManangeActivity from the detail activity, reached through the observer and click listener it
 * was built from, then closes the dialog.
 */
package com.fendara.heartoflistening.mvpactivity;

import android.content.Intent;

import com.fendara.heartoflistening.widget.LoginOutDialog;

class XinliTest2NewActivity$8$1$1 implements LoginOutDialog.LoginOutListener {
    final XinliTest2NewActivity$8$1 observer;
    final LoginOutDialog loginOutDialog;

    XinliTest2NewActivity$8$1$1(XinliTest2NewActivity$8$1 observer, LoginOutDialog loginOutDialog) {
        this.observer = observer;
        this.loginOutDialog = loginOutDialog;
    }

    @Override
    public void loginOut() {
        this.observer.clickListener.activity.startActivity(new Intent(this.observer.clickListener.activity, VipManangeActivity.class));
        this.loginOutDialog.dismiss();
    }
}
