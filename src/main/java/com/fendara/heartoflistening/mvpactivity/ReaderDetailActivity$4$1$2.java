/*
 * Action listener for the dialog shown on failure code 12000. When it fires, it opens
 * VipManangeActivity from the article activity, reached through the observer and its click
 * listener, and then dismisses that same dialog.
 */
package com.fendara.heartoflistening.mvpactivity;

import android.content.Intent;

import com.fendara.heartoflistening.widget.LoginOutDialog;

class ReaderDetailActivity$4$1$2 implements LoginOutDialog.LoginOutListener {
  final ReaderDetailActivity$4$1 observer;
  final LoginOutDialog loginOutDialog;

  ReaderDetailActivity$4$1$2(ReaderDetailActivity$4$1 observer, LoginOutDialog loginOutDialog) {
    this.observer = observer;
    this.loginOutDialog = loginOutDialog;
  }

  @Override
  public void loginOut() {
    observer.listener.activity.startActivity(new Intent(observer.listener.activity, VipManangeActivity.class));
    loginOutDialog.dismiss();
  }
}
