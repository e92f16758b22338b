/*
 * Binds FabuFragment's mRecyclerView to the view with id rv and mRefreshLayout to the view with id
 * refresh, finding each as required and casting it to the field's type; unbind nulls both fields
 * so the fragment no longer holds the views.
 */
package com.fendara.heartoflistening.fragment;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.fendara.heartoflistening.R;

public class FabuFragment$$ViewBinder<T extends FabuFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.rv, "field 'mRecyclerView'");
        target.mRecyclerView = finder.castView(view, R.id.rv, "field 'mRecyclerView'");
        view = finder.findRequiredView(source, R.id.refresh, "field 'mRefreshLayout'");
        target.mRefreshLayout = finder.castView(view, R.id.refresh, "field 'mRefreshLayout'");
    }

    @Override
    public void unbind(T target) {
        target.mRecyclerView = null;
        target.mRefreshLayout = null;
    }
}
