package com.fendara.heartoflistening.utils;

import android.graphics.Rect;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;

/**
 * Even spacing between the items of a list or grid, in px: horizontalSpace between columns (or
 * between the items of a horizontal list), verticalSpace between rows, and an optional margin
 * around the whole content (left, top, right, bottom).
 */
public class CommonItemDecoration extends RecyclerView.ItemDecoration {
    private final int horizontalSpace;
    private final int verticalSpace;
    private final int left;
    private final int top;
    private final int right;
    private final int bottom;

    public CommonItemDecoration(int horizontalSpace, int verticalSpace) {
        this(horizontalSpace, verticalSpace, 0, 0, 0, 0);
    }

    public CommonItemDecoration(int horizontalSpace, int verticalSpace, int left, int top, int right, int bottom) {
        this.horizontalSpace = horizontalSpace;
        this.verticalSpace = verticalSpace;
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        if (position == RecyclerView.NO_POSITION) {
            return;
        }
        int count = state.getItemCount();
        RecyclerView.LayoutManager manager = parent.getLayoutManager();
        int spanCount = 1;
        boolean vertical = true;
        if (manager instanceof GridLayoutManager) {
            spanCount = ((GridLayoutManager) manager).getSpanCount();
            vertical = ((GridLayoutManager) manager).getOrientation() == RecyclerView.VERTICAL;
        } else if (manager instanceof StaggeredGridLayoutManager) {
            spanCount = ((StaggeredGridLayoutManager) manager).getSpanCount();
            vertical = ((StaggeredGridLayoutManager) manager).getOrientation() == RecyclerView.VERTICAL;
        } else if (manager instanceof LinearLayoutManager) {
            vertical = ((LinearLayoutManager) manager).getOrientation() == RecyclerView.VERTICAL;
        }
        int span = position % spanCount;
        int line = position / spanCount;
        int lastLine = (count - 1) / spanCount;
        // Across the lines, each item takes its share of the gaps so that all cells keep the same
        // width; along the lines, each line after the first starts with one gap.
        int acrossSpace = vertical ? horizontalSpace : verticalSpace;
        int alongSpace = vertical ? verticalSpace : horizontalSpace;
        int acrossStart = span * acrossSpace / spanCount;
        int acrossEnd = acrossSpace - (span + 1) * acrossSpace / spanCount;
        int alongStart = line == 0 ? 0 : alongSpace;
        if (vertical) {
            outRect.set(acrossStart + (span == 0 ? left : 0),
                    alongStart + (line == 0 ? top : 0),
                    acrossEnd + (span == spanCount - 1 ? right : 0),
                    line == lastLine ? bottom : 0);
        } else {
            outRect.set(alongStart + (line == 0 ? left : 0),
                    acrossStart + (span == 0 ? top : 0),
                    line == lastLine ? right : 0,
                    acrossEnd + (span == spanCount - 1 ? bottom : 0));
        }
    }
}
