/*
 * Shows a grid of tags, each prefixed with "# ", whose selection is tracked by a SelectManager in
 * SINGLE mode. A data-change callback registered in the constructor mirrors every list change into
 * that manager, which is created lazily on first use. Binding writes each model's isSelect flag
 * into the manager and styles the tag blue or gray. A tap goes through LingTipAdapterClickListener
 * to the manager's performClick, and any selection change makes the manager call
 * notifyDataSetChanged so all rows rebind.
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

public class LingTipAdapter extends FSimpleAdapter<DataModel>
{
    /**
     * Created on the first getSelectManager call, not in the constructor, so always reach it
     * through that getter.
     */
    private SelectManager<DataModel> mSelectManager;

    public LingTipAdapter()
    {
        // Keeps the manager's item list in step with the adapter's data. Full replacement, single
        // update, insertion at an index and removal each forward to the matching manager call, so
        // the position passed to setSelected in onBindData refers to the same item in both lists.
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
                // Removal is forwarded by item, not by index.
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
                    // Any selection change redraws every row, so the styling set in onBindData
                    // follows the new state.
                    notifyDataSetChanged();
                }
            });
        }
        return mSelectManager;
    }

    @Override
    public void onBindData(final int position, View convertView, ViewGroup parent, final DataModel model) {
        TextView tvTag = get(R.id.tv_tag, convertView);
        tvTag.setText("# " + model.name);
        // The model's own isSelect flag decides both the style and the state written back into the
        // manager on each bind.
        if (model.isSelect) {
            tvTag.setTextColor(Color.parseColor("#45A7FF"));
            tvTag.setBackgroundResource(R.drawable.ling_tips_blue_shape);
            getSelectManager().setSelected(position, true);
        } else {
            getSelectManager().setSelected(position, false);
            tvTag.setTextColor(Color.parseColor("#999999"));
            tvTag.setBackgroundResource(R.drawable.ling_tips_gray_shape);
        }
        // A new listener is made on each bind and captures this row's model. The tap passes
        // through the single-click aspect before performClick runs.
        tvTag.setOnClickListener(new LingTipAdapterClickListener(this, model));
    }


    @Override
    public int getLayoutId(int position, View convertView, ViewGroup parent) {
        return R.layout.item_ling_tip_gridview;
    }
}
