/*
 * Binds the fragment's RecyclerView and SwipeRefreshLayout fields to views found in the given
 * source, and clears both fields on unbind.
 */
package com.fendara.heartoflistening.fragment;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.fendara.heartoflistening.R;

public class MyCollectFragment3$$ViewBinder<T extends MyCollectFragment3>
        implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        View view;
        // findRequiredView reports the quoted field description when the id is absent, so both
        // views must exist in the layout.
        view = finder.findRequiredView(source, R.id.rv, "field 'mRvRecycler'");
        target.mRvRecycler = finder.castView(view, R.id.rv, "field 'mRvRecycler'");
        view = finder.findRequiredView(source, R.id.swipe, "field 'mRefreshLayout'");
        target.mRefreshLayout = finder.castView(view, R.id.swipe, "field 'mRefreshLayout'");
    }

    @Override
    public void unbind(T target) {
        // After unbind the fields are null; the fragment's callbacks test mRefreshLayout for null
        // before touching it.
        target.mRvRecycler = null;
        target.mRefreshLayout = null;
    }
}
