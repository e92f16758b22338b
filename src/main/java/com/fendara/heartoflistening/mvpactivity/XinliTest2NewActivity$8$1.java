/*
 * Receives the result of the paid unlock request sent from the price confirmation dialog, and
 * either opens the test or reacts to a failure code.
 */
package com.fendara.heartoflistening.mvpactivity;

import android.content.Context;
import android.content.Intent;

import com.fendara.heartoflistening.base.BaseObserver;
import com.fendara.heartoflistening.bean.eventbus.ScanEnity;
import com.fendara.heartoflistening.exception.ApiException;
import com.fendara.heartoflistening.widget.LoginOutDialog;

import org.greenrobot.eventbus.EventBus;

class XinliTest2NewActivity$8$1 extends BaseObserver<Object> {
    final XinliTest2NewActivity$8 clickListener;

    XinliTest2NewActivity$8$1(XinliTest2NewActivity$8 clickListener, Context context) {
        super(context);
        this.clickListener = clickListener;
    }

    @Override
    protected void onSuccess(Object obj) {
        // Marks the test as bought, so a later start click in this activity opens the test without
        // asking again. It then posts a ScanEnity event on the default EventBus and opens
        // XinliTest3NewActivity for the same id.
        this.clickListener.activity.bought = true;
        EventBus.getDefault().post(new ScanEnity("4"));
        Intent intent = new Intent(this.clickListener.activity, XinliTest3NewActivity.class);
        intent.putExtra("id", this.clickListener.activity.id);
        this.clickListener.activity.startActivity(intent);
    }

    @Override
    protected void onFail(int code, String msg) {
        try {
            // Only failure code 12000 gets a response: a LoginOutDialog whose confirm action leads
            // to VipManangeActivity. Other codes are ignored, and any exception raised while
            // building or showing the dialog is swallowed.
            if (code == 12000) {
                LoginOutDialog loginOutDialog = new LoginOutDialog(this.clickListener.activity);
                loginOutDialog.show();
                loginOutDialog.setLoginOutListener(new XinliTest2NewActivity$8$1$1(this, loginOutDialog));
            }
        } catch (Exception e) {
        }
    }

    @Override
    protected void onError(ApiException e) {
    }

    @Override
    protected void onFinish() {
    }
}
