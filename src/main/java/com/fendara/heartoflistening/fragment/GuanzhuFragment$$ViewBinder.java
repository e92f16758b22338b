/*
 * Connects GuanzhuFragment's two view fields to the inflated layout. bind looks up the views with
 * ids rv and refresh, failing with the quoted field name if either is absent, and casts them to
 * the field types. unbind sets both fields back to null.
 */
package com.fendara.heartoflistening.fragment;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.fendara.heartoflistening.R;

public class GuanzhuFragment$$ViewBinder<T extends com.fendara.heartoflistening.fragment.GuanzhuFragment> implements ButterKnife.ViewBinder<T> {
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
