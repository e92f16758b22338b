package com.fendara.heartoflistening.mvpactivity;

import android.content.Intent;

import com.fendara.heartoflistening.widget.LoginOutDialog;

class ReadDetailNewActivity$13$1$3 implements LoginOutDialog.LoginOutListener {
    final ReadDetailNewActivity$13$1 this$2;
    final LoginOutDialog val$loginOutDialog;

    ReadDetailNewActivity$13$1$3(ReadDetailNewActivity$13$1 this$2, LoginOutDialog loginOutDialog) {
        this.this$2 = this$2;
        this.val$loginOutDialog = loginOutDialog;
    }

    @Override
    public void loginOut() {
        // Opens VipManangeActivity from the activity, reached through the listener chain, and then
        // closes the dialog.
        this.this$2.this$1.this$0.startActivity(new Intent(this.this$2.this$1.this$0, VipManangeActivity.class));
        this.val$loginOutDialog.dismiss();
    }
}
