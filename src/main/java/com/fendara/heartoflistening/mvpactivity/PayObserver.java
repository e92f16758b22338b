/*
 * Receives the result of the pay request sent by PayConfirmListener. On success it marks the
 * activity as bought, posts a ScanEnity event and opens XinliTest3NewActivity with the same id. On
 * a fail with errno 12000 it shows a LoginOutDialog wired to PayLoginOutListener, while error and
 * finish do nothing.
 */
package com.fendara.heartoflistening.mvpactivity;

import android.content.Context;
import android.content.Intent;

import com.fendara.heartoflistening.base.BaseObserver;
import com.fendara.heartoflistening.bean.eventbus.ScanEnity;
import com.fendara.heartoflistening.exception.ApiException;
import com.fendara.heartoflistening.widget.LoginOutDialog;

import org.greenrobot.eventbus.EventBus;

class PayObserver extends BaseObserver<Object> {
    final PayConfirmListener listener;

    PayObserver(PayConfirmListener listener, Context appContext) {
        super(appContext);
        this.listener = listener;
    }

    @Override
    protected void onSuccess(Object o) {
        //扣款成功
        listener.activity.bought=true;
        EventBus.getDefault().post(new ScanEnity("4"));
        Intent intent = new Intent(listener.activity, XinliTest3NewActivity.class);
        intent.putExtra("id", listener.activity.id);
        listener.activity.startActivity(intent);
    }

    @Override
    protected void onError(ApiException e) {
    }

    @Override
    protected void onFinish() {

    }

    @Override
    protected void onFail(int errno, String msg) {
        if (errno == 12000) {
            try {
                LoginOutDialog loginOutDialog = new LoginOutDialog(listener.activity);
                loginOutDialog.show();
                // Any exception while building or showing the dialog is dropped.
                loginOutDialog.setLoginOutListener(new PayLoginOutListener(this, loginOutDialog));
            } catch (Exception e) {

            }
        }
    }
}
