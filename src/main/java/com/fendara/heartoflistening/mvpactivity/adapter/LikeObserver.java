/*
 * Applies the like endpoint's answer to the bound item. The returned flag becomes the item's like
 * state, and the count moves by one in that direction. The count text and like icon on the holder
 * are then refreshed. A true answer also adds a heart of random colour to the item's heart layout.
 */
package com.fendara.heartoflistening.mvpactivity.adapter;

import android.content.Context;

import com.fendara.heartoflistening.R;
import com.fendara.heartoflistening.base.BaseObserver;
import com.fendara.heartoflistening.exception.ApiException;
import com.fendara.heartoflistening.widget.heartView.HeartHonorLayout;

class LikeObserver extends BaseObserver<Boolean> {

    final LikeClickListener owner;

    LikeObserver(LikeClickListener likeClickListener, Context appContext) {
        super(appContext);
        owner=likeClickListener;

    }

    @Override
    protected void onSuccess(Boolean aBoolean) {
        // The flag is stored before the zero-count check below, so it changes even when that check
        // returns early.
        owner.item.setMyLike(aBoolean);
        if (aBoolean) {
            ((HeartHonorLayout) owner.helper.getView(R.id.heart_layout)).addHeart(owner.adapter.randomColor());
            owner.item.setLikeCount(owner.item.getLikeCount() + 1);
        } else {
            // A false answer at count 0 stops here, so the count never goes negative and the text
            // and icon keep their old state. For example, 3 with false gives 2, while 0 with false
            // stays 0 and nothing is redrawn.
            if (owner.item.getLikeCount() == 0) {
                return;
            }
            owner.item.setLikeCount(owner.item.getLikeCount() - 1);
        }
        owner.helper.setText(R.id.tv_zan_count, owner.item.getLikeCount() + "");
        if (owner.item.isMyLike()) {
            owner.helper.setImageResource(R.id.btn_zan, R.drawable.yizan);
        } else {
            owner.helper.setImageResource(R.id.btn_zan, R.drawable.zan);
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
