package com.fendara.heartoflistening.utils.selectmanager;

import android.graphics.Rect;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Spacing for a single-line list, in px: space between neighbouring items, crossSpace on both
 * sides across the line, and firstSpace / lastSpace before the first and after the last item.
 * For a horizontal list, (28, 0, 14, 14) puts 28 px between cards and 14 px at both ends.
 */
public class VipCommonItemDecoration extends RecyclerView.ItemDecoration {
    private final int space;
    private final int crossSpace;
    private final int firstSpace;
    private final int lastSpace;

    public VipCommonItemDecoration(int space, int crossSpace, int firstSpace, int lastSpace) {
        this.space = space;
        this.crossSpace = crossSpace;
        this.firstSpace = firstSpace;
        this.lastSpace = lastSpace;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        if (position == RecyclerView.NO_POSITION) {
            return;
        }
        int start = position == 0 ? firstSpace : space;
        int end = position == state.getItemCount() - 1 ? lastSpace : 0;
        RecyclerView.LayoutManager manager = parent.getLayoutManager();
        boolean horizontal = manager instanceof LinearLayoutManager
                && ((LinearLayoutManager) manager).getOrientation() == RecyclerView.HORIZONTAL;
        if (horizontal) {
            outRect.set(start, crossSpace, end, crossSpace);
        } else {
            outRect.set(crossSpace, start, crossSpace, end);
        }
    }
}
