// Stand-in for YCPagerLib (com.yc.pagerlib), not served by Maven Central: a LinearLayoutManager for
// full-screen pages that reports page events. Snapping to whole pages is left to the snap helper
// the caller attaches to the RecyclerView.
package com.yc.pagerlib.recycler;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public class PagerLayoutManager extends LinearLayoutManager {
    private OnPagerListener mOnPagerListener;
    private boolean mInitDone;
    private int mSelectedPosition = RecyclerView.NO_POSITION;
    /** Sign of the last scroll: positive means towards later pages. */
    private int mDrift;

    private final RecyclerView.OnChildAttachStateChangeListener mChildListener =
            new RecyclerView.OnChildAttachStateChangeListener() {
                @Override
                public void onChildViewAttachedToWindow(View view) {
                    if (!mInitDone && mOnPagerListener != null && getChildCount() == 1) {
                        mInitDone = true;
                        mOnPagerListener.onInitComplete();
                    }
                }

                @Override
                public void onChildViewDetachedFromWindow(View view) {
                    if (mOnPagerListener != null) {
                        mOnPagerListener.onPageRelease(mDrift >= 0, getPosition(view));
                    }
                }
            };

    public PagerLayoutManager(Context context, int orientation) {
        super(context, orientation, false);
    }

    public void setOnViewPagerListener(OnPagerListener listener) {
        mOnPagerListener = listener;
    }

    @Override
    public void onAttachedToWindow(RecyclerView view) {
        super.onAttachedToWindow(view);
        view.addOnChildAttachStateChangeListener(mChildListener);
    }

    @Override
    public void onDetachedFromWindow(RecyclerView view, RecyclerView.Recycler recycler) {
        super.onDetachedFromWindow(view, recycler);
        view.removeOnChildAttachStateChangeListener(mChildListener);
    }

    @Override
    public int scrollVerticallyBy(int dy, RecyclerView.Recycler recycler, RecyclerView.State state) {
        mDrift = dy;
        return super.scrollVerticallyBy(dy, recycler, state);
    }

    @Override
    public int scrollHorizontallyBy(int dx, RecyclerView.Recycler recycler, RecyclerView.State state) {
        mDrift = dx;
        return super.scrollHorizontallyBy(dx, recycler, state);
    }

    /** When scrolling stops, the page nearest the middle is the selected one. */
    @Override
    public void onScrollStateChanged(int state) {
        super.onScrollStateChanged(state);
        if (state != RecyclerView.SCROLL_STATE_IDLE || mOnPagerListener == null) {
            return;
        }
        View page = findCenterView();
        if (page == null) {
            return;
        }
        int position = getPosition(page);
        if (position != mSelectedPosition) {
            mSelectedPosition = position;
            mOnPagerListener.onPageSelected(position, position == getItemCount() - 1);
        }
    }

    private View findCenterView() {
        boolean vertical = getOrientation() == VERTICAL;
        int center = vertical ? getHeight() / 2 : getWidth() / 2;
        View best = null;
        int bestDistance = Integer.MAX_VALUE;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            int childCenter = vertical
                    ? (getDecoratedTop(child) + getDecoratedBottom(child)) / 2
                    : (getDecoratedLeft(child) + getDecoratedRight(child)) / 2;
            int distance = Math.abs(childCenter - center);
            if (distance < bestDistance) {
                bestDistance = distance;
                best = child;
            }
        }
        return best;
    }
}
