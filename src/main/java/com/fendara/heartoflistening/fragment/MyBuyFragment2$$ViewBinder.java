/*
 * Binds the fragment's list and pull-to-refresh views for ButterKnife: bind finds the views with
 * ids rv and swipe in the source, casts them to RecyclerView and SwipeRefreshLayout, and stores
 * them in the target's fields, and unbind sets both fields back to null.
 */
package com.fendara.heartoflistening.fragment;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.fendara.heartoflistening.R;

public class MyBuyFragment2$$ViewBinder<T extends MyBuyFragment2> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.rv, "field 'mRvRecycler'");
    target.mRvRecycler = (RecyclerView) finder.castView(view, R.id.rv, "field 'mRvRecycler'");
    view = finder.findRequiredView(source, R.id.swipe, "field 'mRefreshLayout'");
    target.mRefreshLayout = (SwipeRefreshLayout) finder.castView(view, R.id.swipe, "field 'mRefreshLayout'");
  }

  @Override public void unbind(T target) {
    target.mRvRecycler = null;
    target.mRefreshLayout = null;
  }
}
