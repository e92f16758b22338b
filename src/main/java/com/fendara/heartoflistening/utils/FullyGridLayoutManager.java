package com.fendara.heartoflistening.utils;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;

/**
 * A grid that measures to its whole content when the RecyclerView wraps its content (the support
 * library's auto-measure), so it can sit inside a scrolling page; callers switch its own scrolling
 * off by overriding canScrollVertically.
 */
public class FullyGridLayoutManager extends GridLayoutManager {

    public FullyGridLayoutManager(Context context, int spanCount, int orientation, boolean reverseLayout) {
        super(context, spanCount, orientation, reverseLayout);
    }
}
