/*
 * Puts RegisterActivity's layout views into its fields and wires its clicks. bind looks up each
 * view by id in source and casts it into the matching target field. For the get-code, register,
 * return and agreement views it also installs a debouncing listener that forwards to
 * target.onClickViewed. findRequiredView fails when an id is absent, so the layout must contain
 * every id listed. unbind clears only the fields.
 */
package com.fendara.heartoflistening.mvpactivity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fendara.heartoflistening.R;

public class RegisterActivity$$ViewBinder<T extends RegisterActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.edit_phone, "field 'mEtPhone'");
    target.mEtPhone = finder.castView(view, R.id.edit_phone, "field 'mEtPhone'");
    view = finder.findRequiredView(source, R.id.et_code, "field 'mEtCode'");
    target.mEtCode = finder.castView(view, R.id.et_code, "field 'mEtCode'");
    // tv_get_code is both a field and a click target, so one lookup feeds the cast and the
    // listener, and the description names both for the error message.
    view = finder.findRequiredView(source, R.id.tv_get_code, "field 'mTvGetCode' and method 'onClickViewed'");
    target.mTvGetCode = finder.castView(view, R.id.tv_get_code, "field 'mTvGetCode'");
    // The debouncing listener drops a click that follows another too closely before forwarding it
    // to onClickViewed.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClickViewed(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.et_psd, "field 'mEtPsd'");
    target.mEtPsd = finder.castView(view, R.id.et_psd, "field 'mEtPsd'");
    view = finder.findRequiredView(source, R.id.et_sure_psd, "field 'mEtSurePsd'");
    target.mEtSurePsd = finder.castView(view, R.id.et_sure_psd, "field 'mEtSurePsd'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.tv_register, "field 'tvRegiseter' and method 'onClickViewed'");
    target.tvRegiseter = finder.castView(view, R.id.tv_register, "field 'tvRegiseter'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClickViewed(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.check, "field 'checkBox'");
    target.checkBox = finder.castView(view, R.id.check, "field 'checkBox'");
    // iv_return and tv_xieyi have no field; they are looked up only to attach the click listener.
    view = finder.findRequiredView(source, R.id.iv_return, "method 'onClickViewed'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClickViewed(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_xieyi, "method 'onClickViewed'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClickViewed(p0);
      }
    });
  }

  /**
   * Nulls the eight field references; the click listeners set in bind stay attached to their
   * views.
   */
  @Override public void unbind(T target) {
    target.mEtPhone = null;
    target.mEtCode = null;
    target.mTvGetCode = null;
    target.mEtPsd = null;
    target.mEtSurePsd = null;
    target.tvTitle = null;
    target.tvRegiseter = null;
    target.checkBox = null;
  }
}
