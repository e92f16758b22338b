/*
 * Fills UserFragment1's two bound fields by resource id: bind finds the required views R.id.rv and
 * R.id.refresh in source and casts them into recyclerView and mRefreshLayout, and unbind sets both
 * back to null.
 */
package com.fendara.heartoflistening.fragment;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.fendara.heartoflistening.R;

public class UserFragment1$$ViewBinder<T extends UserFragment1> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.rv, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.rv, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.refresh, "field 'mRefreshLayout'");
    target.mRefreshLayout = finder.castView(view, R.id.refresh, "field 'mRefreshLayout'");
  }

  /**
   * After unbind both fields are null, which is why the fragment's network callbacks check
   * mRefreshLayout for null before touching it.
   */
  @Override
  public void unbind(T target) {
    target.recyclerView = null;
    target.mRefreshLayout = null;
  }
}
