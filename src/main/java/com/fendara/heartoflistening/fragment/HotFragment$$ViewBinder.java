/*
 * Binds the two views the fragment's layout needs: bind looks up the ids rv and refresh in source
 * through the finder, casts them, and stores them in the target's fields; unbind clears both
 * fields again.
 */
package com.fendara.heartoflistening.fragment;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.fendara.heartoflistening.R;

public class HotFragment$$ViewBinder<T extends HotFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.rv, "field 'recyclerView'");
    target.recyclerView = (RecyclerView) finder.castView(view, R.id.rv, "field 'recyclerView'");
    view = (View) finder.findRequiredView(source, R.id.refresh, "field 'mRefreshLayout'");
    target.mRefreshLayout = (SwipeRefreshLayout) finder.castView(view, R.id.refresh, "field 'mRefreshLayout'");
  }

  @Override
  public void unbind(T target) {
    // After this, mRefreshLayout is null, which is why the fragment's network callbacks null-check
    // it.
    target.recyclerView = null;
    target.mRefreshLayout = null;
  }
}
