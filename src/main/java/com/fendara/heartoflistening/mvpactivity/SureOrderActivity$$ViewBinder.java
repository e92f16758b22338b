/*
 * Binds SureOrderActivity's seven views by id into its fields and routes clicks on the Alipay row,
 * the WeChat Pay row and the pay button to onClickViewed. Each lookup goes through ButterKnife's
 * finder, which fails if a required view is missing. The description string names the field or
 * method in that failure.
 */
package com.fendara.heartoflistening.mvpactivity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fendara.heartoflistening.R;

public class SureOrderActivity$$ViewBinder<T extends SureOrderActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack'");
    target.ivBack = finder.castView(view, R.id.iv_back, "field 'ivBack'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.tv_level, "field 'tvLevel'");
    target.tvLevel = finder.castView(view, R.id.tv_level, "field 'tvLevel'");
    view = finder.findRequiredView(source, R.id.tv_vip_title, "field 'tvVipTitle'");
    target.tvVipTitle = finder.castView(view, R.id.tv_vip_title, "field 'tvVipTitle'");
    // The tv_money view fills the tvPrice field.
    view = finder.findRequiredView(source, R.id.tv_money, "field 'tvPrice'");
    target.tvPrice = finder.castView(view, R.id.tv_money, "field 'tvPrice'");
    view = finder.findRequiredView(source, R.id.tv_ali, "field 'tvAli'");
    target.tvAli = finder.castView(view, R.id.tv_ali, "field 'tvAli'");
    view = finder.findRequiredView(source, R.id.tv_wechat_pay, "field 'tvWechatPay'");
    target.tvWechatPay = finder.castView(view, R.id.tv_wechat_pay, "field 'tvWechatPay'");
    view = finder.findRequiredView(source, R.id.rl_ali, "method 'onClickViewed'");
    // DebouncingOnClickListener calls doClick only while its shared enabled flag is set, so a
    // second click that arrives before the flag resets is dropped. All three click views use the
    // same wiring.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClickViewed(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.rl_wechat_pay, "method 'onClickViewed'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClickViewed(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_pay, "method 'onClickViewed'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClickViewed(p0);
        }
      });
  }

  /**
   * Only the seven field references are cleared; the click listeners set in bind remain on their
   * views.
   */
  @Override public void unbind(T target) {
    target.ivBack = null;
    target.tvTitle = null;
    target.tvLevel = null;
    target.tvVipTitle = null;
    target.tvPrice = null;
    target.tvAli = null;
    target.tvWechatPay = null;
  }
}
