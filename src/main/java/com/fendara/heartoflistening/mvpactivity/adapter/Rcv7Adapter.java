/*
 * Produces one tv_week cell per row from a comma-separated string. The cell is gray "约满" with no
 * click unless a token fits that row's fixed set, in which case it turns blue "预约" with a child
 * click registered. Only rows 0, 1 and 2 have sets, and each bind resets the cell first.
 */
package com.fendara.heartoflistening.mvpactivity.adapter;

import android.graphics.Color;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fendara.heartoflistening.R;

public class Rcv7Adapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public Rcv7Adapter() {
        super(R.layout.item_test_list, null);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        // When getAdapterPosition gives -1 (NO_POSITION) or a value above 2, every branch is
        // skipped.
        int layoutPosition = helper.getAdapterPosition();
        // Recycled views would otherwise keep an earlier bind's blue style and click, so the reset
        // comes before matching.
        helper.setBackgroundRes(R.id.tv_week, R.drawable.data_gray_shape);
        helper.setText(R.id.tv_week, "约满");
        helper.setTextColor(R.id.tv_week, Color.parseColor("#ffdddddd"));
        helper.getView(R.id.tv_week).setOnClickListener(null);
        // A null or empty string leaves the cell gray.
        if (item != null && !"".equals(item)) {
            // The comparison is untrimmed and exact: "10, 14" matches only on "10".
            String[] items = item.split(",");
            for (int i = 0; i < items.length; i++) {
                // Example: "16,22" leaves row 0 gray, makes row 1 bookable through "16" and row 2
                // through "22". Row 0 needs "09", not "9".
                if (layoutPosition == 0) {
                    if (items[i].equals("09") || items[i].equals("10") || items[i].equals("11") || items[i].equals("12")) {
                        helper.setText(R.id.tv_week, "预约");
                        helper.setBackgroundRes(R.id.tv_week, R.drawable.yuyue_shape);
                        helper.setTextColor(R.id.tv_week, Color.parseColor("#ff45a7ff"));
                        // Repeated matches repeat the same calls with no further effect.
                        helper.addOnClickListener(R.id.tv_week);
                    }
                } else if (layoutPosition == 1) {
                    if (items[i].equals("13") || items[i].equals("14") || items[i].equals("15") || items[i].equals("16")||items[i].equals("17")) {
                        helper.setText(R.id.tv_week, "预约");
                        helper.setBackgroundRes(R.id.tv_week, R.drawable.yuyue_shape);
                        helper.setTextColor(R.id.tv_week, Color.parseColor("#ff45a7ff"));
                        helper.addOnClickListener(R.id.tv_week);
                    }
                } else if (layoutPosition == 2) {
                    if (items[i].equals("18") || items[i].equals("19") || items[i].equals("20") || items[i].equals("21") || items[i].equals("22") || items[i].equals("23")) {
                        helper.setText(R.id.tv_week, "预约");
                        helper.setBackgroundRes(R.id.tv_week, R.drawable.yuyue_shape);
                        helper.setTextColor(R.id.tv_week, Color.parseColor("#ff45a7ff"));
                        helper.addOnClickListener(R.id.tv_week);
                    }
                }
            }
        }
    }
}
