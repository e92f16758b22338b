/*
 * Shows a two-level collapsible list in one RecyclerView. Type 0 rows are groups that open or
 * shut, and type 1 rows are children that open a question screen. The constructor maps each type
 * to a layout, and convert binds rows by view type. Clicks go to Lv0ClickListener and
 * Lv1ClickListener, which call back into this adapter.
 */
package com.fendara.heartoflistening.mvpactivity.adapter;

import android.util.Log;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.fendara.heartoflistening.R;
import com.fendara.heartoflistening.bean.Level0Item;
import com.fendara.heartoflistening.bean.Level1Item;

import java.util.List;

/**
 * 分级adapter1
 */

public class ExpandableItemAdapter
        extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {
    /**
     * Shared with Lv0ClickListener, whose log lines use this tag too.
     */
    static final String TAG = ExpandableItemAdapter.class.getSimpleName();

    public ExpandableItemAdapter(List<MultiItemEntity> data) {
        super(data);
        addItemType(TYPE_LEVEL_0, R.layout.item_expandable_lv0);
        addItemType(TYPE_LEVEL_1, R.layout.item_expandable_lv1);
    }

    @Override
    protected void convert(final BaseViewHolder holder, MultiItemEntity item) {
        switch (holder.getItemViewType()) {
            case TYPE_LEVEL_0:
                // The cast assumes every type 0 item is a Level0Item; any other class reporting
                // that type throws ClassCastException here.
                final Level0Item lv0 = (Level0Item) item;
                // The arrow follows isExpanded at bind time, so it changes only when the row is
                // bound again.
                holder.setText(R.id.title, lv0.title)
                        .setImageResource(R.id.iv, lv0.isExpanded() ? R.drawable.icon_back_down : R.drawable.icon_question_up);
                if (lv0.isExpanded()){
                    Log.e(TAG, "convert isExpanded");
                }else {
                    Log.e(TAG, "convert isExpanded false");
                }
                // A new listener is made on each bind and keeps the holder, so a click reads the
                // row's position at click time.
                holder.itemView.setOnClickListener(new Lv0ClickListener(this, holder, lv0));
                break;
            case TYPE_LEVEL_1:
                final Level1Item lv1 = (Level1Item) item;
                holder.setText(R.id.title, lv1.title);
                holder.itemView.setOnClickListener(new Lv1ClickListener(this, lv1));
                break;
        }
    }
    /**
     * Compared against each holder's view type, so entities must report these same values.
     */
    public static final int TYPE_LEVEL_0 = 0;
    public static final int TYPE_LEVEL_1 = 1;
}
