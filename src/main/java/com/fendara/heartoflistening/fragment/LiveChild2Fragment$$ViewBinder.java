/*
 * Binds the fragment's six view fields from its layout by id, casting each view to the field's
 * type. It then clears the same fields on unbind, so the fragment keeps no views after its view is
 * torn down.
 */
package com.fendara.heartoflistening.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.fendara.heartoflistening.R;

public class LiveChild2Fragment$$ViewBinder<T extends LiveChild2Fragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {

    View view;
    // findRequiredView fails when the id is absent from source, and the quoted field description
    // goes into that error. castView converts the found View to the declared type of the field it
    // is assigned to.
    view = finder.findRequiredView(source, R.id.rv, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.rv, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.rv2, "field 'recyclerView2'");
    target.recyclerView2 = finder.castView(view, R.id.rv2, "field 'recyclerView2'");
    view = finder.findRequiredView(source, R.id.refresh, "field 'mRefreshLayout'");
    target.mRefreshLayout = finder.castView(view, R.id.refresh, "field 'mRefreshLayout'");
    view = finder.findRequiredView(source, R.id.scrollView, "field 'mScrollView'");
    target.mScrollView = finder.castView(view, R.id.scrollView, "field 'mScrollView'");
    view = finder.findRequiredView(source, R.id.tv_dec, "field 'tv_dec'");
    target.tv_dec = finder.castView(view, R.id.tv_dec, "field 'tv_dec'");
    view = finder.findRequiredView(source, R.id.tv_none, "field 'tv_none'");
    target.tv_none = finder.castView(view, R.id.tv_none, "field 'tv_none'");
  }

  @Override
  public void unbind(T target) {
    // Nulls every field set in bind, in the same order, so bind must run again before the fragment
    // touches these views.
    target.recyclerView = null;
    target.recyclerView2 = null;
    target.mRefreshLayout = null;
    target.mScrollView = null;
    target.tv_dec = null;
    target.tv_none = null;
  }
}
