/*
 * Connects the five views of the withdrawal screen to ZhuanchuActivity's fields, and releases them
 * again. bind finds each required view by id in source, casts it and assigns it. unbind nulls the
 * same five fields.
 */
package com.fendara.heartoflistening.mvpactivity;

import android.view.View;

import butterknife.ButterKnife;

import com.fendara.heartoflistening.R;

public class ZhuanchuActivity$$ViewBinder<T extends ZhuanchuActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack'");
    target.ivBack = finder.castView(view, R.id.iv_back, "field 'ivBack'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.edit_num, "field 'editNum'");
    target.editNum = finder.castView(view, R.id.edit_num, "field 'editNum'");
    view = finder.findRequiredView(source, R.id.edit_account, "field 'editAccount'");
    target.editAccount = finder.castView(view, R.id.edit_account, "field 'editAccount'");
    view = finder.findRequiredView(source, R.id.tv_all, "field 'tvAll'");
    target.tvAll = finder.castView(view, R.id.tv_all, "field 'tvAll'");
  }

  @Override
  public void unbind(T target) {
    // Clearing the fields drops the activity's references to views that belong to a finished
    // layout.
    target.ivBack = null;
    target.tvTitle = null;
    target.editNum = null;
    target.editAccount = null;
    target.tvAll = null;
  }
}
