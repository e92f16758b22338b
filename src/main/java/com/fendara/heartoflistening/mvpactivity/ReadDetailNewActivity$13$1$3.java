/*
 * Listener for the dialog shown when a purchase request fails with code 12000. Its loginOut
 * callback starts VipManangeActivity from the activity, which it reaches through two outer
 * references, then dismisses the dialog instance it was built with.
 */
package com.fendara.heartoflistening.mvpactivity;

import android.content.Intent;

import com.fendara.heartoflistening.widget.LoginOutDialog;

class ReadDetailNewActivity$13$1$3 implements LoginOutDialog.LoginOutListener {
    final ReadDetailNewActivity$13$1 outer;
    final LoginOutDialog loginOutDialog;

    ReadDetailNewActivity$13$1$3(ReadDetailNewActivity$13$1 outer, LoginOutDialog loginOutDialog) {
        this.outer = outer;
        this.loginOutDialog = loginOutDialog;
    }

    @Override
    public void loginOut() {
        this.outer.outer.activity.startActivity(new Intent(this.outer.outer.activity, VipManangeActivity.class));
        this.loginOutDialog.dismiss();
    }
}
