/*
 * Measures the visible children in one row, shortening the total width by each later child's
 * overlap, and lays them out in the same order, stepping x back by that overlap before placing
 * each one. GONE children are skipped in both passes and leave no gap.
 */
package com.fendara.heartoflistening.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

/**
 * Lays its children (avatars) in one row, each overlapping the previous one by a third of its
 * width, with later children on top.
 */
public class PileLayout extends ViewGroup {

    public PileLayout(Context context) {
        super(context);
    }

    public PileLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    private static int overlap(View child) {
        // Taken from the child being placed, so children of different widths overlap by their own
        // third.
        return child.getMeasuredWidth() / 3;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = getPaddingLeft() + getPaddingRight();
        int height = 0;
        boolean first = true;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            measureChild(child, widthMeasureSpec, heightMeasureSpec);
            // Three 90 px avatars without padding: 90 + 60 + 60 = 210 px.
            width += child.getMeasuredWidth() - (first ? 0 : overlap(child));
            height = Math.max(height, child.getMeasuredHeight());
            first = false;
        }
        height += getPaddingTop() + getPaddingBottom();
        // resolveSize keeps the result within the parent's spec.
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int x = getPaddingLeft();
        boolean first = true;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            if (!first) {
                // Positions for those avatars are 0, 60 and 120; children added later are drawn
                // later and so sit on top.
                x -= overlap(child);
            }
            int top = getPaddingTop();
            child.layout(x, top, x + child.getMeasuredWidth(), top + child.getMeasuredHeight());
            x += child.getMeasuredWidth();
            first = false;
        }
    }
}
