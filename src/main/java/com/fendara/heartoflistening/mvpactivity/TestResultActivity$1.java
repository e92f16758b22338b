/*
 * Receives the test-result response and fills the activity's content text, score and ad image. It
 * then stores the ad URL in liveId and sets the ad click listener with the response's jump type.
 * onFinish hides the loading indicator, while onError and onFail leave the views as laid out.
 */
package com.fendara.heartoflistening.mvpactivity;

import android.content.Context;

import com.fendara.heartoflistening.R;
import com.fendara.heartoflistening.base.BaseObserver;
import com.fendara.heartoflistening.bean.TestResultResponse;
import com.fendara.heartoflistening.exception.ApiException;
import com.fendara.heartoflistening.utils.GlideUtils;

class TestResultActivity$1 extends BaseObserver<TestResultResponse> {
    /**
     * The activity whose views and liveId this observer writes.
     */
    final TestResultActivity activity;

    TestResultActivity$1(TestResultActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    protected void onSuccess(TestResultResponse response) {
        activity.tvContent.setText(response.getResultContent());
        String jumpType = response.getJumpType();
        // liveId is set before the listener is attached, and the listener reads it only on click.
        activity.liveId = response.getAdUrl();
        GlideUtils.loadImg(activity, response.getAdImg(),
                activity.ivAd, R.drawable.ic_pic_default, R.drawable.ic_pic_default);
        // The "" prefix turns getSource() into text whatever its type.
        activity.tv_score.setText("" + response.getSource());
        activity.ivAd.setOnClickListener(new TestResultActivity$1$1(this, jumpType));
    }

    @Override
    protected void onError(ApiException e) {

    }

    @Override
    protected void onFinish() {
        activity.hideLoading();
    }

    @Override
    protected void onFail(int code, String msg) {

    }
}
