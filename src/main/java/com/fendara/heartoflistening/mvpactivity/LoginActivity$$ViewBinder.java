/*
 * Connects LoginActivity's fields and click handler to the views in its layout. bind looks up each
 * view by id through the finder, casts five of them into the activity's fields, and gives eight
 * views a debouncing click listener that passes every click to the activity's onViewClicked.
 * unbind nulls the same five fields but leaves the listeners on the views. A field is only usable
 * after bind has run. ButterKnife's findRequiredView throws when an id is missing from the layout,
 * and the quoted text names the field or method in that error.
 */
package com.fendara.heartoflistening.mvpactivity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fendara.heartoflistening.R;

public class LoginActivity$$ViewBinder<T extends LoginActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The third argument is only a description for the error raised when the view is missing. It
    // has no effect on the lookup.
    view = finder.findRequiredView(source, R.id.edit_phone, "field 'mEtPhone'");
    // castView checks the view against the field's declared type, here EditText, so a layout that
    // uses another widget type for this id fails at bind time.
    target.mEtPhone = finder.castView(view, R.id.edit_phone, "field 'mEtPhone'");
    view = finder.findRequiredView(source, R.id.edit_psd, "field 'mEtPsd'");
    target.mEtPsd = finder.castView(view, R.id.edit_psd, "field 'mEtPsd'");
    view = finder.findRequiredView(source, R.id.check, "field 'check'");
    target.check = finder.castView(view, R.id.check, "field 'check'");
    // This view both fills a field and receives the click listener, which is why the description
    // names both.
    view = finder.findRequiredView(source, R.id.tv_xieyi, "field 'tv_xieyi' and method 'onViewClicked'");
    target.tv_xieyi = finder.castView(view, R.id.tv_xieyi, "field 'tv_xieyi'");
    // DebouncingOnClickListener ignores more clicks until the main thread has handled the current
    // one. doClick then receives the clicked view, so onViewClicked can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_xieyi2, "field 'tv_xieyi2' and method 'onViewClicked'");
    target.tv_xieyi2 = finder.castView(view, R.id.tv_xieyi2, "field 'tv_xieyi2'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views bound only for their clicks have no field in the activity. Only the listener holds
    // them.
    view = finder.findRequiredView(source, R.id.tv_forget_psd, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_login, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_register, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_qq, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_wechat, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_sina, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Only the field references are cleared. Listeners set in bind stay attached to their views, and
   * any click on them still reaches the target.
   */
  @Override public void unbind(T target) {
    target.mEtPhone = null;
    target.mEtPsd = null;
    target.check = null;
    target.tv_xieyi = null;
    target.tv_xieyi2 = null;
  }
}
