/*
 * Grid adapter for comment tip tags with multi-select. A DataHolder callback copies every list
 * change into a lazily built SelectManager, so its items stay in the same order as the adapter's
 * data. Binding colours each tag from model.isSelect and pushes that state into the manager by
 * position. Tag clicks go through CommentTipAdapter$4 to the manager, and any selection change
 * triggers notifyDataSetChanged.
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

public class CommentTipAdapter extends FSimpleAdapter<DataModel> {

    /**
     * Shared by the data callbacks, the binding code and the click listeners. Always read it
     * through getSelectManager.
     */
    private SelectManager<DataModel> mSelectManager;

    public CommentTipAdapter() {
        // Each callback mirrors one kind of change: a full replace, a single update, an insert at
        // an index, or a removal by object.
        getDataHolder().addDataChangeCallback(new DataHolder.DataChangeCallback<DataModel>() {
            @Override
            public void onDataChanged(List<DataModel> dataList) {
                getSelectManager().setItems(dataList);
            }

            @Override
            public void onDataChanged(int index, DataModel data) {
                getSelectManager().updateItem(index, data);
            }

            @Override
            public void onDataAdded(int index, List<DataModel> dataList) {
                getSelectManager().addItems(index, dataList);
            }

            @Override
            public void onDataRemoved(int index, DataModel data) {
                getSelectManager().removeItem(data);
            }
        });
    }

    public SelectManager<DataModel> getSelectManager() {
        // Created on first use, so the constructor's callback can reach it. MULTI mode lets
        // several tags be selected at once.
        if (mSelectManager == null) {
            mSelectManager = new FSelectManager<>();
            mSelectManager.setMode(SelectManager.Mode.MULTI);
            mSelectManager.setOnItemInitCallback(new SelectManager.OnItemInitCallback<DataModel>() {
                @Override
                public void onInitItem(DataModel data) {

                }
            });
            mSelectManager.addCallback(new SelectManager.Callback<DataModel>() {
                @Override
                public void onSelectedChanged(boolean selected, DataModel data) {
                    // Any selection change redraws every row rather than just the affected one.
                    notifyDataSetChanged();
                }
            });
        }
        return mSelectManager;
    }

    @Override
    public int getLayoutId(int position, View convertView, ViewGroup parent) {
        return R.layout.comment_tip_gridview;
    }

    @Override
    public void onBindData(int position, View convertView, ViewGroup parent, final DataModel model) {
        TextView tv_tag = get(R.id.tv_tag, convertView);
        tv_tag.setText(model.name);
        if (model.isSelect) {
            tv_tag.setTextColor(Color.parseColor("#ff565eb5"));
            tv_tag.setBackgroundResource(R.drawable.comment_tips_blue_shape);
            // Selection is set by adapter position, which only matches because the data callbacks
            // keep the manager's list in the adapter's order.
            getSelectManager().setSelected(position, true);
        } else {
            getSelectManager().setSelected(position, false);
            tv_tag.setTextColor(Color.parseColor("#ff999999"));
            tv_tag.setBackgroundResource(R.drawable.comment_tips_gray_shape);
        }

        // A new listener is made on every bind, so it holds the model now bound to this view.
        tv_tag.setOnClickListener(new CommentTipAdapter$4(this, model));
    }
}
