/*
 * Connects ten views in the activity's layout to the activity's single onViewClicked handler when
 * ButterKnife binds the activity. bind looks up each id with findRequiredView, which throws when
 * the view is missing from the layout. It then gives each view a DebouncingOnClickListener that
 * passes the clicked view on. The handler tells the views apart by their id. unbind has nothing to
 * clear, because no view is stored in a field of the target.
 */
package com.fendara.heartoflistening.mvpactivity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fendara.heartoflistening.R;

/**
 * ViewBinder for NewHuiFangActivity, where T lets the same binder serve the activity or a subclass
 * of it.
 */
public class NewHuiFangActivity$$ViewBinder<T extends NewHuiFangActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {

    // One local is reused for every lookup, because only the listeners attached to the views need
    // to outlive this method.
    View view;
    // The last argument is only used to build the error message when R.id.btn_concern is absent
    // from the layout.
    view = (View) finder.findRequiredView(source, R.id.btn_concern, "method 'onViewClicked'");
    // The debouncing listener drops a second click that arrives before ButterKnife re-enables
    // clicks. This runs before the SingleClickAspect filter inside onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.img_close, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.btn_comment, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.btn_zan, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.btn_share, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.iv_buy, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.tv_commit, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // et_reply gets a click listener like a button does, so a tap on it opens the comment dialog
    // through the shared handler.
    view = (View) finder.findRequiredView(source, R.id.et_reply, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.tv_test_more, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.btn_shoucang, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }
  /**
   * Left empty on purpose: bind stores no views on target, so there is nothing to release.
   */
  @Override public void unbind(T target) { }
}
