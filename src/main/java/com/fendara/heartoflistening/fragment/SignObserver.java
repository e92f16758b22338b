/*
 * Observer for the sign-in request started from MineFragment's tv_qiandao tap. Only success has an
 * effect; the error, failure and finish callbacks are left empty.
 */
package com.fendara.heartoflistening.fragment;

import android.content.Context;

import com.fendara.heartoflistening.R;
import com.fendara.heartoflistening.base.BaseObserver;
import com.fendara.heartoflistening.exception.ApiException;
import com.fendara.heartoflistening.utils.MyUtils;

class SignObserver extends BaseObserver<Object> {
    final MineFragment mineFragment;

    SignObserver(MineFragment mineFragment, Context context) {
        super(context);
        this.mineFragment = mineFragment;
    }

    @Override
    protected void onError(ApiException apiException) {
    }

    @Override
    protected void onFail(int statusCode, String statusMessage) {
    }

    @Override
    protected void onFinish() {
    }

    @Override
    protected void onSuccess(Object obj) {
        // On success the fragment is marked signed in, and its sign-in button is greyed and made
        // unclickable so no second request can be sent from it. The dialog then opens with a
        // listener that can close it.
        this.mineFragment.isSign =true;
                              this.mineFragment.tvQiandao.setBackgroundResource( R.drawable.gray_shape_min);
                              this.mineFragment.tvQiandao.setClickable(false);
                    MyUtils.showSignDiolog(mineFragment.getContext(), new SignDialogClickListener(this));
                    }
        }
