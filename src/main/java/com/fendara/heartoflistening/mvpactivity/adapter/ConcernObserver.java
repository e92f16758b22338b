/*
 * Applies the follow request's result to the tapped item. On success it posts a ScanEnity event,
 * stores the returned flag on the item, and hides or shows the follow button through the owner's
 * holder. Failure, error and finish leave the item and view as they were.
 */
package com.fendara.heartoflistening.mvpactivity.adapter;

import android.content.Context;

import com.fendara.heartoflistening.R;
import com.fendara.heartoflistening.base.BaseObserver;
import com.fendara.heartoflistening.bean.eventbus.ScanEnity;
import com.fendara.heartoflistening.exception.ApiException;

import org.greenrobot.eventbus.EventBus;

class ConcernObserver extends BaseObserver<Object> {

    final ConcernClickListener owner;

    ConcernObserver(ConcernClickListener concernClickListener, Context appContext) {
        super(appContext);
        owner=concernClickListener;

    }

    @Override
    protected void onSuccess(Object o) {
        EventBus.getDefault().post(new ScanEnity("404"));
        // The response must be a Boolean. True hides the button (setGone with false gives GONE),
        // and false makes it VISIBLE.
        owner.item.setSubscribed((Boolean) o);
        if (owner.item.isSubscribed()) {
            owner.helper.setGone(R.id.btn_concern, false);
        } else {
            owner.helper.setVisible(R.id.btn_concern, true);
        }
    }

    @Override
    protected void onFail(int errorCode, String t) {

    }

    @Override
    protected void onError(ApiException e) {

    }

    @Override
    protected void onFinish() {

    }
}
