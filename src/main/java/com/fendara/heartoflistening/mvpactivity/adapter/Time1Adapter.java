/*
 * Shows a grid of time cells, each labelled with a number derived from its position, whose
 * selection is tracked by a lazily created multi-select manager. Data-holder changes are mirrored
 * into the manager, binding pushes each model's isSelect flag into it, and any selection change
 * redraws every row. Taps go through SingleClickAspect via Time1AdapterClickClosure before they
 * reach performClick.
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

import cn.leo.click.SingleClickAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

import java.util.List;

public class Time1Adapter extends FSimpleAdapter<DataModel> {
    {
        // This runs in an instance initializer, so each adapter forwards set, update, add and
        // remove events to the select manager from construction on; removal passes the item, not
        // its position.
        getDataHolder().addDataChangeCallback(new DataHolder.DataChangeCallback<DataModel>() {
            @Override
            public void onDataChanged(List<DataModel> items) {
                getSelectManager().setItems(items);
            }

            @Override
            public void onDataChanged(int position, DataModel item) {
                getSelectManager().updateItem(position, item);
            }

            @Override
            public void onDataAdded(int position, List<DataModel> items) {
                getSelectManager().addItems(position, items);
            }

            @Override
            public void onDataRemoved(int position, DataModel item) {
                getSelectManager().removeItem(item);
            }
        });
    }

    private SelectManager<DataModel> mSelectManager;

    /**
     * The manager is built on the first call, so a data callback that arrives first still gets a
     * configured manager; every later call returns that same instance.
     */
    public SelectManager<DataModel> getSelectManager() {
        if (mSelectManager == null) {
            mSelectManager = new FSelectManager<>();
            mSelectManager.setMode(SelectManager.Mode.MULTI);
            mSelectManager.setOnItemInitCallback(new SelectManager.OnItemInitCallback<DataModel>() {
                @Override
                public void onInitItem(DataModel item) {

                }
            });
            mSelectManager.addCallback(new SelectManager.Callback<DataModel>() {
                @Override
                public void onSelectedChanged(boolean selected, DataModel item) {
                    // notifyDataSetChanged re-runs onBindData for every row, which restyles each
                    // cell from isSelect.
                    notifyDataSetChanged();
                }
            });
        }
        return mSelectManager;
    }

    @Override
    public int getLayoutId(int position, View convertView, ViewGroup parent) {
        return R.layout.item_time_yuyue;
    }

    @Override
    public void onBindData(int position, View convertView, ViewGroup parent, final DataModel model) {
        TextView tv_tag = get(R.id.tv_tag, convertView);//时间
        // Every 7 positions share one label: positions 0 to 6 show 9, positions 7 to 13 show 10,
        // and position 15 shows 11.
        int time = 9 + (position / 7);
        tv_tag.setText(time + "");
        tv_tag.setClickable(true);
        tv_tag.setEnabled(true);
        // isSelect sets both the cell style and the manager's state at this position, which keeps
        // the two aligned after every bind.
        if (model.isSelect) {
            tv_tag.setTextColor(Color.parseColor("#ff45a7ff"));
            tv_tag.setBackgroundResource(R.drawable.yuyue_shape);
            getSelectManager().setSelected(position, true);
        } else {
            getSelectManager().setSelected(position, false);
            tv_tag.setTextColor(Color.parseColor("#ffdddddd"));
            tv_tag.setBackgroundResource(R.drawable.yuyue_shape_nocheck);
        }
        // A new listener is set on each bind so it captures this row's current model, replacing
        // any listener from an earlier binding of the reused view.
        tv_tag.setOnClickListener(new View.OnClickListener() {
            private JoinPoint.StaticPart ajc$staticPart = null;

            {
                Factory factory = new Factory("Time1Adapter.java", getClass());
                ajc$staticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.fendara.heartoflistening.mvpactivity.adapter.Time1Adapter$4", "android.view.View", "v", "", "void"), 121);
            }

            // the click is passed through SingleClickAspect before it reaches the select manager
            @Override
            public void onClick(View v) {
                try {
                    JoinPoint joinPoint = Factory.makeJP(ajc$staticPart, this, this, v);

                    SingleClickAspect aspect = SingleClickAspect.aspectOf();
                    Object[] state = new Object[]{this, v, joinPoint};
                    aspect.aroundJoinPoint(new Time1AdapterClickClosure(state, Time1Adapter.this, model).linkClosureAndJoinPoint(69648));
                } catch (Throwable throwable) {
                    // Any Throwable from the aspect or the click path is rethrown unchanged.
                    throw rethrow(throwable);
                }
            }
        });
    }

    /**
     * Hands the tapped model to the manager's performClick; the view argument is not used.
     */
    private void onClick(DataModel model, View v) {
        this.getSelectManager().performClick(model);
    }

    static final void onClickAroundBody0(Time1Adapter adapter, DataModel model, View v, JoinPoint joinPoint) {
        adapter.onClick(model, v);
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
