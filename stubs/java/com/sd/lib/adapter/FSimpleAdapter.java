// Stand-in for the FAdapter library (com.sd.lib.adapter), not served by Maven Central: a
// BaseAdapter (for GridView/ListView) whose items live in a DataHolder. Subclasses give the item
// layout and bind each row.
package com.sd.lib.adapter;

import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.sd.lib.adapter.data.DataHolder;

public abstract class FSimpleAdapter<T> extends BaseAdapter {

    private final DataHolder<T> mDataHolder = new DataHolder<T>() {
        @Override
        protected void onChanged() {
            notifyDataSetChanged();
        }
    };

    public DataHolder<T> getDataHolder() {
        return mDataHolder;
    }

    @Override
    public int getCount() {
        return mDataHolder.getData().size();
    }

    @Override
    public T getItem(int position) {
        return mDataHolder.getData().get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            int layoutId = getLayoutId(position, null, parent);
            convertView = LayoutInflater.from(parent.getContext()).inflate(layoutId, parent, false);
        }
        onBindData(position, convertView, parent, getItem(position));
        return convertView;
    }

    /** The layout resource for the row at position. */
    public abstract int getLayoutId(int position, View convertView, ViewGroup parent);

    /** Fills the row at position with model. */
    public abstract void onBindData(int position, View convertView, ViewGroup parent, T model);

    /** Finds the view with this id in the row, remembering it for the row's next binds. */
    @SuppressWarnings("unchecked")
    public <V extends View> V get(int id, View convertView) {
        Object tag = convertView.getTag();
        SparseArray<View> views;
        if (tag instanceof SparseArray) {
            views = (SparseArray<View>) tag;
        } else {
            views = new SparseArray<>();
            convertView.setTag(views);
        }
        View view = views.get(id);
        if (view == null) {
            view = convertView.findViewById(id);
            views.put(id, view);
        }
        return (V) view;
    }
}
