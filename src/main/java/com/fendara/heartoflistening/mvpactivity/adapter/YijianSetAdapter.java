/*
 * Shows DataModel entries as tags with single-mode selection kept in a lazily created
 * SelectManager. A data change callback registered in the constructor mirrors each set, update,
 * add and remove of the adapter's data into the manager, so its item list follows the adapter's.
 * Clicking a tag asks the manager to perform a click, and any selection change calls
 * notifyDataSetChanged, which rebinds rows and colours each tag from the model's isSelect flag.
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

public class YijianSetAdapter extends FSimpleAdapter<DataModel> {
    public YijianSetAdapter() {
        getDataHolder().addDataChangeCallback(new DataHolder.DataChangeCallback<DataModel>() {
            @Override
            public void onDataChanged(List<DataModel> items) {
                getSelectManager().setItems(items);
            }

            @Override
            public void onDataChanged(int position, DataModel data) {
                getSelectManager().updateItem(position, data);
            }

            @Override
            public void onDataAdded(int position, List<DataModel> addedData) {
                getSelectManager().addItems(position, addedData);
            }

            @Override
            public void onDataRemoved(int position, DataModel data) {
                // Removal goes by the item itself, so the position argument is not used here.
                getSelectManager().removeItem(data);
            }
        });
    }

    private SelectManager<DataModel> mSelectManager;

    public SelectManager<DataModel> getSelectManager() {
        if (mSelectManager == null) {
            mSelectManager = new FSelectManager<>();
            mSelectManager.setMode(SelectManager.Mode.SINGLE);
            mSelectManager.setOnItemInitCallback(new SelectManager.OnItemInitCallback<DataModel>() {
                @Override
                public void onInitItem(DataModel item) {
                }
            });
            // Any selection change redraws the whole list, so every tag's colours are rebuilt from
            // its model in onBindData.
            mSelectManager.addCallback(new SelectManager.Callback<DataModel>() {
                @Override
                public void onSelectedChanged(boolean isSelected, DataModel item) {
                    notifyDataSetChanged();//刷新 UI
                }
            });
        }
        return mSelectManager;
    }

    @Override
    public void onBindData(int position, View convertView, ViewGroup parent, final DataModel model) {
        TextView tvTag = (TextView) get(R.id.tv_tag, convertView);
        tvTag.setText(model.name);

        // The model's isSelect flag drives both the colours and the manager state, so binding
        // pushes the flag into the manager at this position rather than reading it back.
        if (model.isSelect) {
            tvTag.setTextColor(Color.parseColor("#ffffffff"));
            tvTag.setBackgroundResource(R.drawable.fankui_blue_shape);
            getSelectManager().setSelected(position, true);
        } else {
            getSelectManager().setSelected(position, false);
            tvTag.setTextColor(Color.parseColor("#ff999999"));
            tvTag.setBackgroundResource(R.drawable.fankui_gray_shape);
        }

        // A new listener is made on each bind, carrying the current model so a click acts on the
        // tag it was bound with.
        tvTag.setOnClickListener(new YijianSetAdapter$4(this, model));
    }

    @Override
    public int getLayoutId(int position, View convertView, ViewGroup parent) {
        return R.layout.item_tip_gridview;
    }
}
