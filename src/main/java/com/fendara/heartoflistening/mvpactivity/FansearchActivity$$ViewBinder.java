/*
 * Looks up the back icon, search input, search button text and result list by id and stores them
 * in FansearchActivity's fields. No click handlers are attached here, since the activity sets its
 * own listeners in initListener.
 */
package com.fendara.heartoflistening.mvpactivity;

import android.view.View;

import butterknife.ButterKnife;

import com.fendara.heartoflistening.R;

public class FansearchActivity$$ViewBinder<T extends FansearchActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
    target.ivBack = finder.castView(finder.<View>findRequiredView(source, R.id.iv_back, "field 'ivBack'"), R.id.iv_back, "field 'ivBack'");
    target.editText = finder.castView(finder.<View>findRequiredView(source, R.id.edit_content, "field 'editText'"), R.id.edit_content, "field 'editText'");
    target.tvSearch = finder.castView(finder.<View>findRequiredView(source, R.id.tv_search, "field 'tvSearch'"), R.id.tv_search, "field 'tvSearch'");
    target.mRecyclerView = finder.castView(finder.<View>findRequiredView(source, R.id.rv, "field 'mRecyclerView'"), R.id.rv, "field 'mRecyclerView'");
  }

  /**
   * Nulls all four fields; a view added to bind needs a matching line here.
   */
  @Override public void unbind(T target) {
    target.ivBack = null;
    target.editText = null;
    target.tvSearch = null;
    target.mRecyclerView = null;
  }
}
