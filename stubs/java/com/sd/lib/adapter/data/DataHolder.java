// Stand-in for the FAdapter library (com.sd.lib.adapter), not served by Maven Central: holds an
// adapter's list and tells its callbacks when the list is replaced.
package com.sd.lib.adapter.data;

import java.util.ArrayList;
import java.util.List;

public class DataHolder<T> {

    /** Hears of changes to the held list. */
    public interface DataChangeCallback<T> {
        void onDataChanged(List<T> list);

        void onDataChanged(int index, T data);

        void onDataAdded(int index, List<T> list);

        void onDataRemoved(int index, T data);
    }

    private final List<T> mData = new ArrayList<>();
    private final List<DataChangeCallback<T>> mCallbacks = new ArrayList<>();

    public void addDataChangeCallback(DataChangeCallback<T> callback) {
        if (callback != null && !mCallbacks.contains(callback)) {
            mCallbacks.add(callback);
        }
    }

    /** Replaces the held items with a copy of list (null clears them) and notifies. */
    public void setData(List<T> list) {
        mData.clear();
        if (list != null) {
            mData.addAll(list);
        }
        for (DataChangeCallback<T> callback : new ArrayList<>(mCallbacks)) {
            callback.onDataChanged(mData);
        }
        onChanged();
    }

    /** The held items (live list). */
    public List<T> getData() {
        return mData;
    }

    /** Runs after the callbacks of every change; the owning adapter refreshes here. */
    protected void onChanged() {
    }
}
