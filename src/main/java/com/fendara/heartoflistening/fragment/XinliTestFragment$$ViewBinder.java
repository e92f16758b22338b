/*
 * Looks up the fragment's list view and swipe-refresh layout by id in the given source and assigns
 * them to the target's fields. Each lookup is required, so a layout missing either id fails during
 * bind.
 */
package com.fendara.heartoflistening.fragment;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.fendara.heartoflistening.R;

public class XinliTestFragment$$ViewBinder<T extends XinliTestFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.recycle_view, "field 'recyclerView'");
    target.recyclerView = (RecyclerView) finder.castView(view, R.id.recycle_view, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.refresh, "field 'mRefreshLayout'");
    target.mRefreshLayout = (SwipeRefreshLayout) finder.castView(view, R.id.refresh, "field 'mRefreshLayout'");
  }

  /**
   * Clears both view fields so the target no longer holds the views after unbinding.
   */
  @Override public void unbind(T target) {
    target.recyclerView = null;
    target.mRefreshLayout = null;
  }
}
