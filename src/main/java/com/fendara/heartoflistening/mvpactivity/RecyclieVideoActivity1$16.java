/*
 * Pay listener handed to VideoAdapter1: showPay stores the tapped item in the activity's
 * recordsBean and asks the server for its discount price, passing the position on to $16$1 so the
 * item can be updated after a purchase.
 */
package com.fendara.heartoflistening.mvpactivity;

import com.fendara.heartoflistening.Http;
import com.fendara.heartoflistening.ProApplication;
import com.fendara.heartoflistening.bean.DiscountPriceResponse;
import com.fendara.heartoflistening.mvpactivity.adapter.VideoAdapter1;
import com.fendara.heartoflistening.transformer.CommonTransformer;
import com.fendara.heartoflistening.utils.MyUtils;

import java.util.HashMap;
import java.util.Map;

class RecyclieVideoActivity1$16 implements VideoAdapter1.PayListener {
    final RecyclieVideoActivity1 activity;

    RecyclieVideoActivity1$16(RecyclieVideoActivity1 activity) {
        this.activity = activity;
    }

    public void showPay(int position) {
        // Must come before the request, since the later price and purchase observers read
        // recordsBean from the activity rather than a copy taken here.
        activity.recordsBean = activity.videoAdapter.getData().get(position);
        Map<String, String> params = new HashMap<>();
        params.put("videoId", activity.recordsBean.getId() + "");
        Http.getHttpService().getDiscountPrice(MyUtils.getBody(params)).compose(CommonTransformer.<DiscountPriceResponse>compose())
                .subscribe(new RecyclieVideoActivity1$16$1(this, ProApplication.getAppContext(), position));
    }
}
