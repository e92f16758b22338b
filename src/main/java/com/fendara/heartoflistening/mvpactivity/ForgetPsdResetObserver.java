/*
 * Handles the password-reset reply. Success closes ForgetPsdActivity and a failure toasts the
 * server message; errors and completion do nothing.
 */
package com.fendara.heartoflistening.mvpactivity;

import android.content.Context;

import com.fendara.heartoflistening.base.BaseObserver;
import com.fendara.heartoflistening.exception.ApiException;

class ForgetPsdResetObserver extends BaseObserver<Object> {

    public ForgetPsdResetObserver(ForgetPsdActivity forgetPsdActivity, Context appContext) {
        super(appContext);
        activity = forgetPsdActivity;
    }

    /**
     * Held strongly for the life of the request so the callbacks can finish the screen or show a
     * toast.
     */
    private final ForgetPsdActivity activity;


    @Override
    protected void onSuccess(Object data) {
        activity.finish();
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
