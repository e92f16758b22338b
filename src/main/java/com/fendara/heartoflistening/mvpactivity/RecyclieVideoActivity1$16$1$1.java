/*
 * Handles the reply to the video purchase started from the price dialog. Success marks the
 * activity's current recordsBean as bought and writes it back at the captured list position; a
 * failure with status 12000 opens a LoginOutDialog whose listener leads to VipManangeActivity, and
 * every other outcome does nothing.
 */
package com.fendara.heartoflistening.mvpactivity;

import android.content.Context;

import com.fendara.heartoflistening.base.BaseObserver;
import com.fendara.heartoflistening.exception.ApiException;
import com.fendara.heartoflistening.mvpactivity.adapter.VideoAdapter1;
import com.fendara.heartoflistening.widget.LoginOutDialog;

class RecyclieVideoActivity1$16$1$1 extends BaseObserver<Object> {
    final RecyclieVideoActivity1$16$1 observer;
    final int position;

    RecyclieVideoActivity1$16$1$1(RecyclieVideoActivity1$16$1 observer, Context context, int position) {
        super(context);
        this.observer = observer;
        this.position = position;
    }

    protected void onSuccess(Object o) {
        // recordsBean is read when the reply arrives, and showPay in $16 overwrites it on every
        // pay tap.
        observer.payListener.activity.recordsBean.setBought(true);
        observer.payListener.activity.videoAdapter.getData().set(position, observer.payListener.activity.recordsBean);
        // Passing ITEM_STATUS as the payload asks the adapter for a partial rebind of that one
        // row.
        observer.payListener.activity.videoAdapter.notifyItemChanged(position, VideoAdapter1.ITEM_STATUS);
    }

    /**
     * Keeps the price observer for the chain back to the activity, and the adapter position to
     * update on success.
     */
    protected void onError(ApiException apiException) {
    }

    protected void onFail(int status, String statusmsg) {
        if (status == 12000) {
            try {
                LoginOutDialog loginOutDialog = new LoginOutDialog(observer.payListener.activity);
                loginOutDialog.show();
                loginOutDialog.setLoginOutListener(new RecyclieVideoActivity1$16$1$1$1(this, loginOutDialog));
            } catch (Exception exception) { }
        }
    }

    protected void onFinish() {
    }
}
