/*
 * Handles the send-code reply. Success starts MyUtils.startTimer on the get-code text and a
 * failure toasts the message; errors and completion do nothing.
 */
package com.fendara.heartoflistening.mvpactivity;

import android.content.Context;

import com.fendara.heartoflistening.base.BaseObserver;
import com.fendara.heartoflistening.exception.ApiException;
import com.fendara.heartoflistening.utils.MyUtils;

import java.lang.ref.WeakReference;

class ForgetPsdSendCodeObserver extends BaseObserver<Object> {

    public ForgetPsdSendCodeObserver(ForgetPsdActivity forgetPsdActivity, Context appContext) {
        super(appContext);
        activity = forgetPsdActivity;
    }

    private final ForgetPsdActivity activity;


    @Override
    protected void onSuccess(Object data) {
        // mTvGetCode is read from the activity when the reply arrives, so it must still be bound
        // and not yet cleared by unbind.
        MyUtils.startTimer(activity, new WeakReference<>(activity.mTvGetCode), "发送验证码", 60, 1);
    }

    @Override
    protected void onFail(int code, String msg) {
        activity.toast(msg);
    }

    @Override
    protected void onError(ApiException e) {

    }

    @Override
    protected void onFinish() {

    }
}
