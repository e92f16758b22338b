/*
 * Fills the fragment's recyclerView field from the view with id rv and its swipe field from the
 * view with id swipe, and sets both back to null on unbind. A network callback that arrives after
 * unbind therefore finds swipe null, which the fragment checks for.
 */
package com.fendara.heartoflistening.fragment;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.fendara.heartoflistening.R;

public class XiaofeiFragment$$ViewBinder<T extends XiaofeiFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.rv, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.rv, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.swipe, "field 'swipe'");
    target.swipe = finder.castView(view, R.id.swipe, "field 'swipe'");
  }

  @Override public void unbind(T target) {
    target.recyclerView = null;
    target.swipe = null;
  }
}
