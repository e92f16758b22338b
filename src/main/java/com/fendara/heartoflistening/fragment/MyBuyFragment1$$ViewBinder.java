/*
 * Connects the fragment's recycler list and swipe-refresh container to the views with ids rv and
 * swipe in the inflated layout, and clears both fields on unbind so the fragment stops pointing at
 * old views.
 */
package com.fendara.heartoflistening.fragment;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.fendara.heartoflistening.R;

public class MyBuyFragment1$$ViewBinder<T extends MyBuyFragment1> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, T target, Object source) {
    View view;
    // findRequiredView fails when the id is absent from the layout, and the quoted field name ends
    // up in that error.
    view = finder.findRequiredView(source, R.id.rv, "field 'mRvRecycler'");
    target.mRvRecycler = finder.castView(view, R.id.rv, "field 'mRvRecycler'");
    view = finder.findRequiredView(source, R.id.swipe, "field 'mRefreshLayout'");
    target.mRefreshLayout = finder.castView(view, R.id.swipe, "field 'mRefreshLayout'");
  }

  @Override public void unbind(T target) {
    target.mRvRecycler = null;
    target.mRefreshLayout = null;
  }
}
