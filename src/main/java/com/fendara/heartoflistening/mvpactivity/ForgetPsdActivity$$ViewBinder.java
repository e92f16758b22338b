/*
 * Wires ForgetPsdActivity's views for ButterKnife. bind fills the phone, password and code inputs,
 * the get-code text and the return icon. It sends clicks on the get-code text and on the
 * find-password button to onClickViewed. unbind nulls those five fields.
 */
package com.fendara.heartoflistening.mvpactivity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fendara.heartoflistening.R;

public class ForgetPsdActivity$$ViewBinder<T extends ForgetPsdActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each findRequiredView fails with its quoted description if activity_forget_psd lacks the id.
    // Renaming a layout id therefore means updating it here too.
    view = finder.findRequiredView(source, R.id.edit_phone, "field 'mEtPhone'");
    target.mEtPhone = finder.castView(view, R.id.edit_phone, "field 'mEtPhone'");
    view = finder.findRequiredView(source, R.id.et_psd, "field 'mEtPsd'");
    target.mEtPsd = finder.castView(view, R.id.et_psd, "field 'mEtPsd'");
    view = finder.findRequiredView(source, R.id.et_code, "field 'mEtCode'");
    target.mEtCode = finder.castView(view, R.id.et_code, "field 'mEtCode'");
    view = finder.findRequiredView(source, R.id.tv_get_code, "field 'mTvGetCode' and method 'onClickViewed'");
    target.mTvGetCode = finder.castView(view, R.id.tv_get_code, "field 'mTvGetCode'");
    // The debouncing listener ignores a repeated tap that arrives before the previous one is
    // handled. onClickViewed is then guarded again by the single-click aspect.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickViewed(p0);
      }
    });
    // The return icon gets no listener here; ForgetPsdActivity.initListener attaches its finish
    // handler.
    view = finder.findRequiredView(source, R.id.iv_return, "field 'ivReturn'");
    target.ivReturn = finder.castView(view, R.id.iv_return, "field 'ivReturn'");
    view = finder.findRequiredView(source, R.id.tv_find_psd, "method 'onClickViewed'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickViewed(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.mEtPhone = null;
    target.mEtPsd = null;
    target.mEtCode = null;
    target.mTvGetCode = null;
    target.ivReturn = null;
  }
}
