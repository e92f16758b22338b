/*
 * Receives the replay price for one list position requested by UserFragment1.onItemClick. An empty
 * price does nothing. Otherwise the price is truncated to an int, so a nonzero whole part, e.g.
 * "12.5" giving 12, shows a buy dialog answered by UserFragment1$8$1, while anything below 1, e.g.
 * "0.8" giving 0, goes straight to gotoHuifang. Errors, failures and finish are ignored.
 */
package com.fendara.heartoflistening.fragment;

import android.content.Context;
import android.text.TextUtils;

import com.fendara.heartoflistening.base.BaseObserver;
import com.fendara.heartoflistening.bean.DiscountPrice;
import com.fendara.heartoflistening.exception.ApiException;
import com.fendara.heartoflistening.utils.MyUtils;

class UserFragment1$8 extends BaseObserver<DiscountPrice> {
    final UserFragment1 fragment;
    final int position;

    UserFragment1$8(UserFragment1 fragment, Context context, int i) {
        super(context);
        this.fragment = fragment;
        this.position = i;
    }

    @Override
    protected void onSuccess(DiscountPrice discountPrice) {
        String price = discountPrice.getDiscountPrice();

        if (TextUtils.isEmpty(price)){
            return;
        }
        if ((int) Double.parseDouble(price) != 0) {//是否收费
            MyUtils.showCardDiolog(fragment.getContext(), "是否需要花费" + discountPrice.getDiscountPrice() + "聆听币购买此视频", "取消", "购买", new UserFragment1$8$1(this));
        } else {//免费
            fragment.gotoHuifang(position);
        }
    }

    protected void onError(ApiException apiException) {

    }

    protected void onFail(int code, String message) {

    }

    protected void onFinish() {

    }
}
