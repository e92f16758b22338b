/*
 * Receives the result of the sign-in request. On success it reloads the reward data and shows the
 * sign-in dialog, whose clicks FuliActivity$5$1 handles. Errors, failures and finish are ignored,
 * so a failed sign-in changes nothing on screen.
 */
package com.fendara.heartoflistening.mvpactivity;

import android.content.Context;

import com.fendara.heartoflistening.base.BaseObserver;
import com.fendara.heartoflistening.exception.ApiException;
import com.fendara.heartoflistening.utils.MyUtils;

class FuliActivity$5 extends BaseObserver<Object> {
	final FuliActivity activity;

	FuliActivity$5(FuliActivity activity, Context context) {
		super(context);
		this.activity = activity;
	}

	@Override
	protected void onError(ApiException ex) {
	}

	@Override
	protected void onFail(int code, String message) {
	}

	@Override
	protected void onSuccess(Object o) {
		//签到成功
		this.activity.getFuliData();
		MyUtils.showSignDiolog(this.activity, new FuliActivity$5$1(this));

	}
	@Override
	protected void onFinish() {

	}
}
