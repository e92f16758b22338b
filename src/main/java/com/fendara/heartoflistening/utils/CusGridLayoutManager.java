/*
 * Grid layout manager that passes its context and column count straight to GridLayoutManager.
 */
package com.fendara.heartoflistening.utils;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;

/**
 * A vertical grid of spanCount columns.
 */
public class CusGridLayoutManager extends GridLayoutManager {

    public CusGridLayoutManager(Context context, int spanCount) {
        super(context, spanCount);
    }
}
