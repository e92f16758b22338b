// Stand-in for the BRVAH library (com.chad.library), not served by Maven Central: the row contract
// of BaseMultiItemQuickAdapter.
package com.chad.library.adapter.base.entity;

/**
 * A row of a BaseMultiItemQuickAdapter. The type picks the layout registered with addItemType.
 */
public interface MultiItemEntity {

    int getItemType();
}
