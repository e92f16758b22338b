/*
 * Displays a plain list of strings, one per row, each written unchanged into tv_tip.
 */
package com.fendara.heartoflistening.mvpactivity.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fendara.heartoflistening.R;

public class TeacherTipAdapter extends BaseQuickAdapter<String,BaseViewHolder> {
    public TeacherTipAdapter() {
        // Starts with no data; the strings arrive later through the base adapter.
        super(R.layout.item_teacher_tip,null);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        helper.setText(R.id.tv_tip,item);
    }
}
