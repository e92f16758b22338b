/*
 * Connects the publish screen's views to the activity's fields and routes two of them to its click
 * handler. bind looks up each required view by id in source, casts it to the field's type and
 * stores it on target. iv_close and tv_commit also get a listener that passes the clicked view to
 * onViewClicked, which tells them apart by id. unbind nulls the same seven fields, so the activity
 * keeps no view references after teardown.
 */
package com.fendara.heartoflistening.mvpactivity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fendara.heartoflistening.R;

public class PublishArticleActivity$$ViewBinder<T extends PublishArticleActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The description names both the field and the method, so a failed lookup reports everything
    // that depended on this view.
    view = finder.findRequiredView(source, R.id.iv_close, "field 'ivClose' and method 'onViewClicked'");
    target.ivClose = finder.castView(view, R.id.iv_close, "field 'ivClose'");
    // The debouncing listener ignores a click that arrives right after one it has just handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvBookCategory = finder.castView(finder.findRequiredView(source, R.id.tv_book_category, "field 'tvBookCategory'"), R.id.tv_book_category, "field 'tvBookCategory'");
    view = finder.findRequiredView(source, R.id.tv_commit, "field 'tvCommit' and method 'onViewClicked'");
    target.tvCommit = finder.castView(view, R.id.tv_commit, "field 'tvCommit'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rlBack = finder.castView(finder.findRequiredView(source, R.id.rl_back, "field 'rlBack'"), R.id.rl_back, "field 'rlBack'");
    target.etTitle = finder.castView(finder.findRequiredView(source, R.id.et_title, "field 'etTitle'"), R.id.et_title, "field 'etTitle'");
    target.etContent = finder.castView(finder.findRequiredView(source, R.id.et_content, "field 'etContent'"), R.id.et_content, "field 'etContent'");
    target.dyRv = finder.castView(finder.findRequiredView(source, R.id.dy_rv, "field 'dyRv'"), R.id.dy_rv, "field 'dyRv'");
  }

  @Override public void unbind(T target) {
    target.ivClose = null;
    target.tvBookCategory = null;
    target.tvCommit = null;
    target.rlBack = null;
    target.etTitle = null;
    target.etContent = null;
    target.dyRv = null;
  }
}
