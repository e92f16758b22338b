/*
 * Binds consumption records with description, time and a signed price, and tints minus rows.
 * Because only some rows get the tint, restorePriceColor runs first on each bind to put back the
 * view's first-seen colour on recycled views.
 */
package com.fendara.heartoflistening.fragment.adapter;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fendara.heartoflistening.R;
import com.fendara.heartoflistening.bean.UserIncomeListResponse;

public class XiaofeiNewAdapter extends BaseQuickAdapter<UserIncomeListResponse.ResultListBean, BaseViewHolder> {

    public XiaofeiNewAdapter() {
        super(R.layout.item_xiaofei_new, null);
    }

    @Override
    protected void convert(BaseViewHolder helper, UserIncomeListResponse.ResultListBean item) {
        restorePriceColor(helper);
        helper.setText(R.id.tv_dec, item.getDescribe());
        helper.setText(R.id.tv_time, item.getCreateTime());
        // Type 1 is plain income and type 3 with a zero balance shows plus; every other row gets a
        // minus and the colour.
        boolean plus = item.getType() == 1 || (item.getType() == 3 && item.getBalance() == 0);
        helper.setText(R.id.tv_price, (plus ? "+" : "-") + item.getPrice());
        // Plus rows rely on the colour restored above, so the restore must stay ahead of this
        // tint.
        if (!plus) {
            helper.setTextColor(R.id.tv_price, Color.parseColor("#3EE1B0"));
        }

    }

    /**
     * The first bind of a view finds no tag and saves the view's current colours under the
     * tv_price id. Later binds find that ColorStateList and reapply it, which undoes a tint left
     * by an earlier row.
     */
    private void restorePriceColor(BaseViewHolder helper) {
        TextView tvPrice = helper.getView(R.id.tv_price);
        Object saved = tvPrice.getTag(R.id.tv_price);
        if (saved instanceof ColorStateList) {
            tvPrice.setTextColor((ColorStateList) saved);
        } else {
            tvPrice.setTag(R.id.tv_price, tvPrice.getTextColors());
        }
    }
}
