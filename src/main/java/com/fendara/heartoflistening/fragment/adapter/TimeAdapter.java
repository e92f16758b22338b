/*
 * Shows hourly time slots in a grid and keeps a multi-select state in step with the adapter's
 * data. The constructor hooks the data holder so that each set, update, insert or removal of items
 * is mirrored into the select manager. The manager's own callback redraws the whole grid whenever
 * a selection changes. Taps reach the manager through TimeClickListener, which only selectable
 * slots receive.
 */
package com.fendara.heartoflistening.fragment.adapter;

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

public class TimeAdapter extends FSimpleAdapter<DataModel> {
    private SelectManager<DataModel> mSelectManager;

    public TimeAdapter() {
        // Registered before any data arrives, so the select manager always holds the same items as
        // the adapter. Removal is mirrored by item, not by position.
        getDataHolder().addDataChangeCallback(new DataHolder.DataChangeCallback<DataModel>() {
            @Override
            public void onDataChanged(List<DataModel> dataList) {
                getSelectManager().setItems(dataList);
            }

            @Override
            public void onDataChanged(int position, DataModel data) {
                getSelectManager().updateItem(position, data);
            }

            @Override
            public void onDataAdded(int position, List<DataModel> dataList) {
                getSelectManager().addItems(position, dataList);
            }

            @Override
            public void onDataRemoved(int position, DataModel data) {
                getSelectManager().removeItem(data);
            }
        });
    }

    /**
     * Created lazily on first use, whether that comes from a data callback or from binding. MULTI
     * mode lets several slots be selected at once, and the init callback does nothing.
     */
    public SelectManager<DataModel> getSelectManager() {
        if (mSelectManager == null) {
            mSelectManager = new FSelectManager<DataModel>();
            mSelectManager.setMode(SelectManager.Mode.MULTI);
            mSelectManager.setOnItemInitCallback(new SelectManager.OnItemInitCallback<DataModel>() {
                @Override
                public void onInitItem(DataModel item) {
                }
            });
            mSelectManager.addCallback(new SelectManager.Callback<DataModel>() {
                @Override
                public void onSelectedChanged(boolean selected, DataModel item) {
                    // Rebinds every slot so that each one shows its current selected or plain
                    // style.
                    notifyDataSetChanged();
                }
            });
        }
        return mSelectManager;
    }

    @Override
    public void onBindData(int position, View itemView, ViewGroup parent, final DataModel model) {
        TextView tv_tag = get(R.id.tv_tag, itemView);
        // The slot name must be a whole hour as text, so "9" becomes "9:00-10:00". A non-numeric
        // name throws NumberFormatException during binding.
        int end = Integer.parseInt(model.name) + 1;
        tv_tag.setText(model.name + ":00-" + end + ":00");

        if (model.canSelect) {
            if (getSelectManager().isSelected(model)) {
                tv_tag.setBackgroundResource(R.drawable.yuyue_blue_shape);
                tv_tag.setTextColor(Color.parseColor("#ffffffff"));
            } else {
                tv_tag.setBackgroundResource(R.drawable.yuyue_shape);
                tv_tag.setTextColor(Color.parseColor("#ff45a7ff"));
            }
        }

        // Unselectable slots get a null listener, which also clears any listener left on a reused
        // view.
        tv_tag.setOnClickListener(model.canSelect ? new TimeClickListener(this, model) : null);
    }

    @Override
    public int getLayoutId(int position, View itemView, ViewGroup parent) {
        return R.layout.item_time_gridview;
    }
}
