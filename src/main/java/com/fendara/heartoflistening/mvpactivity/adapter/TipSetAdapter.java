/*
 * Shows a grid of tag cells labelled with each model's name, with selection tracked by a lazily
 * created multi-select manager. The data holder reports every set, update, add and remove to that
 * manager, binding copies each model's isSelect into it, and a selection change refreshes all
 * rows. Taps reach the manager's performClick only through SingleClickAspect and
 * TipSetAdapterClickClosure.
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

public class TipSetAdapter extends FSimpleAdapter<DataModel> {
    {
        // Because this runs in the instance initializer, the manager's item list tracks the
        // adapter's data for the adapter's whole life; removal is matched by item rather than by
        // position.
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
     * With lazy creation, the first caller, whether a data callback or a bind, sets the mode and
     * callbacks once; the same manager is returned afterwards.
     */
    public SelectManager<DataModel> getSelectManager() {
        if (mSelectManager == null) {
            mSelectManager = new FSelectManager<>();
            //设置模式：单选或多选
            mSelectManager.setMode(SelectManager.Mode.MULTI);
            mSelectManager.setOnItemInitCallback(new SelectManager.OnItemInitCallback<DataModel>() {
                @Override
                public void onInitItem(DataModel item) {

                }
            });
            mSelectManager.addCallback(new SelectManager.Callback<DataModel>() {
                @Override
                public void onSelectedChanged(boolean selected, DataModel item) {
                    // A change to any one tag's selection triggers a full refresh, so every cell
                    // is restyled through onBindData.
                    notifyDataSetChanged();
                }
            });
        }
        return mSelectManager;
    }

    @Override
    public int getLayoutId(int position, View convertView, ViewGroup parent) {
        return R.layout.item_tip_gridview;
    }

    @Override
    public void onBindData(int position, View convertView, ViewGroup parent, final DataModel model) {
        TextView tv_tag = get(R.id.tv_tag, convertView);
        tv_tag.setText(model.name);
        // Selected tags get the blue background and unselected ones the gray one, and the same
        // flag is written to the manager at this position so its state matches the models.
        if (model.isSelect) {
            tv_tag.setTextColor(Color.parseColor("#ffffffff"));
            tv_tag.setBackgroundResource(R.drawable.tips_blue_shape);
            getSelectManager().setSelected(position, true);
        } else {
            getSelectManager().setSelected(position, false);
            tv_tag.setTextColor(Color.parseColor("#ff999999"));
            tv_tag.setBackgroundResource(R.drawable.tips_gray_shape);

        }
        // The listener is replaced on each bind so it holds the model now shown in this reused
        // view.
        tv_tag.setOnClickListener(new View.OnClickListener() {
            private JoinPoint.StaticPart ajc$staticPart = null;

            {
                Factory factory = new Factory("TipSetAdapter.java", getClass());
                ajc$staticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.fendara.heartoflistening.mvpactivity.adapter.TipSetAdapter$4", "android.view.View", "v", "", "void"), 120);
            }

            // the click is passed through SingleClickAspect before it reaches the select manager
            @Override
            public void onClick(View v) {
                try {
                    JoinPoint joinPoint = Factory.makeJP(ajc$staticPart, this, this, v);

                    SingleClickAspect aspect = SingleClickAspect.aspectOf();
                    Object[] state = new Object[]{this, v, joinPoint};
                    // The closure keeps this adapter and the model so its run can call
                    // onClickAroundBody0 if the aspect lets the click proceed.
                    aspect.aroundJoinPoint(new TipSetAdapterClickClosure(state, TipSetAdapter.this, model).linkClosureAndJoinPoint(69648));
                } catch (Throwable throwable) {
                    throw rethrow(throwable);
                }
            }
        });
    }

    /**
     * Routes the tap to performClick on the manager; the view is not used.
     */
    private void onClick(DataModel model, View v) {
        this.getSelectManager().performClick(model);
    }

    /**
     * Called from TipSetAdapterClickClosure.run; the join point argument is ignored.
     */
    static final void onClickAroundBody0(TipSetAdapter adapter, DataModel model, View v, JoinPoint joinPoint) {
        adapter.onClick(model, v);
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
