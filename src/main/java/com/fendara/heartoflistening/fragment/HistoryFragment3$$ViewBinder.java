/*
 * Fills HistoryFragment3's RecyclerView and SwipeRefreshLayout fields from the inflated layout by
 * id, and clears them on unbind. findRequiredView throws when a view id is absent, so the layout
 * must contain both rv and swipe.
 */
package com.fendara.heartoflistening.fragment;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.fendara.heartoflistening.R;

public class HistoryFragment3$$ViewBinder<T extends  HistoryFragment3> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {

        target.mRvRecycler = (RecyclerView) finder
                .castView((View) finder.findRequiredView(source, R.id.rv, "field 'mRvRecycler'"), R.id.rv, "field 'mRvRecycler'");
        target.mRefreshLayout = (SwipeRefreshLayout) finder.castView((View) finder
                .findRequiredView(source, R.id.swipe, "field 'mRefreshLayout'"), R.id.swipe, "field 'mRefreshLayout'");
    }

    @Override
    public void unbind(T target) {
        target.mRvRecycler = null;
        target.mRefreshLayout = null;
    }
}
