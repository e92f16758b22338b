/*
 * Shows a grid of plain-named tags whose selection is tracked by a SelectManager in SINGLE mode. A
 * data-change callback registered in the constructor mirrors every list change into that manager,
 * which is created lazily on first use. Binding writes each model's isSelect flag into the manager
 * and styles the tag: white text on lingting_shape when selected, gray text on lingting_shape_gray
 * otherwise. A tap goes through LingtibiAdapterClickListener to the manager's performClick, and
 * each selection change triggers notifyDataSetChanged.
 */
package com.fendara.heartoflistening.mvpactivity.adapter;

import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.fendara.heartoflistening.R;
import com.fendara.heartoflistening.bean.DataModel;
import com.fendara.heartoflistening.utils.selectmanager.FSelectManager;
import com.fendara.heartoflistening.utils.selectmanager.SelectManager;
import com.sd.lib.adapter.FSimpleAdapter;
import com.sd.lib.adapter.data.DataHolder;

import java.util.List;

public class LingtibiAdapter extends FSimpleAdapter<DataModel>
{
    /**
     * Built on demand by getSelectManager, which every caller, including the data callbacks, goes
     * through.
     */
    private SelectManager<DataModel> mSelectManager;

    public LingtibiAdapter()
    {
        // Forwards replacement, update, insertion and removal of adapter data to the manager,
        // keeping both lists aligned. This alignment is what lets onBindData address the manager
        // by row position.
        getDataHolder().addDataChangeCallback(new DataHolder.DataChangeCallback<DataModel>()
        {
            @Override
            public void onDataChanged(List<DataModel> items)
            {
                getSelectManager().setItems(items);
            }

            @Override
            public void onDataChanged(int index, DataModel item)
            {
                getSelectManager().updateItem(index, item);
            }

            @Override
            public void onDataAdded(int index, List<DataModel> items)
            {
                getSelectManager().addItems(index, items);
            }

            @Override
            public void onDataRemoved(int index, DataModel item)
            {
                // Removal reaches the manager by item identity, not by the removed index.
                getSelectManager().removeItem(item);
            }
        });
    }

    public SelectManager<DataModel> getSelectManager()
    {
        if (mSelectManager == null)
        {
            mSelectManager = new FSelectManager<>();
            mSelectManager.setMode(SelectManager.Mode.SINGLE);
            mSelectManager.setOnItemInitCallback(new SelectManager.OnItemInitCallback<DataModel>()
            {
                @Override
                public void onInitItem(DataModel item)
                {

                }
            });

            mSelectManager.addCallback(new SelectManager.Callback<DataModel>()
            {
                @Override
                public void onSelectedChanged(boolean selected, DataModel item)
                {
                    // Redrawing all rows lets the next bind restyle every tag after a selection
                    // change.
                    notifyDataSetChanged();
                }
            });
        }
        return mSelectManager;
    }

    @Override
    public void onBindData(final int position, View convertView, ViewGroup parent, final DataModel model) {
        TextView tvTag = get(R.id.tv_tag, convertView);

        tvTag.setText(model.name);
        // The model's isSelect flag drives the colours and background and is pushed into the
        // manager for this position on every bind.
        if (model.isSelect) {
            tvTag.setTextColor(Color.parseColor("#ffffffff"));
            tvTag.setBackgroundResource(R.drawable.lingting_shape);
            getSelectManager().setSelected(position, true);
        } else {
            getSelectManager().setSelected(position, false);
            tvTag.setTextColor(Color.parseColor("#ff666666"));
            tvTag.setBackgroundResource(R.drawable.lingting_shape_gray);
        }

        // Each bind attaches a fresh listener holding this row's model, so a recycled view never
        // keeps an old model.
        tvTag.setOnClickListener(new LingtibiAdapterClickListener(this, model));
    }


    @Override
    public int getLayoutId(int position, View convertView, ViewGroup parent) {
        return R.layout.item_tip_gridview;
    }


}
