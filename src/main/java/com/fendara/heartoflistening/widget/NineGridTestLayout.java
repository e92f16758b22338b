/*
 * Keeps at most MAX_COUNT image URLs, makes one CENTER_CROP ImageView per URL, and sizes and
 * places the children itself. columns() and cellSize() read the child count, so measure and layout
 * agree as long as the children are the ones setUrlList made.
 */
package com.fendara.heartoflistening.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows up to nine images, loaded from URLs with Glide, in a grid of square cells: three columns,
 * or two for exactly four images; a single image gets a larger cell two thirds of the width.
 */
public class NineGridTestLayout extends ViewGroup {
    private static final int MAX_COUNT = 9;

    private final List<String> urls = new ArrayList<>();
    private final int gap;

    public NineGridTestLayout(Context context) {
        this(context, null);
    }

    public NineGridTestLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Four density-independent pixels: 4 px at density 1, 12 px at density 3.
        gap = (int) (4 * getResources().getDisplayMetrics().density);
    }

    /** Replaces the shown images; null or empty shows nothing. */
    public void setUrlList(List<String> urlList) {
        urls.clear();
        if (urlList != null) {
            // Only the first nine of a longer list are kept.
            urls.addAll(urlList.subList(0, Math.min(urlList.size(), MAX_COUNT)));
        }
        // Old image views go before the new ones are added, so each child index matches its URL
        // index.
        removeAllViews();
        for (String url : urls) {
            ImageView imageView = new ImageView(getContext());
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            addView(imageView);
            Glide.with(getContext()).load(url).into(imageView);
        }
        requestLayout();
    }

    private int columns() {
        int count = getChildCount();
        if (count == 1) {
            return 1;
        }
        return count == 4 ? 2 : 3;
    }

    private int cellSize(int contentWidth) {
        if (getChildCount() == 1) {
            // One image: at a content width of 300 the cell is 200.
            return contentWidth * 2 / 3;
        }
        // Cells stay a third of the width even with two columns, so four images leave the right
        // third empty; at width 300 and gap 4 a cell is (300 - 8) / 3 = 97.
        return (contentWidth - 2 * gap) / 3;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int count = getChildCount();
        if (count == 0) {
            setMeasuredDimension(width, 0);
            return;
        }
        // Clamped at zero when padding exceeds the width.
        int cell = Math.max(0, cellSize(width - getPaddingLeft() - getPaddingRight()));
        int cellSpec = MeasureSpec.makeMeasureSpec(cell, MeasureSpec.EXACTLY);
        for (int i = 0; i < count; i++) {
            getChildAt(i).measure(cellSpec, cellSpec);
        }
        // Rows are rounded up: five images in three columns give (5 + 2) / 3 = 2 rows; four images
        // in two columns with 97 px cells give 2 * 97 + 4 = 198 px of content height.
        int rows = (count + columns() - 1) / columns();
        int height = rows * cell + (rows - 1) * gap + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int count = getChildCount();
        if (count == 0) {
            return;
        }
        int cell = Math.max(0, cellSize(r - l - getPaddingLeft() - getPaddingRight()));
        int columns = columns();
        for (int i = 0; i < count; i++) {
            View child = getChildAt(i);
            int left = getPaddingLeft() + (i % columns) * (cell + gap);
            int top = getPaddingTop() + (i / columns) * (cell + gap);
            child.layout(left, top, left + cell, top + cell);
        }
    }
}
