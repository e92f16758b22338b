/*
 * Binds the comment screen's five views to FaShengActivity fields by id and sends clicks on the
 * close icon and the commit text to the same onViewClicked method, which tells them apart by view
 * id. unbind clears the same fields.
 */
package com.fendara.heartoflistening.mvpactivity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fendara.heartoflistening.R;

public class FaShengActivity$$ViewBinder<T extends FaShengActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView throws with the given description when the id is absent from the inflated
   * layout, so a renamed or removed view fails at bind time rather than as a later null field.
   */
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_close, "field 'ivClose' and method 'onViewClicked'");
    target.ivClose = finder.castView(view, R.id.iv_close, "field 'ivClose'");
    // DebouncingOnClickListener ignores rapid repeat clicks until the main thread re-enables
    // clicking, so a double tap does not reach onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvBookCategory = finder.castView(finder.<View>findRequiredView(source, R.id.tv_book_category, "field 'tvBookCategory'"), R.id.tv_book_category, "field 'tvBookCategory'");
    view = finder.findRequiredView(source, R.id.tv_commit, "field 'tvCommit' and method 'onViewClicked'");
    target.tvCommit = finder.castView(view, R.id.tv_commit, "field 'tvCommit'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.rlBack = finder.castView(finder.<View>findRequiredView(source, R.id.rl_back, "field 'rlBack'"), R.id.rl_back, "field 'rlBack'");
    target.etContent = finder.castView(finder.<View>findRequiredView(source, R.id.et_content, "field 'etContent'"), R.id.et_content, "field 'etContent'");
  }

  /**
   * Nulls every field set in bind so the activity keeps no view references after unbinding; a view
   * added to bind needs a matching line here.
   */
  @Override public void unbind(T target) {
    target.ivClose = null;
    target.tvBookCategory = null;
    target.tvCommit = null;
    target.rlBack = null;
    target.etContent = null;
  }
}
