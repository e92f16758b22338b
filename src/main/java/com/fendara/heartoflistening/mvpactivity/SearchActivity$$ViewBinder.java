/*
 * Casts the searchView layout element into SearchActivity.editText as the custom SearchView, and
 * unbind clears that reference; a layout without that id makes bind fail.
 */
package com.fendara.heartoflistening.mvpactivity;

import android.view.View;

import butterknife.ButterKnife;

import com.fendara.heartoflistening.R;
import com.fendara.heartoflistening.widget.searchview.SearchView;

public class SearchActivity$$ViewBinder<T extends SearchActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.searchView, "field 'editText'");
    target.editText = finder.castView(view, R.id.searchView, "field 'editText'");
  }

  @Override public void unbind(T target) {
    target.editText = null;
  }
}
