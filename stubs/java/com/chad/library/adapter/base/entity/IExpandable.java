// Stand-in for the BRVAH library (com.chad.library), not served by Maven Central: what a row must
// provide so that BaseQuickAdapter.expand/collapse can show or hide its sub rows.
package com.chad.library.adapter.base.entity;

import java.util.List;

/**
 * A row that owns sub rows. expand inserts {@link #getSubItems()} right after the row; collapse
 * takes them out again.
 */
public interface IExpandable<T> {

    boolean isExpanded();

    void setExpanded(boolean expanded);

    List<T> getSubItems();
}
