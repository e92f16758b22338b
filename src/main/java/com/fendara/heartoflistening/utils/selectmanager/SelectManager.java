package com.fendara.heartoflistening.utils.selectmanager;

import java.util.List;

/**
 * Selection state over a list of items, either one at a time (SINGLE) or any number (MULTI).
 * Callbacks hear every change of an item's state.
 */
public interface SelectManager<T> {

    /** How many items may be selected at once. */
    enum Mode {
        /** At most one; selecting an item deselects the one before. */
        SINGLE,
        /** Any number. */
        MULTI
    }

    /** Hears that an item became selected or unselected. */
    interface Callback<T> {
        void onSelectedChanged(boolean selected, T item);
    }

    /** Called for each item that joins the list, to set its own state up. */
    interface OnItemInitCallback<T> {
        void onInitItem(T item);
    }

    void setMode(Mode mode);

    void addCallback(Callback<T> callback);

    void setOnItemInitCallback(OnItemInitCallback<T> callback);

    /** Replaces the items; the new list starts with nothing selected. */
    void setItems(List<T> items);

    /** Inserts items at position. */
    void addItems(int position, List<T> items);

    /** Replaces the item at position; its selection carries over to the new item. */
    void updateItem(int position, T item);

    /** Removes the item and its selection. */
    void removeItem(T item);

    /** Selects or deselects the item at position. */
    void setSelected(int position, boolean selected);

    /** Toggles the item, as a tap on it does. */
    void performClick(T item);

    boolean isSelected(T item);

    /** The selected item (the first one in MULTI mode), or null. */
    T getSelectedItem();

    /** The selected items in list order. */
    List<T> getSelectedItems();

    /** The positions of the selected items, ascending. */
    List<Integer> getSelectedIndexs();
}
