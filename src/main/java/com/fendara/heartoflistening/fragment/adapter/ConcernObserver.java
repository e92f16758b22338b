/*
 * Applies the server's reply to a follow request to the tapped row. The returned flag becomes the
 * item's subscribed state, and the follow label and plus icon are redrawn to match.
 */
package com.fendara.heartoflistening.fragment.adapter;

import android.content.Context;

import com.fendara.heartoflistening.R;
import com.fendara.heartoflistening.base.BaseObserver;
import com.fendara.heartoflistening.exception.ApiException;

class ConcernObserver extends BaseObserver<Boolean> {
    final ConcernClickListener listener;

    ConcernObserver(ConcernClickListener listener, Context context) {
        super(context);
        this.listener = listener;
    }

    @Override
    protected void onSuccess(Boolean aBoolean) {
        // The reply is stored first and then read back through isSubscribed, so item and label
        // agree. setGone with false removes the icon from layout, while setVisible with true shows
        // it.
        listener.item.setSubscribed(aBoolean);
        if (listener.item.isSubscribed()) {
            listener.helper.setText(R.id.tv_concern, "已关注");
            listener.helper.setGone(R.id.iv_add, false);
        } else {
            listener.helper.setText(R.id.tv_concern, "关注");
            listener.helper.setVisible(R.id.iv_add, true);
        }
    }

    @Override
    protected void onFail(int errCode, String errMsg) {

    }

    @Override
    protected void onFinish() {

    }

    @Override
    protected void onError(ApiException e) {

    }
}
