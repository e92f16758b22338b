/*
 * Observer for a booking sent without a permission prompt. On success it marks the notice booked,
 * writes the calendar event and redraws the button when the row still shows this item.
 */
package com.fendara.heartoflistening.fragment.adapter;

import android.content.Context;

import com.fendara.heartoflistening.R;
import com.fendara.heartoflistening.base.BaseObserver;
import com.fendara.heartoflistening.exception.ApiException;

class LiveYuGaoAdapter$1$2 extends BaseObserver<Object> {
    final LiveYuGaoAdapter$1 outer;

    LiveYuGaoAdapter$1$2(LiveYuGaoAdapter$1 outer, Context context) {
        super(context);
        this.outer = outer;
    }

    protected void onSuccess(Object o) {
        outer.item.setIsAppoint(0);
        if (outer.item.getIsAppoint() == 0) {
            outer.adapter.save(outer.item);
            // getAdapterPosition counts header views, so subtracting them gives the data index;
            // with one header, position 3 maps to index 2. An unbound holder gives a negative
            // index, and a recycled one fails the identity check; both skip the redraw, but save
            // has already run.
            int pos = outer.helper.getAdapterPosition() - outer.adapter.getHeaderLayoutCount();
            if (pos < 0 || pos >= outer.adapter.getData().size() || outer.adapter.getData().get(pos) != outer.item) return;
            //已经预约
            outer.helper.setText(R.id.tv_concern, "已预约");
            outer.tv_concern.setClickable(false);
            outer.helper.setBackgroundRes(R.id.tv_concern, R.drawable.shape_liveing_yiguanzhu);
        }
    }

    protected void onFail(int failType, String message) {

    }

    protected void onError(ApiException e) {

    }

    protected void onFinish() {

    }
}
