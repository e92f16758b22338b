/*
 * Binds MyCollectFragment1's RecyclerView and SwipeRefreshLayout fields to the views with ids rv
 * and swipe in source, and nulls them again on unbind. Both lookups are required, so bind fails if
 * either id is missing from the layout.
 */
package com.fendara.heartoflistening.fragment;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.fendara.heartoflistening.R;

public class MyCollectFragment1$$ViewBinder<T extends MyCollectFragment1> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.rv, "field 'mRvRecycler'");
    target.mRvRecycler = finder.castView(view, R.id.rv, "field 'mRvRecycler'");
    view = finder.findRequiredView(source, R.id.swipe, "field 'mRefreshLayout'");
    target.mRefreshLayout = finder.castView(view, R.id.swipe, "field 'mRefreshLayout'");
  }

  @Override
  public void unbind(T target) {
    // Clearing these fields matters because MyCollectFragment1 checks mRefreshLayout for null
    // before stopping the spinner in its request callbacks.
    target.mRvRecycler = null;
    target.mRefreshLayout = null;
  }
}
