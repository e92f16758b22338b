/*
 * Paints the gap around each visible child that the inherited getItemOffsets leaves, so spacing
 * and divider colour come from one decoration.
 */
package com.fendara.heartoflistening.utils;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Grid dividers of one colour: the gaps of a CommonItemDecoration (horizontalSpace between
 * columns, verticalSpace between rows, in px) filled with the colour.
 */
public class DividerGridItemDecoration extends CommonItemDecoration {
    private final Paint paint = new Paint();
    /**
     * Reused for every child on each draw rather than allocated per frame.
     */
    private final Rect bounds = new Rect();

    public DividerGridItemDecoration(Context context, int color, int horizontalSpace, int verticalSpace) {
        super(horizontalSpace, verticalSpace);
        paint.setColor(color);
        paint.setStyle(Paint.Style.FILL);
    }

    @Override
    public void onDraw(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            // These bounds include the offsets from getItemOffsets and the child's margins, so
            // margin space is filled with the colour too.
            parent.getDecoratedBoundsWithMargins(child, bounds);
            // Translation is added so the strips follow children while they animate.
            float left = child.getLeft() + child.getTranslationX();
            float top = child.getTop() + child.getTranslationY();
            float right = child.getRight() + child.getTranslationX();
            float bottom = child.getBottom() + child.getTranslationY();
            // Left and right strips span the full decorated height; the top and bottom strips fill
            // only between them, so corners are not painted twice.
            canvas.drawRect(bounds.left, bounds.top, left, bounds.bottom, paint);
            canvas.drawRect(right, bounds.top, bounds.right, bounds.bottom, paint);
            canvas.drawRect(left, bounds.top, right, top, paint);
            canvas.drawRect(left, bottom, right, bounds.bottom, paint);
        }
    }
}
