/*
 * Keeps an ordered item list beside a map of selected items; the list queries walk the list, so
 * results follow list positions. Clicks and setSelected go through one private setSelected, which
 * skips no-op changes, clears the others first in SINGLE mode, then lets change update the map and
 * notify each callback. Items given through setItems, addItems or updateItem are passed to the
 * init callback.
 */
package com.fendara.heartoflistening.utils.selectmanager;

import java.util.ArrayList;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;

/**
 * SelectManager over an item list. Items are told apart by identity, so equal beans at two
 * positions keep their own state. A callback fires only when an item's state really changes; in
 * SINGLE mode the old item's deselection is reported before the new item's selection.
 */
public class FSelectManager<T> implements SelectManager<T> {
    private final List<T> items = new ArrayList<>();
    /**
     * Holds only selected items, each mapped to true; an absent item counts as unselected.
     */
    private final Map<T, Boolean> selected = new IdentityHashMap<>();
    private final List<Callback<T>> callbacks = new ArrayList<>();
    private OnItemInitCallback<T> onItemInitCallback;
    private Mode mode = Mode.SINGLE;

    @Override
    public void setMode(Mode mode) {
        this.mode = mode;
    }

    @Override
    public void addCallback(Callback<T> callback) {
        // Duplicates are checked with equals, so the same callback added twice fires once.
        if (callback != null && !callbacks.contains(callback)) {
            callbacks.add(callback);
        }
    }

    @Override
    public void setOnItemInitCallback(OnItemInitCallback<T> callback) {
        onItemInitCallback = callback;
    }

    @Override
    public void setItems(List<T> newItems) {
        items.clear();
        // Clearing the map drops every selection, so a new list starts unselected and no callback
        // reports the loss.
        selected.clear();
        if (newItems != null) {
            items.addAll(newItems);
            for (T item : newItems) {
                initItem(item);
            }
        }
    }

    @Override
    public void addItems(int position, List<T> newItems) {
        if (newItems == null || newItems.isEmpty()) {
            return;
        }
        // The position is clamped to 0..size, so e.g. position 10 on a 3-item list appends at
        // index 3.
        items.addAll(Math.max(0, Math.min(position, items.size())), newItems);
        for (T item : newItems) {
            initItem(item);
        }
    }

    @Override
    public void updateItem(int position, T item) {
        if (position < 0 || position >= items.size()) {
            return;
        }
        T old = items.set(position, item);
        // The old item's state moves to the new one without a callback, because the position stays
        // selected.
        Boolean state = selected.remove(old);
        if (state != null) {
            selected.put(item, state);
        }
        initItem(item);
    }

    @Override
    public void removeItem(T item) {
        // Removal is by identity via indexOf; removing a selected item fires no callback.
        int position = indexOf(item);
        if (position >= 0) {
            items.remove(position);
            selected.remove(item);
        }
    }

    @Override
    public void setSelected(int position, boolean select) {
        if (position >= 0 && position < items.size()) {
            setSelected(items.get(position), select);
        }
    }

    @Override
    public void performClick(T item) {
        if (indexOf(item) >= 0) {
            setSelected(item, !isSelected(item));
        }
    }

    @Override
    public boolean isSelected(T item) {
        return Boolean.TRUE.equals(selected.get(item));
    }

    @Override
    public T getSelectedItem() {
        // First selected in list order; null when none is.
        for (T item : items) {
            if (isSelected(item)) {
                return item;
            }
        }
        return null;
    }

    @Override
    public List<T> getSelectedItems() {
        List<T> result = new ArrayList<>();
        for (T item : items) {
            if (isSelected(item)) {
                result.add(item);
            }
        }
        return result;
    }

    @Override
    public List<Integer> getSelectedIndexs() {
        List<Integer> result = new ArrayList<>();
        for (int i = 0; i < items.size(); i++) {
            if (isSelected(items.get(i))) {
                result.add(i);
            }
        }
        return result;
    }

    private void setSelected(T item, boolean select) {
        if (isSelected(item) == select) {
            return;
        }
        if (select && mode == Mode.SINGLE) {
            // getSelectedItems returns a new list, so change may remove from the map while this
            // loop runs.
            for (T other : getSelectedItems()) {
                change(other, false);
            }
        }
        change(item, select);
    }

    private void change(T item, boolean select) {
        if (select) {
            selected.put(item, true);
        } else {
            selected.remove(item);
        }
        // Iterating a copy lets a callback add callbacks during notification without a
        // ConcurrentModificationException.
        for (Callback<T> callback : new ArrayList<>(callbacks)) {
            callback.onSelectedChanged(select, item);
        }
    }

    private void initItem(T item) {
        if (onItemInitCallback != null) {
            onItemInitCallback.onInitItem(item);
        }
    }

    private int indexOf(T item) {
        for (int i = 0; i < items.size(); i++) {
            // == rather than equals, matching the IdentityHashMap, so equal duplicates are found
            // by the exact instance.
            if (items.get(i) == item) {
                return i;
            }
        }
        return -1;
    }
}
