/*
 * Holds a title, an owned list of Level1Item children and an expanded flag for an expandable list.
 * Its item type is fixed at ExpandableItemAdapter.TYPE_LEVEL_0.
 */
package com.fendara.heartoflistening.bean;

import com.chad.library.adapter.base.entity.IExpandable;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.fendara.heartoflistening.mvpactivity.adapter.ExpandableItemAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * A question group of the help list: a top row that expands into its {@link Level1Item} rows.
 */
public class Level0Item implements MultiItemEntity, IExpandable<Level1Item> {
    public String title;
    /**
     * Final and created empty, so getSubItems never returns null. addSubItem appends in call order
     * and keeps duplicates.
     */
    private final List<Level1Item> subItems = new ArrayList<>();
    /**
     * Starts false, so a new group reports itself collapsed until setExpanded(true).
     */
    private boolean expanded;

    public Level0Item(String title) {
        this.title = title;
    }

    public void addSubItem(Level1Item subItem) {
        subItems.add(subItem);
    }

    /**
     * Returns the live list, not a copy, so changes made through it change this item's children.
     */
    @Override
    public List<Level1Item> getSubItems() {
        return subItems;
    }

    @Override
    public boolean isExpanded() {
        return expanded;
    }

    @Override
    public void setExpanded(boolean expanded) {
        this.expanded = expanded;
    }

    @Override
    public int getItemType() {
        return ExpandableItemAdapter.TYPE_LEVEL_0;
    }
}
