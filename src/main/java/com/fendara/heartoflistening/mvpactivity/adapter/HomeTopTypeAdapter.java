/*
 * Renders top label tabs with the same layout and logic as the replay tabs. Each row shows a label
 * name, and the row at selectedIndex is colored as selected while the others are gray. The index
 * is zero until set.
 */
package com.fendara.heartoflistening.mvpactivity.adapter;

import android.graphics.Color;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fendara.heartoflistening.R;
import com.fendara.heartoflistening.bean.LabelResponse;

public class HomeTopTypeAdapter extends BaseQuickAdapter<LabelResponse.RecordsBean, BaseViewHolder> {

    private int selectedIndex;
    public HomeTopTypeAdapter() {
        super(R.layout.item_home_huifang_type, null);
    }

    /**
     * Stores the index and redraws the whole list, so both selections update. Moving from 0 to 2,
     * for instance, recolors rows 0 and 2.
     */
    public void setSelectedIndex(int index) {
        selectedIndex = index;
        HomeTopTypeAdapter.this.notifyDataSetChanged();
    }


    LabelResponse.RecordsBean data;
    @Override
    protected void convert(BaseViewHolder helper, LabelResponse.RecordsBean item) {
        helper.setText(R.id.tv_type, item.getLableName());
        // Both branches set a color, because a reused holder would otherwise keep a highlight from
        // its earlier row.
        if (helper.getAdapterPosition() == selectedIndex) {
            helper.setTextColor(R.id.tv_type,Color.parseColor("#ff45a7ff"));
        }else {
            helper.setTextColor(R.id.tv_type,Color.parseColor("#666666"));
        }
    }
}
