/*
 * Wires XinliTest3NewActivity's views into its fields by resource id: bind looks up each view in
 * source through the finder, casts it to the field's type and stores it on target. unbind sets the
 * same nineteen fields back to null. The previous, next and commit views also get a click listener
 * that forwards to target.onClickViewed, so all three share one handler that tells them apart by
 * view id.
 */
package com.fendara.heartoflistening.mvpactivity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fendara.heartoflistening.R;

/**
 * T is bounded by the activity so the binder can write its package-private fields directly; those
 * fields therefore cannot be made private.
 */
public class XinliTest3NewActivity$$ViewBinder<T extends XinliTest3NewActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with an exception naming the quoted field when the layout lacks the
    // id, so a layout that drops any of these ids breaks the screen at bind time rather than later
    // through a null field.
    view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack'");
    target.ivBack = finder.castView(view, R.id.iv_back, "field 'ivBack'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.rg, "field 'radioGroup'");
    target.radioGroup = finder.castView(view, R.id.rg, "field 'radioGroup'");
    view = finder.findRequiredView(source, R.id.rb1, "field 'radioButton1'");
    target.radioButton1 = finder.castView(view, R.id.rb1, "field 'radioButton1'");
    view = finder.findRequiredView(source, R.id.rb2, "field 'radioButton2'");
    target.radioButton2 = finder.castView(view, R.id.rb2, "field 'radioButton2'");
    view = finder.findRequiredView(source, R.id.rb3, "field 'radioButton3'");
    target.radioButton3 = finder.castView(view, R.id.rb3, "field 'radioButton3'");
    view = finder.findRequiredView(source, R.id.rb4, "field 'radioButton4'");
    target.radioButton4 = finder.castView(view, R.id.rb4, "field 'radioButton4'");
    view = finder.findRequiredView(source, R.id.rb5, "field 'radioButton5'");
    target.radioButton5 = finder.castView(view, R.id.rb5, "field 'radioButton5'");
    view = finder.findRequiredView(source, R.id.rb6, "field 'radioButton6'");
    target.radioButton6 = finder.castView(view, R.id.rb6, "field 'radioButton6'");
    view = finder.findRequiredView(source, R.id.rb7, "field 'radioButton7'");
    target.radioButton7 = finder.castView(view, R.id.rb7, "field 'radioButton7'");
    view = finder.findRequiredView(source, R.id.rb8, "field 'radioButton8'");
    target.radioButton8 = finder.castView(view, R.id.rb8, "field 'radioButton8'");
    view = finder.findRequiredView(source, R.id.rb9, "field 'radioButton9'");
    target.radioButton9 = finder.castView(view, R.id.rb9, "field 'radioButton9'");
    view = finder.findRequiredView(source, R.id.rb10, "field 'radioButton10'");
    target.radioButton10 = finder.castView(view, R.id.rb10, "field 'radioButton10'");
    view = finder.findRequiredView(source, R.id.tv_previous, "field 'tvPrevious' and method 'onClickViewed'");
    target.tvPrevious = finder.castView(view, R.id.tv_previous, "field 'tvPrevious'");
    // DebouncingOnClickListener drops further clicks until it re-enables itself after the current
    // one, so a fast double tap reaches onClickViewed once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickViewed(clicked);
      }
    });
    // Same listener pattern as for tvPrevious; onClickViewed switches on the clicked view's id, so
    // this id must match a case there.
    view = finder.findRequiredView(source, R.id.tv_next, "field 'tvNext' and method 'onClickViewed'");
    target.tvNext = finder.castView(view, R.id.tv_next, "field 'tvNext'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickViewed(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_test_title, "field 'tvTestTitle'");
    target.tvTestTitle = finder.castView(view, R.id.tv_test_title, "field 'tvTestTitle'");
    // Clicks on iv_commit are also delivered here, but the activity later toggles setClickable on
    // it to decide whether taps reach the handler.
    view = finder.findRequiredView(source, R.id.iv_commit, "field 'iv_commit' and method 'onClickViewed'");
    target.iv_commit = finder.castView(view, R.id.iv_commit, "field 'iv_commit'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickViewed(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_count, "field 'tvCount'");
    target.tvCount = finder.castView(view, R.id.tv_count, "field 'tvCount'");
    view = finder.findRequiredView(source, R.id.tv_all_count, "field 'tv_all_count'");
    target.tv_all_count = finder.castView(view, R.id.tv_all_count, "field 'tv_all_count'");
  }

  @Override
  public void unbind(T target) {
    // Only the fields are cleared; the click listeners set in bind stay on the views.
    target.ivBack = null;
    target.tvTitle = null;
    target.radioGroup = null;
    target.radioButton1 = null;
    target.radioButton2 = null;
    target.radioButton3 = null;
    target.radioButton4 = null;
    target.radioButton5 = null;
    target.radioButton6 = null;
    target.radioButton7 = null;
    target.radioButton8 = null;
    target.radioButton9 = null;
    target.radioButton10 = null;
    target.tvPrevious = null;
    target.tvNext = null;
    target.tvTestTitle = null;
    target.iv_commit = null;
    target.tvCount = null;
    target.tv_all_count = null;
  }
}
