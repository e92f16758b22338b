// Stand-in for the BottomBarLayout library (com.chaychan.library), not served by Maven Central:
// a bottom tab bar holding BottomBarItem children. Clicking an item, or setCurrentItem, selects a
// position and tells the listener about the change. It also works with no items at all, as the
// app's layout has none: the position is then tracked and reported with a null item.
package com.chaychan.library;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

public class BottomBarLayout extends LinearLayout {

    public interface OnItemSelectedListener {
        void onItemSelected(BottomBarItem bottomBarItem, int previousPosition, int currentPosition);
    }

    private final List<BottomBarItem> mItems = new ArrayList<>();
    private int mCurrentItem;
    private OnItemSelectedListener mOnItemSelectedListener;

    public BottomBarLayout(Context context) {
        this(context, null);
    }

    public BottomBarLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    @Override
    public void onViewAdded(View child) {
        super.onViewAdded(child);
        if (child instanceof BottomBarItem) {
            final BottomBarItem item = (BottomBarItem) child;
            mItems.add(item);
            item.setSelected(mItems.size() - 1 == mCurrentItem);
            item.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    int position = mItems.indexOf(item);
                    if (position >= 0) {
                        setCurrentItem(position);
                    }
                }
            });
        }
    }

    @Override
    public void onViewRemoved(View child) {
        super.onViewRemoved(child);
        mItems.remove(child);
    }

    public void setOnItemSelectedListener(OnItemSelectedListener onItemSelectedListener) {
        mOnItemSelectedListener = onItemSelectedListener;
    }

    /** Selects the tab at position; the listener hears of it only when the position changes. */
    public void setCurrentItem(int currentItem) {
        if (currentItem == mCurrentItem) {
            return;
        }
        int previous = mCurrentItem;
        mCurrentItem = currentItem;
        for (int i = 0; i < mItems.size(); i++) {
            mItems.get(i).setSelected(i == currentItem);
        }
        if (mOnItemSelectedListener != null) {
            BottomBarItem item = currentItem >= 0 && currentItem < mItems.size()
                    ? mItems.get(currentItem) : null;
            mOnItemSelectedListener.onItemSelected(item, previous, currentItem);
        }
    }
}
