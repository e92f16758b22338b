/*
 * Handles the server reply to a follow request from a live-room row: the returned Boolean becomes
 * the item's subscribed flag, and the follow button's label and background are redrawn through the
 * captured row holder.
 */
package com.fendara.heartoflistening.fragment.adapter;

import android.content.Context;

import com.fendara.heartoflistening.R;
import com.fendara.heartoflistening.base.BaseObserver;
import com.fendara.heartoflistening.exception.ApiException;

class LiveOnline2Adapter$1$1 extends BaseObserver<Boolean> {
    final LiveOnline2Adapter$1 outer;

    LiveOnline2Adapter$1$1(LiveOnline2Adapter$1 outer, Context context) {
        super(context);
        this.outer = outer;
    }

    protected void onSuccess(Boolean o) {
        // The flag is stored on the item first, so a later rebind in convert draws the same state
        // that the server returned.
        outer.item.setSubscribed(o);
        if(outer.item.isSubscribed() ){
            outer.helper.setText(R.id.tv_concern,"已关注");
            outer.helper.setBackgroundRes(R.id.tv_concern, R.drawable.shape_liveing_yiguanzhu);
        }else{
            outer.helper.setText(R.id.tv_concern,"+ 关注");
            outer.helper.setBackgroundRes(R.id.tv_concern, R.drawable.shape_liveing_guanzhu);
        }
    }

    protected void onFail(int failType, String message) {

    }

    protected void onError(ApiException e) {

    }

    protected void onFinish() {

    }
}
