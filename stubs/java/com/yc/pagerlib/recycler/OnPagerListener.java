// Stand-in for YCPagerLib (com.yc.pagerlib), not served by Maven Central: page events of a
// PagerLayoutManager.
package com.yc.pagerlib.recycler;

public interface OnPagerListener {

    /** The first page has been laid out. */
    void onInitComplete();

    /** The page at position left the screen; isNext is true when the list moved forward. */
    void onPageRelease(boolean isNext, int position);

    /** The list settled on the page at position; isBottom is true for the last page. */
    void onPageSelected(int position, boolean isBottom);
}
