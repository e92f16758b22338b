package com.fendara.heartoflistening.fragment.adapter;

import android.content.Context;

import com.fendara.heartoflistening.R;
import com.fendara.heartoflistening.base.BaseObserver;
import com.fendara.heartoflistening.exception.ApiException;

/**
 * Booking reply for the path where calendar permission had to be requested first.
 */
class LiveYuGaoAdapter$1$1$1 extends BaseObserver<Object> {
    final LiveYuGaoAdapter$1$1 outer;

    LiveYuGaoAdapter$1$1$1(LiveYuGaoAdapter$1$1 outer, Context context) {
        super(context);
        this.outer = outer;
    }

    /**
     * Booked is set before save so a rebind shows "已预约". Then the calendar event is written and,
     * if the row still shows this notice, the button is locked.
     */
    protected void onSuccess(Object o) {
        outer.outer.item.setIsAppoint(0);
        if (outer.outer.item.getIsAppoint() == 0) {
            outer.outer.adapter.save(outer.outer.item);
            int pos = outer.outer.helper.getAdapterPosition() - outer.outer.adapter.getHeaderLayoutCount();
            if (pos < 0 || pos >= outer.outer.adapter.getData().size() || outer.outer.adapter.getData().get(pos) != outer.outer.item) return;
            //已经预约
            outer.outer.helper.setText(R.id.tv_concern, "已预约");
            outer.outer.tv_concern.setClickable(false);
            outer.outer.helper.setBackgroundRes(R.id.tv_concern, R.drawable.shape_liveing_yiguanzhu);
        }
    }

    protected void onFail(int failType, String message) {

    }

    protected void onError(ApiException e) {

    }

    protected void onFinish() {

    }
}
