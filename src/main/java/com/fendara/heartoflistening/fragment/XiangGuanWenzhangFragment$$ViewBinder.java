/*
 * Connects the view with id recyclerView in the inflated layout to the fragment's recyclerView
 * field on bind, and clears that field on unbind.
 */
package com.fendara.heartoflistening.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.fendara.heartoflistening.R;

public class XiangGuanWenzhangFragment$$ViewBinder<T extends XiangGuanWenzhangFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recyclerView, "field 'recyclerView'");
  }

  @Override public void unbind(T target) {
    // Drops the reference so the fragment stops holding the layout's view.
    target.recyclerView = null;
  }
}
