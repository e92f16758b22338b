/*
 * Connects LingTipFragment's three bound fields to views in the inflated layout. bind looks up
 * each required id, casts it to the field type and assigns it. unbind sets the same fields back to
 * null.
 */
package com.fendara.heartoflistening.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.fendara.heartoflistening.R;

public class LingTipFragment$$ViewBinder<T extends LingTipFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted field description if the layout lacks the id, so a
    // layout without recycle_view cannot bind.
    view = finder.findRequiredView(source, R.id.recycle_view, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recycle_view, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.refresh, "field 'mRefreshLayout'");
    target.mRefreshLayout = finder.castView(view, R.id.refresh, "field 'mRefreshLayout'");
    view = finder.findRequiredView(source, R.id.super_like_layout, "field 'superLikeLayout'");
    target.superLikeLayout = finder.castView(view, R.id.super_like_layout, "field 'superLikeLayout'");
  }

  @Override
  public void unbind(T target) {
    // Nulling the fields lets callbacks that run after unbind see the views as gone, which is what
    // the null checks on mRefreshLayout test for.
    target.recyclerView = null;
    target.mRefreshLayout = null;
    target.superLikeLayout = null;
  }
}
