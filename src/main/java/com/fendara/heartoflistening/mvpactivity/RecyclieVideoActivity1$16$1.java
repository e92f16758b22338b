/*
 * Handles the discount price reply for a video: it shows a two-button card dialog with the price,
 * and the confirm button posts videoPay for the activity's recordsBean, with $16$1$1 handling the
 * answer. Cancel and any other view only close the card; errors and failures of the price request
 * show nothing.
 */
package com.fendara.heartoflistening.mvpactivity;

import android.content.Context;

import com.fendara.heartoflistening.Http;
import com.fendara.heartoflistening.ProApplication;
import com.fendara.heartoflistening.R;
import com.fendara.heartoflistening.base.BaseObserver;
import com.fendara.heartoflistening.bean.DiscountPriceResponse;
import com.fendara.heartoflistening.exception.ApiException;
import com.fendara.heartoflistening.transformer.CommonTransformer;
import com.fendara.heartoflistening.utils.MyUtils;

import java.util.HashMap;
import java.util.Map;

class RecyclieVideoActivity1$16$1 extends BaseObserver<DiscountPriceResponse> {
    final RecyclieVideoActivity1$16 payListener;
    final int position;

    RecyclieVideoActivity1$16$1(RecyclieVideoActivity1$16 payListener, Context context, int position) {
        super(context);
        this.payListener = payListener;
        this.position = position;
    }

    protected void onSuccess(DiscountPriceResponse discountPriceResponse) {
        MyUtils.showCardDiolog(payListener.activity, "\u63D0\u793A\n\u89C2\u770B\u6B64\u89C6\u9891\u9700\u8981\u82B1\u8D39" + discountPriceResponse.getDiscountPrice() + "\u8046\u542C\u5E01\uFF0C\u662F\u5426\u8D2D\u4E70\uFF1F", "\u53D6\u6D88", "\u8D2D\u4E70", (dialog, v) -> {
                switch (v.getId()) {
                default:
                    break;

                case R.id.tv_cancel:
                    break;

                // Inside the lambda, this is the $16$1 observer, which $16$1$1 needs to walk back
                // to the activity; position is the adapter index captured when showPay ran.
                case R.id.tv_determine:
                    Map params = new HashMap();
                    // The id is sent as text built by concatenation, so a numeric id 42 becomes
                    // "42".
                    params.put("id", payListener.activity.recordsBean.getId() + "");
                    Http.getHttpService().videoPay(MyUtils.getBody(params)).compose(CommonTransformer.compose()).subscribe(new RecyclieVideoActivity1$16$1$1(this, ProApplication.getAppContext(), position));
                    break;
                }
                // Reached after every branch of the switch, so the card closes whether cancel,
                // confirm or another view fired.
                dialog.dismiss();
        });
    }

    protected void onError(ApiException apiException) {
    }

    protected void onFail(int i, String s) {
    }

    protected void onFinish() {
    }
}
